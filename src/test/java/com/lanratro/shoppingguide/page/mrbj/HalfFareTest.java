package com.lanratro.shoppingguide.page.mrbj;

import static com.lanratro.shoppingguide.TestSupport.texts;
import static com.lanratro.shoppingguide.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import apistub.ApiStubServer;
import com.dataoke.shoppingguide.app1314025.R;
import com.lanratro.shoppingguide.TestSupport;

import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class HalfFareTest {
    private ApiStubServer api;

    @After
    public void tearDown() {
        if (api != null) api.stop();
    }

    private HalfFareNewActivity open() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), HalfFareNewActivity.class)
                .putExtra("intent_title", "每日半价");
        return Robolectric.buildActivity(HalfFareNewActivity.class, intent).setup().get();
    }

    private static boolean logged(String tag, String text) {
        return ShadowLog.getLogsForTag(tag).stream().anyMatch(l -> l.msg.contains(text));
    }

    @Test
    public void showsRoundsAsTabsAndEachRoundsGoods() throws Exception {
        api = TestSupport.startApi();
        HalfFareNewActivity a = open();
        View pager = a.findViewById(R.id.viewpager);
        waitFor(() -> texts(pager).contains("无线鼠标"));
        assertEquals("每日半价", ((TextView) a.findViewById(R.id.tv_title)).getText().toString());
        ViewGroup tabs = (ViewGroup) ((ViewGroup) a.findViewById(R.id.custom_smart_text_tab_half_fare)).getChildAt(0);
        assertEquals(Arrays.asList("10:00 已开抢", "15:00 抢购中", "20:00 即将开抢"), texts(tabs));
        List<String> rows = texts(a.findViewById(R.id.swipe_target));
        assertTrue(rows.toString(), rows.containsAll(Arrays.asList("保温杯 500ml", "原价 ¥59.90", "半价 ¥29.95")));
        assertTrue(logged("TrackUtils", "click 10:00 已开抢 每日半价栏目页 normal"));
        assertTrue(logged("PageStatistics", "10:00 已开抢"));

        tabs.getChildAt(1).performClick();
        waitFor(() -> texts(pager).contains("帆布鞋"));
        assertTrue(logged("TrackUtils", "click 15:00 抢购中 每日半价栏目页 normal"));
    }

    /** The list of the page in front; null while its skeleton stands in its place. */
    private static RecyclerView frontList(HalfFareNewActivity a) {
        for (Fragment page : a.getSupportFragmentManager().getFragments()) {
            if (page.getUserVisibleHint() && page.getView() != null) {
                return page.getView().findViewById(R.id.swipe_target);
            }
        }
        return null;
    }

    @Test
    public void floatButtonShowsPositionAndGoesBackToTop() throws Exception {
        HalfFareNewActivity a = open();
        open(); // a second page, opened before the first one's goods load, keeps its own float button
        waitFor(() -> texts(a.findViewById(R.id.load_status_view)).contains(a.getString(R.string.load_status_error)));
        api = TestSupport.startApi();
        a.findViewById(R.id.load_status_text).performClick();
        waitFor(() -> frontList(a) != null && frontList(a).getChildCount() > 0);
        RecyclerView list = frontList(a);
        LinearLayoutManager layoutManager = (LinearLayoutManager) list.getLayoutManager();
        View floatBtn = a.findViewById(R.id.relative_float_btn);
        assertEquals(View.GONE, floatBtn.getVisibility());

        list.scrollToPosition(5);
        waitFor(() -> floatBtn.getVisibility() == View.VISIBLE);
        assertEquals("6", ((TextView) a.findViewById(R.id.tv_float_btn_num_current)).getText().toString());
        assertEquals("6", ((TextView) a.findViewById(R.id.tv_float_btn_num_total)).getText().toString());

        a.findViewById(R.id.linear_float_btn_to_top).performClick();
        waitFor(() -> layoutManager.findFirstVisibleItemPosition() == 0);
        assertEquals(View.GONE, floatBtn.getVisibility());
    }

    @Test
    public void noAnswerShowsErrorAndRetryLoads() throws Exception {
        HalfFareNewActivity a = open();
        View status = a.findViewById(R.id.load_status_text);
        String error = a.getString(R.string.load_status_error);
        waitFor(() -> texts(a.findViewById(R.id.load_status_view)).contains(error));
        api = TestSupport.startApi();
        status.performClick();
        waitFor(() -> texts(a.findViewById(R.id.tab)).contains("20:00 即将开抢"));
        assertEquals(View.GONE, status.getVisibility());
    }
}
