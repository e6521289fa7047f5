package com.lanratro.shoppingguide.share;

import static com.lanratro.shoppingguide.TestSupport.waitFor;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;

import apistub.ApiStubServer;
import com.dataoke.shoppingguide.app1314025.R;
import com.dtk.share.ShareManager;
import com.lanratro.shoppingguide.TestSupport;
import com.lanratro.shoppingguide.page.brand.BrandActivity;
import com.lanratro.shoppingguide.page.mrbj.HalfFareNewActivity;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ShareTest {
    private ApiStubServer api;

    @Before
    public void setUp() throws Exception {
        api = TestSupport.startApi();
    }

    @After
    public void tearDown() {
        api.stop();
    }

    // Opens the page, taps share and picks the choice with the given id in the dialog.
    private <T extends FragmentActivity> T share(Class<T> page, int choice) {
        T a = Robolectric.buildActivity(page, new Intent().putExtra("intent_title", "T")).setup().get();
        a.findViewById(R.id.image_share).performClick();
        waitFor(() -> dialog(a) != null && dialog(a).getView() != null);
        dialog(a).getView().findViewById(choice).performClick();
        waitFor(() -> dialog(a) == null);
        return a;
    }

    private static DialogFragment dialog(FragmentActivity a) {
        return (DialogFragment) a.getSupportFragmentManager().findFragmentByTag("CommonShareDialogFragment");
    }

    @Test
    public void copyLinkPutsShortLinkOnClipboard() {
        BrandActivity a = share(BrandActivity.class, R.id.tv_share_copy_link);
        ClipboardManager cm = (ClipboardManager) a.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("http://t.cn/brand4", cm.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("复制成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void weChatShareStartsIntentToWeChatOnlyWhenInstalled() {
        ResolveInfo info = new ResolveInfo();
        info.activityInfo = new ActivityInfo();
        info.activityInfo.packageName = "com.tencent.mm";
        info.activityInfo.name = "com.tencent.mm.ShareImgUI";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addResolveInfoForIntent(
                new Intent(Intent.ACTION_SEND).setPackage("com.tencent.mm"), info);
        HalfFareNewActivity a = share(HalfFareNewActivity.class, R.id.tv_share_wx);
        waitFor(() -> shadowOf(a).peekNextStartedActivity() != null);
        Intent sent = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, sent.getAction());
        assertEquals("com.tencent.mm", sent.getPackage());
        assertTrue(sent.getStringExtra(Intent.EXTRA_TEXT).contains("http://t.cn/half4"));
        assertNotNull(sent.getParcelableExtra(Intent.EXTRA_STREAM));

        boolean[] error = {false};
        ShareManager.getInstance().shareWeb(a, SHARE_MEDIA.QQ, "u", "t", "a", null, new UMShareListener() {
            public void onStart(SHARE_MEDIA m) {
            }

            public void onResult(SHARE_MEDIA m) {
            }

            public void onError(SHARE_MEDIA m, Throwable t) {
                error[0] = true;
            }

            public void onCancel(SHARE_MEDIA m) {
            }
        });
        assertTrue("QQ not installed", error[0]);
        assertNull(shadowOf(a).getNextStartedActivity()); // only WeChat is installed
    }
}
