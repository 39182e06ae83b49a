/*
 * Loads the card once in initData() and spreads it over text fields, the area triple, the identity
 * and six picture lists whose index order is fixed by PICTURE_FIELDS. Lists 0–2 each show in one
 * ImageView; lists 3–5 are grids whose adapters hold the same ArrayList objects as pictures. Album
 * and viewer results come back through onActivityResult, which recovers the list index from the
 * request code. Saving first checks the required fields, then runs uploadPictures(0) through every
 * list in order, and only then calls save().
 */
package com.tellalin.zxwhx.ui.activity.businesscard;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.elvaza.framelibrary.utils.LogUtils;
import com.elvaza.framelibrary.utils.NoDoubleClickUtils;
import com.elvaza.framelibrary.utils.SPUtils;
import com.elvaza.framelibrary.utils.StringUtils;
import com.elvaza.framelibrary.utils.ToastUtil;
import com.elvaza.framelibrary.utils.imageloader.ImageLoaderManager;
import com.elvaza.framelibrary.utils.permissions.NeedPermission;
import com.elvaza.framelibrary.utils.permissions.OnPermission;
import com.elvaza.framelibrary.utils.permissions.Permissions;
import com.tellalin.arealibrary.until.AreaUntil;
import com.tellalin.zxwhx.R;
import com.tellalin.zxwhx.adapter.ImagePickerAdapter;
import com.tellalin.zxwhx.base.MyBaseActivity;
import com.tellalin.zxwhx.config.InterfaceUrl;
import com.tellalin.zxwhx.config.JGApplication;
import com.tellalin.zxwhx.entity.BaseBean;
import com.tellalin.zxwhx.entity.businesscard.CardDetailBean;
import com.tellalin.zxwhx.entity.mine.DefaultAvatarBean;
import com.tellalin.zxwhx.ui.activity.other.PlusImageActivity;
import com.tellalin.zxwhx.ui.activity.user.DefaultAvatarActivity;
import com.tellalin.zxwhx.utlis.SavePhotoUtils;
import com.tellalin.zxwhx.utlis.configuration.Glide4Engine;
import com.tellalin.zxwhx.view.ClearWriteEditText;
import com.tellalin.zxwhx.view.TitleBuilderView;
import com.tellalin.zxwhx.view.dialog.PermissionDialog;
import com.tellalin.zxwhx.view.popup.IdentityPopupWindow;
import com.zhongjh.albumcamerarecorder.settings.AlbumSetting;
import com.zhongjh.albumcamerarecorder.settings.GlobalSetting;
import com.zhongjh.albumcamerarecorder.settings.MultiMediaSetting;
import com.zhongjh.common.entity.LocalFile;
import com.zhongjh.common.entity.SaveStrategy;
import com.zhongjh.common.enums.MimeType;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

/**
 * 编辑企业名片: the signed-in user's card, filled from /card/getDetail when there is one. The
 * pictures are kept as six lists (top poster, logo, map: one picture each; banner, product and
 * raw-material pictures: grids). Saving uploads the pictures chosen on this device, list by list,
 * then sends the card to /user/cardApply.
 */
