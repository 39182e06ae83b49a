/*
 * Drives the report screen for one item from a few pieces of state. supplyId comes from the
 * launching intent, and reportType holds the text of the currently selected reason row. The submit
 * handler reads both, together with the typed text, and sends them as a form. initData must run
 * before any submit, because reportType is set only there or by a row click. The screen closes
 * only when the server answers with code "000".
 */
package com.tellalin.zxwhx.ui.activity.auxiliary;

import android.text.TextUtils;
import android.view.View;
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
 * 配件辅料举报: the user picks a reason row and types the report, which is posted with the reason
 * and the item's supplyId to /material/complain/add.
 */
public class AuxiliaryReportActivity extends MyBaseActivity implements View.OnClickListener {
    /**
     * The report text box (id_et_remark). Its trimmed text becomes the content parameter.
     */
    @BindView(R.id.id_et_remark)
    EditText mEtReleaseContent;
    @BindView(R.id.id_list_view_report)
    ListView mReportLv;
    /**
     * Supplies the reason rows and the mReportContent array that reportType is read from by index.
     */
    private CircleReportAdapter reportAdapter;
    /**
     * Taken from the "supplyId" extra. It stays null if the launcher did not pass one, and it is
     * sent as is.
     */
    private String supplyId;
    /**
     * Holds the reason text itself, not its row index. It starts as the first entry.
     */
    private String reportType;

    @Override
    protected int initLayout() {
        return R.layout.activity_supply_demand_report;
    }

    @Override
    protected void initBundle() {
    }

    @Override
    protected void initView() {
        supplyId = getIntent().getStringExtra("supplyId");
    }

    @Override
    protected void initTitle() {
        // Registers this activity as the listener for the title's left image, so a tap there
        // reaches onClick below and closes the screen.
        new TitleBuilderView(this).setLeftImageRes(R.mipmap.icon_back).setLeftTextOrImageListener(this).setMiddleTitleText("配件辅料举报");
    }

    @Override
    protected void initData() {
        reportAdapter = new CircleReportAdapter(this);
        mReportLv.setAdapter(reportAdapter);
        // Preselects row 0 and sets reportType to the matching text. A submit without touching the
        // list still sends a reason, and the highlighted row and reportType start in step.
        reportAdapter.setSelectedPosition(0);
        reportType = reportAdapter.mReportContent[0];
    }

    @Override
    protected void initListener() {
        // A row tap moves the highlight, redraws the list and takes the reason at the same index.
        // Position indexes mReportContent directly, so the list must not show more rows than that
        // array holds.
        mReportLv.setOnItemClickListener((parent, view, position, id) -> {
            reportAdapter.setSelectedPosition(position);
            reportAdapter.notifyDataSetChanged();
            reportType = reportAdapter.mReportContent[position];
        });
    }

    @OnClick({R.id.id_btn_confirm_submission})
    public void onViewClicked() {
        // Returns early on a repeated tap, as judged by NoDoubleClickUtils, so a burst of taps
        // does not post the same report twice.
        if (NoDoubleClickUtils.isDoubleClick()) {
            return;
        }
        // The text is trimmed before the empty check. Input made only of spaces counts as empty,
        // and a toast stops the submit.
        String content = mEtReleaseContent.getText().toString().trim();
        if (TextUtils.isEmpty(content)) {
            ToastUtil.showShort(mActivity, "请输入举报内容！");
            return;
        }
        HashMap<String, String> params = new HashMap<>();
        params.put("content", content);
        params.put("supplyId", supplyId);
        params.put("reportType", reportType);
        PostFormBuilder post = OkHttpUtils.post();
        // The Authorization header is added only when a token is present. Without one, the form is
        // posted with no such header.
        if (StringUtils.isNotEmpty(JGApplication.getAccess_token())) {
            post.addHeader("Authorization", "bearer" + JGApplication.getAccess_token());
        }
        post.url(InterfaceUrl.getInterfaceUrl("/material/complain/add"))
                .params(params)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // A transport failure shows a toast and logs the exception. The screen
                        // stays open, so the user can tap submit again.
                        ToastUtil.showLong(mActivity, "举报失败");
                        LogUtils.i(e.toString());
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        LogUtils.i(response);
                        BaseBean baseBean = JSON.parseObject(response, BaseBean.class);
                        // Only code "000" shows the server's message and closes the screen. Any
                        // other code leaves the screen open with no toast. Calling equals on the
                        // literal avoids a NullPointerException when code is null.
                        if ("000".equals(baseBean.getCode())) {
                            ToastUtil.showShort(mActivity, baseBean.getMessage());
                            finish();
                        }
                    }
                });
    }

    /**
     * The title's left image is the only click source wired to this listener in initTitle. The
     * handler ignores which view was tapped and closes the screen.
     */
    @Override
    public void onClick(View view) {
        finish();
    }
}
