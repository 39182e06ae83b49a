/*
 * Lists the signed-in user's memberships by sending two authorized GET requests at once, one for
 * plain memberships and one for fused memberships, each with the access token in an Authorization
 * header. Each successful reply replaces its own list, fused replies first converted to
 * MyMemberBean rows, and then showRows() rebuilds the adapter's list from both, so the screen
 * updates after whichever reply lands first and again after the other. Only the plain-membership
 * request ends the pull-to-refresh state; load more is turned off.
 */
package com.tellalin.zxwhx.ui.activity.member;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.elvaza.framelibrary.utils.LogUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tellalin.zxwhx.R;
import com.tellalin.zxwhx.adapter.member.MyMemberRecyclerAdapter;
import com.tellalin.zxwhx.base.MyBaseActivity;
import com.tellalin.zxwhx.config.InterfaceUrl;
import com.tellalin.zxwhx.config.JGApplication;
import com.tellalin.zxwhx.entity.member.FuseMyMemberBean;
import com.tellalin.zxwhx.entity.member.FuseMyMemberListBean;
import com.tellalin.zxwhx.entity.member.MyMemberBean;
import com.tellalin.zxwhx.entity.member.MyMemberListBean;
import com.tellalin.zxwhx.view.TitleBuilderView;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * 我的会员: every membership of the user, the fused ones first (shown with their dates, as the
 * Mine tab shows them), then the plain ones. The two lists come from two requests; whichever
 * answers, the rows are rebuilt from both.
 */
public class MyMoreMemberListActivity extends MyBaseActivity implements View.OnClickListener {

    @BindView(R.id.id_recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.id_smart_refresh_layout)
    SmartRefreshLayout mSmartRefreshLayout;

    private MyMemberRecyclerAdapter myMemberRecyclerAdapter;
    /**
     * The list the adapter draws; only showRows() changes it.
     */
    private final List<MyMemberBean> rows = new ArrayList<>();
    /**
     * Last successful plain-membership reply, kept so a fused reply can rebuild rows without
     * asking again.
     */
    private final List<MyMemberBean> myMemberBeanList = new ArrayList<>();
    /**
     * Last successful fused reply, already converted to rows.
     */
    private final List<MyMemberBean> fuseMemberRows = new ArrayList<>();

    @Override
    protected int initLayout() {
        return R.layout.activity_refresh_list;
    }

    @Override
    protected void initBundle() {

    }

    @Override
    protected void initTitle() {
        new TitleBuilderView(mActivity)
                .setLeftImageRes(R.mipmap.icon_back)
                .setLeftTextOrImageListener(this)
                .setMiddleTitleText("我的会员");
    }

    @Override
    protected void initView() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        myMemberRecyclerAdapter = new MyMemberRecyclerAdapter(mActivity, rows);
        mRecyclerView.setAdapter(myMemberRecyclerAdapter);
        // Only pull-to-refresh is used; nothing here requests further pages.
        mSmartRefreshLayout.setEnableLoadMore(false);
    }

    @Override
    protected void initListener() {
        // A refresh sends both requests again.
        mSmartRefreshLayout.setOnRefreshListener(refreshlayout -> loadData());
    }

    @Override
    protected void initData() {
        loadData();
    }

    private void loadData() {
        OkHttpUtils.get()
                .url(InterfaceUrl.getInterfaceUrl("/mine/getMemberList"))
                .addHeader("Authorization", "bearer" + JGApplication.getAccess_token())
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        LogUtils.i(e.toString());
                        // A failed plain request stops the refresh as failed and leaves both lists
                        // as they were.
                        mSmartRefreshLayout.finishRefresh(false);
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        LogUtils.i("会员信息" + response);
                        MyMemberListBean listBean = JSON.parseObject(response, MyMemberListBean.class);
                        // A reply whose code is not "000" changes nothing, but the refresh still
                        // ends as a success.
                        if ("000".equals(listBean.getCode())) {
                            myMemberBeanList.clear();
                            myMemberBeanList.addAll(listBean.getData());
                            showRows();
                        }
                        mSmartRefreshLayout.finishRefresh(true);
                    }
                });
        OkHttpUtils.get()
                .url(InterfaceUrl.getInterfaceUrl("/mine/getMemberFuseList"))
                .addHeader("Authorization", "bearer" + JGApplication.getAccess_token())
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // Failures here are only logged; the refresh indicator depends on the
                        // other request.
                        LogUtils.i(e.toString());
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        LogUtils.i("融合会员信息" + response);
                        FuseMyMemberListBean listBean = JSON.parseObject(response, FuseMyMemberListBean.class);
                        if ("000".equals(listBean.getCode())) {
                            fuseMemberRows.clear();
                            // Each fused entry becomes one row carrying its name as the type text,
                            // its open status, its start and expire times, and limitType "1".
                            for (FuseMyMemberBean fuse : listBean.getData()) {
                                MyMemberBean row = new MyMemberBean();
                                row.setMemberTypeDesc(fuse.getMemberFuseName());
                                row.setOpenStatus(fuse.getOpenStatus());
                                row.setLimitType("1");
                                row.setStartTime(fuse.getStartTime());
                                row.setExpireTime(fuse.getExpireTime());
                                fuseMemberRows.add(row);
                            }
                            showRows();
                        }
                    }
                });
    }

    /**
     * Fused rows first, then plain: with 2 fused and 3 plain on hand the adapter shows 5 rows, the
     * fused two on top; a list whose reply has not arrived holds what its last success left, empty
     * at first.
     */
    private void showRows() {
        rows.clear();
        rows.addAll(fuseMemberRows);
        rows.addAll(myMemberBeanList);
        myMemberRecyclerAdapter.notifyDataSetChanged();
    }

    /**
     * Only the title's back control is given this listener, so any click here closes the screen.
     */
    @Override
    public void onClick(View v) {
        finish();
    }
}
