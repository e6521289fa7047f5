/*
 * Shows one round's goods list for the half-price page. newInstance packs the round, page index
 * and source into arguments, and inflateView unpacks them and builds the tracking keys. initView
 * sets up the list and triggers lazyLoad, which asks the presenter for the first page once the
 * fragment is both visible and prepared. The presenter drives the list through the GoodsListView
 * getters, while the floating counter and back-to-top views are borrowed from the host
 * HalfFareNewActivity.
 */
package com.lanratro.shoppingguide.page.mrbj;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.dataoke.shoppingguide.app1314025.R;
import com.lanratro.shoppingguide.model.RushBuyRoundBean;
import com.lanratro.shoppingguide.page.mrbj.presenter.GoodsListPresenter;
import com.lanratro.shoppingguide.page.mrbj.presenter.GoodsListPresenterImpl;
import com.lanratro.shoppingguide.util.stat.page.PageStatistics;
import com.lanratro.shoppingguide.util.track.point.event.TrackUtils;
import com.lanratro.shoppingguide.util.recycler.SpaceItemDecoration;
import com.lanratro.shoppingguide.widget.recycler.BetterRecyclerView;
import com.dtk.lib_base.mvp.BaseFragment;
import com.dtk.lib_view.loadstatusview.LoadStatusView;
import com.ethanhua.skeleton.Skeleton;
import com.ethanhua.skeleton.SkeletonScreen;

/**
 * @desc describe:每日半价商品页面
 */
public class HalfFareNewGoodsListFragment extends BaseFragment implements OnRefreshListener, OnItemClickListener, GoodsListView {
    @Bind(R.id.load_status_view)
    LoadStatusView loadStatusView;
    @Bind(R.id.swipeToLoadLayout)
    SwipeToLoadLayout mSwipeToLoadLayout;
    @Bind(R.id.swipe_target)
    BetterRecyclerView recyclerGoodsList;

    /**
     * Created in initView; lazyLoad reads the last visible position from it.
     */
    private LinearLayoutManager layoutManager;
    private int pageIndex;
    private int pageCount = 0;
    /**
     * Combines fromStat and statPage, and reaches the presenter through getTrackKey.
     */
    private String trackKey;
    String fromStat; //页面来源
    String statPage; //页面区分
    private String roundShow;
    /**
     * This default instance is replaced from the arguments in inflateView.
     */
    private RushBuyRoundBean roundBean = new RushBuyRoundBean();
    private GoodsListPresenter presenter;
    private SkeletonScreen skeletonScreen;

    /**
     * This is the only place these arguments are set, and inflateView and onVisible fail without
     * them. pageIndex is stored as a boxed Integer and read back with getInt, which returns the
     * same value.
     */
    public static HalfFareNewGoodsListFragment newInstance(RushBuyRoundBean roundBean, int pageIndex, String fromStat) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("page_obj", roundBean);
        bundle.putSerializable("page_index", pageIndex);
        bundle.putSerializable("page_from_stat", fromStat);
        HalfFareNewGoodsListFragment fragment = new HalfFareNewGoodsListFragment();
        fragment.setArguments(bundle);

