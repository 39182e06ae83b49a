/*
 * Builds share text from intent extras and either hands it to the system chooser or copies it to
 * the clipboard. The extras are read in initView, and a missing title falls back to the app name.
 * Returning from the chooser closes the screen. When shareType was passed it first calls
 * WXCallBack.shareAfter, which relies on static state the opening screen set on WXCallBack.
 */
package com.tellalin.zxwhx.ui.activity.mine;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.elvaza.framelibrary.utils.StringUtils;
import com.elvaza.framelibrary.utils.ToastUtil;
import com.tellalin.zxwhx.R;
import com.tellalin.zxwhx.base.MyBaseActivity;
import com.tellalin.zxwhx.view.TitleBuilderView;
import com.tellalin.zxwhx.wxapi.WXCallBack;

/**
 * 分享: what is shared ("shareTitle", "shareDesc", "shareUrl"; the app itself without them) goes
 * out through the system's share sheet to the app the user picks, or is copied as a link. A
 * details screen's share ("shareType" set) is reported to the server once it went out.
 */
public class ShareActivity extends MyBaseActivity {

    /**
     * Request code that onActivityResult matches to recognise the chooser's return.
     */
    public static final int REQUEST_SHARE = 1;

    @BindView(R.id.id_tv_share_title)
    TextView mTvShareTitle;
    @BindView(R.id.id_tv_share_desc)
    TextView mTvShareDesc;

    private String shareTitle;
    private String shareDesc;
    private String shareUrl;
    private String shareType;

    @Override
    protected int initLayout() {
        return R.layout.activity_share;
    }

    @Override
    protected void initBundle() {

    }

    @Override
    protected void initTitle() {
        new TitleBuilderView(this).setLeftImageRes(R.mipmap.icon_back).setLeftTextOrImageListener(v -> finish()).setMiddleTitleText("分享");
    }

    @Override
    protected void initView() {
        shareTitle = getIntent().getStringExtra("shareTitle");
        shareDesc = getIntent().getStringExtra("shareDesc");
        shareUrl = getIntent().getStringExtra("shareUrl");
        shareType = getIntent().getStringExtra("shareType");
        // An empty or missing title is replaced, so both the subject and the text start with a
        // title.
        if (StringUtils.isEmpty(shareTitle)) {
            shareTitle = getString(R.string.chemical_fiber_app_name);
        }
        mTvShareTitle.setText(shareTitle);
        // A missing description shows as blank.
        mTvShareDesc.setText(StringUtils.isNotEmpty(shareDesc) ? shareDesc : "");
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initData() {

    }

    /**
     * Passes appand the title, a newline, the description plus its own newline, and the URL, using
     * an empty piece for a missing one. For example, title A with no description and URL u gives
     * the pieces A, newline, empty, u.
     */
    private String shareText() {
        return StringUtils.appand(shareTitle, "\n", StringUtils.isNotEmpty(shareDesc) ? shareDesc + "\n" : "", StringUtils.isNotEmpty(shareUrl) ? shareUrl : "");
    }

    @OnClick({R.id.id_btn_share_friends, R.id.id_btn_copy_link})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.id_btn_share_friends:
                // The title goes in the subject and is also the first line of the text.
                Intent send = new Intent(Intent.ACTION_SEND).setType("text/plain")
                        .putExtra(Intent.EXTRA_SUBJECT, shareTitle)
                        .putExtra(Intent.EXTRA_TEXT, shareText());
                // The chooser is opened for a result so onActivityResult can close the screen
                // afterwards.
                startActivityForResult(Intent.createChooser(send, "分享到"), REQUEST_SHARE);
                break;
            case R.id.id_btn_copy_link:
                ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                // Copies the whole share text, not only the URL.
                clipboard.setPrimaryClip(ClipData.newPlainText("share", shareText()));
                ToastUtil.showShort(mActivity, "已复制");
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // resultCode isn't checked, so leaving the chooser without sending also reaches this and
        // closes the screen.
        if (requestCode == REQUEST_SHARE) {
            // Only callers that passed a shareType get the report.
            if (StringUtils.isNotEmpty(shareType)) {
                WXCallBack.shareAfter();
            }
            finish();
        }
    }
}
