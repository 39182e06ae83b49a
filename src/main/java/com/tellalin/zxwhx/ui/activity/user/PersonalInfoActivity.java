/*
 * Edits the signed-in user's avatar, name and area. initData() shows the user cached in
 * JGApplication, or fetches and caches it, and setUserInformation() splits the stored district
 * into the three area fields. Area parts are picked in order through AreaUntil, whose callbacks
 * clear every part below the one chosen. The avatar comes back from DefaultAvatarActivity through
 * onActivityResult. save() checks the name and district and posts them with the avatar URL; on
 * "000" it patches the cached user in place, so other screens see the change without a new fetch.
 */
package com.tellalin.zxwhx.ui.activity.user;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.elvaza.framelibrary.utils.LogUtils;
import com.elvaza.framelibrary.utils.NoDoubleClickUtils;
import com.elvaza.framelibrary.utils.SPUtils;
import com.elvaza.framelibrary.utils.StringUtils;
import com.elvaza.framelibrary.utils.ToastUtil;
import com.elvaza.framelibrary.utils.imageloader.ImageLoaderManager;
import com.tellalin.arealibrary.until.AreaUntil;
import com.tellalin.zxwhx.R;
import com.tellalin.zxwhx.base.MyBaseActivity;
import com.tellalin.zxwhx.bus.LoginInBus;
import com.tellalin.zxwhx.config.InterfaceUrl;
import com.tellalin.zxwhx.config.JGApplication;
import com.tellalin.zxwhx.entity.BaseBean;
import com.tellalin.zxwhx.entity.mine.DefaultAvatarBean;
import com.tellalin.zxwhx.entity.user.UserDetailsBean;
import com.tellalin.zxwhx.ui.activity.businesscard.EditEnterpriseInformationActivity;
import com.tellalin.zxwhx.view.ClearWriteEditText;
import com.tellalin.zxwhx.view.TitleBuilderView;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import org.greenrobot.eventbus.EventBus;

import java.util.HashMap;

import okhttp3.Call;

/**
 * 我的资料: avatar (one of the official avatars), name and "province/city/district". Saving
 * updates the server, then the cached user and the saved name, and posts LoginInBus(3). The
 * enterprise card is edited on its own screen, opened from here.
 */
public class PersonalInfoActivity extends MyBaseActivity implements AreaUntil.OnAreaClickListener {

    /**
     * Request code for DefaultAvatarActivity; onActivityResult acts only on this code.
     */
    public static final int REQUEST_CODE_AVATAR = 1;

    @BindView(R.id.id_iv_head_portrait)
    ImageView mIvHeadPortrait;
    @BindView(R.id.id_et_name)
    ClearWriteEditText mEtName;
    @BindView(R.id.id_tv_province)
    TextView mTvProvince;
    @BindView(R.id.id_tv_city)
    TextView mTvCity;
    @BindView(R.id.id_tv_district)
    TextView mTvDistrict;

    /**
     * Built in initView() with this activity as its listener, so the picks arrive in the three
     * area callbacks at the end of the class.
     */
    private AreaUntil areaUntil;
    /**
     * Starts empty and stays empty when the user has no avatar and picks none, in which case
     * save() sends an empty avatarUrl.
     */
    private String avatarUrl = "";
    /**
     * The chosen area parts, where an empty string means not chosen. Choosing a part clears the
     * parts below it.
     */
    private String mProviceName = "";
    private String mCityName = "";
    private String mCountyName = "";

    @Override
    protected int initLayout() {
        return R.layout.activity_personal_info;
    }

    @Override
    protected void initBundle() {

    }

    @Override
    protected void initTitle() {
        // A caller may pass a "title" extra; without one the default title is used.
        String title = getIntent().getStringExtra("title");
        new TitleBuilderView(this).setLeftImageRes(R.mipmap.icon_back).setLeftTextOrImageListener(v -> finish())
                .setMiddleTitleText(StringUtils.isNotEmpty(title) ? title : "我的资料");
    }

