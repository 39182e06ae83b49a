/*
 * Gathers an equipment supply or demand listing on one screen and posts it to the server once its
 * media is uploaded. Dialogs, the region picker callbacks and the media pickers write into the
 * activity's fields, and picked picture paths collect in mPicList, which the grid adapter
 * displays. The release button reads every input into plain fields, validates them, then runs a
 * chain in which each step starts from the previous step's upload callback: video, video cover
 * image, pictures, then the form post. The chain shares videoUrl, videoPic, thumbImgUrlS and the
 * wait dialog, so getInputContent must run before mJudgeData, and the URL buffer must be reset
 * before the uploads start.
 */
package com.tellalin.zxwhx.ui.activity.equipment;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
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
import com.tellalin.zxwhx.view.dialog.EquipmentClassDialog;
import com.tellalin.zxwhx.view.dialog.ListBottomDialog;
import com.tellalin.zxwhx.view.dialog.PermissionDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;

public class EquipmentReleaseActivity extends MyBaseActivity implements View.OnClickListener, ImagePickerAdapter.OnRecyclerViewItemClickListener, AreaUntil.OnAreaClickListener {

    @BindView(R.id.id_et_title)
    EditText mEtTitle;
    @BindView(R.id.id_tv_classification)
    TextView mTvClassification;
    @BindView(R.id.id_rb_supply)
    RadioButton mRbSupply;
    @BindView(R.id.id_rb_demand)
    RadioButton mRbDemand;
    @BindView(R.id.id_tv_years)
    TextView mTvYears;
    @BindView(R.id.id_iv_video_url)
    ImageView mIvVideoUrl;
    @BindView(R.id.id_et_price)
    EditText mEtPrice;
    @BindView(R.id.id_et_manufacturer)
    EditText mEtManufacturer;
    @BindView(R.id.id_tv_old_and_new)
    TextView mTvOldAndNew;
    @BindView(R.id.id_et_contacts)
    EditText mEtContacts;
    @BindView(R.id.id_et_contact_number)
    EditText mEtContactNumber;
    @BindView(R.id.id_tv_province)
    TextView mTvProvince;
    @BindView(R.id.id_tv_city)
    TextView mTvCity;
    @BindView(R.id.id_tv_district)
    TextView mTvDistrict;
    @BindView(R.id.id_et_supply_demand_details)
    EditText mEtSupplyDemandDetails;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    String memberType;
    // 供应分类 和 需求分类变量 父ID
    private String mClassifyId;
    // 分类名称
    private String mClassifyStr;

    //区选择器
    private String mProviceName, mCityName, mDistrictName = "";

    /**
     * Created in initView with this activity as its listener. Its province, city and county
     * callbacks fill the three region names that mJudgeData requires and that mLoadData joins into
     * the district parameter.
     */
    private AreaUntil areaUntil;

    /**
     * The text of the chosen item is copied into mTvOldAndNew, and getInputContent reads that text
     * back, so the value sent to the server is the displayed label itself.
     */
    private String[] oldAndNewDegreeArray = new String[]{"全新", "二手"};

    /**
     * Used in the same way as the condition array: the year label picked in the dialog lands in
     * mTvYears and is sent as the years parameter.
     */
    private String[] yearArray = new String[]{"1年", "2年", "2年以上"};

    // 上传的内容变量:视频地址、标题、内容、年限、价格、新旧程度、图片地址
    private String userName, userPhone, manufacturer, years, oldAndNewDegree, totalPrice, remark, title;
    /**
     * Both start empty and are sent empty when no video is attached. A successful upload step sets
     * them, and the delete option in modifyVideo empties them again.
     */
    String videoUrl = "", videoPic = "";

    // 上传图片拼接字符串
    private StringBuffer thumbImgUrlS;

    /**
     * Set by getInputContent from the radio buttons on each release attempt, then sent as
     * equipmentSupplyType.
     */
    String supplyType = "";
    // 视频文件
    private File videoFile, videoImageFile;

