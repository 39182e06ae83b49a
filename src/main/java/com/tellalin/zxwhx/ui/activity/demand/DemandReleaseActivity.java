/*
 * Collects a purchase (采购) request form and publishes it: title, details, quantity, category, use,
 * colour, specs, contact, a stock/perennial choice, a region, pictures and an optional video.
 * initView pre-fills the contact fields from SPUtils and the region from the logged-in user's
 * district. Picker results arrive in onActivityResult and fill mPicList or videoFile. The release
 * button reads the form into fields, validates them, shows a wait dialog and then runs uploadVideo
 * → uploadVideoImage → uploadPictures → mLoadData, each step started from the previous step's
 * callback. mLoadData posts everything to /supply/add and, on a 000 reply, posts a
 * SupplyRefreshBus event.
 */
package com.tellalin.zxwhx.ui.activity.demand;

import android.Manifest;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.permissionx.guolindev.PermissionX;
import com.elvaza.framelibrary.dialog.RadishDialog;
import com.elvaza.framelibrary.utils.LogUtils;
import com.elvaza.framelibrary.utils.NoDoubleClickUtils;
import com.elvaza.framelibrary.utils.SPUtils;
import com.elvaza.framelibrary.utils.StringUtils;
import com.elvaza.framelibrary.utils.ToastUtil;
import com.elvaza.framelibrary.utils.imageloader.ImageLoaderManager;
import com.elvaza.framelibrary.utils.permissions.NeedPermission;
import com.elvaza.framelibrary.utils.permissions.OnPermission;
import com.elvaza.framelibrary.utils.permissions.Permissions;
import com.elvaza.framelibrary.widget.GeneralDialog;
import com.wu.media.ImagePicker;
import com.wu.media.media.entity.Media;
import com.wu.media.utils.AndroidQUtil;
import com.zhongjh.albumcamerarecorder.settings.AlbumSetting;
import com.zhongjh.albumcamerarecorder.settings.CameraSetting;
import com.zhongjh.albumcamerarecorder.settings.GlobalSetting;
import com.zhongjh.albumcamerarecorder.settings.MultiMediaSetting;
import com.zhongjh.common.entity.LocalFile;
import com.zhongjh.common.entity.MediaExtraInfo;
import com.zhongjh.common.entity.SaveStrategy;
import com.zhongjh.common.enums.MimeType;
import com.zhongjh.common.utils.MediaUtils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.PostFormBuilder;
import com.zhy.http.okhttp.callback.StringCallback;
import com.tellalin.arealibrary.until.AreaUntil;
import com.tellalin.zxwhx.R;
import com.tellalin.zxwhx.adapter.ImagePickerAdapter;
import com.tellalin.zxwhx.base.MyBaseActivity;
import com.tellalin.zxwhx.bus.SupplyRefreshBus;
import com.tellalin.zxwhx.config.InterfaceUrl;
import com.tellalin.zxwhx.config.JGApplication;
import com.tellalin.zxwhx.entity.BaseBean;
import com.tellalin.zxwhx.entity.mine.SavePhotoBean;
import com.tellalin.zxwhx.ui.activity.other.PlusImageActivity;
import com.tellalin.zxwhx.utlis.SavePhotoUtils;
import com.tellalin.zxwhx.utlis.configuration.GifSizeFilter;
import com.tellalin.zxwhx.utlis.configuration.Glide4Engine;
import com.tellalin.zxwhx.view.TitleBuilderView;
import com.tellalin.zxwhx.view.dialog.BaseShowDialog;
import com.tellalin.zxwhx.view.dialog.ListBottomDialog;
import com.tellalin.zxwhx.view.dialog.PermissionDialog;
import com.tellalin.zxwhx.view.dialog.SupplyDemandClassDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;

/**
 * 需求发布
 */
