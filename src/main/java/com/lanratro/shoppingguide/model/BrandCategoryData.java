/*
 * Gson target for the brand category reply; each Category becomes one tab and one list page.
 */
package com.lanratro.shoppingguide.model;

import java.util.List;

/**
 * 品牌栏目：顶部背景图与品牌分类
 */
public class BrandCategoryData {
    public String top_image;
    public List<Category> list;

    public static class Category {
        public int id;
        public String name;
        public String image;
    }
}
