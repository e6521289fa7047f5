/*
 * Runs the daily half-price page. It binds its title bar, tab strip, pager and load-status view;
 * initData then wires the floating-button views and the custom tab indicator and starts the
 * presenter's load. The presenter is created in initPresenter and receives this activity as its
 * HalfFareView, so it reaches the tabs, pager and tab background through the getters and reports
 * progress through the load-state methods. List fragments hosted here borrow the floating views
 * through the public getters. The share icon fetches share content and opens a dialog; most
 * choices download the share image before handing it to the share manager.
 */
package com.lanratro.shoppingguide.page.mrbj;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.dataoke.shoppingguide.app1314025.R;
import com.lanratro.shoppingguide.base.BaseFgActivity;
import com.lanratro.shoppingguide.share.ShareHelper;
import com.lanratro.shoppingguide.page.mrbj.presenter.HalfFareNewPresenter;
import com.lanratro.shoppingguide.page.mrbj.presenter.HalfFarePresenter;
import com.lanratro.shoppingguide.util.clipboard.ClipboardUtil;
import com.lanratro.shoppingguide.util.stat.page.PageStatistics;
import com.lanratro.shoppingguide.widget.HackyViewPager;
import com.lanratro.shoppingguide.widget.dialog.CommonShareDialogFragment;
import com.dtk.share.ShareManager;
import com.dtk.lib_base.entity.ShareContentBean;
import com.dtk.lib_base.util.ImmersiveUtil;
import com.dtk.lib_view.loadstatusview.LoadStatusView;
import com.dtk.lib_view.tablayout.CustomTabLayout;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

/**
 * 描述：每日半价页面
 */
