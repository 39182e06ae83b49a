/*
 * Shows a four-column grid of default avatars fetched page by page from the server, lets the user
 * tick one at a time, and returns the chosen one to the caller as the activity result. initData
 * builds the adapter and asks for page 0, and the pull-to-refresh listener asks for page 0 again
 * or for the next page. The refresh and LoadMore flags tell the shared callback in loadData
 * whether to replace or extend defaultAvatarBeanList, which the adapter is built over. The item
 * listener stores the pick in defaultAvatarBean, and the confirm button sends it back.
 */
package com.tellalin.zxwhx.ui.activity.user;

import android.content.Intent;
import android.os.Build;
import android.view.View;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.elvaza.framelibrary.utils.LogUtils;
import com.elvaza.framelibrary.utils.StringUtils;
import com.elvaza.framelibrary.utils.ToastUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.GetBuilder;
import com.zhy.http.okhttp.callback.StringCallback;
import com.tellalin.zxwhx.R;
import com.tellalin.zxwhx.adapter.mine.DefaultAvatarRecyclerAdapter;
import com.tellalin.zxwhx.base.MyBaseActivity;
import com.tellalin.zxwhx.config.InterfaceUrl;
import com.tellalin.zxwhx.config.JGApplication;
import com.tellalin.zxwhx.entity.mine.DefaultAvatarBean;
import com.tellalin.zxwhx.entity.mine.DefaultAvatarListBean;
import com.tellalin.zxwhx.view.TitleBuilderView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

public class DefaultAvatarActivity extends MyBaseActivity implements View.OnClickListener {

    @BindView(R.id.id_recycler_view_default_avatar)
    RecyclerView mRecyclerViewDefaultAvatar;
    @BindView(R.id.id_smart_refresh_layout)
    SmartRefreshLayout mSmartRefreshLayout;
    /**
     * The adapter is built over this instance, and the load callback only clears and appends to it
     * before notifying, so the grid always shows this list's current contents.
     */
    List<DefaultAvatarBean>defaultAvatarBeanList= new ArrayList<>();
    DefaultAvatarRecyclerAdapter defaultAvatarRecyclerAdapter;
    /**
     * The avatar last tapped, or null until one is; the confirm button returns it.
     */
    DefaultAvatarBean defaultAvatarBean;
      TitleBuilderView titleBuilderView;
    /**
     * These flags mark which kind of load is in flight, and both load callbacks reset them to
     * false.
     */
    private boolean  LoadMore=false;
    private boolean  refresh=false;
    /**
     * Zero-based page index sent as the page parameter; load-more adds one and refresh resets it
     * to zero.
     */
    private int  page = 0;
    @Override
    protected int initLayout() {
        // The translucent status bar flag exists from KitKat on, so older versions skip it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }

        return R.layout.activity_default_avatar;
    }

    @Override
    protected void initBundle() {

    }

    @Override
    protected void initView() {
        // Four avatars per row, scrolling vertically.
        GridLayoutManager linearLayoutManager = new GridLayoutManager(mActivity, 4);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerViewDefaultAvatar.setLayoutManager(linearLayoutManager);
        // The back image is wired to this activity's onClick, which closes the screen.
        titleBuilderView=new TitleBuilderView(this)
                .setLeftImageRes(R.mipmap.icon_back)
                .setMiddleTitleText("选择你的头像")
                .setLeftTextOrImageListener(this);
    }


    @Override
    protected void initData() {
        setDefaultAvatarRecyclerAdapter();
        page = 0;
        // refresh is set before the first request so its answer fills the empty list; with both
        // flags false, onResponse would add nothing.
        refresh= true;
        loadData();
    }

    private void  setDefaultAvatarRecyclerAdapter(){
        defaultAvatarRecyclerAdapter=new DefaultAvatarRecyclerAdapter(mActivity,defaultAvatarBeanList);
        mRecyclerViewDefaultAvatar.setAdapter(defaultAvatarRecyclerAdapter);

        // Single choice: every item is unchecked, then the tapped one is checked and remembered,
        // and the whole grid redraws. Example: tapping position 2 after position 5 clears the mark
        // on 5 and sets it on 2.
        defaultAvatarRecyclerAdapter.setOnItemClickListener((view, position) -> {
            defaultAvatarBean=null;
            for (DefaultAvatarBean defaultAvatarBean1:defaultAvatarBeanList
                 ) {
                defaultAvatarBean1.setChecked(false);
            }
            defaultAvatarBean=defaultAvatarBeanList.get(position);
                  defaultAvatarBean.setChecked(true);
                  defaultAvatarRecyclerAdapter.notifyDataSetChanged();

        });
    }

