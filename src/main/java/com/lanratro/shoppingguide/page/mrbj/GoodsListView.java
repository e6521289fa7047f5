/*
 * Describes what a goods-list page must expose to its presenter: the host activity, the recycler
 * and its layout manager, the refresh layout, the round data, its display text and tracking key,
 * and the floating counter and back-to-top views. The base list contract adds the loading, error
 * and empty-state methods.
 */
package com.lanratro.shoppingguide.page.mrbj;

import android.app.Activity;
import android.support.v7.widget.LinearLayoutManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.lanratro.shoppingguide.model.RushBuyRoundBean;
import com.lanratro.shoppingguide.page.list.contract.BaseListView;
import com.lanratro.shoppingguide.widget.recycler.BetterRecyclerView;

public interface GoodsListView extends BaseListView {
    Activity getHostActivity();
    BetterRecyclerView getRecyclerView();
    RushBuyRoundBean getRoundBean();
    String getRoundShow();
    String getTrackKey();
    SwipeToLoadLayout getSwipeLayout();
    LinearLayoutManager getLayoutManager();
    RelativeLayout getFloatBtnLayout();
    LinearLayout getFloatNumLayout();
    TextView getCurrentNumView();
    TextView getTotalNumView();
    LinearLayout getToTopLayout();

}
