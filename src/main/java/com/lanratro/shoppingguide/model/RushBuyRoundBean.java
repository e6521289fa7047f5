/*
 * Serializable round entry with getters only; without a constructor or setters, its values come
 * from a reflective mapper or deserialization.
 */
package com.lanratro.shoppingguide.model;

import java.io.Serializable;

/**
 * 每日半价场次：round 为请求商品时的场次参数，round_show 为标签显示文字
 */
public class RushBuyRoundBean implements Serializable {
    private String round;
    private String round_show;

    public String getRound() {
        return round;
    }

    public String getRound_show() {
        return round_show;
    }
}
