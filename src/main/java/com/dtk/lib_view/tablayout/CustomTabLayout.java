/*
 * Horizontally scrolling strip of text tabs bound to a ViewPager. setViewPager rebuilds one
 * TextView per title inside a single LinearLayout, wires each tab's click to its page and
 * registers a page listener, so both swipes and clicks end in select. select restyles every tab's
 * size and color and scrolls the chosen tab to scrollOffset dp from the left edge. Sizes and
 * offset are read when select runs, so set them before setViewPager to affect the first styling.
 */
package com.dtk.lib_view.tablayout;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

/**
 * 滚动标签栏：ViewPager 每页一个标签，点击标签切换页面，选中标签字号放大并滚动到可见处
 */
public class CustomTabLayout extends HorizontalScrollView {
    private final LinearLayout tabsContainer;
    private float textSize = 15f;
    private float selectedTextSize = 15f;
    /**
     * Distance in dp, not pixels, kept to the left of the selected tab; select converts it.
     */
    private int scrollOffset;

    public CustomTabLayout(Context context) {
        this(context, null);
    }

    public CustomTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setHorizontalScrollBarEnabled(false);
        tabsContainer = new LinearLayout(context);
        // A single container child, since HorizontalScrollView accepts only one direct child.
        addView(tabsContainer, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
    }

    public void setTabTextSize(float textSize, float selectedTextSize) {
        this.textSize = textSize;
        this.selectedTextSize = selectedTextSize;
    }

    public void setScrollOffset(int scrollOffset) {
        this.scrollOffset = scrollOffset;
    }

    public void setViewPager(final ViewPager viewPager, List<String> titles) {
        tabsContainer.removeAllViews();
        // Each tab gets 12 dp of side padding, converted to pixels for the current screen density.
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12,
                getResources().getDisplayMetrics());
        for (int i = 0; i < titles.size(); i++) {
            final int position = i;
            TextView tab = new TextView(getContext());
            tab.setText(titles.get(i));
            tab.setGravity(Gravity.CENTER);
            tab.setPadding(padding, 0, padding, 0);
            tab.setOnClickListener(v -> viewPager.setCurrentItem(position));
            tabsContainer.addView(tab, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        }
        // Each call adds another listener and none is removed, so binding the same pager
        // repeatedly stacks listeners.
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                select(position);
            }
        });
        // Styles the starting tab at once, because onPageSelected does not fire for the page
        // already shown.
        select(viewPager.getCurrentItem());
    }

    private void select(int position) {
        for (int i = 0; i < tabsContainer.getChildCount(); i++) {
            TextView tab = (TextView) tabsContainer.getChildAt(i);
            boolean selected = i == position;
            tab.setTextSize(TypedValue.COMPLEX_UNIT_SP, selected ? selectedTextSize : textSize);
            tab.setTextColor(selected ? Color.parseColor("#FF4A4A") : Color.parseColor("#333333"));
        }
        // Skips scrolling when the pager reports a page that has no matching tab.
        if (position < tabsContainer.getChildCount()) {
            int scrollOffsetPx = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, scrollOffset,
                    getResources().getDisplayMetrics());
            // Example: tab left 300 px and offset 20 dp at density 3 (60 px) scrolls to 240; a
            // negative target is clamped to 0.
            smoothScrollTo(Math.max(0, tabsContainer.getChildAt(position).getLeft() - scrollOffsetPx), 0);
        }
    }
}
