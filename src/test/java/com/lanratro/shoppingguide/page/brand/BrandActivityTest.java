package com.lanratro.shoppingguide.page.brand;

import static com.lanratro.shoppingguide.TestSupport.texts;
import static com.lanratro.shoppingguide.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.dataoke.shoppingguide.app1314025.R;
import com.lanratro.shoppingguide.TestSupport;
import com.lanratro.shoppingguide.widget.FragmentListPagerAdapter;
import com.lanratro.shoppingguide.widget.HackyViewPager;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.util.List;

import apistub.ApiStubServer;

@RunWith(RobolectricTestRunner.class)
public class BrandActivityTest {
    private ApiStubServer api;

    @After
    public void stopApi() {
        if (api != null) {
            api.stop();
        }
    }

    private static BrandActivity open() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BrandActivity.class)
                .putExtra("intent_title", "品牌特卖");
        return Robolectric.buildActivity(BrandActivity.class, intent).setup().get();
    }

    private static String status(View page) {
        TextView status = page.findViewById(R.id.load_status_text);
        if (status == null) {
            return "skeleton";
        }
        return status.getVisibility() == View.VISIBLE ? status.getText().toString() : "content";
    }

    private static View frontPage(BrandActivity activity) {
        HackyViewPager pager = activity.getViewPager();
        return ((FragmentListPagerAdapter) pager.getAdapter()).getItem(pager.getCurrentItem()).getView();
    }

    @Test
    public void categoriesBecomeTabsAndPagesWithTheirBrands() throws Exception {
        api = TestSupport.startApi();
        BrandActivity activity = open();
        waitFor(() -> activity.getViewPager().getAdapter() != null);
        List<String> tabs = texts(activity.findViewById(R.id.custom_smart_text_tab));
        assertEquals(List.of("美妆个护", "食品生鲜", "数码家电"), tabs);
        assertEquals("品牌特卖", activity.getTitleView().getText().toString());
        waitFor(() -> frontPage(activity) != null && texts(frontPage(activity)).contains("花间集"));
        assertTrue(texts(frontPage(activity)).containsAll(List.of("清泉", "护肤套装第二件半价")));
        RecyclerView logos = frontPage(activity).findViewById(R.id.recycler_brand_bac);
        assertEquals(2, logos.getAdapter().getItemCount());
        ImageView topBar = activity.findViewById(R.id.img_top_bar);
        waitFor(() -> topBar.getDrawable() != null);
        assertTrue(ShadowLog.getLogsForTag("PageStatistics").size() > 0);

        // the next page stands ready in the pager but loads only once in front
        View next = ((FragmentListPagerAdapter) activity.getViewPager().getAdapter()).getItem(1).getView();
        assertNull(((RecyclerView) next.findViewById(R.id.swipe_target)).getAdapter());

        // a tab shows its page; pull to refresh loads again and ends the refresh
        clickTab(activity, 1);
        waitFor(() -> texts(frontPage(activity)).contains("山泉牧场"));
        SwipeToLoadLayout swipe = frontPage(activity).findViewById(R.id.swipeToLoadLayout);
        swipe.setRefreshing(true);
        waitFor(() -> !swipe.isRefreshing());
        assertEquals("content", status(frontPage(activity)));

        activity.findViewById(R.id.linear_left_back).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void noAnswerShowsErrorAndRetryLoadsOnceTheApiAnswers() throws Exception {
        BrandActivity activity = open();
        waitFor(() -> status(activity.findViewById(R.id.load_status_view)).equals("网络异常，点击重试"));
        api = TestSupport.startApi();
        activity.findViewById(R.id.load_status_text).performClick();
        waitFor(() -> activity.getViewPager().getAdapter() != null);
        assertEquals("content", status(activity.findViewById(R.id.load_status_view)));
        assertEquals(3, activity.getViewPager().getAdapter().getCount());
    }

    @Test
    public void aCategoryWithoutBrandsShowsTheEmptyView() throws Exception {
        api = TestSupport.startApi();
        BrandActivity activity = open();
        waitFor(() -> activity.getViewPager().getAdapter() != null);
        clickTab(activity, 2);
        waitFor(() -> frontPage(activity) != null && status(frontPage(activity)).equals("暂无数据"));
    }

    private static void clickTab(BrandActivity activity, int index) {
        ViewGroup strip = (ViewGroup) ((ViewGroup) activity.findViewById(R.id.custom_smart_text_tab)).getChildAt(0);
        strip.getChildAt(index).performClick();
        TestSupport.idle(50);
    }
}
