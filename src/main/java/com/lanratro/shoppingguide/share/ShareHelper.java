/*
 * Fetches share content for a page from the share/content endpoint through one shared instance.
 * The trailing arguments pair each query name with its value, and the result goes to the caller's
 * callback.
 */
package com.lanratro.shoppingguide.share;

import android.content.Context;
import android.widget.Toast;

import com.dtk.lib_base.entity.ShareContentBean;
import com.lanratro.shoppingguide.network.ApiClient;

/**
 * 分享内容：按页面参数从接口取分享的标题、摘要、图片与短链接
 */
public class ShareHelper {
    public static final String SHARE_TYPE = "share"; // action：分享页面
    public static final String SHARE_FROM = "page"; // type：页面分享
    private static final ShareHelper INSTANCE = new ShareHelper();

    public interface ShareContentLoadFinishCallBack {
        void loadFinish(ShareContentBean bean);
    }

    public static ShareHelper getInstance() {
        return INSTANCE;
    }

    /**
     * On failure only a short toast is shown and the callback is not called, so callers must not
     * wait on it to continue.
     */
    public void loadShareContent(final Context context, String action, String type, String id, String page,
                                 final ShareContentLoadFinishCallBack callBack) {
        ApiClient.get("share/content", ShareContentBean.class, new ApiClient.Callback<ShareContentBean>() {
            @Override
            public void onSuccess(ShareContentBean data) {
                callBack.loadFinish(data);
            }

            @Override
            public void onError(Throwable e) {
                Toast.makeText(context, "分享内容获取失败", Toast.LENGTH_SHORT).show();
            }
        }, "action", action, "type", type, "id", id, "page", page);
    }
}
