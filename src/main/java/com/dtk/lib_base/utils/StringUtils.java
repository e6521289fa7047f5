/*
 * Null-safe emptiness check: true for null or zero length, false for a whitespace-only string.
 */
package com.dtk.lib_base.utils;

public class StringUtils {
    public static boolean isEmpty(String s) {
        return s == null || s.length() == 0;
    }
}
