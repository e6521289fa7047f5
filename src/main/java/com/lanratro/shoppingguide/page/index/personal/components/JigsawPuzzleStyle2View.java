/*
 * Renders one home-page module as a vertical staggered grid whose column count the caller
 * supplies, and shows it only when the module JSON parses into a non-empty banner list. The
 * constructors inflate the layout into this frame and bind root and recyclerView, which bindData
 * and setBackgroundColor then use. Each bindData call installs a fresh layout manager and adapter
 * fed with the whole HomePickData. It also registers a click handler that records a tracking event
 * and then navigates through JumpUtils with a key built from the same page path and event name.
 */
package com.lanratro.shoppingguide.page.index.personal.components;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app1314025.R;
import com.lanratro.shoppingguide.page.index.home.adapter.vh.pick.grid.DetailsStillsAdapter;
import com.lanratro.shoppingguide.page.index.home.adapter.vh.pick.grid.GridSpacingItemDecoration;
import com.lanratro.shoppingguide.page.index.home.obj.HomePickData;
import com.lanratro.shoppingguide.page.index.home.obj.MTopBannerData;
import com.lanratro.shoppingguide.util.routing.jump.JumpUtils;
import com.lanratro.shoppingguide.util.track.point.event.TrackEvent;
import com.lanratro.shoppingguide.util.track.point.event.TrackUtils;
import com.dtk.lib_base.entity.JumpBean;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.Properties;

public class JigsawPuzzleStyle2View extends FrameLayout {

    private int position;

    private int spanCount;

    private String moduleTitle;

    private String moduleDataJson;

    private HomePickData homePickData;

    private MTopBannerData bannerData;

    private Context context;

    private Activity activity;

    @Bind(R.id.root)
    LinearLayout root;

    @Bind(R.id.recycerview)
    RecyclerView recyclerView;

    private GridSpacingItemDecoration gridDecoration;

    public JigsawPuzzleStyle2View(@NonNull Context context) {
        this(context, null);
    }

    public JigsawPuzzleStyle2View(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public JigsawPuzzleStyle2View(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        LayoutInflater.from(getContext())
                .inflate(R.layout.layout_index_home_pick_modules_jigsaw_puzzle_style2_gridview, this, true);
        ButterKnife.bind(this);
        // The application context goes to the adapter and to tracking, while the Activity is
        // needed for navigation; the cast throws ClassCastException when the view is created from
        // a context that is not an Activity.
        context = getContext().getApplicationContext();
        activity = (Activity) getContext();
    }

    public void bindData(HomePickData homePickData, int spanCount) {
        this.spanCount = spanCount;
        this.homePickData = homePickData;

        // Any exception, such as a null homePickData or malformed JSON, is swallowed, and
        // bannerData then keeps the value from an earlier call.
        try {
            moduleTitle = this.homePickData.getModuleTitle();
            moduleDataJson = this.homePickData.getModuleDataJsonStr();
            bannerData = new Gson().fromJson(moduleDataJson, new TypeToken<MTopBannerData>() {
            }.getType());
        } catch (Exception ignore) {
        }

        // These checks return before the RecyclerView is touched, so a module with no banner items
        // leaves the grid as it was.
        if (bannerData == null) {
            return;
        }
        if (bannerData.getBannerItemList() == null) {
            return;
        }
        if (bannerData.getBannerItemList().isEmpty()) {
            return;
        }

        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(spanCount,
                StaggeredGridLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);

        DetailsStillsAdapter mDetailsStillsAdapter = new DetailsStillsAdapter(context);
        recyclerView.setAdapter(mDetailsStillsAdapter);

        // The decoration is added only on the first bind that gets this far, so repeated binds do
        // not stack spacing; its span count stays the one from that first call.
        if (gridDecoration == null) {
            gridDecoration = new GridSpacingItemDecoration(spanCount, 0, true);
            recyclerView.addItemDecoration(gridDecoration);
        }

        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setHasFixedSize(true);


        // The parsing above only decides whether to show the grid; the adapter gets the raw
        // HomePickData and spanCount.
        mDetailsStillsAdapter.setData(homePickData, spanCount);

        mDetailsStillsAdapter.setOnBannerClickListener(new DetailsStillsAdapter.OnBannerClickListener() {
            @Override
            public void onBannerClick(MTopBannerData.BannerItem item, int index) {
                JumpBean jumpBean = item.getJumpBean();
                // An item without a jump target is neither tracked nor navigated.
                if (jumpBean == null) {
                    return;
                }
                int jumpType = jumpBean.getJump_type();

                TrackEvent trackEvent = new TrackEvent();
                trackEvent.setAction("click");
                trackEvent.setEventName("首页轮播banner" + (index + 1));
                trackEvent.setPagePath("首页/首页顶部分类1");

                Properties properties = new Properties();
                if (jumpType == JumpUtils.JUMP_TYPE_GOODS) {
                    // 1、商品
                    trackEvent.setEventType("goods");
                    properties.put("gid", jumpBean.getJump_value());
                } else {
                    trackEvent.setEventType("normal");
                    // putJumpProperties returns the map to use, so its result replaces properties.
                    properties = TrackUtils.putJumpProperties(properties, jumpBean);
                }
                trackEvent.setProperties(properties);
                TrackUtils.track(
                        context, trackEvent.getAction(),
                        trackEvent.getEventName(), trackEvent.getPagePath(),
                        trackEvent.getEventType(), trackEvent.getProperties());
                String tkTrackKey = TrackUtils.getTrackKey(false,
                        trackEvent.getPagePath(), trackEvent.getEventName());
                JumpUtils.jump(activity, jumpBean, tkTrackKey);
            }
        });
    }

    @Override
    public void setBackgroundColor(int color) {
        root.setBackgroundColor(color);
    }
}