public class DemandReleaseActivity extends MyBaseActivity implements View.OnClickListener, ImagePickerAdapter.OnRecyclerViewItemClickListener, AreaUntil.OnAreaClickListener {
    /**
     * onItemClick treats a position equal to this value as a tap on the add cell; any other
     * position opens the preview of that picture.
     */
    public static final int IMAGE_ITEM_ADD = -1;
    //拍照
    public static final int REQUEST_CODE_SELECT = 100;
    //预览
    public static final int REQUEST_CODE_PREVIEW = 101;
    //选择视频
    public static final int REQUEST_CODE_VIDEO = 102;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    @BindView(R.id.id_et_supply_demand_details)
    EditText mEtSupplyDemandDetails;
    @BindView(R.id.id_et_title)
    EditText mEtTitle;
    @BindView(R.id.id_et_number)
    EditText mEtNumber;
    /**
     * initListener makes this box and mCheckBoxPerennial behave as a radio pair; getInputContent
     * reads only this box, so it being unchecked means 常年采购.
     */
    @BindView(R.id.id_check_box_goods_stock)
    CheckBox mCheckBoxGoodsStock;
    @BindView(R.id.id_check_box_perennial)
    CheckBox mCheckBoxPerennial;
    @BindView(R.id.id_tv_province)
    TextView mTvProvince;
    @BindView(R.id.id_tv_city)
    TextView mTvCity;
    @BindView(R.id.id_tv_district)
    TextView mTvDistrict;
    @BindView(R.id.id_et_contact_number) // 联系电话
    EditText mEtContactNumber;
    @BindView(R.id.id_et_contacts)//联系人
    EditText mEtContacts;

    @BindView(R.id.id_et_purpose)
    EditText mEtPurpose; //用途
    @BindView(R.id.id_et_color_lustre)
    EditText mEtColorLustre; //颜色色泽
    @BindView(R.id.id_iv_video_url)
    ImageView mIvVideoUrl; // 视频
    @BindView(R.id.id_tv_classification)
    TextView mTvClassification;  //品类
    @BindView(R.id.id_et_specifications) //规格
    EditText mEtSpecifications;

    /**
     * Wait dialog created when a publish starts; every upload failure branch and both network
     * callbacks dismiss it.
     */
    private RadishDialog radishDialog;
    /****************数据******************/
    private List<File> fileList;
    /**
     * Replaced with a new StringBuffer on every release tap, so URLs from an earlier attempt never
     * carry over; it stays empty when no pictures are uploaded, and the "pic" parameter is then
     * "".
     */
    private StringBuffer thumbImgUrlS;  // 上传成功后的多张图片用逗号分隔
    /**
     * Fixed by setTabLayoutView during initView and sent unchanged as the memberType parameter.
     */
    String memberType;// 会员类型
    /**
     * Starts empty and is reset to empty when the video is deleted, so a post without a video
     * sends "" for both video parameters.
     */
    String videoUrl = "";// 视频地址
    String videoPic = ""; // 视频封面地址
    String supplyType = ""; //供求类型

    private String title = "";// 标题
    private String remark = "";// 摘要
    private String count = ""; //数量
    private String purpose = ""; //用途
    private String colour = ""; //颜色、色泽
    private String specs = "";//规格
    private String userName; //联系人
    private String userPhone;//联系人 电话
    /**
     * Filled by getInputContent from the stock checkbox; it is one of two fixed Chinese labels.
     */
    private String type;//商品状态

    /**
     * Its province, city and county callbacks are the three On*ClickListener methods at the end of
     * this class.
     */
    private AreaUntil areaUntil;//省市区view实例
    /**
     * The three region names are trimmed when chosen from the picker and pre-filled from the
     * user's district; mJudgeData requires all three to be non-empty.
     */
    private String mProviceName;//省
    private String mCityName;//市
    private String mCountyName;//区
    /**
     * Set together with mClassifyStr by the category dialog; mJudgeData clears it to "" when the
     * category name is 全部.
     */
    private String mClassifyId;//分类ID
    private String mClassifyStr;//分类名称

    private ImagePickerAdapter adapter;
    /**
     * The same list instance is given to the adapter and to the preview screen; picker results are
     * appended to it, and it is the source of the files uploaded on publish.
     */
    private ArrayList<String> mPicList = new ArrayList<>();
    /**
     * Last video selection, handed back to the picker as defaultSelectList so the current choice
     * is shown preselected.
     */
    private ArrayList<Media> videoList = new ArrayList<>();
    /**
     * Non-null means a video is chosen: uploadVideo uploads it, and modifyVideo then offers delete
     * or replace instead of opening the picker directly.
     */
    private File videoFile;
    /**
     * Cover image for the video; uploadVideoImage uploads it only when non-null, and deleting the
     * video resets it to null.
     */
    private File videoImageFile;

