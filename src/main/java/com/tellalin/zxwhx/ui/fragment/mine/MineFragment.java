/*
 * Builds the "mine" profile tab: it shows the signed-in user's header, membership period, release
 * counts and unread-message badge, and routes taps to the matching screens. Each onResume re-reads
 * login state from the access token and cached user bean held by JGApplication, then fires
 * independent GET/POST requests whose fastjson-parsed replies change views only when the reply
 * code is "000". The phone label's text "点击登录" doubles as the logged-out marker that the click
 * handler checks. EventBus events drive re-login (setInfo), sign-out (Logout), profile reloads and
 * admin-row visibility. Logout resets views, preferences, the push binding and stored tokens
 * together.
 */
package com.tellalin.zxwhx.ui.fragment.mine;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.elvaza.framelibrary.base.BaseFragment;
import com.elvaza.framelibrary.utils.LogUtils;
import com.elvaza.framelibrary.utils.NoDoubleClickUtils;
import com.elvaza.framelibrary.utils.PackageUtils;
import com.elvaza.framelibrary.utils.SPUtils;
import com.elvaza.framelibrary.utils.StringUtil;
import com.elvaza.framelibrary.utils.StringUtils;
import com.elvaza.framelibrary.utils.UiManager;
import com.elvaza.framelibrary.utils.imageloader.ImageLoaderManager;
import com.elvaza.framelibrary.widget.GeneralDialog;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.GetBuilder;
import com.zhy.http.okhttp.builder.PostFormBuilder;
import com.zhy.http.okhttp.callback.StringCallback;
import com.tellalin.zxwhx.R;
import com.tellalin.zxwhx.bus.AdministratorsBus;
import com.tellalin.zxwhx.bus.LoginInBus;
import com.tellalin.zxwhx.config.InterfaceUrl;
import com.tellalin.zxwhx.config.JGApplication;
import com.tellalin.zxwhx.config.PushFactory;
import com.tellalin.zxwhx.entity.businesscard.CardDetailBean;
import com.tellalin.zxwhx.entity.member.FuseMyMemberBean;
import com.tellalin.zxwhx.entity.member.FuseMyMemberListBean;
import com.tellalin.zxwhx.entity.member.MyMemberBean;
import com.tellalin.zxwhx.entity.member.MyMemberListBean;
import com.tellalin.zxwhx.entity.mine.TheNumberOfReleasesBean;
import com.tellalin.zxwhx.entity.notice.UserReadStatusBean;
import com.tellalin.zxwhx.entity.user.UserDetailsBean;
import com.tellalin.zxwhx.ui.activity.auxiliary.MyAuxiliaryListActivity;
import com.tellalin.zxwhx.ui.activity.businesscard.BusinessCardDetailsActivity;
import com.tellalin.zxwhx.ui.activity.demand.MyDemandListActivity;
import com.tellalin.zxwhx.ui.activity.equipment.MyEquipmentListActivity;
import com.tellalin.zxwhx.ui.activity.member.MyMoreMemberListActivity;
import com.tellalin.zxwhx.ui.activity.member.OpenMemberActivity;
import com.tellalin.zxwhx.ui.activity.mine.AdministratorsActivity;
import com.tellalin.zxwhx.ui.activity.mine.CouponsListActivity;
import com.tellalin.zxwhx.ui.activity.mine.CustomerServiceActivity;
import com.tellalin.zxwhx.ui.activity.mine.MemberOrderListActivity;
import com.tellalin.zxwhx.ui.activity.mine.MyCircleActivity;
import com.tellalin.zxwhx.ui.activity.mine.MyCollectionActivity;
import com.tellalin.zxwhx.ui.activity.mine.NoticeActivity;
import com.tellalin.zxwhx.ui.activity.mine.ShareActivity;
import com.tellalin.zxwhx.ui.activity.setup.ChangePaswordActivity;
import com.tellalin.zxwhx.ui.activity.setup.SetUpActivity;
import com.tellalin.zxwhx.ui.activity.supply.MySupplyListActivity;
import com.tellalin.zxwhx.ui.activity.user.LoginActivity;
import com.tellalin.zxwhx.ui.activity.user.PersonalInfoActivity;
import com.tellalin.zxwhx.utlis.CheckLoginDialog;
import com.tellalin.zxwhx.utlis.DateUtils;
import com.tellalin.zxwhx.utlis.UpdateManagerUtils;
import com.tellalin.zxwhx.video.activity.MyVideoActivity;
import com.tellalin.zxwhx.video.activity.VideoCollectionActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MineFragment extends BaseFragment {

    /**
     * View bindings are filled in by ButterKnife against the layout from initLayout, so every id
     * here must exist in that layout.
     */
    @BindView(R.id.id_iv_head_portrait)
    ImageView mIvHeadPortrait;
    @BindView(R.id.id_tv_mine_name)
    TextView mNameTv;
    /**
     * Besides the phone number, this label holds "点击登录" whenever nobody is signed in, and
     * onViewClicked compares against that text to decide between login and profile screens.
     */
    @BindView(R.id.id_tv_me_phone)
    TextView mPhoneTv;
    @BindView(R.id.id_tv_me_area)
    TextView mAreaTv;
    @BindView(R.id.id_tv_mine_exit)
    TextView mExitTv;
    @BindView(R.id.id_tv_mine_introduction)
    TextView mIntroductionTv;
    @BindView(R.id.fragment_me_version_tv)
    TextView mVersionTv;
    @BindView(R.id.fragment_me_gradename_tv)
    TextView mGradenameTv;
    @BindView(R.id.fragment_me_starttime_tv)
    TextView mStartTv;
    @BindView(R.id.fragment_me_endtime_tv)
    TextView mEndTv;

    @BindView(R.id.id_rl_my_administrators)
    LinearLayout mRlMyAdministrators;
    /**
     * mLlOpen (active membership details) and mLlClose (invitation to join) are shown as a pair:
     * the code that sets them makes one VISIBLE and the other GONE.
     */
    @BindView(R.id.id_ll_open)
    LinearLayout mLlOpen;
    @BindView(R.id.id_ll_close)
    LinearLayout mLlClose;
    @BindView(R.id.id_rl_mine_news)
    LinearLayout mNewsRe;//我的消息
    @BindView(R.id.id_tv_supply_num)
    TextView mTvSupplyNum;
    @BindView(R.id.id_tv_demand_num)
    TextView mTvDemandNum;
    @BindView(R.id.id_tv_accessories_num)
    TextView mTvAccessoriesNum;
    @BindView(R.id.id_tv_equipment_num)
    TextView mTvEquipmentNum;
    /**
     * Unread badge on the messages row; getUserReadStatus shows or hides it, and tapping the
     * messages row hides it at once.
     */
    @BindView(R.id.id_tv_unread)
    TextView mTvUnread;

    @BindView(R.id.id_rl_mine_video_collection)
    LinearLayout mRlMineVideoCollection;//我的收藏
    @BindView(R.id.id_rl_mine_video)
    LinearLayout mRlMineVideo;//我的视屏


    private String memberType;

    private MyMemberListBean myMemberListBean;

    /**
     * Both member lists are shared by the two callbacks in getMemberData and read together by
     * setMemberProgress, so each reply can recompute the panel from the latest state of both.
     */
    private ArrayList<MyMemberBean> myMemberBeanList = new ArrayList<>();
    private ArrayList<FuseMyMemberBean> mFuseMyMemberListBean = new ArrayList<>();

    private MyMemberBean supplyMemberBean;//供应会员
    private MyMemberBean demandMemberBean;//需求会员
    private MyMemberBean supplydemandMemberBean;//供需会员
    private String nonferrousMetalsClassInfoId;
    private String getType;

    @Override
    protected int initLayout() {
        return R.layout.frament_layout_mine;
    }

    @Override
    protected void initBundle() {

    }

    /**
     * Sets the admin row from whatever login state exists at view creation, then applies the
     * server-side video module switch.
     */
    @Override
    protected void initView() {
        setAdministrators();

        if (JGApplication.getConfigSystem().getData().getVideoModule()) {
            mRlMineVideoCollection.setVisibility(View.VISIBLE);
            mRlMineVideo.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE rather than GONE keeps the two video rows' space in the layout, so
            // neighbouring rows do not shift when the module is off.
            mRlMineVideoCollection.setVisibility(View.INVISIBLE);
            mRlMineVideo.setVisibility(View.INVISIBLE);
        }

    }

    @Override
    protected void initListener() {

    }

    /**
     * Shows the installed version name and starts the update check through UpdateManagerUtils.
     */
    @Override
    protected void initData() {
        mVersionTv.setText(StringUtil.appand("当前版本号：", PackageUtils.getVersionName(mActivity)));
        checkUpdate();
    }

    /**
     * Fetches the user's counts of demand, supply, material and equipment posts and writes each
     * into its row; failures and non-"000" replies leave the previous numbers on screen.
     */
    private void getTheNumberOfReleases() {
        OkHttpUtils.get()
                .url(InterfaceUrl.getInterfaceUrl("/mine/getTheNumberOfReleases"))
                .addHeader("Authorization", "bearer" + JGApplication.getAccess_token())
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        LogUtils.i(e.toString());
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        LogUtils.i("获取我的采购" + response);
                        TheNumberOfReleasesBean numberOfReleasesBean = JSON.parseObject(response, TheNumberOfReleasesBean.class);
                        if ("000".equals(numberOfReleasesBean.getCode())) {
                            TheNumberOfReleasesBean.DataBean dataBean = numberOfReleasesBean.getData();

                            mTvDemandNum.setText(dataBean.getDemandCount());
                            mTvSupplyNum.setText(dataBean.getSupplyCount());
                            mTvAccessoriesNum.setText(dataBean.getMaterialCount());
                            mTvEquipmentNum.setText(dataBean.getEquipmentCount());
                        }
                    }
                });
    }


    /**
     * Login state is judged only by a non-empty access token. With a cached user bean the header
     * and admin row are filled from memory with no request; without one, getData fetches the
     * profile and caches it, so later resumes take the cached path.
     */
    private void setInfo() {
        if (StringUtils.isNotEmpty(JGApplication.getAccess_token())) {
            //获取用户信息对象
            mExitTv.setVisibility(View.VISIBLE);
            mExitTv.setText("退出登录");
            if (JGApplication.getUserTypeBean() != null) {
                setUserInformation(JGApplication.getUserTypeBean().getData());
                setAdministrators();
            } else {
                // getData's reply updates the header only, so the admin row keeps its earlier
                // state until setAdministrators runs again on a later setInfo or an
                // AdministratorsBus event.
                getData();
            }

            //获取会员信息
            getMemberData();

        } else {
            // Logged-out header: default logo, the login prompt in both the phone and exit labels,
            // and the join-membership panel.
            ImageLoaderManager.loadRoundImage(mActivity, R.mipmap.icon_share_logo, mIvHeadPortrait, 150);
            mPhoneTv.setText("点击登录");
            mExitTv.setText("点击登录");
            mLlClose.setVisibility(View.VISIBLE);
            mLlOpen.setVisibility(View.GONE);
        }
    }

    /**
     * Sends two requests in parallel, one for plain memberships and one for fused memberships.
     * Their replies can arrive in either order, and each calls setMemberProgress, so the panel is
     * drawn once per reply and ends up reflecting both lists whichever comes last.
     */
    private void getMemberData() {

        OkHttpUtils.get()
                .url(InterfaceUrl.getInterfaceUrl("/mine/getMemberList"))
                .addHeader("Authorization", "bearer" + JGApplication.getAccess_token())
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        LogUtils.i(e.toString());
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        LogUtils.i("会员信息" + response);
                        MyMemberListBean myMemberListBean = JSON.parseObject(response, MyMemberListBean.class);
                        if ("000".equals(myMemberListBean.getCode())) {
                            // A null data field leaves the previous list contents in place; they
                            // are still re-evaluated by the setMemberProgress call below.
                            if (myMemberListBean.getData() != null) {
                                myMemberBeanList.clear();
                                myMemberBeanList.addAll(myMemberListBean.getData());
                            }
                            setMemberProgress();
                        }
                    }
                });

        GetBuilder getBuilder = OkHttpUtils.get()
                .url(InterfaceUrl.getInterfaceUrl("/mine/getMemberFuseList"));
        if (StringUtils.isNotEmpty(JGApplication.getAccess_token())) {
            getBuilder.addHeader("Authorization", "bearer" + JGApplication.getAccess_token());
        }
        getBuilder.build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        LogUtils.i(e.toString());
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        LogUtils.i("融合会员信息" + response);
                        FuseMyMemberListBean fuseMyMemberListBean = JSON.parseObject(response, FuseMyMemberListBean.class);
                        if ("000".equals(fuseMyMemberListBean.getCode())) {
                            if (fuseMyMemberListBean.getData() != null) {
                                mFuseMyMemberListBean.clear();
                                mFuseMyMemberListBean.addAll(fuseMyMemberListBean.getData());
                            }
                            setMemberProgress();
                        }
                    }
                });
    }

    /**
     * Keeps only entries whose openStatus is "1" and gives fused memberships priority over plain
     * ones; within a list the first open entry is shown. Example: fused list empty, plain list
     * [openStatus "0", openStatus "1"] → the open panel appears with the second plain entry. With
     * nothing open in either list, the join panel is shown instead.
     */
    private void setMemberProgress() {
        List<MyMemberBean> didOpenMemberBeans = new ArrayList<>();
        if (myMemberBeanList != null) {
            for (MyMemberBean myMemberBean : myMemberBeanList) {
                if ("1".equals(myMemberBean.getOpenStatus())) {
                    didOpenMemberBeans.add(myMemberBean);
                }
            }
        }

        List<FuseMyMemberBean> didOpenFuseMemberBeans = new ArrayList<>();
        if (mFuseMyMemberListBean != null) {
            for (FuseMyMemberBean fuseMyMemberBean : mFuseMyMemberListBean) {
                if ("1".equals(fuseMyMemberBean.getOpenStatus())) {
                    didOpenFuseMemberBeans.add(fuseMyMemberBean);
                }
            }
        }
        // Both panels are hidden first, and the branches below then make exactly one of them
        // visible.
        mLlOpen.setVisibility(View.GONE);
        mLlClose.setVisibility(View.GONE);

        if (didOpenFuseMemberBeans.size() > 0) {
            mLlOpen.setVisibility(View.VISIBLE);
            mLlClose.setVisibility(View.GONE);
            // The argument is a FuseMyMemberBean, so this resolves at compile time to the fused
            // overload, which always shows dates.
            setOpenMemberProgress(didOpenFuseMemberBeans.get(0));

        } else if (didOpenMemberBeans.size() > 0) {
            mLlOpen.setVisibility(View.VISIBLE);
            mLlClose.setVisibility(View.GONE);
            setOpenMemberProgress(didOpenMemberBeans.get(0));

        } else {
            mLlOpen.setVisibility(View.GONE);
            mLlClose.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Fills the open panel for a plain membership based on limitType. "1" is time-based: start and
     * expiry timestamps are formatted as yyyy-MM-dd. "2" is count-based, e.g. total 10 and
     * remaining 3 give "总共10条" and "剩余3条". Any other limitType updates only the grade name and
     * leaves the two text rows as they were.
     */
    private void setOpenMemberProgress(MyMemberBean myMemberBean) {
        mGradenameTv.setText(myMemberBean.getMemberTypeDesc());
        if ("1".equals(myMemberBean.getLimitType())) {
            long startTime = myMemberBean.getStartTime();
            long expreTime = myMemberBean.getExpireTime();

            String startDate = DateUtils.convertToString(startTime, "yyyy-MM-dd");
            String endDate = DateUtils.convertToString(expreTime, "yyyy-MM-dd");

            mStartTv.setText(StringUtils.appand("开始时间：", startDate));
            mEndTv.setText(StringUtils.appand("结束时间：", endDate));
        } else if ("2".equals(myMemberBean.getLimitType())) {

            mEndTv.setText("");
            mStartTv.setText(StringUtils.appand("总共", myMemberBean.getTotalTimes(), "条"));
            mEndTv.setText(StringUtils.appand("剩余", myMemberBean.getRemainTimes(), "条"));
        }

    }

    /**
     * Fused memberships are always shown as a start–expiry date range, with the fused name as the
     * grade label.
     */
    private void setOpenMemberProgress(FuseMyMemberBean myMemberBean) {
        mGradenameTv.setText(myMemberBean.getMemberFuseName());
        long startTime = myMemberBean.getStartTime();
        long expreTime = myMemberBean.getExpireTime();

        String startDate = DateUtils.convertToString(startTime, "yyyy-MM-dd");
        String endDate = DateUtils.convertToString(expreTime, "yyyy-MM-dd");

        mStartTv.setText(StringUtils.appand("开始时间：", startDate));
        mEndTv.setText(StringUtils.appand("结束时间：", endDate));
    }

    private void setCloseMemberProgress() {
        mStartTv.setText("");
        mEndTv.setText("");
        mGradenameTv.setText("开通会员享受相应权益");
        mIntroductionTv.setText("开通会员");
    }

    @Override
    protected boolean registerEventBus() {
        return true;
    }

    /**
     * Loads the profile by POST, adding the bearer header only when a token exists. On "000" the
     * whole reply is cached in JGApplication before the header is filled, which lets later setInfo
     * calls skip this request.
     */
    private void getData() {
        PostFormBuilder postFormBuilder = OkHttpUtils.post();
        if (StringUtils.isNotEmpty(JGApplication.getAccess_token())) {
            postFormBuilder.addHeader("Authorization", "bearer" + JGApplication.getAccess_token());
        }
        postFormBuilder
                .url(InterfaceUrl.getInterfaceUrl("/user/userInfo/get"))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        LogUtils.i(e.toString());
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        UserDetailsBean userDetailsBean = JSON.parseObject(response, UserDetailsBean.class);
                        if ("000".equals(userDetailsBean.getCode())) {
                            UserDetailsBean.DataBean dataBean = userDetailsBean.getData();
                            JGApplication.setUserTypeBean(userDetailsBean);
                            setUserInformation(dataBean);
                        }

                    }
                });
    }

    /**
     * Each field falls back to empty text (or the default logo for the avatar) when missing, so
     * stale values from a previous account are overwritten and not left on screen.
     */
    private void setUserInformation(UserDetailsBean.DataBean dataBean) {
//        头像路径
        if (StringUtils.isNotEmpty(dataBean.getAvatarUrl())) {
            ImageLoaderManager.loadRoundImage(mActivity, dataBean.getAvatarUrl(), mIvHeadPortrait, 150);
        } else {
            ImageLoaderManager.loadRoundImage(mActivity, R.mipmap.icon_share_logo, mIvHeadPortrait, 150);
        }
//        昵称
        if (StringUtils.isNotEmpty(dataBean.getName())) {
            mNameTv.setText(dataBean.getName());
        } else {
            mNameTv.setText("");
        }
//      手机号码
        if (StringUtils.isNotEmpty(dataBean.getPhone())) {

            mPhoneTv.setText(dataBean.getPhone());
        } else {
            mPhoneTv.setText("");

        }
//        地区
        if (StringUtils.isNotEmpty(dataBean.getDistrict())) {

            mAreaTv.setText(dataBean.getDistrict());
        } else {
            mAreaTv.setText("");
        }
    }

    /**
     * The admin row is visible only when a token exists, a user bean is cached and its role is
     * "2"; every other combination hides it.
     */
    private void setAdministrators() {
        if (StringUtils.isNotEmpty(JGApplication.getAccess_token())) {
            if (JGApplication.getUserTypeBean() != null) {
                if ("2".equals(JGApplication.getUserTypeBean().getData().getRole())) {
                    mRlMyAdministrators.setVisibility(View.VISIBLE);
                } else {
                    mRlMyAdministrators.setVisibility(View.GONE);
                }
            } else {
                mRlMyAdministrators.setVisibility(View.GONE);
            }
        } else {
            mRlMyAdministrators.setVisibility(View.GONE);
        }

    }

    /**
     * Every id listed here must also have a case below, or taps on it do nothing. Most cases first
     * pass the NoDoubleClickUtils guard, whose early return skips navigation entirely, and then
     * require login through CheckLoginDialog.againJudgeLogin, which opens the target screen only
     * when it returns true.
     */
    @OnClick({R.id.id_rl_mine_data, R.id.id_tv_me_phone, R.id.id_tv_me_area, R.id.id_rl_mine_news, R.id.id_rl_mine_demand, R.id.id_rl_mine_supply, R.id.id_tv_mine_name, R.id.id_ll_open, R.id.id_rl_my_the_same, R.id.id_rl_my_administrators, R.id.id_iv_head_portrait, R.id.id_tv_mine_exit, R.id.id_rl_mine_share, R.id.id_rl_mine_accessories, R.id.id_rl_mine_equipment, R.id.id_rl_mine_coupon, R.id.id_rl_my_set, R.id.id_rl_my_cooperate, R.id.id_rl_mine_order, R.id.id_rl_member_open, R.id.id_rl_mine_circle, R.id.id_rl_mine_customer_service, R.id.id_rl_collection, R.id.fragment_my_change_psw_rl, R.id.id_rl_mine_video, R.id.id_rl_mine_video_collection
    })
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.id_rl_mine_data://我的资料
            case R.id.id_tv_me_area:
            case R.id.id_tv_me_phone:
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                // Logged-out users are sent to LoginActivity instead of the profile editor,
                // detected through the placeholder text set by setInfo and Logout.
                if ("点击登录".equals(mPhoneTv.getText())) {
                    startActivity(new Intent(mActivity, LoginActivity.class));
                    return;
                }
                startActivity(new Intent(mActivity, PersonalInfoActivity.class)
                        .putExtra("title", "我的资料")
                );
                break;
            case R.id.id_rl_mine_news://我的消息
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                // The badge is hidden before the login check, so it disappears even if the login
                // prompt appears and the notice screen never opens.
                mTvUnread.setVisibility(View.GONE);
                if (CheckLoginDialog.againJudgeLogin(mActivity, "请先登录/注册了再查看信息。")) {
                    startActivity(new Intent(mActivity, NoticeActivity.class)
                            .putExtra("title", getString(R.string.chemical_fiber_app_name) + "助手")
                    );
                }

                break;
            case R.id.fragment_my_change_psw_rl://修改密码
                if (CheckLoginDialog.againJudgeLogin(mActivity, "请先登录/注册了再修改密码。")) {
                    startActivity(new Intent(mActivity, ChangePaswordActivity.class));
                }
                break;
            // These three rows share one destination and, unlike most rows, have neither the
            // double-tap guard nor the login check.
            case R.id.id_rl_my_the_same://我的同行
            case R.id.id_rl_my_cooperate://我的合作伙伴
            case R.id.id_rl_my_administrators://我的管理员
                startActivity(new Intent(mActivity, AdministratorsActivity.class));
                break;
            case R.id.id_rl_mine_demand://我的需求
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                if (CheckLoginDialog.againJudgeLogin(mActivity, "请先登录/注册了再查看信息。")) {
                    startActivity(new Intent(mActivity, MyDemandListActivity.class));
                }

                break;
            case R.id.id_rl_mine_supply://我的供应
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                if (CheckLoginDialog.againJudgeLogin(mActivity, "请先登录/注册了再查看信息。")) {
                    startActivity(new Intent(mActivity, MySupplyListActivity.class));
                }
                break;
            case R.id.id_rl_my_set://我的设置
                startActivity(new Intent(mActivity, SetUpActivity.class));
                break;
            case R.id.id_rl_mine_share://我的分享
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                // Share is reachable without signing in; only the double-tap guard applies.
                UiManager.startActivity(mActivity, ShareActivity.class);
                break;
            case R.id.id_rl_mine_coupon://优惠卷
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                if (CheckLoginDialog.againJudgeLogin(mActivity, "请先登录/注册了再查看信息。")) {
                    startActivity(new Intent(mActivity, CouponsListActivity.class));
                }

                break;
            case R.id.id_rl_mine_order://会员订单
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                if (CheckLoginDialog.againJudgeLogin(mActivity, "请先登录/注册了再查看信息。")) {
                    startActivity(new Intent(mActivity, MemberOrderListActivity.class));
                }
                break;
            case R.id.id_rl_mine_accessories:
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                if (CheckLoginDialog.againJudgeLogin(mActivity, "请先登录/注册了再查看信息。")) {
                    startActivity(new Intent(mActivity, MyAuxiliaryListActivity.class));
                }
                break;
            case R.id.id_rl_mine_equipment://我的设备
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                if (CheckLoginDialog.againJudgeLogin(mActivity, "请先登录/注册了再查看信息。")) {
                    startActivity(new Intent(mActivity, MyEquipmentListActivity.class));
                }

                break;
            case R.id.id_rl_mine_customer_service:
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                startActivity(new Intent(mActivity, CustomerServiceActivity.class));
                break;
            // Tapping the avatar does not navigate directly; getBusinessCardDetails loads the card
            // first and opens the details screen only on a successful reply.
            case R.id.id_iv_head_portrait:
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                //商务名片
                if (CheckLoginDialog.againJudgeLogin(mActivity, "请先登录/注册了查看信息。")) {
                    getBusinessCardDetails();
                }
                break;
            case R.id.id_tv_mine_exit://退出登录
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                // When logged out this label acts as a login button. Otherwise a confirm dialog is
                // shown; on confirm, Logout runs before LoginActivity starts, so the login screen
                // opens with tokens already cleared.
                if ("点击登录".equals(mPhoneTv.getText())) {
                    startActivity(new Intent(mActivity, LoginActivity.class));
                } else {
                    GeneralDialog generalDialog = new GeneralDialog(mActivity, android.R.style.Theme_InputMethod);
                    generalDialog.setContentTxt("确定退出登录？");
                    generalDialog.setYesTxt("确定");
                    generalDialog.setCureTxt("取消");
                    generalDialog.setOnCureButtonClickListener(dialogNew -> dialogNew.dismiss());
                    generalDialog.setOnSureButtonClickListener(dialogNew -> {
                        Logout();
                        dialogNew.dismiss();
                        Intent intent = new Intent();
                        intent.setClass(mActivity, LoginActivity.class);
                        startActivity(intent);
                    });
                    generalDialog.show();
                }
                // falls through to the collection case
            case R.id.id_rl_collection://我的收藏
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                if (CheckLoginDialog.againJudgeLogin(mActivity, "请先登录/注册了再查看信息。")) {
                    startActivity(new Intent(mActivity, MyCollectionActivity.class));
                }
                break;
            // Both the join panel and the open-membership row lead to the purchase screen once the
            // user is logged in.
            case R.id.id_ll_close:
            case R.id.id_rl_member_open:
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                if (CheckLoginDialog.againJudgeLogin(mActivity, "请先登录/注册了再查看信息。")) {
                    startActivity(new Intent(mActivity, OpenMemberActivity.class));
                }
                break;
            case R.id.id_rl_mine_circle://我的圈子
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                if (CheckLoginDialog.againJudgeLogin(mActivity, "请先登录/注册了再查看信息。")) {
                    startActivity(new Intent(mActivity, MyCircleActivity.class));
                }
                break;
            case R.id.id_tv_mine_name:
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                if ("点击登录".equals(mPhoneTv.getText())) {
                    startActivity(new Intent(mActivity, LoginActivity.class));
                    return;
                }
                startActivity(new Intent(mActivity, PersonalInfoActivity.class)
                        .putExtra("title", "我的资料")
                );
                break;
            // Tapping the active membership panel lists all of the user's memberships.
            case R.id.id_ll_open:
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                if (CheckLoginDialog.againJudgeLogin(mActivity, "请先登录/注册了再查看信息。")) {
                    startActivity(new Intent(JGApplication.context, MyMoreMemberListActivity.class));
                }
                break;
            case R.id.id_rl_mine_video://我的视屏
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                if (CheckLoginDialog.againJudgeLogin(mActivity, "请先登录/注册了再查看信息。")) {
                    startActivity(new Intent(mActivity, MyVideoActivity.class));
                }
                break;
            case R.id.id_rl_mine_video_collection://视屏收藏
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                if (CheckLoginDialog.againJudgeLogin(mActivity, "请先登录/注册了再查看信息。")) {
                    startActivity(new Intent(mActivity, VideoCollectionActivity.class));
                }
                break;
        }
    }

    /**
     * Reads the stored userId (empty string if none) and posts it to fetch the business card. On
     * "000" the same userId and the whole parsed bean, as a Serializable, are handed to
     * BusinessCardDetailsActivity; errors and other codes are only logged, so the tap produces no
     * visible result.
     */
    private void getBusinessCardDetails() {
        String userId = SPUtils.get(JGApplication.context, "userId", "");
        HashMap<String, String> params = new HashMap<>();
        params.put("userId", userId);

        PostFormBuilder postFormBuilder = OkHttpUtils.post();
        if (StringUtils.isNotEmpty(JGApplication.getAccess_token())) {
            postFormBuilder.addHeader("Authorization", "bearer" + JGApplication.getAccess_token());
        }
        postFormBuilder.url(InterfaceUrl.getInterfaceUrl("/card/getDetail"))
                .params(params)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        LogUtils.i(e.toString());
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        LogUtils.i(response);
                        CardDetailBean cardDetailBean = JSON.parseObject(response, CardDetailBean.class);
                        if ("000".equals(cardDetailBean.getCode())) {
                            Bundle bundle = new Bundle();
                            bundle.putString("userId", userId);
                            bundle.putSerializable("cardDetailBean", cardDetailBean);
                            UiManager.startActivity(mActivity, BusinessCardDetailsActivity.class, bundle);

                        }
                    }
                });
    }

    private void checkUpdate() {
        UpdateManagerUtils updateManagerUtils = new UpdateManagerUtils(mActivity, 1);
        updateManagerUtils.Update();
    }

    /**
     * Resets every profile view to the logged-out look, cancels notifications, clears preferences,
     * unbinds the push account, then empties both tokens and the cached user bean.
     * setAdministrators runs last because it reads the token and bean that were just cleared,
     * which hides the admin row.
     */
    public void Logout() {
        mNameTv.setText("");
        mPhoneTv.setText("点击登录");
        mAreaTv.setText("");
        mIvHeadPortrait.setImageResource(R.mipmap.icon_share_logo);
        cancelNotification();
        mGradenameTv.setText("");
        mStartTv.setText("");
        mEndTv.setText("");
        mExitTv.setText("点击登录");
        mExitTv.setVisibility(View.VISIBLE);
        SPUtils.clear(mActivity);
        PushFactory.unbindAccount();
        JGApplication.setAccess_token("");
        JGApplication.setUserTypeBean(null);
        JGApplication.setRefresh_token("");
        mLlClose.setVisibility(View.VISIBLE);
        mLlOpen.setVisibility(View.GONE);
        setAdministrators();
    }

    /**
     * NotificationManager.cancelAll removes every notification this app has posted, so messages
     * for the old account do not stay in the tray.
     */
    public void cancelNotification() {
        NotificationManager manager = (NotificationManager) mActivity.getApplicationContext().getSystemService(Context.NOTIFICATION_SERVICE);
        manager.cancelAll();
    }


    /**
     * Runs on the main thread (ThreadMode.MAIN), so it can touch views directly. Login code 1
     * refreshes everything through setInfo, 2 signs out, 3 reloads only the profile; any other
     * value is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(LoginInBus loginInBus) {
        switch (loginInBus.getLogin()) {
            case 1:
                setInfo();
                break;
            case 2:
                Logout();
                break;
            case 3://获取个人信息
                getData();
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Lets other screens ask for the admin row to be re-evaluated after the role or cached user
     * changes.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(AdministratorsBus administratorsBus) {
        setAdministrators();
    }


    /**
     * Refreshing on every resume picks up changes made on other screens, such as logging in,
     * editing the profile or reading messages, as soon as the user returns to this tab.
     */
    @Override
    public void onResume() {
        super.onResume();

        setInfo();
        getTheNumberOfReleases();
        getUserReadStatus();
    }

    /**
     * 获取用户已读状态
     */
    private void getUserReadStatus() {
        // Unlike getData, this request always adds the Authorization header, built from whatever
        // token is stored.
        OkHttpUtils.get()
                .url(InterfaceUrl.getInterfaceUrl("/systemMessage/getUserReadStatus"))
                .addHeader("Authorization", "bearer" + JGApplication.getAccess_token())
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        LogUtils.i(e.toString());
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        LogUtils.i(response);
                        UserReadStatusBean bean = JSON.parseObject(response, UserReadStatusBean.class);
                        if ("000".equals(bean.getCode())) {
                            // readStatus 1 means nothing unread and hides the badge. Otherwise the
                            // count is shown and capped for width: 150 unread shows "99+", 5 shows
                            // "5".
                            if (1 == bean.getData().getReadStatus()) {
                                mTvUnread.setVisibility(View.GONE);
                            } else {
                                mTvUnread.setVisibility(View.VISIBLE);
                                if (bean.getData().getUnreadQuantity() > 99) {
                                    mTvUnread.setText("99+");
                                } else {
                                    // Appending "" turns the int into a String; passing the int
                                    // itself to setText would make Android treat it as a string
                                    // resource id.
                                    mTvUnread.setText(bean.getData().getUnreadQuantity() + "");
                                }

                            }
                        }
                    }
                });
    }
}
