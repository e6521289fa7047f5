/*
 * Banner carousel data that Gson fills from a module's JSON, matching the banner_list, img and
 * jump fields to JSON keys by field name; the getters expose them under other names.
 */
package com.lanratro.shoppingguide.page.index.home.obj;

import com.dtk.lib_base.entity.JumpBean;

import java.util.List;

/**
 * 轮播模块数据，由 Gson 从模块 JSON 解析：{"banner_list":[{"img":"…","jump":{"jump_type":1,"jump_value":"…"}}]}
 */
public class MTopBannerData {
    /**
     * Stays null when the JSON has no banner_list key, so callers of the getter must handle null.
     */
    private List<BannerItem> banner_list;

    public List<BannerItem> getBannerItemList() {
        return banner_list;
    }

    public static class BannerItem {
        private String img;
        private JumpBean jump;

        public JumpBean getJumpBean() {
            return jump;
        }

        public String getBannerImgUrl() {
            return img;
        }
    }
}
