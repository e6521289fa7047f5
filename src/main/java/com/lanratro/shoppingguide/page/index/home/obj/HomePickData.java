/*
 * Holds one home pick module as its title plus the module's raw JSON text, both set once in the
 * constructor and only read afterwards, leaving parsing to the module view.
 */
package com.lanratro.shoppingguide.page.index.home.obj;

/**
 * 首页精选模块：标题与模块数据（JSON 字符串，各模块自行解析）
 */
public class HomePickData {
    private String moduleTitle;
    private String moduleDataJsonStr;

    public HomePickData(String moduleTitle, String moduleDataJsonStr) {
        this.moduleTitle = moduleTitle;
        this.moduleDataJsonStr = moduleDataJsonStr;
    }

    public String getModuleTitle() {
        return moduleTitle;
    }

    public String getModuleDataJsonStr() {
        return moduleDataJsonStr;
    }
}
