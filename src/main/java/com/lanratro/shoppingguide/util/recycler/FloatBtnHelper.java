/*
 * Drives a floating badge for a linear list that shows the one-based position of the last visible
 * row over the total row count. The constructor registers a scroll listener that recomputes the
 * badge on every scroll, and the presenter may also call setCurrentPosition directly.
 */
package com.lanratro.shoppingguide.util.recycler;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * 列表悬浮按钮：滑离顶部后显示“当前位置 / 总数”，点击回到顶部；回到顶部时隐藏
 */
public class FloatBtnHelper {
    private final RecyclerView recyclerView;
    private final LinearLayoutManager layoutManager;
    private final RelativeLayout floatBtn;
    private final TextView currentNum;
    private final TextView totalNum;
    private final LinearLayout toTop;

    public FloatBtnHelper(RecyclerView recyclerView, LinearLayoutManager layoutManager, RelativeLayout floatBtn,
                          TextView currentNum, TextView totalNum, LinearLayout toTop) {
        this.recyclerView = recyclerView;
        this.layoutManager = layoutManager;
        this.floatBtn = floatBtn;
        this.currentNum = currentNum;
        this.totalNum = totalNum;
        this.toTop = toTop;
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView rv, int dx, int dy) {
                setCurrentPosition(layoutManager.findLastVisibleItemPosition());
            }
        });
    }

    public void setCurrentPosition(int position) {
        // A first visible position of 0, or -1 when no row is laid out, means the list is at its
        // top, so the badge is hidden.
        if (layoutManager.findFirstVisibleItemPosition() <= 0) {
            floatBtn.setVisibility(View.GONE);
            return;
        }
        // 悬浮按钮为几个列表共用：由当前显示的列表接管回到顶部
        toTop.setOnClickListener(v -> {
            recyclerView.scrollToPosition(0);
            floatBtn.setVisibility(View.GONE);
        });
        // Positions are zero-based, so a last visible position of 9 in a 30-item list shows 10
        // over 30.
        currentNum.setText(String.valueOf(position + 1));
        totalNum.setText(String.valueOf(recyclerView.getAdapter().getItemCount()));
        floatBtn.setVisibility(View.VISIBLE);
    }
}
