/*
 * Immutable entry data set once in the constructor and exposed through getters; callers choose
 * between the img address and the local imgResourceId.
 */
package com.dtk.lib_base.entity;

/**
 * 个人页推广入口：图片地址（为空时用本地图片 imgResourceId）、文字与名称
 */
public class PersonalTkConfigBean {
    private String name;
    private String text;
    private String img;
    private int imgResourceId;

    /**
     * Nothing is checked here: img may be null or empty, and the caller decides which image source
     * applies.
     */
    public PersonalTkConfigBean(String name, String text, String img, int imgResourceId) {
        this.name = name;
        this.text = text;
        this.img = img;
        this.imgResourceId = imgResourceId;
    }

    public String getImg() {
        return img;
    }

    public int getImgResourceId() {
        return imgResourceId;
    }

    public String getText() {
        return text;
    }

    public String getName() {
        return name;
    }
}
