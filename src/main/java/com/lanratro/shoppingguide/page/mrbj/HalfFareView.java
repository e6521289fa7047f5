/*
 * Extends the list-state contract with what the half-price presenter needs from its host: the
 * activity and launch intent, the tab bar pieces, the pager holding one page per round, and a back
 * action.
 */
package com.lanratro.shoppingguide.page.mrbj;

import android.content.Intent;
import android.widget.RelativeLayout;

import com.dtk.lib_view.tablayout.CustomTabLayout;
import com.lanratro.shoppingguide.base.BaseFgActivity;
import com.lanratro.shoppingguide.page.list.contract.BaseListView;
import com.lanratro.shoppingguide.widget.HackyViewPager;

public interface HalfFareView extends BaseListView {
    void goBack();

    BaseFgActivity getActivityInstance();

    Intent getIntentData();

    RelativeLayout getTabBackLayout();

    CustomTabLayout getTabLayout();

    HackyViewPager getViewPager();
}
