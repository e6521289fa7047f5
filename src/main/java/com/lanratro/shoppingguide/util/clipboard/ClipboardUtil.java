/*
 * Places plain text on the system clipboard under the label text, using the application context so
 * no activity is needed.
 */
package com.lanratro.shoppingguide.util.clipboard;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

import com.lanratro.shoppingguide.ShoppingGuideApp;

/**
 * 剪贴板
 */
public class ClipboardUtil {
    public static void copy(String text) {
        ClipboardManager manager = (ClipboardManager) ShoppingGuideApp.getAppContext()
                .getSystemService(Context.CLIPBOARD_SERVICE);
        // Replaces whatever clip was there before.
        manager.setPrimaryClip(ClipData.newPlainText("text", text));
    }
}
