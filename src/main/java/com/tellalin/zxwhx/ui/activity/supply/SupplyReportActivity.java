/*
 * Handles the form for reporting one supply item. initView takes the item id from the launching
 * intent, initData attaches a CircleReportAdapter and preselects its first reason, and the list
 * listener replaces the reason on each tap. onViewClicked checks the typed text and posts it with
 * supplyId and reportType as form fields. The request callback closes the screen only when the
 * response code is "000".
 */
package com.tellalin.zxwhx.ui.activity.supply;

import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.elvaza.framelibrary.utils.LogUtils;
import com.elvaza.framelibrary.utils.NoDoubleClickUtils;
import com.elvaza.framelibrary.utils.StringUtils;
import com.elvaza.framelibrary.utils.ToastUtil;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.PostFormBuilder;
import com.zhy.http.okhttp.callback.StringCallback;
import com.tellalin.zxwhx.R;
import com.tellalin.zxwhx.adapter.other.CircleReportAdapter;
import com.tellalin.zxwhx.base.MyBaseActivity;
import com.tellalin.zxwhx.config.InterfaceUrl;
import com.tellalin.zxwhx.config.JGApplication;
import com.tellalin.zxwhx.entity.BaseBean;
import com.tellalin.zxwhx.view.TitleBuilderView;

import java.util.HashMap;

import okhttp3.Call;

/**
 * Report screen for one supply item. The user picks a row in the list and types text, and the text
 * and the picked reason are posted to /supply/complain/add.
 */
public class SupplyReportActivity extends MyBaseActivity implements View.OnClickListener {
    /**
     * Trimmed report text, re-read from the input on every submit attempt.
     */
    private String content;
    @BindView(R.id.id_et_remark)
    EditText mEtReleaseContent;
    @BindView(R.id.id_list_view_report)
    ListView mReportLv;
    private CircleReportAdapter reportAdapter;
    /**
     * Reason sent as the reportType form field. initData seeds it with the adapter's first entry,
     * and every row tap overwrites it.
     */
    private String reportType;
    /**
     * Item id read from the intent extra "supplyId"; it is null when the extra is absent.
     */
    private String supplyId;

    /**
     * Empty override; pointer capture changes are ignored on this screen.
     */
    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {
    }

    @Override
    protected void initBundle() {
    }

    @Override
    protected void initListener() {
        // A tap moves the highlight and reads the new reason from the tapped row's tag. The value
        // sent therefore depends on the tag that the adapter stores on each row view.
        this.mReportLv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                reportAdapter.setSelectedPosition(position);
                reportAdapter.notifyDataSetChanged();
                reportType = view.getTag().toString();
            }
        });
    }

    @Override
    protected int initLayout() {
        return R.layout.activity_supply_demand_report;
    }

    @Override
    protected void initView() {
        // This id is the only link between the report and the item, and it is sent unchanged with
        // the form.
        this.supplyId = getIntent().getStringExtra("supplyId");
    }

    @Override
    protected void initTitle() {
        // The back arrow reports to this activity's onClick, which closes the screen.
        new TitleBuilderView(this).setLeftImageRes(R.mipmap.icon_back).setLeftTextOrImageListener(this).setMiddleTitleText("商城举报");
    }

    @Override
    protected void initData() {
        this.reportAdapter = new CircleReportAdapter(this);
        this.mReportLv.setAdapter(this.reportAdapter);
        // The first row starts highlighted, and its reason is the one sent until a row is tapped.
        this.reportAdapter.setSelectedPosition(0);
        this.reportType = this.reportAdapter.mReportContent[0];
    }

    /**
     * Submit handler for the confirm button. NoDoubleClickUtils adds its own repeat-click check on
     * top of the binding's debounced listener, and a click it flags does nothing.
     */
    @OnClick({R.id.id_btn_confirm_submission})
    public void onViewClicked() {
        if (!NoDoubleClickUtils.isDoubleClick()) {
            this.content = this.mEtReleaseContent.getText().toString().trim();
            // Empty or whitespace-only text is rejected with a prompt asking for report content,
            // and no request is made.
            if (TextUtils.isEmpty(this.content) || "".equals(this.content)) {
                ToastUtil.showShort(this.mActivity, "请输入举报内容！");
                return;
            }
            HashMap<String, String> hashMap = new HashMap<>();
            hashMap.put("content", this.content);
            hashMap.put("supplyId", this.supplyId);
            hashMap.put("reportType", this.reportType);
            PostFormBuilder post = OkHttpUtils.post();
            // The Authorization header is added only when a token is stored; without one the form
            // is posted with no such header.
            if (StringUtils.isNotEmpty(JGApplication.getAccess_token())) {
                post.addHeader("Authorization", "bearer" + JGApplication.getAccess_token());
            }
            post.url(InterfaceUrl.getInterfaceUrl("/supply/complain/add")).params(hashMap).build().execute(new StringCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    // A transport failure shows a failure toast and logs the exception, and the
                    // screen stays open so the user can submit again.
                    ToastUtil.showLong(SupplyReportActivity.this.mActivity, "商城发布失败");
                    LogUtils.i(e.toString());
                }

                @Override
                public void onResponse(String response, int id) {
                    LogUtils.i(response);
                    BaseBean baseBean = JSON.parseObject(response, BaseBean.class);
                    // Only code "000" counts as success: the server message is shown and the
                    // screen closes. Any other code is only logged and leaves the screen as it is.
                    if ("000".equals(baseBean.getCode())) {
                        ToastUtil.showShort(SupplyReportActivity.this.mActivity, baseBean.getMessage());
                        SupplyReportActivity.this.finish();
                    }
                }
            });
        }
    }

    /**
     * Handles only the title-bar back arrow; the submit button goes through onViewClicked instead.
     */
    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.title_left_imageview) {
            finish();
        }
    }
}
