/*
 * Contract for the presenter that loads the half-price screen's data when the view asks.
 */
package com.lanratro.shoppingguide.page.mrbj.presenter;

public interface HalfFarePresenter {
    void loadData();
}
