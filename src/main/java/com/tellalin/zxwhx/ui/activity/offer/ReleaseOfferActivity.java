/*
 * Form for posting a price offer. initData loads the module "1" categories into a list, and
 * tapping the category field turns that list into a bottom dialog. The picked entry's id is kept
 * in mClassifyId. release checks title, category and price in that order, then posts all five
 * fields with the bearer header. On code 000 it posts DemandRefreshBus and closes.
 */
package com.tellalin.zxwhx.ui.activity.offer;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.elvaza.framelibrary.utils.LogUtils;
import com.elvaza.framelibrary.utils.NoDoubleClickUtils;
import com.elvaza.framelibrary.utils.ToastUtil;
import com.tellalin.zxwhx.R;
import com.tellalin.zxwhx.base.MyBaseActivity;
import com.tellalin.zxwhx.bus.DemandRefreshBus;
import com.tellalin.zxwhx.config.InterfaceUrl;
import com.tellalin.zxwhx.config.JGApplication;
import com.tellalin.zxwhx.entity.BaseBean;
import com.tellalin.zxwhx.entity.classification.AllClassificationContentBean;
import com.tellalin.zxwhx.utlis.ClassificationLoader;
import com.tellalin.zxwhx.view.TitleBuilderView;
import com.tellalin.zxwhx.view.dialog.ListBottomDialog;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

/**
 * 发布报价: product, category (module "1"; 资讯 is the news tab, not an offer category), price,
 * unit and a description, sent to /price/add. On success the offer list reloads.
 */
public class ReleaseOfferActivity extends MyBaseActivity {

    @BindView(R.id.id_et_title)
    EditText mEtTitle;
    @BindView(R.id.id_tv_classification)
    TextView mTvClassification;
    @BindView(R.id.id_et_price)
    EditText mEtPrice;
    @BindView(R.id.id_et_unit)
    EditText mEtUnit;
    @BindView(R.id.id_et_remark)
    EditText mEtRemark;

    /**
     * Filled only inside the loader's callback; if the picker opens before that callback runs, it
     * shows no entries.
     */
    private final List<AllClassificationContentBean> categories = new ArrayList<>();
    /**
     * An empty value means no category has been picked yet, and release stops on it.
     */
    private String mClassifyId = "";

    @Override
    protected int initLayout() {
        return R.layout.activity_release_offer;
    }

    @Override
    protected void initBundle() {

    }

    @Override
    protected void initTitle() {
        new TitleBuilderView(this)
                .setLeftImageRes(R.mipmap.icon_back)
                .setLeftTextOrImageListener(v -> finish())
                .setMiddleTitleText("发布报价");
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initData() {
        ClassificationLoader.load("1", loaded -> {
            for (AllClassificationContentBean category : loaded) {
                // Entries named 资讯 are left out, so dialog positions index this filtered list
                // rather than the loaded one.
                if (!"资讯".equals(category.getCategoryName())) {
                    categories.add(category);
                }
            }
        });
    }

    @OnClick({R.id.id_tv_classification, R.id.id_btn_release})
    public void onViewClicked(View view) {
        // A quick repeat tap returns early, so the dialog doesn't open twice and the offer isn't
        // posted twice.
        if (NoDoubleClickUtils.isDoubleClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.id_tv_classification:
                // Names are built in category order so the dialog's pos maps straight back; for
                // example, pos 0 is categories.get(0).
                ArrayList<String> names = new ArrayList<>();
                for (AllClassificationContentBean category : categories) {
                    names.add(category.getCategoryName());
                }
                ListBottomDialog dialog = new ListBottomDialog(mActivity);
                dialog.setList(names);
                dialog.setCallback(pos -> {
                    // The stored id and the shown name come from the same entry, so what the user
                    // sees is what gets sent.
                    mClassifyId = categories.get(pos).getId();
                    mTvClassification.setText(categories.get(pos).getCategoryName());
                });
                dialog.show();
                break;
            case R.id.id_btn_release:
                release();
                break;
            default:
                break;
        }
    }

    private void release() {
        // Title and price are trimmed, so input made only of spaces counts as empty.
        String title = mEtTitle.getText().toString().trim();
        String price = mEtPrice.getText().toString().trim();
        // The first failing check shows its toast and stops. For example, a filled title with no
        // category reports 请选择品类 even if the price is empty too.
        if (TextUtils.isEmpty(title)) {
            ToastUtil.showShort(mActivity, "请输入品名！");
            return;
        }
        if (TextUtils.isEmpty(mClassifyId)) {
            ToastUtil.showShort(mActivity, "请选择品类！");
            return;
        }
        if (TextUtils.isEmpty(price)) {
            ToastUtil.showShort(mActivity, "请输入价格！");
            return;
        }
        HashMap<String, String> map = new HashMap<>();
        map.put("title", title);
        map.put("categoryId", mClassifyId);
        map.put("price", price);
        // Unit and remark are optional and may be sent as empty strings.
        map.put("unit", mEtUnit.getText().toString().trim());
        map.put("remark", mEtRemark.getText().toString().trim());
        OkHttpUtils.post()
                .addHeader("Authorization", "bearer" + JGApplication.getAccess_token())
                .url(InterfaceUrl.getInterfaceUrl("/price/add"))
                .params(map)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        LogUtils.i("发布报价" + e.toString());
                        // A transport failure keeps the form open with its input for another try.
                        ToastUtil.showLong(mActivity, "报价发布失败");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        LogUtils.i("发布报价" + response);
                        BaseBean baseBean = JSON.parseObject(response, BaseBean.class);
                        // The server's message is shown for every reply. Only code 000 refreshes
                        // and closes; any other code leaves the form as it was.
                        ToastUtil.showShort(mActivity, baseBean.getMessage());
                        if ("000".equals(baseBean.getCode())) {
                            EventBus.getDefault().post(new DemandRefreshBus());
                            finish();
                        }
                    }
                });
    }
}
