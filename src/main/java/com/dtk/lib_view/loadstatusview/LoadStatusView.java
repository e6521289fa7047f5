/*
 * FrameLayout that lays a full-size status TextView over its inflated children. The text view is
 * created in the constructor but only added in onFinishInflate, so it follows the XML children.
 * Each show call sets the text, makes the overlay visible, brings it to the front and sets the
 * error flag, which decides whether a tap reaches the retry listener. showContent hides the
 * overlay and clears the flag.
 */
package com.dtk.lib_view.loadstatusview;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.dataoke.shoppingguide.app1314025.R;

/**
 * 加载状态布局：包住内容，加载中、加载失败（点击重试）、无数据时在内容上方显示状态文字
 */
public class LoadStatusView extends FrameLayout {
    private final TextView statusView;
    private OnClickListener retryClickListener;
    private boolean error;

    public LoadStatusView(Context context) {
        this(context, null);
    }

    public LoadStatusView(Context context, AttributeSet attrs) {
        super(context, attrs);
        statusView = new TextView(context);
        statusView.setId(R.id.load_status_text);
        statusView.setGravity(Gravity.CENTER);
        statusView.setBackgroundColor(Color.WHITE);
        statusView.setTextColor(Color.DKGRAY);
        statusView.setVisibility(GONE);
        // Taps on the loading or empty text do nothing; only the error state calls the retry
        // listener.
        statusView.setOnClickListener(v -> {
            if (error && retryClickListener != null) {
                retryClickListener.onClick(v);
            }
        });
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // This runs only when the view is inflated from XML, so an instance created with new never
        // gets the overlay added.
        addView(statusView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void showLoading() {
        show(R.string.load_status_loading, false);
    }

    public void showError() {
        show(R.string.load_status_error, true);
    }

    public void showEmpty() {
        show(R.string.load_status_empty, false);
    }

    public void showContent() {
        error = false;
        statusView.setVisibility(GONE);
    }

    public void setRetryClickListener(View.OnClickListener listener) {
        retryClickListener = listener;
    }

    private void show(int textRes, boolean error) {
        this.error = error;
        statusView.setText(textRes);
        statusView.setVisibility(VISIBLE);
        // Raises the overlay above children that were added after inflation as well.
        statusView.bringToFront();
    }
}
