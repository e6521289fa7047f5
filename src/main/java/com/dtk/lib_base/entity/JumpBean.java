/*
 * Serializable holder for a jump type and a jump value, with getters only, so it can be carried in
 * Intent extras or Bundles.
 */
package com.dtk.lib_base.entity;

import java.io.Serializable;

/**
 * 跳转信息：jump_type 跳转类型，jump_value 跳转值
 */
public class JumpBean implements Serializable {
    private int jump_type;
    private String jump_value;

    public int getJump_type() {
        return jump_type;
    }

    public String getJump_value() {
        return jump_value;
    }
}
