/*
 * Single-method presenter contract; BrandActivityPresenter implements it to fetch and show brand
 * categories.
 */
package com.lanratro.shoppingguide.page.brand.presenter;

public interface BrandPresenter {
    void loadData();
}
