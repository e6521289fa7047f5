/*
 * Reads the status bar height in pixels from the platform's status_bar_height dimension.
 */
package com.lanratro.shoppingguide.util.common;

import android.content.res.Resources;

import com.lanratro.shoppingguide.ShoppingGuideApp;

/**
 * 状态栏工具
 */
public class StatusBarUtil {
    public static int getStatusBarHeight() {
        Resources resources = ShoppingGuideApp.getAppContext().getResources();
        int id = resources.getIdentifier("status_bar_height", "dimen", "android");
        // getIdentifier returns 0 when the resource is absent, which yields a height of 0.
        return id > 0 ? resources.getDimensionPixelSize(id) : 0;
    }
}
