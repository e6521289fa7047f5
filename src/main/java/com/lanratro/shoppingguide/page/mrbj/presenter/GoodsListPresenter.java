/*
 * Contract for a presenter that binds a goods list, loads it by load type and tracks the floating
 * button's position.
 */
package com.lanratro.shoppingguide.page.mrbj.presenter;

public interface GoodsListPresenter {
    void init();

    void getGoodsList(int type);

    void setCurrentPosition(int position);
}
