/*
 * Hosts the brand page: a title bar extended under the status bar, a custom tab strip, a view
 * pager, floating page-number and back-to-top buttons, and a load status view. onCreate finds the
 * extra views and enlarges the header on Lollipop and up. initData reads the title extra, wires
 * the back and retry clicks, inflates the tab strip and asks BrandActivityPresenter to load. The
 * activity hands itself to the presenter as its BrandView, exposing views through getters and
 * state changes through the four status methods. Tapping the share icon fetches share content,
 * opens a dialog and routes the chosen item to QQ, WeChat, copying or a text-with-image share.
 */
package com.lanratro.shoppingguide.page.brand;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Build;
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
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.dataoke.shoppingguide.app1314025.R;
import com.lanratro.shoppingguide.base.BaseFgActivity;
import com.lanratro.shoppingguide.share.ShareHelper;
import com.lanratro.shoppingguide.page.brand.presenter.BrandActivityPresenter;
import com.lanratro.shoppingguide.page.brand.presenter.BrandPresenter;
import com.lanratro.shoppingguide.util.clipboard.ClipboardUtil;
import com.lanratro.shoppingguide.util.common.StatusBarUtil;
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

public class BrandActivity extends BaseFgActivity implements BrandView {

    /**
     * Found with findViewById in onCreate rather than bound, so it stays null until onCreate has
     * run and is not cleared by unbind.
     */
    public HackyViewPager viewPager;
    // 返回键
    @Bind(R.id.linear_left_back)
    LinearLayout linear_left_back;
    // 标题栏
    @Bind(R.id.ll_title_bar)
    LinearLayout llTitleBar;
    // 品牌顶部框
    @Bind(R.id.linear_brand_top_base)
    LinearLayout linear_brand_top_base;
    // 顶部背景图
    @Bind(R.id.img_top_bar)
    ImageView img_top_bar;
    /**
     * Switches between loading, content, error and empty states. unbind sets it to null, which is
     * why every status method below checks it first.
     */
    @Bind(R.id.load_status_view)
    LoadStatusView loadStatusView;

    /**
     * Empty container that initData fills with the inflated tab strip layout.
     */
    @Bind(R.id.tab)
    FrameLayout tab;
    // 标题
    @Bind(R.id.tv_title)
    TextView tv_title;
    // 当前页码
    private TextView tvFloatBtnNumCurrent;
    // 总页码
    private TextView tvFloatBtnNumTotal;
    // 页码
    private LinearLayout linearFloatBtnNum;
    // 置顶按钮
    private LinearLayout linearFloatBtnToTop;
    /**
     * These floating-button views are found in onCreate and handed out through the public getters
     * below, so the getters return null before onCreate.
     */
    private RelativeLayout relativeFloatBtn;
    private CustomTabLayout tabLayout;
    /**
     * Created in initPresenter with this activity as its view; used by initData and by the retry
     * listener.
     */
    private BrandPresenter presenter;
    /**
     * initData replaces it with the intent_title extra, and getStringExtra yields null when that
     * extra is absent.
     */
    private String title = "Title";

    public RelativeLayout getRelativeFloatBtn() {
        return relativeFloatBtn;
    }

    public LinearLayout getLinearFloatBtnNum() {
        return linearFloatBtnNum;
    }

    public TextView getTvFloatBtnNumCurrent() {
        return tvFloatBtnNumCurrent;
    }

    public TextView getTvFloatBtnNumTotal() {
        return tvFloatBtnNumTotal;
    }

    public LinearLayout getLinearFloatBtnToTop() {
        return linearFloatBtnToTop;
    }

    @Override
    public int getLayoutId() {
        // This layout must contain every id bound by the view binder and every id looked up in
        // onCreate.
        return R.layout.activity_brand;
    }

    @Override
    public void initPresenter() {
        // The presenter receives the activity only as a BrandView, so it reaches the views through
        // the getters below.
        presenter = new BrandActivityPresenter(this);
    }

