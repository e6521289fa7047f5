/*
 * Turns a jump descriptor into an activity launch: the jump type picks the target and the jump
 * value fills in the URL or the page title. Each launched intent carries the caller's track key as
 * intent_from_stat, which pages such as the half-price screen read back.
 */
package com.lanratro.shoppingguide.util.routing.jump;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.dataoke.shoppingguide.app1314025.R;
import com.dtk.lib_base.entity.JumpBean;
import com.lanratro.shoppingguide.page.brand.BrandActivity;
import com.lanratro.shoppingguide.page.mrbj.HalfFareNewActivity;

/**
 * 按 JumpBean 跳转：商品（网页）、网址（浏览器）、品牌页、每日半价页；来源路径作为 intent_from_stat 带上
 */
public class JumpUtils {
    public static final int JUMP_TYPE_GOODS = 1;
    public static final int JUMP_TYPE_WEB = 2;
    public static final int JUMP_TYPE_BRAND = 3;
    public static final int JUMP_TYPE_HALF_FARE = 4;

    public static void jump(Activity activity, JumpBean jumpBean, String trackKey) {
        String value = jumpBean.getJump_value();
        Intent intent;
        switch (jumpBean.getJump_type()) {
            case JUMP_TYPE_GOODS:
                // The goods id is formatted into the goods web URL string resource and opened with
                // ACTION_VIEW.
                intent = new Intent(Intent.ACTION_VIEW, Uri.parse(activity.getString(R.string.goods_web_url, value)));
                break;
            case JUMP_TYPE_WEB:
                intent = new Intent(Intent.ACTION_VIEW, Uri.parse(value));
                break;
            case JUMP_TYPE_BRAND:
                intent = new Intent(activity, BrandActivity.class).putExtra("intent_title", value);
                break;
            case JUMP_TYPE_HALF_FARE:
                intent = new Intent(activity, HalfFareNewActivity.class).putExtra("intent_title", value);
                break;
            // Unknown jump types start nothing.
            default:
                return;
        }
        intent.putExtra("intent_from_stat", trackKey);
        activity.startActivity(intent);
    }
}
