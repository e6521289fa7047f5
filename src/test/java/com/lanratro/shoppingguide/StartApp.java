package com.lanratro.shoppingguide;

import android.app.Activity;
import android.content.Intent;

import com.lanratro.shoppingguide.page.brand.BrandActivity;
import com.lanratro.shoppingguide.page.mrbj.HalfFareNewActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import apistub.ApiStubServer;

/**
 * The start command (see README): starts the API stand-in, opens the page named by -Dpage (brand, halfprice or
 * components) under Robolectric as the system would, lets it load and prints what the screen shows.
 * Its name keeps it out of the test run.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
    @Test
    public void start() throws Exception {
        String page = System.getProperty("page", "brand");
        ApiStubServer api = TestSupport.startApi();
        try {
            Activity activity;
            if (page.equals("components")) {
                activity = Robolectric.buildActivity(Activity.class).setup().get();
                print(page, ComponentsExample.show(activity));
                return;
            }
            Class<? extends Activity> type = page.equals("halfprice") ? HalfFareNewActivity.class : BrandActivity.class;
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), type)
                    .putExtra("intent_title", page.equals("halfprice") ? "每日半价" : "品牌特卖");
            activity = Robolectric.buildActivity(type, intent).setup().get();
            TestSupport.idle(3000);
            print(page, TestSupport.texts(activity.getWindow().getDecorView()));
        } finally {
            api.stop();
        }
    }

    private static void print(String page, java.util.List<String> lines) {
        System.out.println("===== " + page + " =====");
        lines.forEach(line -> System.out.println("  " + line));
        System.out.println("=====");
    }
}
