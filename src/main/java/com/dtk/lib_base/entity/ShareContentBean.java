/*
 * Read-only share payload with no constructor or setters, so its fields are filled reflectively,
 * as a JSON mapper does; getShortUrl exposes short_url.
 */
package com.dtk.lib_base.entity;

/**
 * 页面分享内容：标题、摘要、图片、短链接
 */
public class ShareContentBean {
    private String img;
    private String short_url;
    private String title;
    private String abs;

    public String getImg() {
        return img;
    }

    public String getShortUrl() {
        return short_url;
    }

    public String getTitle() {
        return title;
    }

    public String getAbs() {
        return abs;
    }
}
