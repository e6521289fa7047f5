/*
 * Singleton that shares through the platform ACTION_SEND intent. shareWeb sends to one app package
 * picked from the media value, optionally attaches the bitmap as a PNG served through
 * FileProvider, and reports start, result or error to the UMShareListener. shareTextWithImage
 * opens the system chooser, putting the image address into the text.
 */
package com.dtk.share;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.support.v4.content.FileProvider;

import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

/**
 * 分享：通过系统分享 Intent 交给 QQ、微信等平台的应用
 */
public class ShareManager {
    /**
     * Must match a FileProvider authority declared in the manifest, or getUriForFile throws and
     * the share ends in onError.
     */
    private static final String AUTHORITY = "com.dataoke.shoppingguide.app1314025.fileprovider";
    private static final ShareManager INSTANCE = new ShareManager();

    public static ShareManager getInstance() {
        return INSTANCE;
    }

    public void shareWeb(Activity activity, SHARE_MEDIA media, String url, String title, String abs, Bitmap bitmap,
                         UMShareListener listener) {
        listener.onStart(media);
        Intent intent = new Intent(Intent.ACTION_SEND);
        // Any value other than SHARE_MEDIA.QQ goes to the second package.
        intent.setPackage(media == SHARE_MEDIA.QQ ? "com.tencent.mobileqq" : "com.tencent.mm");
        intent.putExtra(Intent.EXTRA_SUBJECT, title);
        intent.putExtra(Intent.EXTRA_TEXT, title + "\n" + abs + "\n" + url);
        intent.setType("text/plain");
        try {
            if (bitmap != null) {
                // The file name is fixed, so every share overwrites the previous image.
                File file = new File(activity.getCacheDir(), "share/share.png");
                file.getParentFile().mkdirs();
                try (OutputStream out = new FileOutputStream(file)) {
                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
                }
                intent.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(activity, AUTHORITY, file));
                intent.setType("image/png");
                // Lets the receiving app read the content URI without the file being
                // world-readable.
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            }
            // Fails early with a message naming the package when no installed app handles the
            // intent; the catch passes it to onError.
            if (intent.resolveActivity(activity.getPackageManager()) == null) {
                throw new ActivityNotFoundException("未安装：" + intent.getPackage());
            }
            activity.startActivity(intent);
            // onResult only means the target screen was launched, not that the user finished
            // sharing.
            listener.onResult(media);
        } catch (Exception e) {
            listener.onError(media, e);
        }
    }

    public void shareTextWithImage(Activity activity, String text, String imgUrl) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        // The image travels as its address inside the text, not as an attachment.
        intent.putExtra(Intent.EXTRA_TEXT, text + "\n" + imgUrl);
        activity.startActivity(Intent.createChooser(intent, "分享到"));
    }
}
