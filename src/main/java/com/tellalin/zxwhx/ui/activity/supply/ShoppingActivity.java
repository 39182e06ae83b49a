/*
 * Shows one item passed in from a details screen as a single-row list and lets the user reach the
 * seller by phone. initData must run before any tap, because the contact handler reads the entity
 * it unpacks. A tap dials straight away when the phone number is already known. Otherwise it
 * checks login and asks /supply/getUserPhone; on success it stores the number on the entity and
 * dials, and on any other code it hands the reply to the permission dialog helper. Because the
 * number is stored on the entity, later taps skip the request.
 */
package com.tellalin.zxwhx.ui.activity.supply;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.elvaza.framelibrary.utils.LogUtils;
import com.elvaza.framelibrary.utils.NoDoubleClickUtils;
import com.elvaza.framelibrary.utils.StringUtils;
import com.tellalin.zxwhx.R;
import com.tellalin.zxwhx.adapter.supply.ShoppingRecyclerAdapter;
import com.tellalin.zxwhx.base.MyBaseActivity;
import com.tellalin.zxwhx.config.InterfaceUrl;
import com.tellalin.zxwhx.config.JGApplication;
import com.tellalin.zxwhx.entity.BaseBean;
import com.tellalin.zxwhx.entity.supply.SupplyDemandBean;
import com.tellalin.zxwhx.entity.supply.SupplyDemandDetailsBean;
import com.tellalin.zxwhx.utlis.CallPhoneUtils;
import com.tellalin.zxwhx.utlis.CheckLoginDialog;
import com.tellalin.zxwhx.utlis.SetViewPermissionDialogUtils;
import com.tellalin.zxwhx.view.TitleBuilderView;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

/**
 * 购买: the item handed in ("supplyDetailsBean") and the way to buy it, a call to the seller.
 * Orders are agreed on the phone; the seller's number needs the same right as on the details
 * screen.
 */
public class ShoppingActivity extends MyBaseActivity {

    @BindView(R.id.id_recycler_view_shopping)
    RecyclerView mRecyclerViewShopping;

    /**
     * Set from the intent in initData and changed in place when the phone lookup succeeds;
     * expected non-null from then on.
     */
    private SupplyDemandDetailsBean.DataBean entity;
    /**
     * Holds the single row built in initData.
     */
    private final List<SupplyDemandBean> supplyDemandBeanList = new ArrayList<>();

    @Override
    protected int initLayout() {
        return R.layout.activity_shopping;
    }

    @Override
    protected void initBundle() {

    }

    @Override
    protected void initTitle() {
        new TitleBuilderView(this).setLeftImageRes(R.mipmap.icon_back).setLeftTextOrImageListener(v -> finish()).setMiddleTitleText("购买");
    }

    @Override
    protected void initView() {
        mRecyclerViewShopping.setLayoutManager(new LinearLayoutManager(mActivity));
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initData() {
        // The caller must put a SupplyDemandDetailsBean.DataBean under this key, as the details
        // screens do; entity is dereferenced right after.
        entity = (SupplyDemandDetailsBean.DataBean) getIntent().getSerializableExtra("supplyDetailsBean");
        // Only the id, title, picture and count are copied into the list bean, and that is all the
        // row adapter is given.
        SupplyDemandBean row = new SupplyDemandBean();
        row.setId(entity.getId());
        row.setTitle(entity.getTitle());
        row.setPic(entity.getPic());
        row.setCount(entity.getCount());
        supplyDemandBeanList.add(row);
        mRecyclerViewShopping.setAdapter(new ShoppingRecyclerAdapter(mActivity, supplyDemandBeanList));
    }

    @OnClick(R.id.id_btn_contact_seller)
    public void onViewClicked() {
        if (NoDoubleClickUtils.isDoubleClick()) {
            return;
        }
        // A number already held, from the handed-in details or an earlier lookup, is dialled
        // without a login check or any network call.
        if (StringUtils.isNotEmpty(entity.getUserPhone())) {
            CallPhoneUtils.DIALPhone(mActivity, entity.getUserPhone());
            return;
        }
        // Stops when the login check fails, passing it the prompt text.
        if (!CheckLoginDialog.againJudgeLogin(mActivity, "请先登录/注册了再联系卖家。")) {
            return;
        }
        HashMap<String, String> params = new HashMap<>();
        params.put("supplyId", entity.getId());
        // The userId comes from the logged-in user's profile held by JGApplication, so this line
        // relies on the login check above.
        params.put("userId", JGApplication.getUserTypeBean().getData().getUserId());
        OkHttpUtils.get()
                .url(InterfaceUrl.getInterfaceUrl("/supply/getUserPhone"))
                .addHeader("Authorization", "bearer" + JGApplication.getAccess_token())
                .params(params)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        LogUtils.i(e.toString());
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        BaseBean bean = JSON.parseObject(response, BaseBean.class);
                        if ("000".equals(bean.getCode())) {
                            // Caching the number on the entity lets the next tap take the early
                            // return above.
                            entity.setUserPhone(bean.getData());
                            CallPhoneUtils.DIALPhone(mActivity, bean.getData());
                        } else {
                            // Any other code goes, together with the entity, to the shared
                            // permission dialog helper.
                            new SetViewPermissionDialogUtils(mActivity).setSupplyDemandDetailsContactInformation(entity, bean);
                        }
                    }
                });
    }
}
