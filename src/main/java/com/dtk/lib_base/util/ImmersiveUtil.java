/*
 * Makes the status bar transparent and lays content out under it, then pushes the title bar down
 * by the status bar height so its contents stay below the bar. Below Lollipop it does nothing.
 */
package com.dtk.lib_base.util;

import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.WindowManager;

import com.lanratro.shoppingguide.util.common.StatusBarUtil;

/**
 * 沉浸式状态栏：状态栏透明，标题栏下移状态栏的高度
 */
public class ImmersiveUtil {
    public static void setImmersiveTitleBar(Activity activity, View titleBar, boolean lightStatusBar) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            return;
        }
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        activity.getWindow().setStatusBarColor(Color.TRANSPARENT);
        int flags = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
        // Dark status bar icons need API 23, so lightStatusBar has no effect on API 21 and 22.
        if (lightStatusBar && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        activity.getWindow().getDecorView().setSystemUiVisibility(flags);
        // The height is added to the existing top padding, so calling this twice on one title bar
        // doubles the offset.
        titleBar.setPadding(titleBar.getPaddingLeft(), titleBar.getPaddingTop() + StatusBarUtil.getStatusBarHeight(),
                titleBar.getPaddingRight(), titleBar.getPaddingBottom());
    }
}
