/*
 * Adds a top gap above every row but the first in a vertical list built with TYPE_VERTICAL_LIST;
 * any other type adds no offsets.
 */
package com.lanratro.shoppingguide.util.recycler;

import android.content.Context;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * 列表间距：TYPE_VERTICAL_LIST 时竖向列表每行之间留 space dp
 */
public class SpaceItemDecoration extends RecyclerView.ItemDecoration {
    public static final int TYPE_VERTICAL_LIST = 10016;
    private final int type;
    private final int space;

    public SpaceItemDecoration(Context context, int type, int space) {
        this.type = type;
        // Converts dp to pixels with rounding: 10 dp at density 2.75 gives 27.5 + 0.5, truncated
        // to 28.
        this.space = (int) (space * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (type == TYPE_VERTICAL_LIST && parent.getChildAdapterPosition(view) > 0) {
            outRect.top = space;
        }
    }
}