    @Override
    public void goBack() {
        // Reached from onClick when the back area is tapped.
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Everything below relies on super.onCreate having set the layout and filled the @Bind
        // fields, since llTitleBar and the header views are used directly.
        super.onCreate(savedInstanceState);
        viewPager = findViewById(R.id.viewpager);
        tvFloatBtnNumCurrent = findViewById(R.id.tv_float_btn_num_current);
        tvFloatBtnNumTotal = findViewById(R.id.tv_float_btn_num_total);
        linearFloatBtnNum = findViewById(R.id.linear_float_btn_num);
        linearFloatBtnToTop = findViewById(R.id.linear_float_btn_to_top);
        relativeFloatBtn = findViewById(R.id.relative_float_btn);

        // Places the title bar under the status bar; the height additions below make room for that
        // overlap.
        ImmersiveUtil.setImmersiveTitleBar(this, llTitleBar, true);

        // Below Lollipop the header keeps its layout heights unchanged.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            int statusBar = StatusBarUtil.getStatusBarHeight();
            // The cast needs this view's parent to be a RelativeLayout, or it throws
            // ClassCastException. The layout height must be a fixed size, because adding to
            // MATCH_PARENT (-1) or WRAP_CONTENT (-2) gives a small meaningless number. Example:
            // 150 px plus a 63 px status bar gives 213 px, leaving 150 px below the status bar.
            RelativeLayout.LayoutParams linear_brand_top_base_param = (RelativeLayout.LayoutParams) linear_brand_top_base.getLayoutParams();
            linear_brand_top_base_param.height = linear_brand_top_base_param.height + statusBar;
            linear_brand_top_base.setLayoutParams(linear_brand_top_base_param);

            // The background image grows by the same status bar height, so it keeps its original
            // height difference to the top box.
            RelativeLayout.LayoutParams topbar_layoutParams = (RelativeLayout.LayoutParams) img_top_bar.getLayoutParams();
            topbar_layoutParams.height = statusBar + topbar_layoutParams.height;
            img_top_bar.setLayoutParams(topbar_layoutParams);
        }
    }

    @Override
    protected void initViews() {

    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // this.intent comes from the base class.
        title = this.intent.getStringExtra("intent_title");

        // The activity itself is the listener; onClick below matches the view id and calls goBack.
        linear_left_back.setOnClickListener(this);
        // Installed while loadStatusView is bound, so a retry tap can call presenter.loadData
        // again.
        setRetryListener();

        // Inflating with attachToRoot false and then calling addView gives the strip layout params
        // generated from the tab container.
        tab.addView(LayoutInflater.from(getApplicationContext()).inflate(
                R.layout.layout_indicator_custom_tab_brand, this.tab, false));
        // The lookup is scoped to tab, so the id resolves inside the strip just added.
        this.tabLayout = this.tab
                .findViewById(R.id.custom_smart_text_tab);
        // Both text sizes are set to 15, so the tab labels do not change size between states.
        this.tabLayout.setTabTextSize(15F, 15F);

        // Called last, after tabLayout is assigned, so getTabLayout returns the strip rather than
        // null when the presenter asks for it.
        presenter.loadData();

    }

    @Override
    protected void initListeners() {

    }

    @OnClick(R.id.image_share)
    void share() {
        // Fetches share content through ShareHelper with fixed type, source and page arguments.
        // The dialog opens only when loadFinish delivers a bean, so nothing appears if the
        // callback never runs.
        ShareHelper.getInstance().loadShareContent(
                getApplicationContext(),
                ShareHelper.SHARE_TYPE,
                ShareHelper.SHARE_FROM,
                "4",
                "BrandColumn",
                new ShareHelper.ShareContentLoadFinishCallBack() {
                    @Override
                    public void loadFinish(ShareContentBean bean) {
                        showShareDialog(bean);
                    }
                });
    }

    // 显示分享对话框
    private void showShareDialog(final ShareContentBean shareContent) {
        // The dialog is shown before its listener is set. show commits a fragment transaction that
        // runs later, so the listener is in place before any item can be tapped.
        CommonShareDialogFragment commonShareFragment = CommonShareDialogFragment.newInstance();
        commonShareFragment.show(getSupportFragmentManager(), "CommonShareDialogFragment");
        commonShareFragment.setOnShareItemClickListener(new CommonShareDialogFragment.OnShareItemClickListener() {
            @Override
            public void getShareItemType(int shareType) {
                // Every item except copy first downloads shareContent.getImg() as a Bitmap. Share
                // types not matched here do nothing.
                switch (shareType) {
                    // Glide.with(this activity) ties the download to the activity lifecycle, so a
                    // request still pending when the activity is destroyed is dropped and no share
                    // starts.
                    case 1:
                        // QQ
                        Glide.with(BrandActivity.this)
                                .load(shareContent.getImg())
                                .asBitmap()
                                .into(new SimpleTarget<Bitmap>() {
                                    @Override
                                    public void onResourceReady(Bitmap bitmap, GlideAnimation<? super Bitmap> glideAnimation) {
                                        // Shares a web link: the short URL is the target, the
                                        // title and abstract are the text, and the downloaded
                                        // bitmap is the thumbnail. All four listener callbacks are
                                        // empty, so success, error and cancel produce no visible
                                        // response from this code.
                                        ShareManager.getInstance().shareWeb(BrandActivity.this, SHARE_MEDIA.QQ,
                                                shareContent.getShortUrl(), shareContent.getTitle(),
                                                shareContent.getAbs(), bitmap, new UMShareListener() {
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
                                        // A failed image download ends the share here; the user
                                        // sees only a short toast saying the image download
                                        // failed.
                                        Toast.makeText(getApplicationContext(), "图片下载失败", Toast.LENGTH_SHORT).show();
                                    }
                                });
                        break;
                    case 2:
                        // 微信好友
                        Glide.with(BrandActivity.this)
                                .load(shareContent.getImg())
                                .asBitmap()
                                .into(new SimpleTarget<Bitmap>() {
                                    @Override
                                    public void onResourceReady(Bitmap bitmap, GlideAnimation<? super Bitmap> glideAnimation) {
                                        // Same flow as the QQ case, with WEIXIN as the platform.
                                        ShareManager.getInstance().shareWeb(BrandActivity.this, SHARE_MEDIA.WEIXIN, shareContent.getShortUrl(),
                                                shareContent.getTitle(), shareContent.getAbs(), bitmap, new UMShareListener() {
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
                                        Toast.makeText(getApplicationContext(), "图片下载失败", Toast.LENGTH_SHORT).show();
                                    }
                                });
                        break;
                    case 7:
                        // 微信朋友圈
                        Glide.with(BrandActivity.this)
                                .load(shareContent.getImg())
                                .asBitmap()
                                .into(new SimpleTarget<Bitmap>() {
                                    @Override
                                    public void onResourceReady(Bitmap bitmap, GlideAnimation<? super Bitmap> glideAnimation) {
                                        // Same flow again, posting to WEIXIN_CIRCLE.
                                        ShareManager.getInstance().shareWeb(BrandActivity.this, SHARE_MEDIA.WEIXIN_CIRCLE,
                                                shareContent.getShortUrl(), shareContent.getTitle(),
                                                shareContent.getAbs(), bitmap, new UMShareListener() {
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
                                        Toast.makeText(getApplicationContext(), "图片下载失败", Toast.LENGTH_SHORT).show();
                                    }
                                });
                        break;
                    case 4:
                        // 复制短连接
                        ClipboardUtil.copy(shareContent.getShortUrl());
                        Toast.makeText(getApplicationContext(), "复制成功", Toast.LENGTH_SHORT).show();
                        break;
                    case 3:
                        // Waits for the image to load, then shares text made of the title followed
                        // directly by the short URL with no separator. For example, title "Sale"
                        // and URL "u" give "Saleu". The image is passed as its URL string from
                        // shareContent.
                        Glide.with(BrandActivity.this)
                                .load(shareContent.getImg())
                                .asBitmap()
                                .into(new SimpleTarget<Bitmap>() {
                                    @Override
                                    public void onResourceReady(Bitmap bitmap, GlideAnimation<? super Bitmap> glideAnimation) {
                                        ShareManager.getInstance().shareTextWithImage(BrandActivity.this, shareContent.getTitle() + shareContent.getShortUrl(),
                                                shareContent.getImg());
                                    }

                                    @Override
                                    public void onLoadFailed(Exception e, Drawable errorDrawable) {
                                        super.onLoadFailed(e, errorDrawable);
                                        Toast.makeText(getApplicationContext(), "图片下载失败", Toast.LENGTH_SHORT).show();
                                    }
                                });
                        break;
                }
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Reports a page start to PageStatistics each time the activity resumes.
        PageStatistics.onPageStart(getApplicationContext(), "");
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    public void onClick(View v) {
        // Only the back area is handled; clicks from any other view routed here are ignored.
        switch (v.getId()) {
            case R.id.linear_left_back:
                this.goBack();
                break;
        }
    }

    /**
     * These getters are how the presenter reaches the activity and its views.
     */
    @Override
    public BaseFgActivity getActivity() {
        return this;
    }

    @Override
    public CustomTabLayout getTabLayout() {
        return tabLayout;
    }

    @Override
    public HackyViewPager getViewPager() {
        return viewPager;
    }

    @Override
    public TextView getTitleView() {
        return tv_title;
    }

    @Override
    public ImageView getTopBarImage() {
        return img_top_bar;
    }

    @Override
    public void showLoading(String s) {
        if (loadStatusView != null) {
            loadStatusView.showLoading();
        }
    }

    @Override
    public void hideLoading() {
        // Hiding the loading state means showing content; there is no separate hidden state.
        if (loadStatusView != null) {
            loadStatusView.showContent();
        }
    }

    @Override
    public void showError(Throwable throwable) {
        if (loadStatusView != null) {
            loadStatusView.showError();
        }
    }

    @Override
    public void showEmpty() {
        if (loadStatusView != null) {
            loadStatusView.showEmpty();
        }
    }

    @Override
    public void setRetryListener() {
        // If the view is already unbound, the retry listener is skipped without notice.
        if (loadStatusView != null) {
            loadStatusView.setRetryClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    presenter.loadData();
                }
            });
        }
    }
}