    /**
     * 选择图片
     */
    protected static final int REQUEST_CODE_CHOOSE = 236;
    /**
     * 多媒体配置
     */
    GlobalSetting mGlobalSetting;

    @Override
    protected int initLayout() {

        return R.layout.activity_demand_release;
    }

    @Override
    protected void initBundle() {

    }

    @Override
    protected void initView() {
        initImagePicker();
        fileList = new ArrayList<>();
        areaUntil = new AreaUntil(mActivity);
        areaUntil.setOnAreaClickListener(this);
        setTabLayoutView();
        mEtContacts.setText(SPUtils.get(JGApplication.context, "name", ""));//设置发布人名称
        mEtContactNumber.setText(SPUtils.get(JGApplication.context, "phone", ""));//设置发布人手机号
        // Runs after the contact fields are filled so the whole form is pre-populated before the
        // user sees it.
        setDistrict();
    }

    private void setDistrict() {
        //设置商品所在地区
        String[] areaArray = JGApplication.getUserTypeBean().getData().getDistrict().split("/");
        // The user's district is split on "/", e.g. "A/B/C" sets province A, city B, district C.
        // With "A/B" the third index throws, which the catch absorbs, leaving province and city
        // set and the district empty, so mJudgeData later asks for a region.
        try {
            mTvProvince.setText(areaArray[0]);
            mProviceName = areaArray[0];
            mTvCity.setText(areaArray[1]);
            mCityName = areaArray[1];
            mTvDistrict.setText(areaArray[2]);
            mCountyName = areaArray[2];
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void setTabLayoutView() {
        memberType = "616";
    }

    @Override
    protected void initTitle() {
        new TitleBuilderView(this).setLeftImageRes(R.mipmap.icon_back).setMiddleTitleText("采购发布").setLeftTextOrImageListener(this);
    }

    private void initImagePicker() {

    }

    @Override
    protected void initData() {
        // 选择图片
        adapter = new ImagePickerAdapter(this, mPicList, 6);
        // The adapter holds mPicList itself, so changing that list and calling setImages is how
        // every later result refreshes the three-column grid.
        adapter.setOnItemClickListener(this);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        recyclerView.setHasFixedSize(true);
        recyclerView.setAdapter(adapter);
    }

    /**
     * 图片列表点击事件：添加图片或查看图片
     *
     * @param view     v
     * @param position 图片位置
     */
    @Override
    public void onItemClick(View view, int position) {
        if (position == IMAGE_ITEM_ADD) {
            // If the needed permissions are already held the picker opens at once; otherwise
            // PermissionDialog is shown and its button starts the request.
            if (Permissions.isHasPermission(mActivity, NeedPermission.getNeedPermissions(mActivity))) {
                // Passes the number of pictures already chosen; selectPhotos hands this on as
                // maxNum to the selection limits.
                selectPic(mPicList.size());
            } else {
                new PermissionDialog(mActivity).setOnPermissionClickListener(() -> {
                    Permissions.with(mActivity)
                            .permission(NeedPermission.getNeedPermissions(mActivity))
                            .request(new OnPermission() {
                                @Override
                                public void hasPermission(List<String> granted, boolean isAll) {
                                    if (isAll) {
                                        selectPic(mPicList.size());
                                    } else {
                                        ToastUtil.showShort(mActivity, "部分权限获取失败");
                                    }
                                }

                                @Override
                                public void noPermission(List<String> denied, boolean quick) {
                                    // quick is reported when the denial cannot be asked again
                                    // in-app, so the user is sent to the system settings page
                                    // instead of only getting a toast.
                                    if (quick) {
                                        Permissions.gotoPermissionSettings(mActivity);
                                    } else {
                                        ToastUtil.showShort(mActivity, "获取权限失败");
                                    }
                                }
                            });
                }).show();
            }
        } else {
            //跳转到 PlusImageActivity
            viewPluImg(position);
        }
    }

    private void viewPluImg(int position) {
        Intent intent = new Intent(mActivity, PlusImageActivity.class);
        intent.putStringArrayListExtra("img_list", mPicList);
        intent.putExtra("position", position);
        // Request code 10 is matched in onActivityResult, where the list returned by
        // PlusImageActivity replaces mPicList.
        startActivityForResult(intent, 10);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // mGlobalSetting exists only after the picker has been opened at least once.
        if (mGlobalSetting != null) {
            mGlobalSetting.onDestroy();
        }
    }

    /**
     * 申请权限后选择照片
     *
     * @param maxNum 最大数量
     */
    private void selectPic(int maxNum) {
        List<String> permissions = new ArrayList<>();
        permissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        permissions.add(Manifest.permission.READ_EXTERNAL_STORAGE);
        permissions.add(Manifest.permission.CAMERA);
        // The picker is opened from the callback whatever the outcome, since allGranted is not
        // checked here.
        PermissionX.init(this).permissions(permissions).request((allGranted, grantedList, deniedList) -> {
            selectPhotos(maxNum);
        });
    }

    private void selectPhotos(int maxNum) {
        LogUtils.i("maxTotal=" + maxNum);
        // 拍照设置
        CameraSetting cameraSetting = new CameraSetting();
        cameraSetting.mimeTypeSet(MimeType.ofAll());
        // 相册设置
        AlbumSetting albumSetting = new AlbumSetting(false)
                .mimeTypeSet(MimeType.ofAll())// 开启的相册，这里先开启全部类型
                .countable(true)// 显示序号 or 选中状态
                .addFilter(new GifSizeFilter(320, 320, 5242880))// Gif过滤器 参数：minWidth, minHeight, maxSize
                .originalEnable(true)// 原图按钮
                .maxOriginalSize(10);// 原图最大尺寸，单位M
        mGlobalSetting = MultiMediaSetting.from(mActivity) // 使用 MultiMediaSetting 实例
                .choose(MimeType.ofAll());// 开启的选择类型，这里先开启全部类型
        mGlobalSetting.albumSetting(albumSetting);
        mGlobalSetting.cameraSetting(cameraSetting);
        // Saves captured media through the app's file provider, caps selections through
        // maxSelectablePerMediaType and delivers the result to onActivityResult under
        // REQUEST_CODE_CHOOSE.
        mGlobalSetting.allStrategy(new SaveStrategy(true, "com.tellalin.zxwhx.fileprovider", "aabb"))
                .imageEngine(new Glide4Engine())// 图片加载引擎
                .maxSelectablePerMediaType(null, 6, 0, 0, maxNum, 0, 0)
                .forResult(REQUEST_CODE_CHOOSE);// 结果回调onActivityResult code
    }

    /**
     * 监听返回事件 多图返回、视频返回
     *
     * @param requestCode code
     * @param resultCode  code
     * @param data        数据
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // clear plus addAll keeps the same list object, so the adapter and later uploads see the
        // edited list.
        if (requestCode == 10 && resultCode == PlusImageActivity.RESULT_IMAGES) {//刷新图片
            ArrayList<String> urlLists = data.getStringArrayListExtra("img_list");
            mPicList.clear();
            mPicList.addAll(urlLists);
            adapter.setImages(mPicList);
        } else if (requestCode == REQUEST_CODE_CHOOSE) { // 接收多媒体框架返回的数据
            try {
                boolean isApplyOriginal = data.getBooleanExtra("extra_result_apply", false);
                // Files are read only when the extra_result_apply flag is false; otherwise the
                // list is left unchanged.
                if (!isApplyOriginal) {
                    // 接收返回的文件
                    List<LocalFile> localFiles = MultiMediaSetting.obtainLocalFileResult(data);
                    // 如果用户是拍视频，则宽高会是0，就需要自行获取
                    for (LocalFile localFile : localFiles) {
                        // Videos with a width of 0 get width, height and duration read from the
                        // file itself.
                        if (localFile.getWidth() == 0 && localFile.isVideo()) {
                            MediaExtraInfo mediaExtraInfo = MediaUtils.getVideoSize(getApplication(), localFile.getPath());
                            localFile.setWidth(mediaExtraInfo.getWidth());
                            localFile.setHeight(mediaExtraInfo.getHeight());
                            localFile.setDuration(mediaExtraInfo.getDuration());
                        }
                    }
                    // Paths are appended, so a new pick adds to the pictures already chosen
                    // instead of replacing them.
                    for (LocalFile localFile : localFiles) {
                        mPicList.add(localFile.getPath());
                    }
                    adapter.setImages(mPicList);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (resultCode == 10086) {
            ArrayList<Media> mediaList = data.getParcelableArrayListExtra("select_result");
            videoList.clear();
            videoList.addAll(mediaList);
            Media media = videoList.get(0);
            videoFile = new File(media.path);
            ImageLoaderManager.loadImage(mActivity, videoFile, mIvVideoUrl);
        }

    }

    @Override
    protected void initListener() {
        // Clicking either box always leaves it checked and the other unchecked, so exactly one
        // purchase type stays selected after any click.
        mCheckBoxGoodsStock.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mCheckBoxGoodsStock.setChecked(true);
                mCheckBoxPerennial.setChecked(false);
            }
        });
        mCheckBoxPerennial.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mCheckBoxPerennial.setChecked(true);
                mCheckBoxGoodsStock.setChecked(false);
            }
        });
    }

    @Override
    public void onClick(View v) {
        // Only the title bar's left button is registered with this listener in initTitle, so this
        // closes the screen.
        finish();
    }

    @OnClick({R.id.id_btn_release, R.id.id_iv_video_url, R.id.id_tv_province, R.id.id_tv_city, R.id.id_tv_district, R.id.id_tv_classification})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.id_btn_release://立即发布
                // Ignores a second tap that NoDoubleClickUtils reports as a double click, so one
                // press does not start two publish chains.
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                // The inputs must be copied into fields before mJudgeData, which checks the fields
                // rather than the views.
                getInputContent();
                thumbImgUrlS = new StringBuffer(); //图片拼接的地址
                if (this.mJudgeData()) {
                    radishDialog = BaseShowDialog.showWaitForDialog(mActivity, "发布采购");
                    // Starts the upload chain; the wait dialog stays until a failure branch or the
                    // final post callback dismisses it.
                    uploadVideo();
                }
                break;
            case R.id.id_iv_video_url://获取视频
                // Same permission flow as adding a picture, ending in modifyVideo instead of the
                // picture picker.
                if (Permissions.isHasPermission(mActivity, NeedPermission.getNeedPermissions(mActivity))) {
                    modifyVideo();
                } else {
                    new PermissionDialog(mActivity).setOnPermissionClickListener(() -> {
                        Permissions.with(mActivity).permission(NeedPermission.getNeedPermissions(mActivity)).request(new OnPermission() {
                            @Override
                            public void hasPermission(List<String> granted, boolean isAll) {
                                if (isAll) {
                                    modifyVideo();
                                } else {
                                    ToastUtil.showShort(mActivity, "部分权限获取失败");
                                }
                            }

                            @Override
                            public void noPermission(List<String> denied, boolean quick) {
                                if (quick) {
                                    Permissions.gotoPermissionSettings(mActivity);
                                } else {
                                    ToastUtil.showShort(mActivity, "获取权限失败");
                                }
                            }
                        });
                    }).show();
                }
                break;
            case R.id.id_tv_province://省
                areaUntil.getProvinceDatas();
                break;
            case R.id.id_tv_city://城市
                // A city list needs a province; an empty name or the 请选择 placeholder shows a hint
                // instead.
                if (TextUtils.isEmpty(mProviceName) || "请选择".equals(mProviceName) || "".equals(mProviceName)) {
                    ToastUtil.showShort(mActivity, "请先选择省份");
                } else {
                    areaUntil.getCityDatasName(mProviceName);
                }
                break;
            case R.id.id_tv_district://地区
                // A district list needs both the province and the city names, so the city must be
                // chosen first.
                if (TextUtils.isEmpty(mCityName) || "请选择".equals(mCityName) || "".equals(mCityName)) {
                    ToastUtil.showShort(mActivity, "请先选择市区");
                } else {
                    areaUntil.getDistrictDatasName(mProviceName, mCityName);
                }
                break;
            case R.id.id_tv_classification://供求品类
                SupplyDemandClassDialog supplyDemandClassDialog = new SupplyDemandClassDialog(mActivity);
                // The dialog's callback stores the chosen id and name and shows the name; nothing
                // is stored if the user closes it without choosing.
                supplyDemandClassDialog.setOfferClassDialogClickListener((checkedId, checkedStr) -> {
                    mClassifyId = checkedId;
                    mClassifyStr = checkedStr;
                    mTvClassification.setText(mClassifyStr);
                });
                supplyDemandClassDialog.show();
                break;
        }
    }

    private void modifyVideo() {//修改视频
        // With a video chosen, a bottom list offers delete (tag 0) or replace (tag 1); without
        // one, the picker opens directly.
        if (videoFile != null) {
            ArrayList<String> stringList = new ArrayList<>();
            stringList.add("删除视频");
            stringList.add("上传视频");
            final ListBottomDialog dialog = new ListBottomDialog(mActivity);
            dialog.setList(stringList);
            dialog.setCallback(tag -> {
                switch (tag) {
                    case 0://删除视频
                        // Clears every piece of video state and restores the add drawable, so the
                        // next publish uploads no video and sends empty video fields.
                        videoFile = null;
                        videoImageFile = null;
                        videoPic = "";
                        videoUrl = "";
                        mIvVideoUrl.setImageDrawable(mActivity.getResources().getDrawable(R.drawable.selector_image_add));
                        break;
                    case 1://上传视频
                        getVideo();
                        break;
                }
            });
            dialog.show();
        } else {
            getVideo();
        }
    }

    private void getInputContent() {
        remark = mEtSupplyDemandDetails.getText().toString();
        title = mEtTitle.getText().toString();
        count = mEtNumber.getText().toString();
        purpose = mEtPurpose.getText().toString();
        colour = mEtColorLustre.getText().toString();
        specs = mEtSpecifications.getText().toString();
        userName = mEtContacts.getText().toString();
        userPhone = mEtContactNumber.getText().toString();
        // An unchecked stock box maps to 常年采购, matching the radio-pair behaviour set in
        // initListener.
        type = mCheckBoxGoodsStock.isChecked() ? "现货采购" : "常年采购";
        supplyType = "4";//采购填写4
    }

    /**
     * 判断数据是否为空
     */
    private boolean mJudgeData() {
        // The title is checked first, then category, use, colour, specs, contact, phone and region
        // in that order; the first missing one shows its toast and returns false. Quantity and
        // details are not checked. Example: title set, category 全部, use empty → mClassifyId
        // becomes "" and the toast 请输入用途 appears.
        if (!TextUtils.isEmpty(title) && !"".equals(title)) {
            // 全部 is accepted as a category with an empty id; any other name needs both an id and a
            // name from the dialog.
            if ("全部".equals(mClassifyStr)) {
                mClassifyId = "";
            } else {
                if (TextUtils.isEmpty(mClassifyId) || "".equals(mClassifyId) || StringUtils.isEmpty(mClassifyStr)) {
                    ToastUtil.showShort(mActivity, "请选择品类！");
                    return false;
                }
            }
            if (StringUtils.isEmpty(purpose)) {
                ToastUtil.showShort(mActivity, "请输入用途！");
                return false;
            }
            if (StringUtils.isEmpty(colour)) {
                ToastUtil.showShort(mActivity, "请输入颜色色泽！");
                return false;
            }
            if (StringUtils.isEmpty(specs)) {
                ToastUtil.showShort(mActivity, "请输入规格！");
                return false;
            }
            if (StringUtils.isEmpty(userName)) {
                ToastUtil.showShort(mActivity, "请输入联系人！");
                return false;
            }
            if (StringUtils.isEmpty(userPhone)) {
                ToastUtil.showShort(mActivity, "请输入联系电话！");
                return false;
            }
            // All three region names must be non-empty; the picker callbacks clear the lower
            // levels when a higher one changes.
            if (TextUtils.isEmpty(mProviceName) || "".equals(mProviceName) || TextUtils.isEmpty(mCityName) || "".equals(mCityName) || TextUtils.isEmpty(mCountyName) || "".equals(mCountyName)) {
                ToastUtil.showShort(mActivity, "请选择所在地区！");
                return false;
            } else {
                return true;
            }
        } else {
            ToastUtil.showShort(mActivity, "请输入标题！");
            return false;
        }
    }

    /**
     * First link of the publish chain: video, then cover image, then pictures, then the form post.
     * Each step starts only from the previous step's callback, and a failed upload closes the
     * wait dialog, shows 上传失败 and goes no further, so nothing is posted.
     */
    private void uploadVideo() {
        if (videoFile != null) {
            SavePhotoUtils.saveFile(videoFile, "/supply/demand/video", bean -> {
                if (bean != null && 1 == bean.getCode()) {
                    // Only the first https URL of the reply is kept as the video address.
                    videoUrl = bean.getUrl().getHttps().get(0);
                    uploadVideoImage();
                } else {
                    radishDialog.dismiss();
                    ToastUtil.showShort(mActivity, "上传失败");
                }
            });
        } else {
            uploadVideoImage();
        }
    }

    private void uploadVideoImage() {
        if (videoImageFile != null) {
            SavePhotoUtils.savePhoto(videoImageFile, "/supply/demand/chart", bean -> {
                if (bean != null && 1 == bean.getCode()) {
                    // The cover's first https URL becomes videoPic before the pictures are
                    // uploaded.
                    videoPic = bean.getUrl().getHttps().get(0);
                    uploadPictures();
                } else {
                    radishDialog.dismiss();
                    ToastUtil.showShort(mActivity, "上传失败");
                }
            });
        } else {
            uploadPictures();
        }
    }

    private void uploadPictures() {
        // fileList is rebuilt from the current paths, so pictures removed in the preview are not
        // uploaded.
        if (mPicList != null && mPicList.size() > 0) {
            fileList = new ArrayList<>();
            for (String filePath : mPicList) {
                File file = new File(filePath);
                fileList.add(file);
            }
        }
        // 上传选中的图片
        if (fileList != null && fileList.size() > 0) {
            // mLoadData runs only when the batch upload returns code 1. On failure nothing is
            // posted.
            SavePhotoUtils.savePhotoMore(mActivity, "/supply/demand/chart", fileList, bean -> {
                if (1 == bean.getCode()) {
                    SavePhotoBean.UrlBean urlBean = bean.getUrl();
                    // Joins the returned URLs with commas and no trailing comma: three URLs a, b,
                    // c give "a,b,c", a single URL gives just "a".
                    for (int i = 0; i < urlBean.getHttps().size(); i++) {
                        if ((urlBean.getHttps().size() - 1) != i) {
                            thumbImgUrlS.append(urlBean.getHttps().get(i)).append(",");
                        } else {
                            thumbImgUrlS.append(urlBean.getHttps().get(i));
                        }
                    }
                } else {
                    radishDialog.dismiss();
                    ToastUtil.showShort(mActivity, "上传失败");
                    return;
                }
                mLoadData();//发布
            });
        } else { // 没有图片上传的时候
            mLoadData();
        }
    }

    private void mLoadData() {
        // Every value is a String; form fields that were never filled are sent as the text read
        // from the empty views.
        HashMap<String, String> params = new HashMap<>();
        params.put("modelId", "1");//内容模型
        params.put("memberType", memberType);//会员类型
        params.put("pic", thumbImgUrlS.toString());//图片
        params.put("supplyType", supplyType); //供求类型
        params.put("categoryId", mClassifyId);//分类ID
        params.put("title", title);
        params.put("shareTitle", title);
        params.put("remark", remark);
        params.put("shareContent", remark);
        params.put("count", count);  //数量
        params.put("colour", colour); // 颜色色泽
        params.put("videoUrl", videoUrl); // 视频
        params.put("videoPic", videoPic); // 视频封面
        params.put("specs", specs); // 规格
        params.put("purpose", purpose);// 用途
        params.put("type", type); //类型
        // The user id comes from the same preferences store that pre-filled the contact fields.
        params.put("userId", SPUtils.get(JGApplication.context, "userId", "")); //用户id
        //发布供求 联系人手机号
        params.put("userName", userName);//设置采购联系人
        params.put("userPhone", userPhone);//设置采购联系人手机号
        // Joined as province/city/district, the same "/" form that setDistrict splits when
        // pre-filling.
        params.put("district", StringUtils.appand(mProviceName, "/", mCityName, "/", mCountyName)); // 地区
        LogUtils.i(params.toString());

        PostFormBuilder builder = OkHttpUtils.post();
        // The Authorization header is added only when a token is present; the token follows the
        // literal text "bearer".
        if (StringUtils.isNotEmpty(JGApplication.getAccess_token())) {
            builder.addHeader("Authorization", "bearer" + JGApplication.getAccess_token());
        }
        builder.url(InterfaceUrl.getInterfaceUrl("/supply/add")).params(params).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                ToastUtil.showLong(mActivity, "采购发布失败");
                radishDialog.dismiss();
                LogUtils.i(e.toString());
            }

            @Override
            public void onResponse(String response, int id) {
                // The dialog is dismissed before parsing, so it closes for every reply; a reply
                // whose code is not 000 leaves the form open with no message.
                radishDialog.dismiss();
                LogUtils.i(response);
                BaseBean bean = JSON.parseObject(response, BaseBean.class);
                if ("000".equals(bean.getCode())) {
                    // A data value of 32 shows a notice dialog that closes the screen when its
                    // button is pressed; any other data value shows the server message and closes
                    // at once.
                    if ("32".equals(bean.getData())) {
                        final GeneralDialog dialog = new GeneralDialog(mActivity, android.R.style.Theme_InputMethod);
                        dialog.setTitleTxt("发布成功");
                        dialog.setContentTxt("产品已发布，请耐心等待客服审核，审核通过后会在相应版块展示！");
                        dialog.setCure(View.GONE);
                        dialog.setYesTxt("确定");
                        dialog.setOnSureButtonClickListener(pdialog -> {
                            pdialog.dismiss();
                            finish();
                        });
                        dialog.setOnCureButtonClickListener(pdialog -> pdialog.dismiss());
                        dialog.show();
                    } else {
                        ToastUtil.showShort(mActivity, bean.getMessage());
                        finish();
                    }
                    // Sent for both success branches so list screens listening for
                    // SupplyRefreshBus can reload.
                    EventBus.getDefault().post(new SupplyRefreshBus());// 发布成功后发送刷新列表
                }
            }
        });

    }

    private void getVideo() { //选择视频
        // Single-selection picker in video-only mode without a camera button, preselecting the
        // previous choice from videoList.
        ImagePicker imagePicker = new ImagePicker.Builder()
                .maxNum(1)     // 最大选择数量
                .setSelectGif(false)  // 是否支持gif文件
                .maxImageSize(26214400)  // 配置单个图片大小
                .maxVideoSize(104857600) // 配置单个视频大小
                .isReturnUri(AndroidQUtil.isAndroidQ()) // Android Q特有，配置是否返回uri
                .selectMode(102)  // 只选视频
                .defaultSelectList(videoList) //图片、视频公用回显集合
                .needCamera(false) // 是否需要显示拍照按钮
                .builder();
        // The third argument 10086 is the result code that onActivityResult matches to take the
        // video.
        imagePicker.start(this, REQUEST_CODE_VIDEO, 10086);
    }

    @Override
    public void OnProvinceClickListener(String ProvinceName, String ProvinceId) {
        // Choosing a province clears the city and district names and labels, so a city from
        // another province cannot pass validation.
        mCityName = "";
        mTvCity.setText("");
        mCityName = "";
        mTvDistrict.setText("");
        mCountyName = "";
        mTvProvince.setText(ProvinceName);
        mProviceName = ProvinceName.trim();
    }

    @Override
    public void OnCityClickListener(String CityName, String CityId) {
        // Choosing a city clears only the district, keeping the province.
        mTvDistrict.setText("");
        mCountyName = "";
        mCityName = CityName.trim();
        mTvCity.setText(CityName);
    }

    @Override
    public void OnCountyClickListener(String CountyName, String countyId) {
        // Stored trimmed, like the province and city names, while the label shows the name as
        // received.
        mCountyName = CountyName.trim();
        mTvDistrict.setText(CountyName);
    }
}
