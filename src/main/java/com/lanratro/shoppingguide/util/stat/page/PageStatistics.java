/*
 * Records a page visit as an info log line, page start followed by the page name.
 */
package com.lanratro.shoppingguide.util.stat.page;

import android.content.Context;
import android.util.Log;

/**
 * 页面统计（页面访问写入日志，统计服务不在此处）
 */
public class PageStatistics {
    public static void onPageStart(Context context, String page) {
        Log.i("PageStatistics", "page start " + page);
    }
}
