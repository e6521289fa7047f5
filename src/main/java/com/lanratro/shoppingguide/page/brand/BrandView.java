/*
 * View contract for the brand page that BrandActivityPresenter drives: it exposes the title,
 * header image, pager and tab strip to fill, plus loading, empty and error states to show.
 */
package com.lanratro.shoppingguide.page.brand;

import android.widget.ImageView;
import android.widget.TextView;

import com.dtk.lib_view.tablayout.CustomTabLayout;
import com.lanratro.shoppingguide.base.BaseFgActivity;
import com.lanratro.shoppingguide.widget.HackyViewPager;

public interface BrandView {
    void goBack();
    BaseFgActivity getActivity();
    CustomTabLayout getTabLayout();
    HackyViewPager getViewPager();
    TextView getTitleView();
    ImageView getTopBarImage();
    void showLoading(String s);
    void hideLoading();
    void showError(Throwable throwable);
    void showEmpty();
    void setRetryListener();
}
