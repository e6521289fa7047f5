/*
 * Shows one brand category page: a header image loaded from a URL, a brand strip, and a
 * pull-to-refresh list that CategoryListPresenterImpl fills. newInstance packs the page's tracking
 * and display values into arguments, and initView reads them back and loads the header image.
 * initView then starts the first load through lazyLoad, which runs only when the fragment is
 * visible and prepared and the list still lacks an adapter. First load, refresh and retry each
 * call presenter.loadData with their own code. The presenter answers through the getters and the
 * skeleton-based status methods.
 */
package com.lanratro.shoppingguide.page.brand;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.Bind;

import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.bumptech.glide.Glide;
import com.dataoke.shoppingguide.app1314025.R;
import com.lanratro.shoppingguide.page.brand.presenter.CategoryListPresenter;
import com.lanratro.shoppingguide.page.brand.presenter.CategoryListPresenterImpl;
import com.lanratro.shoppingguide.util.track.point.event.TrackUtils;
import com.lanratro.shoppingguide.widget.recycler.BetterRecyclerView;
import com.dtk.lib_base.mvp.BaseFragment;
import com.dtk.lib_view.loadstatusview.LoadStatusView;
import com.ethanhua.skeleton.Skeleton;
import com.ethanhua.skeleton.SkeletonScreen;