public class HalfFareNewActivity extends BaseFgActivity implements HalfFareView {
    /**
     * The fields below are filled by the view binder from the layout and stay null until
     * ButterKnife.bind runs in onCreate.
     */
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.img_title)
    ImageView imgTitle;
    @Bind(R.id.linear_left_back)
    LinearLayout linearLeftBack;
    @Bind(R.id.linear_top_bac)
    LinearLayout linear_top_bac;
    @Bind(R.id.tab)
    FrameLayout indicatorBase;
    @Bind(R.id.relative_tab_bac)
    RelativeLayout relativeTabBac;
    @Bind(R.id.load_status_view)
    LoadStatusView loadStatusView;
    @Bind(R.id.viewpager)
    HackyViewPager viewpager;

    /**
     * Not bound from the layout: this view lives in a separately inflated indicator, so initData
     * looks it up only after adding that indicator.
     */
    private CustomTabLayout tabLayout; // 滚动标题
    /**
     * initData replaces this with the intent_title extra, so the default is seen only before
     * initData runs.
     */
    private String title = "Title";

    /**
     * Created in initPresenter. initData and the retry listener both call it, so initPresenter
     * must run before either.
     */
    private HalfFarePresenter presenter;
    /**
     * Floating-button views are found with findViewById in initData and handed to list fragments
     * through the getters below. All fragments therefore share one set of counters and one
     * back-to-top button.
     */
    private TextView currentNumView, totalNumView;
    private LinearLayout floatNumLayout, toTopLayout;
    private RelativeLayout floatBtnLayout;

    public RelativeLayout getFloatBtnLayout() {
        return floatBtnLayout;
    }

    public LinearLayout getFloatNumLayout() {
        return floatNumLayout;
    }

    public TextView getCurrentNumView() {
        return currentNumView;
    }

    public TextView getTotalNumView() {
        return totalNumView;
    }

    public LinearLayout getToTopLayout() {
        return toTopLayout;
    }

    /**
     * Fetches this page's share content asynchronously with the fixed arguments shown. The share
     * dialog opens only when the callback delivers that content.
     */
    @OnClick(R.id.image_share)
    void share() { // 分享页面
        ShareHelper.getInstance().loadShareContent(getApplicationContext(),
                ShareHelper.SHARE_TYPE,
                ShareHelper.SHARE_FROM,
                "4",
                "HalfPrice",
                bean -> showShareDialog(bean)); // 分享
    }

    /**
     * No listeners are set here; the back button gets its listener in initData.
     */
    @Override
    protected void initListeners() {
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_half_fare_new;
    }

    /**
     * Order matters here. The floating views and title are read first. The indicator layout is
     * inflated and added before the tab layout inside it is looked up. The retry hook is set
     * before the first load so an error screen can retry. presenter.loadData() needs initPresenter
     * to have run.
     */
    @Override
    public void initData(Bundle savedInstanceState) {
        currentNumView = findViewById(R.id.tv_float_btn_num_current);
        totalNumView = findViewById(R.id.tv_float_btn_num_total);
        floatNumLayout = findViewById(R.id.linear_float_btn_num);
        toTopLayout = findViewById(R.id.linear_float_btn_to_top);
        floatBtnLayout = findViewById(R.id.relative_float_btn);

        // getStringExtra returns null when the extra is absent, and setText then shows empty text.
        title = intent.getStringExtra("intent_title");

        // Inflated with attachToRoot false so layout params come from indicatorBase while the view
        // is added explicitly on the next line. Inflating with true and then calling addView would
        // fail, because the view would already have a parent.
        View smartTabIndicator = LayoutInflater.from(getApplicationContext()).inflate(
                R.layout.layout_indicator_custom_tab_half_fare, indicatorBase, false);
        indicatorBase.addView(smartTabIndicator);
        // Searched from indicatorBase, which now contains the inflated indicator; before addView
        // this lookup would find nothing.
        tabLayout = indicatorBase.findViewById(R.id.custom_smart_text_tab_half_fare);

        tabLayout.setTabTextSize(17f, 20f);
        tabLayout.setScrollOffset(35);

        tvTitle.setText(title);
        // The activity itself is the click listener, and onClick routes the back button's id to
        // goBack.
        linearLeftBack.setOnClickListener(this);
        setRetryListener();
        // Starts the first load. By this point getTabLayout and the other getters the presenter
        // may call already return the views set above.
        presenter.loadData();
        setStatusBar();
    }

    private void setStatusBar() {
        ImmersiveUtil.setImmersiveTitleBar(this, linear_top_bac, true);
    }

    @Override
    public void initPresenter() {
        // The presenter receives this activity as its HalfFareView, which is how it reaches the
        // tabs, pager, intent and load-state methods.
        presenter = new HalfFareNewPresenter(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the annotated fields after the base onCreate; until then tvTitle and the other
        // bound fields are null.
        ButterKnife.bind(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        PageStatistics.onPageStart(getApplicationContext(), "");
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void initViews() {
    }

    @Override
    public void onClick(View view) {
        // Only the back button is routed here; clicks from other views fall through with no
        // action.
        switch (view.getId()) {
            case R.id.linear_left_back:
                goBack();
                break;
        }
    }

    @Override
    public void goBack() {
        // Closes the page with a plain finish and no result.
        finish();
    }

    @Override
    public BaseFgActivity getActivityInstance() {
        return this;
    }

    @Override
    public Intent getIntentData() {
        return intent;
    }

    @Override
    public RelativeLayout getTabBackLayout() {
        return relativeTabBac;
    }

    @Override
    public CustomTabLayout getTabLayout() {
        return tabLayout;
    }

    @Override
    public HackyViewPager getViewPager() {
        return viewpager;
    }

    @Override
    public void showLoadingView(String message) {
        // Each load-state method checks loadStatusView for null because unbind clears the field,
        // and a late presenter callback must not crash.
        if (loadStatusView != null)
            loadStatusView.showLoading();
    }

    @Override
    public void hideLoadingView() {
        if (loadStatusView != null) { // Activity 销毁时候置空
            loadStatusView.showContent();
        }
    }

    @Override
    public void showErrorView(Throwable e) {
        if (loadStatusView != null)
            loadStatusView.showError();
    }

    @Override
    public void showEmptyView() {
        if (loadStatusView != null)
            loadStatusView.showEmpty();
    }

    @Override
    public void setRetryListener() {
        if (loadStatusView != null) {
            // Retry reruns presenter.loadData(), the same call initData makes for the first load.
            // If loadStatusView is null, no retry hook is set.
            loadStatusView.setRetryClickListener(view -> presenter.loadData());
        }
    }

    /**
     * The dialog is shown before the item listener is attached. The listener maps the chosen type
     * to an action: types 1, 2, 3 and 7 load bean.getImg() as a bitmap with Glide first, type 4
     * only copies the link, and any other type does nothing.
     */
    private void showShareDialog(ShareContentBean bean) {
        CommonShareDialogFragment shareDialog = CommonShareDialogFragment.newInstance();
        shareDialog.show(getSupportFragmentManager(), "CommonShareDialogFragment");
        shareDialog.setOnShareItemClickListener(type -> {
            switch (type) {
                case 1: // QQ
                    // Glide.with(this) ties the download to this activity's lifecycle. The share
                    // starts only in onResourceReady, so a slow image delays the share and a
                    // failed one ends it with a toast.
                    Glide.with(this).load(bean.getImg()).asBitmap()
                            .into(new SimpleTarget<Bitmap>() {
                                @Override
                                public void onResourceReady(Bitmap bitmap, GlideAnimation<? super Bitmap> anim) {
                                    // Shares as a web link: the short URL is the target, the title
                                    // and abstract are the text, and the downloaded bitmap goes
                                    // along with them. Every listener callback is empty, so
                                    // success, error and cancel give no feedback here.
                                    ShareManager.getInstance().shareWeb(
                                            HalfFareNewActivity.this,
                                            SHARE_MEDIA.QQ,
                                            bean.getShortUrl(),
                                            bean.getTitle(),
                                            bean.getAbs(),
                                            bitmap,
                                            new UMShareListener() {
                                                @Override
                                                public void onStart(SHARE_MEDIA share_media) {
                                                }

                                                @Override
                                                public void onResult(SHARE_MEDIA share_media) {
                                                }

                                                @Override
                                                public void onError(SHARE_MEDIA share_media, Throwable throwable) {
                                                }

                                                @Override
                                                public void onCancel(SHARE_MEDIA share_media) {
                                                }
                                            });
                                }

                                @Override
                                public void onLoadFailed(Exception e, Drawable errorDrawable) {
                                    super.onLoadFailed(e, errorDrawable);
                                    // The toast tells the user the image download failed, and no
                                    // share happens for this choice.
                                    Toast.makeText(HalfFareNewActivity.this.getApplicationContext(), "图片下载失败", Toast.LENGTH_SHORT).show();
                                }
                            });
                    break;
                case 2: // 微信
                    Glide.with(this).load(bean.getImg()).asBitmap()
                            .into(new SimpleTarget<Bitmap>() {
                                @Override
                                public void onResourceReady(Bitmap bitmap, GlideAnimation<? super Bitmap> anim) {
                                    // Same flow as the QQ branch but aimed at WeChat chat; only
                                    // the SHARE_MEDIA value differs.
                                    ShareManager.getInstance().shareWeb(
                                            HalfFareNewActivity.this,
                                            SHARE_MEDIA.WEIXIN,
                                            bean.getShortUrl(),
                                            bean.getTitle(),
                                            bean.getAbs(),
                                            bitmap,
                                            new UMShareListener() {
                                                @Override
                                                public void onStart(SHARE_MEDIA share_media) {
                                                }

                                                @Override
                                                public void onResult(SHARE_MEDIA share_media) {
                                                }

                                                @Override
                                                public void onError(SHARE_MEDIA share_media, Throwable throwable) {
                                                }

                                                @Override
                                                public void onCancel(SHARE_MEDIA share_media) {
                                                }
                                            });
                                }

                                @Override
                                public void onLoadFailed(Exception e, Drawable errorDrawable) {
                                    super.onLoadFailed(e, errorDrawable);
                                    Toast.makeText(HalfFareNewActivity.this.getApplicationContext(), "图片下载失败", Toast.LENGTH_SHORT).show();
                                }
                            });
                    break;
                case 3:
                    Glide.with(this).load(bean.getImg()).asBitmap()
                            .into(new SimpleTarget<Bitmap>() {
                                @Override
                                public void onResourceReady(Bitmap bitmap, GlideAnimation<? super Bitmap> anim) {
                                    // The text joins title and short URL with no separator; for
                                    // example, title "A" and URL "u" give "Au". The image address
                                    // bean.getImg() is passed alongside it.
                                    ShareManager.getInstance().shareTextWithImage(
                                            HalfFareNewActivity.this,
                                            bean.getTitle() + bean.getShortUrl(),
                                            bean.getImg());

                                }

                                @Override
                                public void onLoadFailed(Exception e, Drawable errorDrawable) {
                                    super.onLoadFailed(e, errorDrawable);
                                    Toast.makeText(HalfFareNewActivity.this.getApplicationContext(), "图片下载失败", Toast.LENGTH_SHORT).show();
                                }
                            });
                    break;
                case 4: // 复制链接
                    // Copying needs no image, so this branch confirms at once with a toast.
                    ClipboardUtil.copy(bean.getShortUrl());
                    Toast.makeText(getApplicationContext(), "复制成功", Toast.LENGTH_SHORT).show();
                    break;
                case 7:// 分享到朋友圈
                    Glide.with(this).load(bean.getImg()).asBitmap()
                            .into(new SimpleTarget<Bitmap>() {
                                @Override
                                public void onResourceReady(Bitmap bitmap, GlideAnimation<? super Bitmap> anim) {
                                    // Same flow as the WeChat branch but with WEIXIN_CIRCLE as the
                                    // target.
                                    ShareManager.getInstance().shareWeb(
                                            HalfFareNewActivity.this,
                                            SHARE_MEDIA.WEIXIN_CIRCLE,
                                            bean.getShortUrl(),
                                            bean.getTitle(),
                                            bean.getAbs(),
                                            bitmap,
                                            new UMShareListener() {
                                                @Override
                                                public void onStart(SHARE_MEDIA share_media) {
                                                }

                                                @Override
                                                public void onResult(SHARE_MEDIA share_media) {
                                                }

                                                @Override
                                                public void onError(SHARE_MEDIA share_media, Throwable throwable) {
                                                }

                                                @Override
                                                public void onCancel(SHARE_MEDIA share_media) {
                                                }
                                            });
                                }

                                @Override
                                public void onLoadFailed(Exception e, Drawable errorDrawable) {
                                    super.onLoadFailed(e, errorDrawable);
                                    Toast.makeText(HalfFareNewActivity.this.getApplicationContext(), "图片下载失败", Toast.LENGTH_SHORT).show();
                                }
                            });
                    break;
            }
        });
    }
}
