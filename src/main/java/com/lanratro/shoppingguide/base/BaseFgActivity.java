/*
 * Template for activities: onCreate saves the launch intent, sets the layout and binds views, then
 * runs the subclass hooks in a fixed order, so the presenter exists before views, data and
 * listeners are set up.
 */
package com.lanratro.shoppingguide.base;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;

import butterknife.ButterKnife;

/**
 * Activity 基类：设置布局、绑定控件，再依次调用 initPresenter、initViews、initData、initListeners
 */
public abstract class BaseFgActivity extends FragmentActivity implements View.OnClickListener {
    protected Intent intent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        intent = getIntent();
        setContentView(getLayoutId());
        // Binding must follow setContentView so the annotated views can be found.
        ButterKnife.bind(this);
        initPresenter();
        initViews();
        initData(savedInstanceState);
        initListeners();
    }

    public abstract int getLayoutId();

    public abstract void initPresenter();

    protected abstract void initViews();

    public abstract void initData(Bundle savedInstanceState);

    protected abstract void initListeners();
}
