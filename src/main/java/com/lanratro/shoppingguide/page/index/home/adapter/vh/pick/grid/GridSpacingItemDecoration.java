/*
 * Supplies a column count fixed at construction to the shared spacing decoration, so equal gaps
 * work for grids such as staggered layouts; the parent argument is not read.
 */
package com.lanratro.shoppingguide.page.index.home.adapter.vh.pick.grid;

import android.support.v7.widget.RecyclerView;

import com.dtk.lib_view.rv.SpacesItemDecoration;

/**
 * 等分网格间距，列数固定（用于不是 GridLayoutManager 的网格，如瀑布流）
 */
public class GridSpacingItemDecoration extends SpacesItemDecoration {
    private final int spanCount;

    public GridSpacingItemDecoration(int spanCount, int spacing, boolean includeEdge) {
        super(spacing, includeEdge);
        this.spanCount = spanCount;
    }

    @Override
    protected int getSpanCount(RecyclerView parent) {
        return spanCount;
    }
}
