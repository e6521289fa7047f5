package com.lanratro.shoppingguide.widget.loading;

import android.app.Activity;
import android.app.Dialog;
import android.os.Handler;
import android.os.Looper;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.lanratro.shoppingguide.ShoppingGuideApp;

/**
 * 小提示框：转圈与文字，1 秒后自行关闭
 */
public class LoadingDialog {
    public static void show(String message) {
        Activity activity = ShoppingGuideApp.getTopActivity();
        if (activity == null) {
            return;
        }
        LinearLayout layout = new LinearLayout(activity);
        layout.addView(new ProgressBar(activity));
        TextView textView = new TextView(activity);
        textView.setText(message);
        layout.addView(textView);
        final Dialog dialog = new Dialog(activity);
        dialog.setContentView(layout);
        dialog.show();
        new Handler(Looper.getMainLooper()).postDelayed(dialog::dismiss, 1000);
    }
}
