/*
 * Builds slash-separated page paths for tracking and writes tracking events to the log;
 * putJumpProperties copies a jump's type and value into the given properties and returns the same
 * object.
 */
package com.lanratro.shoppingguide.util.track.point.event;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.dtk.lib_base.entity.JumpBean;

import java.util.Properties;

/**
 * 埋点：页面路径拼接与事件上报（事件写入日志，统计服务不在此处）
 */
public class TrackUtils {
    private static final String TAG = "TrackUtils";

    /**
     * 页面路径：上级路径/名称；reset 或无上级路径时只取名称
     */
    public static String getTrackKey(boolean reset, String parent, String name) {
        // With parent home and name banner the key is home/banner; reset, or a null or empty
        // parent, gives just banner.
        if (reset || TextUtils.isEmpty(parent)) {
            return name;
        }
        return parent + "/" + name;
    }

    public static void track(Context context, String action, String eventName, String pagePath,
                             String eventType, Properties properties) {
        Log.i(TAG, action + " " + eventName + " " + pagePath + " " + eventType + " "
                + (properties == null ? "{}" : properties.toString()));
    }

    public static Properties putJumpProperties(Properties properties, JumpBean jumpBean) {
        properties.put("jump_type", jumpBean.getJump_type() + "");
        // Properties is a Hashtable, which rejects null values, so a missing jump value is left
        // out rather than stored.
        if (jumpBean.getJump_value() != null) {
            properties.put("jump_value", jumpBean.getJump_value());
        }
        return properties;
    }
}
