/*
 * Lists the membership plans from /member/model/getList, lets the user mark one, and posts the
 * chosen plan's id to /member/apply. initListener and initData both use the adapter made in
 * initView, so initView must run first. The plan list field is shared by the adapter, the load
 * callback and the submit handler. The adapter holds the selection, and onViewClicked maps that
 * index back into the list to find the plan id.
 */
package com.tellalin.zxwhx.ui.activity.member;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.elvaza.framelibrary.utils.LogUtils;
import com.elvaza.framelibrary.utils.NoDoubleClickUtils;
import com.elvaza.framelibrary.utils.ToastUtil;
import com.tellalin.zxwhx.R;
import com.tellalin.zxwhx.adapter.member.MemberModelRecyclerAdapter;
import com.tellalin.zxwhx.base.MyBaseActivity;
import com.tellalin.zxwhx.config.InterfaceUrl;
import com.tellalin.zxwhx.config.JGApplication;
import com.tellalin.zxwhx.entity.BaseBean;
import com.tellalin.zxwhx.entity.member.MemberModelBean;
import com.tellalin.zxwhx.entity.member.MemberModelListBean;
import com.tellalin.zxwhx.view.TitleBuilderView;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

/**
 * 开通会员: the memberships on sale; picking one and opening it places an order with
 * /member/apply, whose payment the server reports. The membership opens only once it is paid.
 */
public class OpenMemberActivity extends MyBaseActivity implements View.OnClickListener {

    @BindView(R.id.id_recycler_view)
    RecyclerView mRecyclerView;

    private MemberModelRecyclerAdapter memberModelRecyclerAdapter;
    /**
     * Backs the adapter, so an adapter position indexes straight into this list when the plan id
     * is read on submit.
     */
    private final List<MemberModelBean> memberModelBeanList = new ArrayList<>();

    @Override
    protected int initLayout() {
        return R.layout.activity_open_member;
    }

    @Override
    protected void initBundle() {

    }

    @Override
    protected void initTitle() {
        new TitleBuilderView(mActivity)
                .setLeftImageRes(R.mipmap.icon_back)
                .setLeftTextOrImageListener(this)
                .setMiddleTitleText("开通会员");
    }

    @Override
    protected void initView() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        memberModelRecyclerAdapter = new MemberModelRecyclerAdapter(mActivity, memberModelBeanList);
        mRecyclerView.setAdapter(memberModelRecyclerAdapter);
    }

    @Override
    protected void initListener() {
        // A tap only marks that row as selected; nothing is sent until the open button is pressed.
        memberModelRecyclerAdapter.setOnItemClickListener((view, position) -> memberModelRecyclerAdapter.setSelected(position));
    }

    @Override
    protected void initData() {
        // Plain GET with no auth header; a failure is only logged, which leaves the list empty.
        OkHttpUtils.get()
                .url(InterfaceUrl.getInterfaceUrl("/member/model/getList"))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        LogUtils.i(e.toString());
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        LogUtils.i("会员套餐" + response);
                        MemberModelListBean listBean = JSON.parseObject(response, MemberModelListBean.class);
                        // Only code "000" replaces the plans; any other code keeps whatever the
                        // list held before.
                        if ("000".equals(listBean.getCode())) {
                            // The list given to the adapter in initView is cleared and refilled in
                            // place, then the adapter is told the whole data set changed.
                            memberModelBeanList.clear();
                            memberModelBeanList.addAll(listBean.getData());
                            memberModelRecyclerAdapter.notifyDataSetChanged();
                        }
                    }
                });
    }

    @OnClick(R.id.id_btn_open_member)
    public void onViewClicked() {
        if (NoDoubleClickUtils.isDoubleClick()) {
            return;
        }
        // Any negative index counts as no choice, so the user gets a prompt and nothing is posted.
        int selected = memberModelRecyclerAdapter.getSelected();
        if (selected < 0) {
            ToastUtil.showShort(mActivity, "请选择会员套餐");
            return;
        }
        HashMap<String, String> params = new HashMap<>();
        // Only the plan id is sent; the header carries the current access token after the "bearer"
        // prefix.
        params.put("modelId", memberModelBeanList.get(selected).getId());
        OkHttpUtils.post()
                .url(InterfaceUrl.getInterfaceUrl("/member/apply"))
                .params(params)
                .addHeader("Authorization", "bearer" + JGApplication.getAccess_token())
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        LogUtils.i(e.toString());
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        LogUtils.i("开通会员" + response);
                        BaseBean baseBean = JSON.parseObject(response, BaseBean.class);
                        // The server's message is shown whatever the code, so success and refusal
                        // both appear only as this toast and the screen stays open.
                        ToastUtil.showShort(mActivity, baseBean.getMessage());
                    }
                });
    }

    @Override
    public void onClick(View v) {
        // Registered only as the title bar's left listener, so a click here closes the screen.
        finish();
    }
}
