/*
 * Fills the brand page. loadData sets the title from the launch intent, shows loading and requests
 * the category list. On a non-empty reply it loads the header image, builds one
 * BrandCategoryListFragment and one tab title per category in reply order, then attaches the pager
 * adapter before binding the tab strip. A null or empty reply shows the empty state, and a failure
 * shows the error state.
 */
package com.lanratro.shoppingguide.page.brand.presenter;

import android.support.v4.app.Fragment;

import com.bumptech.glide.Glide;
import com.lanratro.shoppingguide.model.BrandCategoryData;
import com.lanratro.shoppingguide.network.ApiClient;
import com.lanratro.shoppingguide.page.brand.BrandCategoryListFragment;
import com.lanratro.shoppingguide.page.brand.BrandView;
import com.lanratro.shoppingguide.util.track.point.event.TrackUtils;
import com.lanratro.shoppingguide.widget.FragmentListPagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 品牌页：加载品牌分类，每个分类一个标签和一页品牌列表
 */
public class BrandActivityPresenter implements BrandPresenter {
    private final BrandView view;

    public BrandActivityPresenter(BrandView view) {
        this.view = view;
    }

    @Override
    public void loadData() {
        // If the intent has no such extra, the title is null.
        String title = view.getActivity().getIntent().getStringExtra("intent_title");
        view.getTitleView().setText(title);
        view.showLoading("");
        ApiClient.get("brand/categories", BrandCategoryData.class, new ApiClient.Callback<BrandCategoryData>() {
            @Override
            public void onSuccess(BrandCategoryData data) {
                if (data == null || data.list == null || data.list.isEmpty()) {
                    view.showEmpty();
                    return;
                }
                view.hideLoading();
                Glide.with(view.getActivity()).load(data.top_image).into(view.getTopBarImage());
                // One tracking key, built from the caller's stat value and this page's label, is
                // shared by every category page.
                String fromStat = TrackUtils.getTrackKey(false,
                        view.getActivity().getIntent().getStringExtra("intent_from_stat"), "品牌栏目页");
                List<Fragment> pages = new ArrayList<>();
                List<String> titles = new ArrayList<>();
                for (int i = 0; i < data.list.size(); i++) {
                    BrandCategoryData.Category category = data.list.get(i);
                    // Each page receives its category's id, name and image together with its index
                    // i in the list.
                    pages.add(BrandCategoryListFragment.newInstance(category.id, category.name, null, null, i,
                            category.image, fromStat));
                    titles.add(category.name);
                }
                view.getViewPager().setAdapter(new FragmentListPagerAdapter(
                        view.getActivity().getSupportFragmentManager(), pages));
                // The adapter is set first so the pager already holds its pages when the tab strip
                // binds and selects the current item.
                view.getTabLayout().setViewPager(view.getViewPager(), titles);
            }

            @Override
            public void onError(Throwable e) {
                view.showError(e);
            }
        });
    }
}