    /**
     * Shown on release just before uploadVideo starts, so every later failure path and the request
     * callbacks can dismiss it.
     */
    private RadishDialog radishDialog;

    /**
     * Assigned only when selectPhotos opens the picker, which is why onDestroy checks it for null
     * before releasing it.
     */
    GlobalSetting mGlobalSetting;


    @Override
    protected void initBundle() {
    }

    @Override
    protected int initLayout() {
        return R.layout.activity_equipment_release;
    }

    public static final int IMAGE_ITEM_ADD = -1;
    protected static final int REQUEST_CODE_CHOOSE = 236;
    public static final int REQUEST_CODE_SELECT = 100;
    public static final int REQUEST_CODE_PREVIEW = 101;
    private ImagePickerAdapter adapter;
    /**
     * The same list object is passed to the adapter, refilled from picker and preview results,
     * handed to the preview screen, and turned into upload files by uploadPictures.
     */
    private ArrayList<String> mPicList = new ArrayList<>();
    /**
     * Replaced with a fresh list inside uploadPictures, so the instance created in initView is not
     * what gets uploaded.
     */
    private List<File> fileList;
    public static final int REQUEST_CODE_VIDEO = 102;

    @Override
    protected void initListener() {
    }

    @Override
    protected void initView() {
        initImagePicker();
        fileList = new ArrayList<>();
        areaUntil = new AreaUntil(mActivity);
        areaUntil.setOnAreaClickListener(this);
        setTabLayoutView();
        // Contact name and phone are prefilled from the stored "name" and "phone" values, and the
        // user can still edit them before release.
        mEtContacts.setText(SPUtils.get(JGApplication.context, "name", ""));
        mEtContactNumber.setText(SPUtils.get(JGApplication.context, "phone", ""));
        // Runs after areaUntil is set up, but it writes the region names straight into the fields
        // without going through the picker callbacks.
        setDistrict();

    }

