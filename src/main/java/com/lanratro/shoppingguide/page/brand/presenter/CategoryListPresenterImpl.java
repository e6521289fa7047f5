/*
 * Drives one brand category page. initList must run first: it gives the main list a vertical
 * layout with the row adapter, gives the brand strip a horizontal layout with the logo adapter,
 * and attaches the host's floating button helper. loadData fetches brands for the page id and
 * gives the same list to both adapters, and both callbacks stop the swipe refresh.
 */
package com.lanratro.shoppingguide.page.brand.presenter;

import android.support.v7.widget.LinearLayoutManager;

import com.dataoke.shoppingguide.app1314025.R;
import com.google.gson.reflect.TypeToken;
import com.lanratro.shoppingguide.model.BrandBean;
import com.lanratro.shoppingguide.network.ApiClient;
import com.lanratro.shoppingguide.page.brand.BrandActivity;
import com.lanratro.shoppingguide.page.brand.CategoryListView;
import com.lanratro.shoppingguide.util.recycler.FloatBtnHelper;

import java.util.List;

/**
 * 品牌分类页：按分类 id 加载品牌，logo 排在分类图上，每个品牌一行
 * 70004 首次加载、70001 下拉刷新、70002 重试
 */
public class CategoryListPresenterImpl implements CategoryListPresenter {
    private final CategoryListView view;
    private BrandListAdapter listAdapter;
    /**
     * Shares the data list with listAdapter but uses the logo-only layout.
     */
    private BrandListAdapter logoAdapter;

    public CategoryListPresenterImpl(CategoryListView view) {
        this.view = view;
    }

    @Override
    public void initList() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(view.getHostActivity());
        view.getRecyclerView().setLayoutManager(layoutManager);
        listAdapter = new BrandListAdapter(R.layout.item_brand_row);
        view.getRecyclerView().setAdapter(listAdapter);
        view.getBrandRecyclerView().setLayoutManager(new LinearLayoutManager(view.getHostActivity(),
                LinearLayoutManager.HORIZONTAL, false));
        logoAdapter = new BrandListAdapter(R.layout.item_brand_logo);
        view.getBrandRecyclerView().setAdapter(logoAdapter);
        // The cast requires the host to be BrandActivity; any other host throws
        // ClassCastException.
        BrandActivity activity = (BrandActivity) view.getHostActivity();
        new FloatBtnHelper(view.getRecyclerView(), layoutManager, activity.getRelativeFloatBtn(),
                activity.getTvFloatBtnNumCurrent(), activity.getTvFloatBtnNumTotal(),
                activity.getLinearFloatBtnToTop());
    }

    @Override
    public void loadData(int type) {
        // Pull-to-refresh (70001) shows no loading overlay because the swipe layout's own
        // indicator is running; first load and retry do show it.
        if (type != 70001) {
            view.showLoading("");
        }
        ApiClient.get("brand/brands", new TypeToken<List<BrandBean>>() {
        }.getType(), new ApiClient.Callback<List<BrandBean>>() {
            @Override
            public void onSuccess(List<BrandBean> brands) {
                // Refresh stops before the branches, so the indicator ends whether or not the list
                // is empty.
                view.getSwipeToLoadLayout().setRefreshing(false);
                if (brands == null || brands.isEmpty()) {
                    view.showEmpty();
                    return;
                }
                view.hideLoading();
                listAdapter.setData(brands);
                logoAdapter.setData(brands);
            }

            @Override
            public void onError(Throwable e) {
                view.getSwipeToLoadLayout().setRefreshing(false);
                view.showError(e);
            }
        }, "category_id", view.getPageId() + "");
    }
}
