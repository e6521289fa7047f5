/*
 * Connects HalfFareNewActivity's layout to its fields. bind looks up each view by id, casts it to
 * the field's type and stores it, then hooks the share icon to the activity's share method. unbind
 * clears the same fields. bind has to run before any code touches these fields, because they stay
 * null until then.
 */
package com.lanratro.shoppingguide.page.mrbj;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dataoke.shoppingguide.app1314025.R;

public class HalfFareNewActivity$$ViewBinder<T extends HalfFareNewActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with an error naming the field in the quoted text when the id is
        // not in the layout, so every id used here must exist in the activity's layout.
        view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
        target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
        view = finder.findRequiredView(source, R.id.img_title, "field 'imgTitle'");
        target.imgTitle = finder.castView(view, R.id.img_title, "field 'imgTitle'");
        view = finder.findRequiredView(source, R.id.linear_left_back, "field 'linearLeftBack'");
        target.linearLeftBack = finder.castView(view, R.id.linear_left_back, "field 'linearLeftBack'");
        view = finder.findRequiredView(source, R.id.linear_top_bac, "field 'linear_top_bac'");
        target.linear_top_bac = finder.castView(view, R.id.linear_top_bac, "field 'linear_top_bac'");
        view = finder.findRequiredView(source, R.id.tab, "field 'indicatorBase'");
        target.indicatorBase = finder.castView(view, R.id.tab, "field 'indicatorBase'");
        view = finder.findRequiredView(source, R.id.relative_tab_bac, "field 'relativeTabBac'");
        target.relativeTabBac = finder.castView(view, R.id.relative_tab_bac, "field 'relativeTabBac'");
        view = finder.findRequiredView(source, R.id.load_status_view, "field 'loadStatusView'");
        target.loadStatusView = finder.castView(view, R.id.load_status_view, "field 'loadStatusView'");
        view = finder.findRequiredView(source, R.id.viewpager, "field 'viewpager'");
        target.viewpager = finder.castView(view, R.id.viewpager, "field 'viewpager'");
        // The share icon has no field and is looked up only to attach the click handler. The
        // debouncing listener drops further clicks until the main thread has handled the current
        // one, so a quick double tap starts one share flow.
        view = finder.findRequiredView(source, R.id.image_share, "method 'share'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View p0) {
                        target.share();
                    }
                });
    }

    @Override
    public void unbind(T target) {
        // Nulling the fields drops the references to the views. The null checks around
        // loadStatusView in the activity cover calls that arrive after this.
        target.tvTitle = null;
        target.imgTitle = null;
        target.linearLeftBack = null;
        target.linear_top_bac = null;
        target.indicatorBase = null;
        target.relativeTabBac = null;
        target.loadStatusView = null;
        target.viewpager = null;
    }
}
