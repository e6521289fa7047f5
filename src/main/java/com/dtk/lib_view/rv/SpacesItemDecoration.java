/*
 * Item decoration that splits a fixed gap across the columns of a GridLayoutManager so that every
 * column loses the same total width.
 */
package com.dtk.lib_view.rv;

import android.graphics.Rect;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * 网格间距（列数取自 GridLayoutManager）：includeEdge 为 true 时四周也留出间距
 */
public class SpacesItemDecoration extends RecyclerView.ItemDecoration {
    private final int space;
    private final boolean includeEdge;

    public SpacesItemDecoration(int space, boolean includeEdge) {
        this.space = space;
        this.includeEdge = includeEdge;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int spanCount = getSpanCount(parent);
        int position = parent.getChildAdapterPosition(view);
        int column = position % spanCount;
        if (includeEdge) {
            // Example with space 30, three columns and edges: columns get left/right 30/10, 20/20
            // and 10/30, so each gap is 30 and each cell loses 40.
            outRect.left = space - column * space / spanCount;
            outRect.right = (column + 1) * space / spanCount;
            outRect.top = position < spanCount ? space : 0;
            outRect.bottom = space;
        } else {
            // Without edges the same numbers give 0/20, 10/10 and 20/0: inner gaps stay 30, the
            // outer edges are 0 and each cell loses 20.
            outRect.left = column * space / spanCount;
            outRect.right = space - (column + 1) * space / spanCount;
            outRect.top = position >= spanCount ? space : 0;
        }
    }

    protected int getSpanCount(RecyclerView parent) {
        // Clamped to at least 1 so the modulo and divisions never divide by zero; the cast
        // requires a GridLayoutManager.
        return Math.max(1, ((GridLayoutManager) parent.getLayoutManager()).getSpanCount());
    }
}
