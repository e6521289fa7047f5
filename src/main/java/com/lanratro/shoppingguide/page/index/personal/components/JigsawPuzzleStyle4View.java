/*
 * Renders one home-page module as four fixed image slots filled from the module's banner list.
 * bindData parses the module JSON into MTopBannerData and stops when there are no items. Otherwise
 * it loads item i's image into slot i and attaches a click handler that records a tracking event
 * and then navigates through JumpUtils. Items past the fourth are ignored, and slots beyond the
 * item count are left untouched. setBackgroundColor paints the inflated root rather than this
 * frame.
 */
package com.lanratro.shoppingguide.page.index.personal.components;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app1314025.R;
import com.lanratro.shoppingguide.page.index.home.obj.HomePickData;
import com.lanratro.shoppingguide.page.index.home.obj.MTopBannerData;
import com.lanratro.shoppingguide.util.routing.jump.JumpUtils;
import com.lanratro.shoppingguide.util.track.point.event.TrackEvent;
import com.lanratro.shoppingguide.util.track.point.event.TrackUtils;
import com.dtk.lib_base.entity.JumpBean;
import com.dtk.lib_view.imageview.SuperDraweeView;
import com.dtk.lib_view.imageview.ImageLoader;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

public class JigsawPuzzleStyle4View extends FrameLayout {

    private int position;

    private String moduleTitle;

    private String moduleDataJson;

    private HomePickData homePickData;

    private MTopBannerData bannerData;

    private Context context;

    private Activity activity;

    @Bind(R.id.root)
    LinearLayout root;

    @Bind(R.id.img1)
    SuperDraweeView img1;

    @Bind(R.id.img2)
    SuperDraweeView img2;

    @Bind(R.id.img3)
    SuperDraweeView img3;

    @Bind(R.id.img4)
    SuperDraweeView img4;

    public JigsawPuzzleStyle4View(@NonNull Context context) {
        this(context, null);
    }

    public JigsawPuzzleStyle4View(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public JigsawPuzzleStyle4View(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        LayoutInflater.from(getContext())
                .inflate(R.layout.layout_index_home_pick_modules_jigsaw_puzzle_style4, this, true);
        ButterKnife.bind(this);
        context = getContext().getApplicationContext();
        // The cast throws ClassCastException unless the view is created from an Activity, and that
        // Activity is what JumpUtils.jump receives on click.
        activity = (Activity) getContext();
    }

    public void bindData(HomePickData homePickData, int position) {
        // position is only stored; the click handlers derive their own index from the loop below.
        this.position = position;
        this.homePickData = homePickData;

        // Exceptions, such as a null homePickData or malformed JSON, are swallowed, so bannerData
        // keeps whatever an earlier call left in it.
        try {
            moduleTitle = this.homePickData.getModuleTitle();
            moduleDataJson = this.homePickData.getModuleDataJsonStr();
            bannerData = new Gson().fromJson(moduleDataJson, new TypeToken<MTopBannerData>() {
            }.getType());
        } catch (Exception ignore) {
        }

        // Returning here happens before any slot is changed, so an empty module leaves all four
        // images and listeners as they were.
        if (bannerData == null) {
            return;
        }
        if (bannerData.getBannerItemList() == null) {
            return;
        }
        if (bannerData.getBannerItemList().isEmpty()) {
            return;
        }

        // List order maps item index to slot: items 0 to 3 go to img1 through img4.
        List<SuperDraweeView> goodsImgList = new ArrayList<>();
        goodsImgList.add(img1);
        goodsImgList.add(img2);
        goodsImgList.add(img3);
        goodsImgList.add(img4);

        for (int i = 0; i < bannerData.getBannerItemList().size(); i++) {

            // Example: six items fill all four slots and skip items 4 and 5; three items leave
            // img4 with whatever an earlier bind gave it.
            if (i < goodsImgList.size()) {
                MTopBannerData.BannerItem bannerItem =
                        bannerData.getBannerItemList().get(i);
                ImageLoader.getInstance(context).loadImage(bannerItem.getBannerImgUrl(),
                        goodsImgList.get(i), 0f);
                // Copied on each pass because the lambda can capture only an effectively final
                // variable, and i keeps changing.
                int index = i;
                goodsImgList.get(i).setOnClickListener(v -> {
                    JumpBean jumpBean = bannerItem.getJumpBean();
                    // Tapping a slot whose item has no jump target does nothing.
                    if (jumpBean == null) {
                        return;
                    }
                    int jumpType = jumpBean.getJump_type();

                    TrackEvent trackEvent = new TrackEvent();
                    trackEvent.setAction("click");
                    // Example: the slot at index 3 reports the event name 首页轮播banner4.
                    trackEvent.setEventName("首页轮播banner"+(index+1));
                    trackEvent.setPagePath("首页/首页顶部分类1");

                    Properties properties = new Properties();
                    if (jumpType == JumpUtils.JUMP_TYPE_GOODS) {
                        // 1、商品
                        trackEvent.setEventType("goods");
                        properties.put("gid", jumpBean.getJump_value());
                    } else {
                        trackEvent.setEventType("normal");
                        // putJumpProperties returns the map to use, so its result replaces
                        // properties for non-goods targets.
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
                });
            }
        }

    }

    @Override
    public void setBackgroundColor(int color) {
        root.setBackgroundColor(color);
    }
}
