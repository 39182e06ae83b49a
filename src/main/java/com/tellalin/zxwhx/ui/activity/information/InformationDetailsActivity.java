/*
 * Loads one news article by the id its caller passes and fills four text views with its title,
 * source, formatted creation time and content. initBundle() reads the id, initData() sends it to
 * /news/getDetail, and the response callback either shows the server's message in a toast or fills
 * the views; the id must be read before initData() runs.
 */
package com.tellalin.zxwhx.ui.activity.information;

import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.elvaza.framelibrary.utils.LogUtils;
import com.elvaza.framelibrary.utils.ToastUtil;
import com.tellalin.zxwhx.R;
import com.tellalin.zxwhx.base.MyBaseActivity;
import com.tellalin.zxwhx.config.InterfaceUrl;
import com.tellalin.zxwhx.entity.news.InformationBean;
import com.tellalin.zxwhx.utlis.DateUtils;
import com.tellalin.zxwhx.view.TitleBuilderView;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.HashMap;

import okhttp3.Call;

/**
 * 资讯详情: one article, whose id its callers pass as "circleId".
 */
public class InformationDetailsActivity extends MyBaseActivity {

    @BindView(R.id.id_tv_details_title)
    TextView mTvDetailsTitle;
    @BindView(R.id.id_tv_source)
    TextView mTvSource;
    @BindView(R.id.id_tv_time)
    TextView mTvTime;
    @BindView(R.id.id_tv_detail_content)
    TextView mTvDetailContent;

    /**
     * Null when the intent carries no "circleId" extra; sent as is in the newsId parameter.
     */
    private String newsId;

    @Override
    protected int initLayout() {
        return R.layout.activity_information_details;
    }

    @Override
    protected void initBundle() {
        newsId = getIntent().getStringExtra("circleId");
    }

    @Override
    protected void initTitle() {
        // The back image closes this screen.
        new TitleBuilderView(this)
                .setLeftImageRes(R.mipmap.icon_back)
                .setLeftTextOrImageListener(v -> finish())
                .setMiddleTitleText("资讯详情");
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initData() {
        HashMap<String, String> params = new HashMap<>();
        params.put("newsId", newsId);
        OkHttpUtils.get()
                .params(params)
                .url(InterfaceUrl.getInterfaceUrl("/news/getDetail"))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // Network failures are only logged; the views keep their layout text.
                        LogUtils.i("资讯详情" + e.toString());
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        LogUtils.i("资讯详情" + response);
                        JSONObject answer = JSON.parseObject(response);
                        // Any code other than "000" counts as failure and shows the server's
                        // message instead.
                        if (!"000".equals(answer.getString("code"))) {
                            ToastUtil.showShort(mActivity, answer.getString("message"));
                            return;
                        }
                        // fastjson maps the "data" object onto InformationBean.
                        InformationBean bean = answer.getObject("data", InformationBean.class);
                        mTvDetailsTitle.setText(bean.getTitle());
                        mTvSource.setText(bean.getSource());
                        // createTime is shown as year-month-day, hour:minute, through DateUtils.
                        mTvTime.setText(DateUtils.convertToString(bean.getCreateTime(), "yyyy-MM-dd HH:mm"));
                        mTvDetailContent.setText(bean.getContent());
                    }
                });
    }
}
