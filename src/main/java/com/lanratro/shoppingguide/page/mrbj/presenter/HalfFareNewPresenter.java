/*
 * Loads the list of half-price rounds and turns it into a tab bar with one goods-list page per
 * round. loadData shows the loading view, then on success either shows the empty view or hides the
 * loading view and builds the tabs; errors go to the error view. The pager adapter and the tab
 * layout are set from the same ordered lists.
 */
package com.lanratro.shoppingguide.page.mrbj.presenter;

import android.support.v4.app.Fragment;

import com.google.gson.reflect.TypeToken;
import com.lanratro.shoppingguide.model.RushBuyRoundBean;
import com.lanratro.shoppingguide.network.ApiClient;
import com.lanratro.shoppingguide.page.mrbj.HalfFareNewGoodsListFragment;
import com.lanratro.shoppingguide.page.mrbj.HalfFareView;
import com.lanratro.shoppingguide.widget.FragmentListPagerAdapter;
import com.lanratro.shoppingguide.widget.HackyViewPager;

import java.util.ArrayList;
import java.util.List;

/**
 * 每日半价：读取场次，每个场次一个标签和一页商品列表
 */
public class HalfFareNewPresenter implements HalfFarePresenter {
    private final HalfFareView view;

    public HalfFareNewPresenter(HalfFareView view) {
        this.view = view;
    }

    @Override
    public void loadData() {
        view.showLoadingView("");
        ApiClient.get("half/rounds", new TypeToken<List<RushBuyRoundBean>>() {
        }.getType(), new ApiClient.Callback<List<RushBuyRoundBean>>() {
            @Override
            public void onSuccess(List<RushBuyRoundBean> rounds) {
                if (rounds == null || rounds.isEmpty()) {
                    view.showEmptyView();
                    return;
                }
                view.hideLoadingView();
                showRounds(rounds);
            }

            @Override
            public void onError(Throwable e) {
                view.showErrorView(e);
            }
        });
    }

    private void showRounds(List<RushBuyRoundBean> rounds) {
        // The source path from the launch intent is passed to every page; a missing extra becomes
        // an empty string.
        String extra = view.getIntentData().getStringExtra("intent_from_stat");
        String fromStat = extra == null ? "" : extra;
        List<String> titles = new ArrayList<>();
        List<Fragment> pages = new ArrayList<>();
        // Titles and pages are added at the same index, so tab i opens the page for round i; with
        // three rounds the pages get indices 0, 1 and 2.
        for (int i = 0; i < rounds.size(); i++) {
            titles.add(rounds.get(i).getRound_show());
            pages.add(HalfFareNewGoodsListFragment.newInstance(rounds.get(i), i, fromStat));
        }
        HackyViewPager viewPager = view.getViewPager();
        viewPager.setAdapter(new FragmentListPagerAdapter(view.getActivityInstance().getSupportFragmentManager(), pages));
        view.getTabLayout().setViewPager(viewPager, titles);
    }
}
