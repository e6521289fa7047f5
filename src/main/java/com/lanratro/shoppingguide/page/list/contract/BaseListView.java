/*
 * Contract for the views a list page uses to show loading, error with retry, empty or loaded
 * states.
 */
package com.lanratro.shoppingguide.page.list.contract;

/**
 * 列表页面的加载状态：加载中、加载完成、失败（可重试）、无数据
 */
public interface BaseListView {
    void showLoadingView(String message);

    void hideLoadingView();

    void showErrorView(Throwable e);

    void showEmptyView();

    void setRetryListener();
}
