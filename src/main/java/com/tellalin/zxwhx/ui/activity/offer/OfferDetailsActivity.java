/*
 * Loads the page named by the url extra in a web view and offers a share button in the title bar.
 * initBundle reads all extras before initView loads the page. share() writes the detail id and
 * module type into WXCallBack's static fields, then opens ShareActivity with shareType set. That
 * lets ShareActivity's later shareAfter call report against this offer.
 */
package com.tellalin.zxwhx.ui.activity.offer;

import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;

import com.elvaza.framelibrary.utils.NoDoubleClickUtils;
import com.elvaza.framelibrary.utils.UiManager;
import com.tellalin.zxwhx.R;
import com.tellalin.zxwhx.base.MyBaseActivity;
import com.tellalin.zxwhx.ui.activity.mine.ShareActivity;
import com.tellalin.zxwhx.view.TitleBuilderView;
import com.tellalin.zxwhx.wxapi.WXCallBack;

/**
 * 报价详情: the offer's page ("url", which the server hands out once the viewer may see it) in a
 * web view, and its share ("detailsId", "shareTitle", "shareDesc", "shareUrl").
 */
public class OfferDetailsActivity extends MyBaseActivity {

    @BindView(R.id.id_web_view)
    WebView mWebView;

    private String url;
    private String detailsId;
    private String shareTitle;
    private String shareDesc;
    private String shareUrl;

    @Override
    protected int initLayout() {
        return R.layout.activity_offer_details;
    }

    @Override
    protected void initBundle() {
        url = getIntent().getStringExtra("url");
        detailsId = getIntent().getStringExtra("detailsId");
        shareTitle = getIntent().getStringExtra("shareTitle");
        shareDesc = getIntent().getStringExtra("shareDesc");
        shareUrl = getIntent().getStringExtra("shareUrl");
    }

    @Override
    protected void initTitle() {
        new TitleBuilderView(this)
                .setLeftImageRes(R.mipmap.icon_back)
                .setLeftTextOrImageListener(v -> finish())
                .setMiddleTitleText("报价详情")
                .setRightImageRes1(R.mipmap.icon_share_logo)
                .setRightImage1Listener(v -> share());
    }

    @Override
    protected void initView() {
        // Links inside the page stay in this screen.
        mWebView.setWebViewClient(new WebViewClient());
        mWebView.loadUrl(url);
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initData() {

    }

    private void share() {
        // Quick repeat taps return early, so only one share screen opens.
        if (NoDoubleClickUtils.isDoubleClick()) {
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putString("shareDesc", shareDesc);
        bundle.putString("shareUrl", shareUrl);
        bundle.putString("shareTitle", shareTitle);
        // ShareActivity only checks that shareType is non-empty; the value itself is not read
        // there.
        bundle.putString("shareType", "1");
        // These are static fields, so they must be set before ShareActivity returns from the
        // chooser. A share started from another screen overwrites them.
        WXCallBack.detailsId = detailsId;
        WXCallBack.moduleType = "1";
        UiManager.startActivity(mActivity, ShareActivity.class, bundle);
    }
}