    @Override
    protected void initListener() {
        mSmartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The page number advances before the request, and onError steps it back if that
                // load fails.
                page = page + 1;
                loadData();
                LoadMore=true;
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Refresh turns back on the load-more that a short page may have switched off,
                // then restarts from page 0.
                mSmartRefreshLayout.resetNoMoreData();
                page = 0;
                loadData();
                refresh=true;
            }
        });
    }

    private  void  loadData(){
        HashMap<String, String> pamars = new HashMap<>();
        // Asks for 30 avatars per page.
        pamars.put("size", 30+"");
        pamars.put("page", page + "");
        GetBuilder getBuilder = OkHttpUtils.get()
                .url(InterfaceUrl.getInterfaceUrl("/defaultAvatar/getList"))
                .params(pamars);
        // The Authorization header is sent only when an access token is stored.
        if (StringUtils.isNotEmpty(JGApplication.getAccess_token())){
            getBuilder.addHeader("Authorization", "bearer" + JGApplication.getAccess_token());
        }

        getBuilder.build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                LogUtils.i("默认头像-获取列表" + e.toString());
                // A failed load-more takes its page back, so the next load-more asks for it again.
                if (LoadMore){
                    page--;
                }
                // Both flags and both spinners are reset; passing false shows the load as failed.
                refresh= false;
                LoadMore=false;
                mSmartRefreshLayout.finishRefresh(false);
                mSmartRefreshLayout.finishLoadMore(false);
            }

            @Override
            public void onResponse(String response, int id) {
                LogUtils.i("默认头像-获取列表" + response);
                DefaultAvatarListBean defaultAvatarListBean = JSON.parseObject(response, DefaultAvatarListBean.class);
                // An answer with another code carries no list; it ends as a failed request does.
                if (!"000".equals(defaultAvatarListBean.getCode())){
                    onError(null, new Exception(defaultAvatarListBean.getMessage()), id);
                    return;
                }
                List<DefaultAvatarBean> defaultAvatarBeans = defaultAvatarListBean.getData().getContent();
                // The adapter is normally built in initData; it is built here if it is still
                // missing.
                if (defaultAvatarRecyclerAdapter==null){
                    setDefaultAvatarRecyclerAdapter();
                }
                // A refresh replaces the list and a load-more appends to it, e.g. page 0 fills the
                // grid and page 1 adds its items after them.
                if (refresh){
                    defaultAvatarBeanList.clear();
                    defaultAvatarBeanList.addAll(defaultAvatarBeans);
                    defaultAvatarRecyclerAdapter.notifyDataSetChanged();
                }
                if (LoadMore){
                    defaultAvatarBeanList.addAll(defaultAvatarBeans);
                    defaultAvatarRecyclerAdapter.notifyDataSetChanged();
                }

                refresh= false;
                LoadMore=false;
                mSmartRefreshLayout.finishRefresh(true);
                mSmartRefreshLayout.finishLoadMore(true);
                // A page with fewer than 20 items is taken as the last, and load-more stays off
                // until onRefresh calls resetNoMoreData.
                if (defaultAvatarListBean.getData().getContent().size() < 20) {
                    mSmartRefreshLayout.finishLoadMoreWithNoMoreData();
                }
            }
        });

    }
    @OnClick(R.id.id_btn_determine)
    public void onViewClicked(View view) {
        // Without a pick the screen stays open and shows a prompt; with one, the bean goes back
        // under the key defaultAvatarBean with RESULT_OK.
        if (defaultAvatarBean!=null){
            Intent intent=new Intent();
            intent.putExtra("defaultAvatarBean",defaultAvatarBean);
            setResult(RESULT_OK,intent);
            finish();
        }else {
            ToastUtil.showShort("你还没选择默认头像");
        }


    }
    @Override
    public void onClick(View v) {
        // Reached from the title bar's back image; closes the screen without setting a result.
        finish();
    }

    @Override
    protected void initTitle() {


    }


}
