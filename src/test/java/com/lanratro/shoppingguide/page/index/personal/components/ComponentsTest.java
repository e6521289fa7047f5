package com.lanratro.shoppingguide.page.index.personal.components;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import com.dataoke.shoppingguide.app1314025.R;
import com.dtk.lib_base.entity.PersonalTkConfigBean;
import com.lanratro.shoppingguide.ComponentsExample;
import com.lanratro.shoppingguide.TestSupport;
import com.lanratro.shoppingguide.page.brand.BrandActivity;
import com.lanratro.shoppingguide.page.mrbj.HalfFareNewActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import apistub.ApiStubServer;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ComponentsTest {
    private static final String EVENT = "click 首页轮播banner%d 首页/首页顶部分类1 %s";
    private ApiStubServer api;
    private Activity activity;
    private List<String> shown;

    @Before
    public void setUp() throws Exception {
        api = TestSupport.startApi();
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        shown = ComponentsExample.show(activity);
    }

    @After
    public void tearDown() {
        api.stop();
    }

    private View module(int i) {
        return ((ViewGroup) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(i);
    }

    /** Taps v, checks the tracked event (none when event is null) and returns the started Intent. */
    private Intent tap(View v, String event) {
        int before = ShadowLog.getLogsForTag("TrackUtils").size();
        v.performClick();
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("TrackUtils");
        assertEquals(before + (event == null ? 0 : 1), logs.size());
        assertTrue(event == null || logs.get(before).msg.startsWith(event));
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void hotProxyAreaShowsOneRowAndReportsTaps() {
        assertEquals("HotProxyAreaView (3 columns): [邀请好友, 订单, 我的收藏], images [loaded, background, loaded]",
                shown.get(0));
        HotProxyAreaView hot = (HotProxyAreaView) module(0);
        int[] tapped = {-1};
        hot.setOnItemClickListener((adapter, view, position) -> tapped[0] = position);
        hot.getChildAt(1).performClick();
        assertEquals("我的订单", hot.getProxyItem(tapped[0]).getName());
    }

    @Test
    public void style2GridTapOpensHalfFarePage() {
        assertEquals("JigsawPuzzleStyle2View (2 columns): 5 banners, images [loaded, loaded, loaded, loaded, loaded]",
                shown.get(1));
        View banner5 = ((JigsawPuzzleStyle2View) module(1)).recyclerView.findViewHolderForAdapterPosition(4).itemView;
        Intent intent = tap(banner5, String.format(EVENT, 5, "normal"));
        assertEquals(HalfFareNewActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("每日半价", intent.getStringExtra("intent_title"));
        assertEquals("首页/首页顶部分类1/首页轮播banner5", intent.getStringExtra("intent_from_stat"));
    }

    @Test
    public void style3GoodsBannerOpensItsPageAndBannerWithoutJumpDoesNothing() {
        assertEquals("JigsawPuzzleStyle3View: img1..img3 [loaded, loaded, loaded]", shown.get(2));
        JigsawPuzzleStyle3View style3 = (JigsawPuzzleStyle3View) module(2);
        Intent intent = tap(style3.img1, String.format(EVENT, 1, "goods {gid=1001}"));
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals(activity.getString(R.string.goods_web_url, "1001"), intent.getDataString());
        assertNull(tap(style3.img3, null));
    }

    @Test
    public void style4WebAndBrandBanners() {
        assertEquals("JigsawPuzzleStyle4View: img1..img4 [loaded, loaded, loaded, loaded]", shown.get(3));
        JigsawPuzzleStyle4View style4 = (JigsawPuzzleStyle4View) module(3);
        assertEquals(activity.getString(R.string.api_base_url) + "web/promo",
                tap(style4.img2, String.format(EVENT, 2, "normal")).getDataString());
        Intent brand = tap(style4.img4, String.format(EVENT, 4, "normal"));
        assertEquals(BrandActivity.class.getName(), brand.getComponent().getClassName());
        assertEquals("品牌特卖", brand.getStringExtra("intent_title"));
    }

    @Test
    public void lockedDataIgnoresSetNewDataUntilSetDataAndLockAgain() {
        HotProxyAreaView hot = (HotProxyAreaView) module(0);
        PersonalTkConfigBean a = new PersonalTkConfigBean("a", "", null, 0);
        PersonalTkConfigBean b = new PersonalTkConfigBean("b", "", null, 0);
        hot.setDataAndLock(Arrays.asList(a), true);
        hot.setNewData(Arrays.asList(b, b));
        assertEquals(1, hot.getAdapter().getItemCount());
        hot.setDataAndLock(Arrays.asList(b), false);
        hot.setNewData(Arrays.asList(a, a));
        assertSame(a, hot.getProxyItem(1));
        hot.setNewData(new ArrayList<>()); // no entries: one column, no crash
        assertEquals(0, hot.getAdapter().getItemCount());
    }
}