public class BrandCategoryListFragment extends BaseFragment implements OnRefreshListener,
        OnItemClickListener, CategoryListView {

    @Bind(R.id.img_brand_bac)
    ImageView img_brand_bac;
    @Bind(R.id.recycler_brand_bac)
    RecyclerView recycler_brand_bac;

    @Bind(R.id.load_status_view)
    LoadStatusView loadStatusView;
    @Bind(R.id.swipeToLoadLayout)
    SwipeToLoadLayout mSwipeToLoadLayout;
    @Bind(R.id.swipe_target)
    BetterRecyclerView recyclerList;

    private CategoryListPresenter presenter;
    private int currentPage = 0;

    /**
     * Shimmer placeholder shown over loadStatusView while loading; kept so hideLoading can remove
     * it.
     */
    private SkeletonScreen skeletonScreen;

    // 页面定向信息
    private int pageId;
    private String pageName;
    private String pageParam1;
    private String pageParam2;
    private int pageIndex;
    private String pageFromStat;

    private String pageUrl;

    /**
     * Values stored with putSerializable are still read back with getString, because the stored
     * objects are Strings.
     */
    public static BrandCategoryListFragment newInstance(int pageId, String pageName, String pageParam1,
                                                        String pageParam2, int pageIndex, String pageUrl, String pageFromStat) {
        Bundle args = new Bundle();
        args.putInt("page_id", pageId);
        args.putString("page_name", pageName);
        args.putSerializable("PAGE_STR_PARAM1", pageParam1);
        args.putSerializable("PAGE_STR_PARAM2", pageParam2);
        args.putInt("page_index", pageIndex);
        args.putSerializable("page_from_stat", pageFromStat);
        args.putString("page_url", pageUrl);
        BrandCategoryListFragment brandListFragment = new BrandCategoryListFragment();
        brandListFragment.setArguments(args);
        return brandListFragment;
    }

    @Override
    protected void inflateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_brand_list, container, false);
    }

    @Override
    protected void initView() {
        setRetryListener();

        // Missing arguments fall back to -1 for the id and 1 for the index.
        pageId = getArguments().getInt("page_id", -1);
        pageName = getArguments().getString("page_name");

        pageIndex = getArguments().getInt("page_index", 1);
        pageParam1 = getArguments().getString("PAGE_STR_PARAM1");
        pageParam2 = getArguments().getString("PAGE_STR_PARAM2");
        // The track position is one-based: pageIndex 0 yields "1", and a missing index (default 1)
        // yields "2".
        pageFromStat = TrackUtils.getTrackKey(false,
                getArguments().getString("page_from_stat"),
                (pageIndex + 1) + "");

        pageUrl = getArguments().getString("page_url");

        // The placeholder shows until the header URL loads. getActivity() must be non-null here,
        // so the fragment has to be attached.
        Glide.with(getActivity())
                .load(pageUrl)
                .placeholder(R.drawable.icon_brand_item_bac1)
                .into(img_brand_bac);

        // 标识已初始化完成
        isPrepared = true;
        // Called right after isPrepared is set, so a fragment that is already visible starts its
        // first load here.
        lazyLoad();

        // Each pull on the layout calls onRefresh.
        mSwipeToLoadLayout.setOnRefreshListener(this);
    }

    @Override
    protected void onVisible() {
        super.onVisible();
        // Once the view exists, the page fields are restored from the arguments if pageName is
        // null. pageFromStat and pageUrl are not re-read here.
        if (isViewCreated && pageName == null) {
            // 重新设置页面定向信息
            pageId = getArguments().getInt("page_id", -1);
            pageName = getArguments().getString("page_name");

            pageParam1 = getArguments().getString("PAGE_STR_PARAM1");
            pageParam2 = getArguments().getString("PAGE_STR_PARAM2");
            pageIndex = getArguments().getInt("page_index", 1);
        }
    }

    @Override
    protected void onInvisible() {
        super.onInvisible();
        if (isViewCreated) {
        }
    }

    @Override
    protected void lazyLoad() {
        // The load needs all of these: visible, prepared, a list with no adapter, and an attached
        // activity. Once the list has an adapter, later calls do not load again.
        if (isVisibleToUser) {
            if (isPrepared) {
                try {
                    // 加载内容处理
                    if (recyclerList.getAdapter() == null && mActivity != null) {
                        // initList runs before the first loadData call, which uses code 70004.
                        presenter.initList();
                        presenter.loadData(70004);
                    }
                } catch (Exception e) {
                }
            }
        }
    }

    @Override
    public void initPresenter() {
        presenter = new CategoryListPresenterImpl(this);
    }

    @Override
    public void handleIntent(Intent intent) {

    }

    @Override
    public void onItemClick(int position) {

    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh loads with its own code, different from the first load's 70004 and the
        // retry's 70002.
        presenter.loadData(70001);
    }

    @Override
    public Activity getHostActivity() {
        return mActivity;
    }

    @Override
    public BetterRecyclerView getRecyclerView() {
        return recyclerList;
    }

    @Override
    public int getPageId() {
        return pageId;
    }

    @Override
    public String getPageName() {
        return pageName;
    }

    @Override
    public String getPageParam1() {
        return pageParam1;
    }

    @Override
    public String getPageParam2() {
        return pageParam2;
    }

    @Override
    public String getPageFromStat() {
        return pageFromStat;
    }

    @Override
    public ImageView getBrandImage() {
        return img_brand_bac;
    }

    @Override
    public RecyclerView getBrandRecyclerView() {
        return recycler_brand_bac;
    }

    @Override
    public SwipeToLoadLayout getSwipeToLoadLayout() {
        return mSwipeToLoadLayout;
    }

    @Override
    public String getPageUrl() {
        return pageUrl;
    }

    @Override
    public void showLoading(String s) {
        // Clears any earlier skeleton and shows content first, so repeated calls do not stack
        // skeletons.
        hideLoading();

        // The skeleton uses the brand skeleton layout over loadStatusView, with a shimmer that
        // sweeps for 1000 ms at a 30-degree angle.
        skeletonScreen = Skeleton.bind(loadStatusView)
                .load(R.layout.view_layout_skeleton_brand_1)
                .shimmer(true)
                .duration(1000)
                .color(R.color.skeleton_shimmer_color)
                .angle(30)
                .show();
    }

    @Override
    public void hideLoading() {
        if (loadStatusView != null) {
            loadStatusView.showContent();
        }
        // skeletonScreen is null until the first showLoading, and this guard covers calls made
        // before then.
        if (skeletonScreen != null) {
            skeletonScreen.hide();
        }
    }

    @Override
    public void showError(Throwable throwable) {
        // Error and empty states both remove the skeleton first, so it never covers the error or
        // empty view.
        hideLoading();
        if (loadStatusView != null) {
            loadStatusView.showError();
        }
    }

    @Override
    public void showEmpty() {
        hideLoading();
        if (loadStatusView != null) {
            loadStatusView.showEmpty();
        }
    }

    @Override
    public void setRetryListener() {
        if (loadStatusView != null) {
            loadStatusView.setRetryClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // A retry tap loads with code 70002.
                    presenter.loadData(70002);
                }
            });
        }
    }
}
