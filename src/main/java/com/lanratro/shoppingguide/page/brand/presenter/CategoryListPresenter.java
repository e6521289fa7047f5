/*
 * Category page presenter: initList must run once before any loadData(type) call.
 */
package com.lanratro.shoppingguide.page.brand.presenter;

public interface CategoryListPresenter {
    void initList();

    void loadData(int type);
}