    @Override
    protected void initView() {
        areaUntil = new AreaUntil(mActivity);
        areaUntil.setOnAreaClickListener(this);
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initData() {
        // A cached user is shown at once and no request is made, so this screen shows whatever the
        // cache holds, including edits saved here earlier.
        if (JGApplication.getUserTypeBean() != null) {
            setUserInformation(JGApplication.getUserTypeBean().getData());
            return;
        }
        // The Authorization header is built from the access token that LoginActivity stored.
        OkHttpUtils.post()
                .url(InterfaceUrl.getInterfaceUrl("/user/userInfo/get"))
                .addHeader("Authorization", "bearer" + JGApplication.getAccess_token())
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // On failure, or on a code other than "000", nothing is shown and the fields stay
                // empty, so save() will ask for a name and an area.
                LogUtils.i("获取用户信息" + e.toString());
            }

            @Override
            public void onResponse(String response, int id) {
                UserDetailsBean userDetailsBean = JSON.parseObject(response, UserDetailsBean.class);
                if ("000".equals(userDetailsBean.getCode())) {
                    JGApplication.setUserTypeBean(userDetailsBean);
                    setUserInformation(userDetailsBean.getData());
                }
            }
        });
    }

    private void setUserInformation(UserDetailsBean.DataBean data) {
        // A null URL becomes "", which both selects the logo placeholder below and keeps avatarUrl
        // non-null for save().
        avatarUrl = data.getAvatarUrl() == null ? "" : data.getAvatarUrl();
        if (StringUtils.isNotEmpty(avatarUrl)) {
            ImageLoaderManager.loadRoundImage(mActivity, avatarUrl, mIvHeadPortrait, 100);
        } else {
            ImageLoaderManager.loadRoundImage(mActivity, R.mipmap.icon_share_logo, mIvHeadPortrait, 100);
        }
        mEtName.setText(data.getName());
        // The district is kept as "province/city/district".
        if (StringUtils.isNotEmpty(data.getDistrict())) {
            String[] district = data.getDistrict().split("/");
            // Only a value with exactly three parts fills the fields. "A/B/C" sets province A,
            // city B and district C, while "A/B" leaves all three empty, so the user must pick an
            // area again before saving.
            if (district.length == 3) {
                mTvProvince.setText(mProviceName = district[0]);
                mTvCity.setText(mCityName = district[1]);
                mTvDistrict.setText(mCountyName = district[2]);
            }
        }
    }

    /**
     * Clicks on all six ids come here and are told apart by view id.
     */
    @OnClick({R.id.id_ll_head_portrait, R.id.id_tv_province, R.id.id_tv_city, R.id.id_tv_district, R.id.id_tv_enterprise_information, R.id.id_btn_preservation})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.id_ll_head_portrait:
                startActivityForResult(new Intent(mActivity, DefaultAvatarActivity.class), REQUEST_CODE_AVATAR);
                break;
            case R.id.id_tv_province:
                // AreaUntil shows the province list, and the pick arrives in
                // OnProvinceClickListener.
                areaUntil.getProvinceDatas();
                break;
            case R.id.id_tv_city:
                // The city list needs a province name; without one the user is told to choose a
                // province first.
                if (StringUtils.isNotEmpty(mProviceName)) {
                    areaUntil.getCityDatasName(mProviceName);
                } else {
                    ToastUtil.showShort(mActivity, "请先选择省份");
                }
                break;
            case R.id.id_tv_district:
                // Only the city is checked here; the province name is passed along with it so
                // AreaUntil can find the districts.
                if (StringUtils.isNotEmpty(mCityName)) {
                    areaUntil.getDistrictDatasName(mProviceName, mCityName);
                } else {
                    ToastUtil.showShort(mActivity, "请先选择市区");
                }
                break;
            case R.id.id_tv_enterprise_information:
                startActivity(new Intent(mActivity, EditEnterpriseInformationActivity.class));
                break;
            case R.id.id_btn_preservation:
                // Only saving checks for a double click, so repeated save taps are filtered before
                // they send more update requests.
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                save();
                break;
            default:
                break;
        }
    }

    private void save() {
        String name = mEtName.getText().toString().trim();
        if (TextUtils.isEmpty(name)) {
            mEtName.setShakeAnimation();
            ToastUtil.showShort(mActivity, "请输入姓名");
            return;
        }
        // Checking the district alone is enough, because picking a province or a city clears the
        // parts below it. For example, after only a new province is chosen, mCountyName is "" and
        // saving stops here.
        if (TextUtils.isEmpty(mCountyName)) {
            ToastUtil.showShort(mActivity, "请选择所在地区");
            return;
        }
        // Joins the parts as "province/city/district", the same form that setUserInformation()
        // splits, so a saved area reloads into the three fields.
        String district = StringUtils.appand(mProviceName, "/", mCityName, "/", mCountyName);
        HashMap<String, String> params = new HashMap<>();
        params.put("avatarUrl", avatarUrl);
        params.put("name", name);
        params.put("district", district);
        OkHttpUtils.post()
                .url(InterfaceUrl.getInterfaceUrl("/user/userInfo/update"))
                .addHeader("Authorization", "bearer" + JGApplication.getAccess_token())
                .params(params)
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                LogUtils.i("修改个人信息" + e.toString());
                // A failed request changes neither the cached user nor the saved name.
                ToastUtil.showShort(mActivity, "保存失败，请检查网络");
            }

            @Override
            public void onResponse(String response, int id) {
                LogUtils.i("修改个人信息" + response);
                BaseBean baseBean = JSON.parseObject(response, BaseBean.class);
                if ("000".equals(baseBean.getCode())) {
                    // Patches the cached user in place instead of fetching it again, so screens
                    // that read JGApplication's copy see the new avatar, name and district.
                    UserDetailsBean.DataBean data = JGApplication.getUserTypeBean().getData();
                    data.setAvatarUrl(avatarUrl);
                    data.setName(name);
                    data.setDistrict(district);
                    // Only the name is also written to SPUtils, under the same "name" key that
                    // LoginActivity saves.
                    SPUtils.put(JGApplication.context, "name", name);
                    // LoginInBus(3) tells subscribers the profile changed, as opposed to the 1
                    // posted at sign-in.
                    EventBus.getDefault().post(new LoginInBus(3));
                    ToastUtil.showShort(mActivity, "保存成功");
                    finish();
                } else {
                    ToastUtil.showShort(mActivity, baseBean.getMessage());
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // If the picker is cancelled or returns no data, the current avatar stays.
        if (requestCode == REQUEST_CODE_AVATAR && resultCode == RESULT_OK && data != null) {
            // The picked avatar arrives as a serializable DefaultAvatarBean under
            // "defaultAvatarBean". Only its URL is kept and shown, and it reaches the server only
            // when the user saves.
            DefaultAvatarBean defaultAvatarBean = (DefaultAvatarBean) data.getSerializableExtra("defaultAvatarBean");
            avatarUrl = defaultAvatarBean.getAvatarUrl();
            ImageLoaderManager.loadRoundImage(mActivity, avatarUrl, mIvHeadPortrait, 100);
        }
    }

    @Override
    public void OnProvinceClickListener(String province, String provinceCode) {
        // A new province clears the city and district, so no city from another province is left
        // behind.
        mTvProvince.setText(mProviceName = province);
        mTvCity.setText(mCityName = "");
        mTvDistrict.setText(mCountyName = "");
    }

    @Override
    public void OnCityClickListener(String city, String cityCode) {
        // A new city clears the district, so the user must pick a district again before save()
        // will proceed.
        mTvCity.setText(mCityName = city);
        mTvDistrict.setText(mCountyName = "");
    }

    @Override
    public void OnCountyClickListener(String county, String countyCode) {
        // Setting the district completes the area that save() requires.
        mTvDistrict.setText(mCountyName = county);
    }
}
