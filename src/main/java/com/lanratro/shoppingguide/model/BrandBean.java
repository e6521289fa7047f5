/*
 * Public-field brand record, filled by Gson from the brand list reply that ApiClient fetches.
 */
package com.lanratro.shoppingguide.model;

/**
 * 品牌：名称、logo 与简介
 */
public class BrandBean {
    public String name;
    public String logo;
    public String desc;
}