public class EditEnterpriseInformationActivity extends MyBaseActivity implements AreaUntil.OnAreaClickListener,
        IdentityPopupWindow.OnIdentityPopClickListener {

    /**
     * Kept below 20, so an avatar result never falls into the album or viewer ranges.
     */
    private static final int REQUEST_CODE_AVATAR = 1;
    /**
     * The album of list i answers request CHOOSE + i, its picture viewer PREVIEW + i.
     */
    private static final int REQUEST_CODE_CHOOSE = 20;
    /**
     * Example: product pictures are list 4, so the album uses request 24 and the viewer uses 44.
     * onActivityResult subtracts 20 and 40 again to get 4 back.
     */
    private static final int REQUEST_CODE_PREVIEW = 40;
    /**
     * The card fields of the six picture lists, and how many pictures each takes.
     */
    private static final String[] PICTURE_FIELDS = {"topPoster", "factoryLogo", "companyMap", "adPic", "productPic", "enterpriseAlbum"};
    /**
     * Indices 0–2 are the single pictures and 3–5 are the grids. This order must match
     * singlePictures, the grids array in initView and the saved array in setCard.
     */
    private static final int[] PICTURE_MAX = {1, 1, 1, 6, 9, 9};

    @BindView(R.id.id_iv_head_portrait)
    ImageView mIvHeadPortrait;
    @BindView(R.id.id_ll_head_portrait)
    LinearLayout mLlHeadPortrait;
    @BindView(R.id.id_et_member_name)
    ClearWriteEditText mEtMemberName;
    @BindView(R.id.id_tv_identity)
    TextView mTvIdentity;
    @BindView(R.id.id_ll_identity)
    LinearLayout mLlIdentity;
    @BindView(R.id.id_et_corporate_name)
    ClearWriteEditText mEtCorporateName;
    @BindView(R.id.id_tv_province)
    TextView mTvProvince;
    @BindView(R.id.id_tv_city)
    TextView mTvCity;
    @BindView(R.id.id_tv_district)
    TextView mTvDistrict;
    @BindView(R.id.id_et_demand_information)
    ClearWriteEditText mEtDemandInformation;
    @BindView(R.id.id_et_supply_information)
    ClearWriteEditText mEtSupplyInformation;
    @BindView(R.id.id_et_raw_material)
    ClearWriteEditText mEtRawMaterial;
    @BindView(R.id.id_et_enterprise_introduction)
    ClearWriteEditText mEtEnterpriseIntroduction;
    @BindView(R.id.id_et_main_business)
    ClearWriteEditText mEtMainBusiness;
    @BindView(R.id.id_et_product_pic_introduce)
    ClearWriteEditText mEtProductPicIntroduce;
    @BindView(R.id.id_iv_company_map)
    ImageView mIvCompanyMap;
    @BindView(R.id.id_iv_factory_logo)
    ImageView mIvFactoryLogo;
    @BindView(R.id.id_iv_top_poster)
    ImageView mIvTopPoster;
    @BindView(R.id.recyclerView_main_publicity_map)
    RecyclerView mRecyclerViewMainPublicityMap;
    @BindView(R.id.recyclerView_company_product_diagram)
    RecyclerView mRecyclerViewCompanyProductDiagram;
    @BindView(R.id.recyclerView_raw_material)
    RecyclerView mRecyclerViewRawMaterial;

    /**
     * Holds six lists, always addressed by the PICTURE_FIELDS index. Entries are either device
     * file paths or addresses containing "http"; uploadPictures tells them apart that way.
     */
    private final List<ArrayList<String>> pictures = new ArrayList<>();
    /**
     * Only slots 3–5 are ever filled; showPictures reads adapters only for those indices.
     */
    private final ImagePickerAdapter[] adapters = new ImagePickerAdapter[PICTURE_FIELDS.length];
    private ImageView[] singlePictures;
    private AreaUntil areaUntil;
    private IdentityPopupWindow identityPopupWindow;
    private GlobalSetting mGlobalSetting;
    private String avatarUrl = "";
    private String userTypeId = "";
    private String mProviceName = "";
    private String mCityName = "";
    private String mCountyName = "";

    @Override
    protected int initLayout() {
        return R.layout.activity_edit_enterprise_information;
    }

    @Override
    protected void initBundle() {

    }

    @Override
    protected void initTitle() {
        new TitleBuilderView(this).setLeftImageRes(R.mipmap.icon_back).setLeftTextOrImageListener(v -> finish())
                .setMiddleTitleText("企业名片");
    }

    @Override
    protected void initView() {
        areaUntil = new AreaUntil(mActivity);
        areaUntil.setOnAreaClickListener(this);
        identityPopupWindow = new IdentityPopupWindow(mActivity, findViewById(R.id.id_iv_select_identity));
        identityPopupWindow.setIdentityPopClickListener(this);
        singlePictures = new ImageView[]{mIvTopPoster, mIvFactoryLogo, mIvCompanyMap};
        RecyclerView[] grids = {mRecyclerViewMainPublicityMap, mRecyclerViewCompanyProductDiagram, mRecyclerViewRawMaterial};
        // All six lists must exist before the adapters below take references to them.
        for (int i = 0; i < PICTURE_FIELDS.length; i++) {
            pictures.add(new ArrayList<>());
        }
        for (int g = 0; g < grids.length; g++) {
            // Grid g maps to picture list 3 + g, so the product grid (g = 1) is list 4.
            int list = singlePictures.length + g;
            // The adapter is given the live list, so later changes to pictures.get(list) are the
            // data it shows.
            adapters[list] = new ImagePickerAdapter(mActivity, pictures.get(list), PICTURE_MAX[list]);
            adapters[list].setOnItemClickListener((view, position) -> {
                // The add tile opens the album; any other position opens the viewer on this list
                // at the tapped picture.
                if (position == ImagePickerAdapter.IMAGE_ITEM_ADD) {
                    choosePictures(list);
                } else {
                    Intent intent = new Intent(mActivity, PlusImageActivity.class);
                    intent.putStringArrayListExtra("img_list", pictures.get(list));
                    intent.putExtra("position", position);
                    // The viewer's answer returns as REQUEST_CODE_PREVIEW + list and replaces the
                    // whole list.
                    startActivityForResult(intent, REQUEST_CODE_PREVIEW + list);
                }
            });
            grids[g].setLayoutManager(new GridLayoutManager(mActivity, 3));
            grids[g].setAdapter(adapters[list]);
        }
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initData() {
        HashMap<String, String> map = new HashMap<>();
        // The card is requested for the userId saved in preferences, or an empty string if none is
        // saved.
        map.put("userId", SPUtils.get(JGApplication.context, "userId", ""));
        OkHttpUtils.post()
                .url(InterfaceUrl.getInterfaceUrl("/card/getDetail"))
                .addHeader("Authorization", "bearer" + JGApplication.getAccess_token())
                .params(map)
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // A failed request is only logged; the form stays empty for a new card.
                LogUtils.i("名片详情" + e.toString());
            }

            @Override
            public void onResponse(String response, int id) {
                LogUtils.i("名片详情" + response);
                CardDetailBean cardDetailBean = JSON.parseObject(response, CardDetailBean.class);
                // The form is filled only when the code is "000"; any other answer leaves it
                // blank.
                if ("000".equals(cardDetailBean.getCode())) {
                    setCard(cardDetailBean.getData());
                }
            }
        });
    }

    private void setCard(CardDetailBean.DataBean data) {
        // A null or empty avatar becomes "", so save() never sends null for it.
        avatarUrl = StringUtils.isNotEmpty(data.getAvatarUrl()) ? data.getAvatarUrl() : "";
        if (StringUtils.isNotEmpty(avatarUrl)) {
            ImageLoaderManager.loadRoundImage(mActivity, avatarUrl, mIvHeadPortrait, 100);
        }
        mEtMemberName.setText(data.getName());
        userTypeId = data.getUserTypeId() == null ? "" : data.getUserTypeId();
        mTvIdentity.setText(data.getUserType());
        mEtCorporateName.setText(data.getCompanyName());
        if (StringUtils.isNotEmpty(data.getDistrict())) {
            // Only a value with exactly three parts, such as "P/C/D", fills province, city and
            // district. Anything else leaves them empty, and mJudgeData then asks for an area.
            String[] district = data.getDistrict().split("/");
            if (district.length == 3) {
                mTvProvince.setText(mProviceName = district[0]);
                mTvCity.setText(mCityName = district[1]);
                mTvDistrict.setText(mCountyName = district[2]);
            }
        }
        mEtSupplyInformation.setText(data.getSupplyInfo());
        mEtDemandInformation.setText(data.getDemandInfo());
        mEtRawMaterial.setText(data.getEnterpriseAlbumIntroduce());
        mEtEnterpriseIntroduction.setText(data.getEnterpriseIntroduction());
        mEtMainBusiness.setText(data.getMainBusiness());
        mEtProductPicIntroduce.setText(data.getProductPicIntroduce());
        // Same order as PICTURE_FIELDS, so saved[i] belongs to pictures.get(i).
        String[] saved = {data.getTopPoster(), data.getFactoryLogo(), data.getCompanyMap(), data.getAdPic(), data.getProductPic(), data.getEnterpriseAlbum()};
        for (int i = 0; i < saved.length; i++) {
            pictures.get(i).clear();
            if (StringUtils.isNotEmpty(saved[i])) {
                // Blank entries are dropped, so "u1,,u2" becomes [u1, u2].
                for (String url : saved[i].split(",")) {
                    if (StringUtils.isNotEmpty(url)) {
                        pictures.get(i).add(url);
                    }
                }
            }
            showPictures(i);
        }
    }

    private void showPictures(int list) {
        // A single picture shows only its first entry, and an empty list loads nothing. A grid
        // hands the list to its adapter.
        if (list < singlePictures.length) {
            if (!pictures.get(list).isEmpty()) {
                ImageLoaderManager.loadImage(mActivity, pictures.get(list).get(0), singlePictures[list]);
            }
        } else {
            adapters[list].setImages(pictures.get(list));
        }
    }

    @OnClick({R.id.id_iv_head_portrait, R.id.id_ll_head_portrait, R.id.id_tv_identity, R.id.id_ll_identity, R.id.id_tv_province,
            R.id.id_tv_city, R.id.id_tv_district, R.id.id_iv_top_poster, R.id.id_iv_factory_logo, R.id.id_iv_company_map, R.id.id_btn_preservation})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.id_iv_head_portrait:
            case R.id.id_ll_head_portrait:
                startActivityForResult(new Intent(mActivity, DefaultAvatarActivity.class), REQUEST_CODE_AVATAR);
                break;
            case R.id.id_tv_identity:
            case R.id.id_ll_identity:
                identityPopupWindow.show(mLlIdentity, 0, 0);
                break;
            case R.id.id_tv_province:
                areaUntil.getProvinceDatas();
                break;
            case R.id.id_tv_city:
                // A city needs a province first, and a district needs a city. The area listener
                // callbacks keep these cleared in the same order.
                if (StringUtils.isNotEmpty(mProviceName)) {
                    areaUntil.getCityDatasName(mProviceName);
                } else {
                    ToastUtil.showShort(mActivity, "请先选择省份");
                }
                break;
            case R.id.id_tv_district:
                if (StringUtils.isNotEmpty(mCityName)) {
                    areaUntil.getDistrictDatasName(mProviceName, mCityName);
                } else {
                    ToastUtil.showShort(mActivity, "请先选择市区");
                }
                break;
            case R.id.id_iv_top_poster:
                choosePictures(0);
                break;
            case R.id.id_iv_factory_logo:
                choosePictures(1);
                break;
            case R.id.id_iv_company_map:
                choosePictures(2);
                break;
            case R.id.id_btn_preservation:
                // A fast second tap is ignored, so uploads and the save are not started twice.
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                if (mJudgeData()) {
                    // The chain starts at list 0; save() runs only once every list has been
                    // handled.
                    uploadPictures(0);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Opens the album for list i, after the storage permissions: one picture replaces a single
     * picture, a grid takes as many as it has room for.
     */
    private void choosePictures(int list) {
        // With the permissions already granted, the album opens at once; otherwise an explanation
        // dialog asks first.
        if (Permissions.isHasPermission(mActivity, NeedPermission.getNeedPermissions(mActivity))) {
            openAlbum(list);
            return;
        }
        new PermissionDialog(mActivity).setOnPermissionClickListener(() ->
                Permissions.with(mActivity).permission(NeedPermission.getNeedPermissions(mActivity)).request(new OnPermission() {
                    @Override
                    public void hasPermission(List<String> granted, boolean isAll) {
                        if (isAll) {
                            openAlbum(list);
                        } else {
                            ToastUtil.showShort(mActivity, "部分权限获取失败");
                        }
                    }

                    @Override
                    public void noPermission(List<String> denied, boolean quick) {
                        // When noPermission reports quick, the user is sent to the app's
                        // permission settings instead of being shown a toast.
                        if (quick) {
                            Permissions.gotoPermissionSettings(mActivity);
                        } else {
                            ToastUtil.showShort(mActivity, "获取权限失败");
                        }
                    }
                })).show();
    }

    private void openAlbum(int list) {
        // A single picture allows 1 and replaces the old one. A grid allows its room left: a
        // product grid holding 4 of 9 allows 5.
        int max = list < singlePictures.length ? 1 : PICTURE_MAX[list] - pictures.get(list).size();
        // Kept so that onDestroy can release it.
        mGlobalSetting = MultiMediaSetting.from(mActivity).choose(MimeType.ofImage());
        mGlobalSetting.albumSetting(new AlbumSetting(false).mimeTypeSet(MimeType.ofImage()).countable(true));
        mGlobalSetting.allStrategy(new SaveStrategy(true, "com.tellalin.zxwhx.fileprovider", "aabb"))
                .imageEngine(new Glide4Engine())
                .maxSelectablePerMediaType(null, max, 0, 0, 0, 0, 0)
                .forResult(REQUEST_CODE_CHOOSE + list);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result without data (for example a cancel) is ignored before any range check.
        if (data == null) {
            return;
        }
        // Both offsets are computed for every result; only the one that lands in 0..5 matches,
        // together with the right result code.
        int list = requestCode - REQUEST_CODE_CHOOSE;
        int previewed = requestCode - REQUEST_CODE_PREVIEW;
        if (requestCode == REQUEST_CODE_AVATAR && resultCode == RESULT_OK) {
            // The chosen avatar's address replaces avatarUrl directly; it is not uploaded again.
            DefaultAvatarBean defaultAvatarBean = (DefaultAvatarBean) data.getSerializableExtra("defaultAvatarBean");
            avatarUrl = defaultAvatarBean.getAvatarUrl();
            ImageLoaderManager.loadRoundImage(mActivity, avatarUrl, mIvHeadPortrait, 100);
        } else if (list >= 0 && list < PICTURE_FIELDS.length && resultCode == RESULT_OK) {
            List<LocalFile> files = MultiMediaSetting.obtainLocalFileResult(data);
            // A single picture's list is cleared so the new file replaces the old one; grids
            // append.
            if (list < singlePictures.length) {
                pictures.get(list).clear();
            }
            for (LocalFile file : files) {
                pictures.get(list).add(file.getPath());
            }
            showPictures(list);
        } else if (previewed >= 0 && previewed < PICTURE_FIELDS.length && resultCode == PlusImageActivity.RESULT_IMAGES) {
            pictures.get(previewed).clear();
            // The viewer returns the full remaining list, so pictures removed there disappear
            // here.
            pictures.get(previewed).addAll(data.getStringArrayListExtra("img_list"));
            showPictures(previewed);
        }
    }

    /**
     * Returns false at the first missing required field, whose editor shakes where it has one. The
     * remaining text and all pictures are optional.
     */
    private boolean mJudgeData() {
        if (TextUtils.isEmpty(mEtMemberName.getText().toString().trim())) {
            mEtMemberName.setShakeAnimation();
            ToastUtil.showShort(mActivity, "请输入姓名");
            return false;
        }
        if (TextUtils.isEmpty(userTypeId)) {
            ToastUtil.showShort(mActivity, "请选择身份");
            return false;
        }
        if (TextUtils.isEmpty(mEtCorporateName.getText().toString().trim())) {
            mEtCorporateName.setShakeAnimation();
            ToastUtil.showShort(mActivity, "请输入企业名称");
            return false;
        }
        // Only the district is checked: it can be set only after a city, and picking a province or
        // city clears what lies below it.
        if (TextUtils.isEmpty(mCountyName)) {
            ToastUtil.showShort(mActivity, "请选择所在地区");
            return false;
        }
        return true;
    }

    /**
     * Uploads the pictures of list i that are still files on this device (an entry without "http"),
     * puts the returned addresses in their place, then goes on with the next list; after the last
     * one the card is saved. A failed upload stops the save with its message.
     */
    private void uploadPictures(int list) {
        // Past the last list (index 6) the chain ends by saving.
        if (list == PICTURE_FIELDS.length) {
            save();
            return;
        }
        List<File> files = new ArrayList<>();
        for (String picture : pictures.get(list)) {
            // Anything without "http" is treated as a file path and uploaded; addresses already on
            // the server are kept.
            if (!picture.contains("http")) {
                files.add(new File(picture));
            }
        }
        // A list with nothing new is skipped without a request.
        if (files.isEmpty()) {
            uploadPictures(list + 1);
            return;
        }
        SavePhotoUtils.savePhotoMore(mActivity, "/card/card/chart", files, bean -> {
            // Code 1 means success. Any other code shows the server's message and stops the chain,
            // so nothing is saved.
            if (1 != bean.getCode()) {
                ToastUtil.showShort(mActivity, bean.getMessage());
                return;
            }
            List<String> urls = bean.getUrl().getHttps();
            ArrayList<String> uploaded = pictures.get(list);
            for (int i = 0, next = 0; i < uploaded.size(); i++) {
                if (!uploaded.get(i).contains("http")) {
                    uploaded.set(i, urls.get(next++));
                }
            }
            uploadPictures(list + 1);
        });
    }

    private void save() {
        HashMap<String, String> params = new HashMap<>();
        params.put("avatarUrl", avatarUrl);
        params.put("name", mEtMemberName.getText().toString().trim());
        params.put("userTypeId", userTypeId);
        params.put("companyName", mEtCorporateName.getText().toString().trim());
        // Joined as "P/C/D", the same form that setCard splits when it reads the card back.
        params.put("district", StringUtils.appand(mProviceName, "/", mCityName, "/", mCountyName));
        params.put("supplyInfo", mEtSupplyInformation.getText().toString().trim());
        params.put("demandInfo", mEtDemandInformation.getText().toString().trim());
        params.put("enterpriseAlbumIntroduce", mEtRawMaterial.getText().toString().trim());
        params.put("enterpriseIntroduction", mEtEnterpriseIntroduction.getText().toString().trim());
        params.put("mainBusiness", mEtMainBusiness.getText().toString().trim());
        params.put("productPicIntroduce", mEtProductPicIntroduce.getText().toString().trim());
        for (int i = 0; i < PICTURE_FIELDS.length; i++) {
            // Each list is joined with commas; an empty list is sent as "".
            params.put(PICTURE_FIELDS[i], TextUtils.join(",", pictures.get(i)));
        }
        OkHttpUtils.post()
                .url(InterfaceUrl.getInterfaceUrl("/user/cardApply"))
                .addHeader("Authorization", "bearer" + JGApplication.getAccess_token())
                .params(params)
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                LogUtils.i("保存名片" + e.toString());
                ToastUtil.showShort(mActivity, "保存失败，请检查网络");
            }

            @Override
            public void onResponse(String response, int id) {
                LogUtils.i("保存名片" + response);
                BaseBean baseBean = JSON.parseObject(response, BaseBean.class);
                // The server's message is shown either way; the screen closes only on code "000".
                ToastUtil.showShort(mActivity, baseBean.getMessage());
                if ("000".equals(baseBean.getCode())) {
                    finish();
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Set only once the album has been opened.
        if (mGlobalSetting != null) {
            mGlobalSetting.onDestroy();
        }
    }

    @Override
    public void OnIdentityPopClickListener(String id, String name) {
        // The chosen id is what mJudgeData checks and save() sends; the name is only displayed.
        identityPopupWindow.dismiss();
        userTypeId = id;
        mTvIdentity.setText(name);
    }

    @Override
    public void OnProvinceClickListener(String province, String provinceCode) {
        mTvProvince.setText(mProviceName = province);
        // A new province clears the city and district, so an older pair cannot be saved with it.
        mTvCity.setText(mCityName = "");
        mTvDistrict.setText(mCountyName = "");
    }

    @Override
    public void OnCityClickListener(String city, String cityCode) {
        mTvCity.setText(mCityName = city);
        // A new city clears the district for the same reason.
        mTvDistrict.setText(mCountyName = "");
    }

    @Override
    public void OnCountyClickListener(String county, String countyCode) {
        mTvDistrict.setText(mCountyName = county);
    }
}
