/*
 * Base fragment that defers data loading until its view exists and it is visible. onCreate builds
 * the presenter and passes the host activity's intent to handleIntent, so mActivity from onAttach
 * must already be set. onCreateView inflates, binds and initializes the view, then replays a
 * visibility hint that arrived earlier. setUserVisibleHint forwards to onVisible or onInvisible
 * only once the view exists, and onDestroyView resets the flags so a recreated view repeats the
 * cycle.
 */
package com.dtk.lib_base.mvp;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

/**
 * Fragment 基类：懒加载，页面准备好（isPrepared）且对用户可见（ViewPager 的可见提示）时才加载
 */
public abstract class BaseFragment extends Fragment {
    protected View rootView;
    protected Activity mActivity;
    protected boolean isPrepared;
    protected boolean isVisibleToUser;
    protected boolean isViewCreated;
    protected boolean isLoaded;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast requires the host to be an Activity; onCreate reads this field right away.
        mActivity = (Activity) context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initPresenter();
        handleIntent(mActivity.getIntent());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        inflateView(inflater, container, savedInstanceState);
        // inflateView must assign rootView, because both binding and the returned view use it.
        ButterKnife.bind(this, rootView);
        isViewCreated = true;
        initView();
        if (isVisibleToUser) {
            onVisible();
        }
        return rootView;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Stored even before the view exists, since ViewPager can set the hint first and
        // onCreateView then replays it.
        this.isVisibleToUser = isVisibleToUser;
        if (!isViewCreated) {
            return;
        }
        if (isVisibleToUser) {
            onVisible();
        } else {
            onInvisible();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        isViewCreated = false;
        isPrepared = false;
    }

    protected void onVisible() {
        lazyLoad();
        // isLoaded copies isPrepared at this moment, so it stays false unless a subclass sets
        // isPrepared before or during lazyLoad.
        isLoaded = isPrepared;
    }

    protected void onInvisible() {
    }

    protected abstract void inflateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState);

    protected abstract void initView();

    protected abstract void lazyLoad();

    public abstract void initPresenter();

    public abstract void handleIntent(Intent intent);
}