        return fragment;
    }

    @Override
    protected void inflateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_hafle_fare_list, container, false);
        // getArguments() is non-null only when the fragment is created through newInstance, and a
        // missing round object fails on the next line.
        roundBean = (RushBuyRoundBean) getArguments().getSerializable("page_obj");
        roundShow = roundBean.getRound_show();
        pageIndex = getArguments().getInt("page_index");
        // Builds the source key from the passed source and a fixed column label; an empty source
        // is used when none was given.
        fromStat = TrackUtils.getTrackKey(false, getArguments().getString("page_from_stat", ""),
                "每日半价栏目页");
        // Concatenating with "" turns a null round_show into the text "null", so statPage is never
        // null.
        statPage = roundShow + "";
        trackKey = TrackUtils.getTrackKey(false, fromStat, statPage);
    }

    @Override
    protected void initView() {
        setRetryListener();
        recyclerGoodsList.setHasFixedSize(true);
        layoutManager = new LinearLayoutManager(mActivity,
                LinearLayoutManager.VERTICAL, false);
        recyclerGoodsList.setLayoutManager(layoutManager);
        recyclerGoodsList.addItemDecoration(new SpaceItemDecoration(
                getActivity().getApplicationContext(),
                SpaceItemDecoration.TYPE_VERTICAL_LIST,
                5));
        // isPrepared is set only after the recycler and layout manager exist, since lazyLoad uses
        // both. The immediate lazyLoad call covers a fragment that is already visible at this
        // point.
        isPrepared = true;
        lazyLoad();
        mSwipeToLoadLayout.setOnRefreshListener(this);
    }

    @Override
    protected void onVisible() {
        super.onVisible();
        // Rereads the arguments with the same steps as inflateView when its values are missing at
        // the moment the page becomes visible.
        if (roundShow == null) {  // roundShow 为 null 时重新读取参数
            roundBean = (RushBuyRoundBean) getArguments().getSerializable("page_obj");
            roundShow = roundBean.getRound_show();
            pageIndex = getArguments().getInt("page_index");
            fromStat = TrackUtils.getTrackKey(false, getArguments().getString("page_from_stat", ""),
                    "每日半价栏目页");
            statPage = roundShow + "";
            trackKey = TrackUtils.getTrackKey(false, fromStat, statPage);
        }
        // Tracking errors are swallowed so they cannot stop the page statistics call below.
        try {
            TrackUtils.track(
                    mActivity.getApplicationContext(),
                    "click",
                    statPage,
                    fromStat,
                    "normal",
                    null);
        } catch (Exception e) {
        }
        PageStatistics.onPageStart(mActivity.getApplicationContext(), roundShow + "");
    }

    @Override
    protected void onInvisible() {
        super.onInvisible();
        if (isLoaded) {
        }
    }

    @Override
    protected void lazyLoad() {
        // All three must hold: the fragment is visible to the user, its view is prepared, and the
        // recycler is bound.
        if (isVisibleToUser && isPrepared && recyclerGoodsList != null) {
            // The position starts at 1. When an adapter already exists, it is overwritten below
            // with the last visible item; for example, 12 if items up to index 12 are on screen.
            presenter.setCurrentPosition(1);
            // No adapter means the list was never loaded, so the presenter is initialised and
            // fetches with 70004. When an adapter exists, the current items stay and no fetch
            // happens.
            if (recyclerGoodsList.getAdapter() == null) {
                // getActivity() returns null once the fragment is detached, so no load starts
                // then.
                if (getActivity() != null) {
                    presenter.init();
                    presenter.getGoodsList(70004);
                }
            } else {
                presenter.setCurrentPosition(layoutManager.findLastVisibleItemPosition());
            }
        }
    }

    @Override
    public void initPresenter() {
        presenter = new GoodsListPresenterImpl(this);
    }

    @Override
    public void handleIntent(Intent intent) {

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onItemClick(int position) {

    }

    @Override
    public Activity getHostActivity() {
        return mActivity;
    }

    @Override
    public BetterRecyclerView getRecyclerView() {
        return recyclerGoodsList;
    }

    @Override
    public RushBuyRoundBean getRoundBean() {
        return roundBean;
    }

    @Override
    public String getRoundShow() {
        return roundShow;
    }

    @Override
    public String getTrackKey() {
        return trackKey;
    }

    @Override
    public SwipeToLoadLayout getSwipeLayout() {
        return mSwipeToLoadLayout;
    }

    @Override
    public LinearLayoutManager getLayoutManager() {
        return layoutManager;
    }

    @Override
    public RelativeLayout getFloatBtnLayout() {
        // Casts the host activity. This getter and the four after it throw ClassCastException if
        // the host is anything other than HalfFareNewActivity.
        return ((HalfFareNewActivity) mActivity).getFloatBtnLayout();
    }

    @Override
    public LinearLayout getFloatNumLayout() {
        return ((HalfFareNewActivity) mActivity).getFloatNumLayout();
    }

    @Override
    public TextView getCurrentNumView() {
        return ((HalfFareNewActivity) mActivity).getCurrentNumView();
    }

    @Override
    public TextView getTotalNumView() {
        return ((HalfFareNewActivity) mActivity).getTotalNumView();
    }

    @Override
    public LinearLayout getToTopLayout() {
        return ((HalfFareNewActivity) mActivity).getToTopLayout();
    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh fetches with 70001, unlike the 70004 first load and the 70002 retry.
        presenter.getGoodsList(70001);
    }

    @Override
    public void showLoadingView(String message) {
        // Clears any earlier skeleton and status first, so only one skeleton covers
        // loadStatusView.
        hideLoadingView();
        skeletonScreen = Skeleton.bind(loadStatusView)
                .load(R.layout.view_layout_skeleton_half_fare)
                .shimmer(false)
                .show();
    }

    @Override
    public void hideLoadingView() {
        if (loadStatusView != null) { // Fragment 销毁时候置空
            loadStatusView.showContent();
        }
        // Null until the first showLoadingView call.
        if (skeletonScreen != null) {
            skeletonScreen.hide();
        }
    }

    @Override
    public void showErrorView(Throwable e) {
        // Hides the skeleton first so it doesn't cover the error state; showEmptyView does the
        // same.
        hideLoadingView();
        if (loadStatusView != null) { // Fragment 销毁时候置空
            loadStatusView.showError();
        }
    }

    @Override
    public void showEmptyView() {
        hideLoadingView();
        if (loadStatusView != null) { // Fragment 销毁时候置空
            loadStatusView.showEmpty();
        }
    }

    @Override
    public void setRetryListener() {
        if (loadStatusView != null) {
            // Retry fetches with 70002 rather than repeating the first-load call.
            loadStatusView.setRetryClickListener(view -> presenter.getGoodsList(70002));
        }
    }
}
