/*
 * Runs the app's pages under Robolectric against a stub API server and prints what each screen
 * shows. start picks a page from the page system property, launches it with a title extra, lets
 * loading run and prints the collected texts; when a share property is set it then drives the
 * share dialog and prints its effects. The components page takes a separate path through
 * ComponentsExample.
 */
package com.lanratro.shoppingguide;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;

import com.dataoke.shoppingguide.app1314025.R;

import com.lanratro.shoppingguide.page.brand.BrandActivity;
import com.lanratro.shoppingguide.page.mrbj.HalfFareNewActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import apistub.ApiStubServer;

/**
 * The start command (see README): starts the API stand-in, opens the page named by -Dpage (brand, halfprice or
 * components) under Robolectric as the system would, lets it load and prints what the screen shows. With
 * -Dshare=<a share choice's label> it then taps share, picks that choice and prints the clipboard, the last toast and
 * the intent sent.
 * Its name keeps it out of the test run.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
    @Test
    public void start() throws Exception {
        // Any value other than components or halfprice opens the brand page.
        String page = System.getProperty("page", "brand");
        ApiStubServer api = TestSupport.startApi();
        try {
            Activity activity;
            if (page.equals("components")) {
                activity = Robolectric.buildActivity(Activity.class).setup().get();
                print(page, ComponentsExample.show(activity));
                // Returning inside try still runs the finally block, so the API server is stopped
                // on this path too.
                return;
            }
            Class<? extends Activity> type = page.equals("halfprice") ? HalfFareNewActivity.class : BrandActivity.class;
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), type)
                    .putExtra("intent_title", page.equals("halfprice") ? "每日半价" : "品牌特卖");
            activity = Robolectric.buildActivity(type, intent).setup().get();
            // Lets pending work run before the screen texts are read.
            TestSupport.idle(3000);
            print(page, TestSupport.texts(activity.getWindow().getDecorView()));
            if (System.getProperty("share") != null) {
                print("share " + System.getProperty("share"), share((FragmentActivity) activity, System.getProperty("share")));
            }
        } finally {
            api.stop();
        }
    }

    private static List<String> share(FragmentActivity activity, String choice) {
        activity.findViewById(R.id.image_share).performClick();
        // The dialog is looked up by the tag CommonShareDialogFragment, so the share button must
        // show it under that tag; the wait also needs its view to exist before it is searched.
        TestSupport.waitFor(() -> dialog(activity) != null && dialog(activity).getView() != null);
        ArrayList<View> found = new ArrayList<>();
        dialog(activity).getView().findViewsWithText(found, choice, View.FIND_VIEWS_WITH_TEXT);
        // Clicks the first view whose text contains the choice; an unmatched label makes get(0)
        // throw.
        found.get(0).performClick();
        TestSupport.idle(2000);
        ClipData clip = ((ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE)).getPrimaryClip();
        Intent sent = shadowOf(activity).getNextStartedActivity();
        // A share routed through a chooser wraps the real intent in EXTRA_INTENT, which is
        // unwrapped so the action, package and text printed are the inner ones.
        if (sent != null && Intent.ACTION_CHOOSER.equals(sent.getAction())) {
            sent = sent.getParcelableExtra(Intent.EXTRA_INTENT);
        }
        // Line breaks in the shared text are printed as | so each result stays on one line.
        return List.of("clipboard: " + (clip == null ? "" : clip.getItemAt(0).getText()),
                "toast: " + ShadowToast.getTextOfLatestToast(), "intent sent: " + (sent == null
                ? "none (no app for it here)" : sent.getAction() + " to " + sent.getPackage() + ": "
                + sent.getStringExtra(Intent.EXTRA_TEXT).replace("\n", " | ")));
    }

    private static Fragment dialog(FragmentActivity activity) {
        return activity.getSupportFragmentManager().findFragmentByTag("CommonShareDialogFragment");
    }

    private static void print(String page, List<String> lines) {
        System.out.println("===== " + page + " =====");
        lines.forEach(line -> System.out.println("  " + line));
        System.out.println("=====");
    }
}