    /**
     * 设置常用数据
     */
    private void setDistrict() {
        // The stored district has the form "province/city/district". "A/B/C" fills all three.
        // "A/B" throws on areaNames[2] inside the try, leaving province and city set and district
        // "", so validation then asks for a region.
        String district = JGApplication.getUserTypeBean().getData().getDistrict();
        String[] areaNames = district.split("/");
        try {
            mTvProvince.setText(areaNames[0]);
            mProviceName = areaNames[0];
            mTvCity.setText(areaNames[1]);
            mCityName = areaNames[1];
            mTvDistrict.setText(areaNames[2]);
            mDistrictName = areaNames[2];
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void setTabLayoutView() {
        memberType = "616";
    }

    @Override
    protected void initTitle() {
        new TitleBuilderView(this)
                .setLeftImageRes(com.tellalin.zxwhx.R.mipmap.icon_back)
                .setMiddleTitleText("设备发布")
                .setLeftTextOrImageListener(this);
    }

    @Override
    protected void initData() {
        // The adapter holds mPicList itself, and each setImages call after that list changes
        // refreshes the grid.
        adapter = new ImagePickerAdapter(this, mPicList, 6);
        adapter.setOnItemClickListener(this);
        // Pictures appear three to a row, and the add cell reports position IMAGE_ITEM_ADD to
        // onItemClick.
        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        recyclerView.setHasFixedSize(true);
        recyclerView.setAdapter(adapter);
    }


    private void selectPic(int maxTotal) {

        List<String> permissions = new ArrayList<>();
        permissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        permissions.add(Manifest.permission.READ_EXTERNAL_STORAGE);
        permissions.add(Manifest.permission.CAMERA);

        // The request callback calls selectPhotos without reading allGranted, so the picker opens
        // once the request completes, whatever the outcome.
        PermissionX.init(this)
                .permissions(permissions)
                .request((allGranted, grantedList, deniedList) -> selectPhotos(maxTotal));

    }

    private void selectPhotos(int maxTotal) {

        LogUtils.i("maxTotal="+maxTotal);
        //MediaType的选择
        CameraSetting cameraSetting = new CameraSetting();
        // Both the camera and the album accept every MIME type the library defines, so a video can
        // end up in the picture list.
        cameraSetting.mimeTypeSet(MimeType.ofAll());

        AlbumSetting albumSetting = new AlbumSetting(false)
                .mimeTypeSet(MimeType.ofAll())
                .countable(true)
                .addFilter(new GifSizeFilter(320,
                        320,
                        5 * 1024 * 1024))
                .originalEnable(true)
                .maxOriginalSize(10);

        // Each call builds a new setting and overwrites the field. onDestroy releases only the
        // last one built.
        mGlobalSetting = MultiMediaSetting.from(mActivity)
                .choose(MimeType.ofAll());
        mGlobalSetting
                .albumSetting(albumSetting);
        mGlobalSetting
                .cameraSetting(cameraSetting);
        // The picker result comes back to onActivityResult under REQUEST_CODE_CHOOSE, and maxTotal
        // carries the number of pictures already in mPicList.
        mGlobalSetting
                // 初始化一个自定义的类，用于保存图片到本地，上传图片等
                .allStrategy(new SaveStrategy(true, "com.tellalin.zxwhx.fileprovider", "aabb"))
                // 初始化一个自定义的类 加载图片的框架
                .imageEngine(new Glide4Engine())
                .maxSelectablePerMediaType(null, 6, 0, 0, maxTotal, 0, 0)
                .forResult(REQUEST_CODE_CHOOSE);

    }

    /**
     * 回调方法
     *
     * @param requestCode 请求码
     * @param resultCode  返回码
     * @param data        返回数据
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 10 matches viewPluImg. The preview screen returns the list as it stands
        // after the user's edits there.
        if (requestCode == 10 && resultCode == PlusImageActivity.RESULT_IMAGES) {
            ArrayList<String> images = data.getStringArrayListExtra("img_list");
            // Clearing first and then adding everything makes the returned list replace the old
            // one rather than extend it.
            mPicList.clear();
            mPicList.addAll(images);
            adapter.setImages(mPicList);
        } else if (requestCode == REQUEST_CODE_CHOOSE) {
            // When the picker is cancelled, data can be null, and the NullPointerException from
            // getBooleanExtra is caught here, leaving mPicList unchanged.
            try {
                // When the result carries the apply-original flag as true, nothing is added to
                // mPicList.
                boolean isApplyOriginal = data.getBooleanExtra("extra_result_apply", false);
                if (!isApplyOriginal) {
                    List<LocalFile> localFileList = MultiMediaSetting.obtainLocalFileResult(data);
                    //返回的视频，如果没时长和图片宽高，请自行通过本地媒体库获取，调用MediaUtil.getVideoSize()
                    for (LocalFile temp : localFileList) {
                        // A video whose width comes back as 0 has its width, height and duration
                        // filled from MediaUtils.getVideoSize before the list is used.
                        if (temp.getWidth() == 0 && temp.isVideo()) {
                            MediaExtraInfo mediaExtraInfo = MediaUtils.getVideoSize(getApplication(), temp.getPath());
                            temp.setWidth(mediaExtraInfo.getWidth());
                            temp.setHeight(mediaExtraInfo.getHeight());
                            temp.setDuration(mediaExtraInfo.getDuration());
                        }
                    }
                    // New paths are appended, so pictures chosen in earlier picker sessions stay
                    // in the list.
                    for (LocalFile file : localFileList) {
                        mPicList.add(file.getPath());
                    }
                    adapter.setImages(mPicList);
                }

            } catch (Exception e) {
                e.printStackTrace();
            }


        } else if (resultCode == 10086) {//选着完视频，返回
            // This branch is chosen by the result code 10086 that getVideo passes to the picker,
            // not by the request code. The previous selection is replaced by the new one.
            videoList.clear();
            videoList.addAll(data.getParcelableArrayListExtra("select_result"));
            // Only the first returned item is used, which matches maxNum(1) in getVideo. Its path
            // becomes videoFile, and its thumbnail replaces the add image.
            Media video = videoList.get(0);

            videoFile = new File(video.path);
            ImageLoaderManager.loadImage(mActivity,videoFile,mIvVideoUrl);
        }

    }

    private void viewPluImg(int position) {
        // Sends the whole current list and the tapped index. The screen's result comes back under
        // request code 10, which onActivityResult handles first.
        Intent intent = new Intent(mActivity, PlusImageActivity.class);
        intent.putStringArrayListExtra("img_list", mPicList);
        intent.putExtra("position", position);
        startActivityForResult(intent, 10);
    }

    /**
     * 图片选择器 初始化
     */

    private void initImagePicker() {
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // If the picker was never opened, the field is still null and nothing needs releasing.
        if (mGlobalSetting != null) {
            mGlobalSetting.onDestroy();
        }
    }


    /**
     * 返回点击事件
     *
     * @param v 返回控件
     */
    @Override
    public void onClick(View v) {
        // Registered in initTitle as the title bar's left listener, so tapping back closes the
        // screen without saving the form.
        finish();
    }

    private ArrayList<Media> videoList = new ArrayList<>();

    private void getVideo() {
        // The earlier selection in videoList is passed as the default list, so the picker opens
        // showing the video already chosen.
        ImagePicker.Builder build = new ImagePicker.Builder();
        // 最多选择1个视频
        build.maxNum(1)
                .setSelectGif(false)
                .maxImageSize(25 * 1024 * 1024)
                .maxVideoSize(100 * 1024 * 1024)
                // 在android10及其以上使用，是否需要返回原生uri
                .isReturnUri(AndroidQUtil.isAndroidQ())
                .selectMode(102)
                //已经选择的视频或者图片集合
                .defaultSelectList(videoList)
                .needCamera(false)
                .builder()
                .start(this, REQUEST_CODE_VIDEO, 10086);
    }

    @OnClick({
            R.id.id_tv_classification,
            R.id.id_tv_province,
            R.id.id_tv_city,
            R.id.id_tv_district,
            R.id.id_tv_years,
            R.id.id_iv_video_url,
            R.id.id_btn_release,
            R.id.id_tv_old_and_new
    })
    public void onViewClicked(View view) {
        switch (view.getId()) {

            case R.id.id_tv_classification: // 分类

                EquipmentClassDialog equipmentClassDialog = new EquipmentClassDialog(mActivity);
                // Stores both the ID and the name. mJudgeData needs both unless the name is "全部".
                equipmentClassDialog.setOfferClassDialogClickListener((classifyId, classifyStr) -> {
                    mClassifyId = classifyId;
                    mClassifyStr = classifyStr;
                    mTvClassification.setText(classifyStr);
                });
                equipmentClassDialog.show();
                break;
            case R.id.id_tv_province:// 省
                areaUntil.getProvinceDatas();
                break;
            case R.id.id_tv_city:// 市
                // A city can only be chosen after a province name is set and is not the "请选择"
                // placeholder. Otherwise a toast asks for the province first.
                if (StringUtils.isEmpty(mProviceName) || "请选择".equals(mProviceName)) {
                    ToastUtil.showShort(mActivity, "请先选择省份");
                } else {
                    areaUntil.getCityDatasName(mProviceName);
                }
                break;
            case R.id.id_tv_district:// 区
                // The district list is looked up by both province and city names, so a city must
                // already be chosen.
                if (StringUtils.isEmpty(mCityName) || "请选择".equals(mCityName)) {
                    ToastUtil.showShort(mActivity, "请先选择市区");
                } else {
                    areaUntil.getDistrictDatasName(mProviceName, mCityName);
                }
                break;
            case R.id.id_tv_years:

                final AlertDialog.Builder alertBuilder = new AlertDialog.Builder(mActivity);
                // 设置对话框的标题
                alertBuilder.setTitle("年限");
                // A checked index of -1 means no item is preselected. The which index picks the
                // label from yearArray, and the dialog closes on the first tap.
                alertBuilder.setSingleChoiceItems(yearArray, -1, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        mTvYears.setText(yearArray[which]);
                        dialog.dismiss();
                    }
                });
                alertBuilder.show();
                break;
            case R.id.id_tv_old_and_new:

                final AlertDialog.Builder alertBuilder2 = new AlertDialog.Builder(mActivity);
                // 设置对话框的标题
                alertBuilder2.setTitle("新旧程度");
                alertBuilder2.setSingleChoiceItems(oldAndNewDegreeArray, -1, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        mTvOldAndNew.setText(oldAndNewDegreeArray[which]);
                        dialog.dismiss();
                    }
                });
                alertBuilder2.show();
                break;
            case R.id.id_iv_video_url:
                // Without the permissions, an explanation dialog comes first, and its button
                // starts the actual request. With them, modifyVideo runs at once.
                if (!Permissions.isHasPermission(mActivity, NeedPermission.getNeedPermissions(mActivity))) {

                    PermissionDialog permissionDialog = new PermissionDialog(mActivity);
                    permissionDialog.setOnPermissionClickListener(() -> Permissions.with(mActivity)
                            .permission(NeedPermission.getNeedPermissions(mActivity))
                            .request(new OnPermission() {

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
                                    // On a quick denial the user is sent to the app's permission
                                    // settings. Otherwise only a toast is shown, and no video
                                    // picker opens.
                                    if (quick) {
                                        Permissions.gotoPermissionSettings(mActivity);
                                    } else {
                                        ToastUtil.showShort(mActivity, "获取权限失败");
                                    }
                                }
                            }));
                    permissionDialog.show();
                } else {
                    modifyVideo();
                }

                break;
            case R.id.id_btn_release:
                // A second tap inside the double-click window is ignored, which keeps one tap from
                // starting two upload chains.
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }

                // The inputs must be copied into fields before mJudgeData, because validation
                // reads the fields, not the views.
                getInputContent();

                // A new buffer for each attempt keeps picture URLs from an earlier failed attempt
                // out of this post.
                thumbImgUrlS = new StringBuffer();

                // The wait dialog is closed by a failed upload or in mLoadData's request callbacks.
                if (mJudgeData()) {
                    // 发布设备供求信息
                    radishDialog = BaseShowDialog.showWaitForDialog(mActivity, "发布设备供求信息");

                    uploadVideo();
                }


                break;
        }
    }

    private void modifyVideo() {
        // With a video already attached, a bottom list offers delete (index 0) or pick again
        // (index 1). Without one, the picker opens directly.
        if (videoFile != null) {
            ArrayList<String> list = new ArrayList<>();
            list.add("删除视频");
            list.add("上传视频");
            ListBottomDialog dialog = new ListBottomDialog(mActivity);
            dialog.setList(list);

            dialog.setCallback(p -> {
                switch (p) {
                    // Deleting clears the file and both URLs and puts the add image back, so the
                    // next release sends empty video fields.
                    case 0:
                        videoFile = null;
                        videoImageFile = null;
                        videoPic = "";
                        videoUrl = "";
                        mIvVideoUrl.setImageDrawable(mActivity.getResources().getDrawable(R.drawable.selector_image_add));
                        break;
                    case 1:
                        getVideo();
                        break;
                }
            });
            dialog.show();
        } else {
            getVideo();
        }
    }

    /**
     * 从UI中获取输入的内容
     */
    private void getInputContent() {
        // 供求详情
        remark = mEtSupplyDemandDetails.getText().toString();
        // 标题
        title = mEtTitle.getText().toString();
        // Years and condition are read from the label text, so their value is whatever the
        // TextView shows at release time.
        years = mTvYears.getText().toString();
        oldAndNewDegree = mTvOldAndNew.getText().toString();
        totalPrice = mEtPrice.getText().toString();
        manufacturer = mEtManufacturer.getText().toString();
        userName = mEtContacts.getText().toString();
        userPhone = mEtContactNumber.getText().toString();
        // 供应还是需求
        supplyType = mRbSupply.isChecked() ? "9" : "10";
    }

    /**
     * 判断上传数据是否合格
     *
     * @return 数据是否合格
     */
    private boolean mJudgeData() {
        // Checks run in order: title, category, contact name, phone, region. The first failure
        // shows its toast and returns false. Price, years, manufacturer and condition are not
        // checked.
        if (TextUtils.isEmpty(title) || "".equals(title)) {
            ToastUtil.showShort(mActivity, "请输入标题！");
            return false;
        }

        // Choosing the "全部" category passes validation with an empty category ID, which is then
        // sent as categoryId.
        if ("全部".equals(mClassifyStr)) {
            mClassifyId = "";
        } else {
            if (TextUtils.isEmpty(mClassifyId) || "".equals(mClassifyId) || StringUtils.isEmpty(mClassifyStr)) {
                ToastUtil.showShort(mActivity, "请选择分类！");
                return false;
            }
        }

        if (StringUtils.isEmpty(userName)) {
            ToastUtil.showShort(mActivity, "请输入联系人！");
            return false;
        }
        if (StringUtils.isEmpty(userPhone)) {
            ToastUtil.showShort(mActivity, "请输入联系电话！");
            return false;
        }

        // Province and city start out null and district starts as "", and every one of them must
        // be non-empty here. Choosing a new province or city clears the levels below it.
        if (StringUtils.isEmpty(mProviceName) || StringUtils.isEmpty(mCityName) || StringUtils.isEmpty(mDistrictName)) {
            ToastUtil.showShort(mActivity, "请选择所在地区！");
            return false;
        }

        return true;
    }

    /**
     * 上传视频
     */
    private void uploadVideo() {
        // A null bean or a code other than 1 ends the chain here: the wait dialog closes, the
        // failure is shown and the later steps never run.
        if (videoFile != null) {
            // The video is sent to the "/supply/equipment/video" folder. The callback carries a
            // bean whose code 1 means success.
            SavePhotoUtils.saveFile(videoFile, "/supply/equipment/video", bean -> {// 先上传视频
                if (bean != null) {
                    if (1 == bean.getCode()) {
                        // Only the first https URL in the response is kept as the video address.
                        videoUrl = bean.getUrl().getHttps().get(0);// 视频地址
                        // 视频上传成功，再上传视频截图片
                        uploadVideoImage();
                        return;
                    }
                }
                radishDialog.dismiss();
                ToastUtil.showShort(mActivity, "上传失败");
            });
        } else {
            // With no video attached, the chain skips to the cover step, and videoUrl keeps its
            // current value.
            uploadVideoImage();
        }

    }

    /**
     * 上传视频截图片
     */
    private void uploadVideoImage() {
        if (videoImageFile != null) {
            // Same pattern as the video step: code 1 stores the first URL as videoPic and moves on
            // to the pictures, and anything else ends the chain.
            SavePhotoUtils.savePhoto(videoImageFile, "/supply/equipment/chart", bean -> {// 发布有视频的供求信息
                if (bean != null) {
                    if (1 == bean.getCode()) {
                        videoPic = bean.getUrl().getHttps().get(0);// 视频截图片地址
                        uploadPictures();
                        return;
                    }
                }
                radishDialog.dismiss();
                ToastUtil.showShort(mActivity, "上传失败");
            });
        } else {
            // Without a cover file, the picture step follows directly.
            uploadPictures();
        }
    }


    /**
     * 上传图片
     */
    private void uploadPictures() {
        // 判断图片是否存在
        // fileList is rebuilt on every release, so pictures deleted after a failed release are not
        // sent.
        fileList = new ArrayList<>();
        // Each path in mPicList becomes a File, including any video paths added by the album
        // picker.
        if (mPicList != null && mPicList.size() > 0) {
            for (String path : mPicList) {
                fileList.add(new File(path));
            }
        }

        // With no pictures, the form is posted directly, and pic is sent as an empty string.
        if (fileList != null && fileList.size() > 0) {
            // 上传图片 上传完图片再上传其他字段
            SavePhotoUtils.savePhotoMore(mActivity, "/supply/equipment/chart", fileList, bean -> {
                // A code other than 1 closes the wait dialog, shows the failure and posts nothing.
                if (1 == bean.getCode()) {

                    SavePhotoBean.UrlBean url = bean.getUrl();
                    // The returned URLs are joined with commas and no trailing comma. For three
                    // URLs a, b and c: i=0 and i=1 append "a," and "b," because 2 != i, and i=2
                    // appends "c", giving "a,b,c".
                    for (int i = 0; i < url.getHttps().size(); i++) {
                        if (url.getHttps().size() - 1 != i) {
                            thumbImgUrlS.append(url.getHttps().get(i) + ",");
                        } else {
                            thumbImgUrlS.append(url.getHttps().get(i));
                        }
                    }

                } else {
                    radishDialog.dismiss();
                    ToastUtil.showShort(mActivity, "上传失败");
                    return;
                }
                // Reached only after the code 1 branch has filled thumbImgUrlS, because the
                // failure branch returns first.
                mLoadData();
            });
        } else {
            // 不存在图片 直接上传其他字段
            mLoadData();
        }
    }

    /**
     * 上传设备供求信息
     */
    private void mLoadData() {
        //请求参数：
        HashMap<String, String> params = new HashMap<String, String>();
        // Every field collected by getInputContent is sent, along with the URLs from the upload
        // steps and the stored userId.
        params.put("modelId", "1");// 模型ID
        params.put("pic", thumbImgUrlS.toString());// 图片
        params.put("equipmentSupplyType", supplyType);// 类型 供应/需求 9/10
        params.put("categoryId", mClassifyId);// 设备分类ID
        params.put("title", title);// 标题
        params.put("years", years);// 年限
        params.put("totalPrice", totalPrice);// 总价
        params.put("manufacturer", manufacturer);// 制造厂商
        params.put("oldAndNewDegree", oldAndNewDegree);// 新旧程度

        // The title and the details text are each sent twice: as their own fields and as the share
        // title and share content.
        params.put("shareTitle", title);// 分享标题
        params.put("remark", remark);// 备注（供求详情 ）
        params.put("shareContent", remark);// 供求详情
        params.put("videoUrl", videoUrl);// 短视频地址
        params.put("videoPic", videoPic);// 短视频封面图
        params.put("userId", SPUtils.get(JGApplication.context, "userId", ""));// 用户ID
        params.put("userName", userName);// 发布人
        params.put("userPhone", userPhone);// 联系电话
        // Joined as "province/city/district", the same format setDistrict splits when it prefills
        // the region.
        params.put("district", StringUtils.appand(mProviceName, "/", mCityName, "/", mDistrictName));// 地区
        LogUtils.i(params.toString());
        // The Authorization header is added only when an access token is stored. Otherwise the
        // post goes without it.
        PostFormBuilder builder = OkHttpUtils.post();
        //---------------------------自定义请求头------------------------------------------
        if (StringUtils.isNotEmpty(JGApplication.getAccess_token())) {
            builder.addHeader("Authorization", "bearer" + JGApplication.getAccess_token());
        }
        // Posts to the add endpoint, and the callbacks below end the chain either way.
        builder.url(InterfaceUrl.getInterfaceUrl("/equipmentSupply/add"))
                .params(params)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // Network failures show a long toast and close the wait dialog. The form
                        // stays filled, so the user can tap release again.
                        ToastUtil.showLong(mActivity, "设备发布失败");
                        radishDialog.dismiss();
                        LogUtils.i(e.toString());
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        // Only code "000" counts as success. On any other code the screen stays
                        // open with the entered values and the server's message shows.
                        radishDialog.dismiss();
                        LogUtils.i(response);
                        BaseBean baseBean = JSON.parseObject(response, BaseBean.class);
                        if ("000".equals(baseBean.getCode())) {
                            // When the response data equals "32", a dialog is shown instead of a
                            // toast, and the screen closes only when its confirm button is
                            // pressed.
                            if ("32".equals(baseBean.getData())) {
                                GeneralDialog dialog = new GeneralDialog(mActivity, android.R.style.Theme_InputMethod);
                                dialog.setTitleTxt("发布成功");
                                dialog.setContentTxt("产品已发布，请耐心等待客服审核，审核通过后会在相应版块展示！");
                                // The second button is hidden, so confirm is the only way out of
                                // this dialog.
                                dialog.setCure(View.GONE);
                                dialog.setYesTxt("确定");
                                dialog.setOnSureButtonClickListener(sureDialog -> {
                                    sureDialog.dismiss();
                                    finish();

                                });
                                dialog.setOnCureButtonClickListener(cureDialog -> cureDialog.dismiss());
                                dialog.show();
                            } else {
                                ToastUtil.showShort(mActivity, baseBean.getMessage());
                                finish();
                            }

                            // Posted after either success branch, even though finish() has already
                            // been called in the toast branch, since finish() does not stop the
                            // rest of the method.
                            EventBus.getDefault().post(new SupplyRefreshBus());
                        } else {
                            ToastUtil.showShort(mActivity, baseBean.getMessage());
                        }
                    }
                });

    }


    @Override
    public void OnProvinceClickListener(String proviceName, String proviceId) {
        // Picking a province clears both city and district, in the fields and on screen, so an old
        // city never pairs with a new province.
        mCityName = "";
        mTvCity.setText("");
        mDistrictName = "";
        mTvDistrict.setText("");
        mTvProvince.setText(proviceName);
        // The trimmed name is what the city and district lookups and the post use. The label shows
        // the name untrimmed.
        mProviceName = proviceName.trim();
    }

    @Override
    public void OnCityClickListener(String cityName, String cityId) {
        // Picking a city clears only the district, and the province stays as it was.
        mDistrictName = "";
        mTvDistrict.setText("");
        mCityName = cityName.trim();
        mTvCity.setText(cityName);
    }

    @Override
    public void OnCountyClickListener(String districtName, String districtId) {
        // The district name is stored as the picker gives it, without trimming.
        mDistrictName = districtName;
        mTvDistrict.setText(districtName);
    }

    @Override
    public void onItemClick(View view, int position) {
        // IMAGE_ITEM_ADD (-1) marks the add cell. Any other position is a picture, which opens the
        // preview at that index.
        if (position == IMAGE_ITEM_ADD) {

            if (Permissions.isHasPermission(mActivity, NeedPermission.getNeedPermissions(mActivity))) {
                // The current picture count is passed on as maxTotal to the picker settings.
                selectPic(mPicList.size());
            } else {
                PermissionDialog permissionDialog = new PermissionDialog(mActivity);
                permissionDialog.setOnPermissionClickListener(() -> Permissions.with(mActivity)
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
                                if (quick) {
                                    Permissions.gotoPermissionSettings(mActivity);
                                } else {
                                    ToastUtil.showShort(mActivity, "获取权限失败");
                                }
                            }
                        }));
                permissionDialog.show();
            }

        } else {

            // The preview may change the list, and its result replaces mPicList in
            // onActivityResult.
            viewPluImg(position);
        }
    }
}
