/*
 * RecyclerView subclass that adds no behaviour; it only provides the two-argument constructor used
 * when inflating from layout XML.
 */
package com.lanratro.shoppingguide.widget.recycler;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

/**
 * 列表控件
 */
public class BetterRecyclerView extends RecyclerView {
    public BetterRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
