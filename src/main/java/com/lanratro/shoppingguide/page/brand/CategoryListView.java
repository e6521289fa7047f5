/*
 * View contract for one brand category page, giving CategoryListPresenterImpl its host activity,
 * both recycler views, the swipe layout and the page id; the presenter casts the host to
 * BrandActivity.
 */
package com.lanratro.shoppingguide.page.brand;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.lanratro.shoppingguide.widget.recycler.BetterRecyclerView;

public interface CategoryListView {
    Activity getHostActivity();
    BetterRecyclerView getRecyclerView();
    int getPageId();
    String getPageName();
    String getPageParam1();
    String getPageParam2();
    String getPageFromStat();
    ImageView getBrandImage();
    RecyclerView getBrandRecyclerView();
    SwipeToLoadLayout getSwipeToLoadLayout();
    String getPageUrl();
    void showLoading(String s);
    void hideLoading();
    void showError(Throwable throwable);
    void showEmpty();
    void setRetryListener();
}
