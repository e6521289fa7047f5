/*
 * Minimal GET client: it builds the URL on the calling thread from the configured base URL, path
 * and query pairs, fetches on a cached thread pool and parses the body with Gson into the given
 * Type. Success and failure are both posted to the main looper, so callbacks may touch views.
 * ShoppingGuideApp.onCreate must have run first, since the base URL is read through its context.
 */
package com.lanratro.shoppingguide.network;

import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import com.dataoke.shoppingguide.app1314025.R;
import com.google.gson.Gson;
import com.lanratro.shoppingguide.ShoppingGuideApp;

import java.io.InputStreamReader;
import java.io.Reader;
import java.lang.reflect.Type;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 接口请求：GET 接口地址（设置 api_base_url）+ path，JSON 结果在主线程回调
 */
public final class ApiClient {
    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool();
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    public interface Callback<T> {
        void onSuccess(T data);

        void onError(Throwable e);
    }

    private ApiClient() {
    }

    public static <T> void get(String path, Type type, Callback<T> callback, String... nameValuePairs) {
        Uri.Builder builder = Uri.parse(ShoppingGuideApp.getAppContext().getString(R.string.api_base_url) + path)
                .buildUpon();
        // Arguments alternate name and value; an odd trailing name is dropped, so (a, 1, b) adds
        // only a=1.
        for (int i = 0; i + 1 < nameValuePairs.length; i += 2) {
            builder.appendQueryParameter(nameValuePairs[i], nameValuePairs[i + 1]);
        }
        String url = builder.build().toString();
        EXECUTOR.execute(() -> {
            try {
                HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
                // Connect and read each time out after 5 seconds, and the timeout reaches onError.
                connection.setConnectTimeout(5000);
                connection.setReadTimeout(5000);
                try {
                    if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                        // Any status other than 200, including other 2xx codes, is treated as a
                        // failure.
                        throw new java.io.IOException("HTTP " + connection.getResponseCode() + " " + url);
                    }
                    try (Reader reader = new InputStreamReader(connection.getInputStream(), "UTF-8")) {
                        // Gson returns null for an empty body, so onSuccess can receive null; the
                        // presenters here check for it.
                        T data = new Gson().fromJson(reader, type);
                        MAIN.post(() -> callback.onSuccess(data));
                    }
                } finally {
                    // Runs after success and after failure alike, releasing the connection.
                    connection.disconnect();
                }
            } catch (Exception e) {
                MAIN.post(() -> callback.onError(e));
            }
        });
    }
}
