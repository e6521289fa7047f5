/*
 * Stores itself in a static field on creation so static helpers such as ApiClient can reach
 * resources; the field stays null until onCreate runs.
 */
package com.lanratro.shoppingguide;

import android.app.Application;
import android.content.Context;

/**
 * 应用入口：为不带 Context 的静态工具类提供应用 Context
 */
public class ShoppingGuideApp extends Application {
    private static Context appContext;

    public static Context getAppContext() {
        return appContext;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        appContext = this;
    }
}
