/*
 * Robolectric test that opens the brand page and the half-price page and checks the shared page
 * frame each builds from its launch intent.
 */
package com.lanratro.shoppingguide;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.dataoke.shoppingguide.app1314025.R;
import com.dtk.lib_view.loadstatusview.LoadStatusView;
import com.lanratro.shoppingguide.page.brand.BrandActivity;
import com.lanratro.shoppingguide.page.mrbj.HalfFareNewActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {
    @Test
    public void bothPagesOpenWithTitleBarTabFrameAndLoadStatus() {
        // Both pages take their title from the intent_title extra, so the same checks run over
        // each class in turn.
        for (Class<? extends Activity> page : java.util.List.of(BrandActivity.class, HalfFareNewActivity.class)) {
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), page).putExtra("intent_title", "标题");
            // setup drives the activity through create, start and resume so the views are attached
            // and can be shown.
            Activity activity = Robolectric.buildActivity(page, intent).setup().get();
            assertEquals("标题", ((TextView) activity.findViewById(R.id.tv_title)).getText().toString());
            assertTrue(activity.findViewById(R.id.linear_left_back).isShown());
            assertTrue(activity.findViewById(R.id.tab).isShown());
            assertTrue(activity.findViewById(R.id.load_status_view) instanceof LoadStatusView);
            // The load status text is expected to be visible once setup returns.
            assertEquals(View.VISIBLE, activity.findViewById(R.id.load_status_text).getVisibility());
        }
    }
}
