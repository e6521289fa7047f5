/*
 * Loads the goods of one half-price round into a RecyclerView and keeps the floating position
 * button in step with scrolling. init attaches the adapter and builds the button helper from the
 * view's widgets; getGoodsList fetches the round given by the view's round bean and moves the view
 * between loading, empty, error and loaded states. A position set before init is kept in a field
 * and applied once the helper exists.
 */
package com.lanratro.shoppingguide.page.mrbj.presenter;

import com.google.gson.reflect.TypeToken;
import com.lanratro.shoppingguide.network.ApiClient;
import com.lanratro.shoppingguide.page.mrbj.GoodsListView;
import com.lanratro.shoppingguide.util.recycler.FloatBtnHelper;

import java.util.List;

/**
 * 每日半价场次页：读取场次商品，驱动悬浮按钮
 */
public class GoodsListPresenterImpl implements GoodsListPresenter {
    private final GoodsListView view;
    private final HalfFareGoodsAdapter adapter = new HalfFareGoodsAdapter();
    private FloatBtnHelper floatBtnHelper;
    /**
     * Last position passed to setCurrentPosition; init replays it because the helper may not exist
     * yet when the position first arrives.
     */
    private int position;

    public GoodsListPresenterImpl(GoodsListView view) {
        this.view = view;
    }

    @Override
    public void init() {
        view.getRecyclerView().setAdapter(adapter);
        floatBtnHelper = new FloatBtnHelper(view.getRecyclerView(), view.getLayoutManager(),
                view.getFloatBtnLayout(), view.getCurrentNumView(), view.getTotalNumView(), view.getToTopLayout());
        floatBtnHelper.setCurrentPosition(position);
    }

    /**
     * @param type 70004 首次加载（骨架屏），70001 下拉刷新，70002 重试
     */
    @Override
    public void getGoodsList(int type) {
        // Pull-to-refresh (70001) relies on the swipe layout's spinner, which both callbacks turn
        // off; every other type shows the loading view instead.
        if (type != 70001) {
            view.showLoadingView("");
        }
        ApiClient.get("half/goods", new TypeToken<List<HalfFareGoodsAdapter.Goods>>() {
        }.getType(), new ApiClient.Callback<List<HalfFareGoodsAdapter.Goods>>() {
            @Override
            public void onSuccess(List<HalfFareGoodsAdapter.Goods> goods) {
                view.getSwipeLayout().setRefreshing(false);
                if (goods == null || goods.isEmpty()) {
                    view.showEmptyView();
                    return;
                }
                view.hideLoadingView();
                adapter.setData(goods);
            }

            @Override
            public void onError(Throwable e) {
                view.getSwipeLayout().setRefreshing(false);
                view.showErrorView(e);
            }
        }, "round", view.getRoundBean().getRound());
    }

    @Override
    public void setCurrentPosition(int position) {
        this.position = position;
        if (floatBtnHelper != null) {
            floatBtnHelper.setCurrentPosition(position);
        }
    }
}
