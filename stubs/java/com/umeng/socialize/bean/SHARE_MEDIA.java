// Stand-in for the share SDK's type com.umeng.socialize.bean.SHARE_MEDIA (the SDK is not served by any registry).
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
    QQ, WEIXIN, WEIXIN_CIRCLE
}
