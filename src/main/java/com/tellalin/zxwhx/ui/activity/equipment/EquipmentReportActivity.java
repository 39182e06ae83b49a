/*
 * Lets the user report an equipment listing: one reason is chosen from a list backed by
 * CircleReportAdapter, a remark is typed, and both are posted as a form to
 * /equipmentSupply/complain/add. The listing id is read from the launching intent in initView, the
 * default reason is set in initData, and each row tap replaces it. Submitting checks the remark
 * and sends the request. The server's code decides whether the screen closes.
 */
package com.tellalin.zxwhx.ui.activity.equipment;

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

public class EquipmentReportActivity extends MyBaseActivity implements View.OnClickListener {
  @BindView(R.id.id_list_view_report)
  ListView mReportLv;

  @BindView(R.id.id_et_remark)
  EditText mEtReleaseContent;

  private CircleReportAdapter reportAdapter;

  private String content;

  /**
   * Listing id from the intent extra "equipmentSupplyId", sent unchanged as a form parameter.
   */
  private String equipmentSupplyId;

  /**
   * Reason text sent with the report; starts as the adapter's first entry and is then taken from
   * the tapped row's tag.
   */
  private String reportType;

  @Override
  protected void initBundle() {

  }

  @Override
  protected int initLayout() {
    return R.layout.activity_equipment_report;
  }

  @Override
  protected void initView() {
    equipmentSupplyId = getIntent().getStringExtra("equipmentSupplyId");
  }

  @Override
  protected void initTitle() {
    new TitleBuilderView(this)
        .setLeftImageRes(R.mipmap.icon_back)
        .setLeftTextOrImageListener(this)
        .setMiddleTitleText("商城举报");
  }

  @Override
  protected void initData() {
    reportAdapter = new CircleReportAdapter(this);
    mReportLv.setAdapter(reportAdapter);
    // Row 0 starts selected, and its reason is the one sent until a row is tapped.
    reportAdapter.setSelectedPosition(0);
    reportType = reportAdapter.mReportContent[0];
  }

  @Override
  protected void initListener() {
    // Marks the tapped row selected and redraws the list so only that row shows as chosen.
    mReportLv.setOnItemClickListener((parent, view, position, id) -> {
      reportAdapter.setSelectedPosition(position);
      reportAdapter.notifyDataSetChanged();
      // Each row view's tag must be set to its reason, since the tag's string form becomes the
      // submitted reportType.
      reportType = view.getTag().toString();
    });
  }

  @OnClick(R.id.id_btn_confirm_submission)
  public void onViewClicked() {
    // Ignores a second tap that comes too soon after the last, so one report is not posted twice.
    if (NoDoubleClickUtils.isDoubleClick()) {
      return;
    }
    // The remark is trimmed, so input made only of spaces counts as empty and is rejected.
    content = mEtReleaseContent.getText().toString().trim();
    if (TextUtils.isEmpty(content) || "".equals(content)) {
      ToastUtil.showShort(mActivity, "请输入举报内容！");
      return;
    }
    HashMap<String, String> map = new HashMap<>();
    map.put("content", content);
    map.put("equipmentSupplyId", equipmentSupplyId);
    map.put("reportType", reportType);
    PostFormBuilder postFormBuilder = OkHttpUtils.post();
    // The Authorization header is added only when a token is stored; otherwise the form is posted
    // without it.
    if (StringUtils.isNotEmpty(JGApplication.getAccess_token())) {
      postFormBuilder.addHeader("Authorization", "bearer" + JGApplication.getAccess_token());
    }
    postFormBuilder.url(InterfaceUrl.getInterfaceUrl("/equipmentSupply/complain/add"))
        .params(map)
        .build()
        .execute(new StringCallback() {
          @Override
          public void onError(Call call, Exception e, int id) {
            // On a network or HTTP failure only a toast is shown and the screen stays open for
            // another try.
            ToastUtil.showLong(mActivity, "商城发布失败");
            LogUtils.i(e.toString());
          }

          @Override
          public void onResponse(String response, int id) {
            LogUtils.i(response);
            BaseBean baseBean = JSON.parseObject(response, BaseBean.class);
            // Only code "000" counts as success: it shows the server's message and closes the
            // screen. Any other code shows the server's message and leaves the screen open.
            if ("000".equals(baseBean.getCode())) {
              ToastUtil.showShort(mActivity, baseBean.getMessage());
              finish();
            } else {
              ToastUtil.showShort(mActivity, baseBean.getMessage());
            }
          }
        });
  }

  @Override
  public void onClick(View v) {
    // Only the title bar's back image is handled here, and it closes the screen without sending
    // anything.
    if (v.getId() == R.id.title_left_imageview) {
      finish();
    }
  }

  @Override
  public void onPointerCaptureChanged(boolean hasCapture) {

  }
}
