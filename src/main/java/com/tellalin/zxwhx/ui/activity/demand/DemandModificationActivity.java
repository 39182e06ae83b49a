/*
 * Edits an existing purchase listing: the detail bean passed in the intent fills the form, the
 * user changes text, category, region, pictures and video, and the release button validates the
 * input and posts an update. Pictures come from a multi-media picker and a full-screen previewer,
 * both returning through onActivityResult into mPicList, which the grid adapter shares. Region
 * choices arrive through AreaUntil callbacks that clear the lower levels when a higher one
 * changes. Submission is a chain of callbacks (video, cover, new pictures, then the form post), so
 * each step reads fields filled by the one before it, and a successful response posts a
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
import com.tellalin.zxwhx.entity.supply.SupplyDemandDetailsBean;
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
 * 修改采购
 */
public class DemandModificationActivity extends MyBaseActivity implements View.OnClickListener, ImagePickerAdapter.OnRecyclerViewItemClickListener, AreaUntil.OnAreaClickListener {

    /**
     * Grid of picture thumbnails; initData gives it a three-column layout and the shared
     * ImagePickerAdapter.
     */
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    @BindView(R.id.id_et_supply_demand_details)
    EditText mEtSupplyDemandDetails;
    @BindView(R.id.id_et_title)
    EditText mEtTitle;
    @BindView(R.id.id_et_specifications)
    EditText mEtSpecifications;
    @BindView(R.id.id_et_number)
    EditText mEtNumber;
    @BindView(R.id.id_et_purpose)
    EditText mEtPurpose;
    @BindView(R.id.id_et_color_lustre)
    EditText mEtColorLustre;
    @BindView(R.id.id_et_contacts)
    EditText mEtContacts;
    @BindView(R.id.id_et_contact_number)
    EditText mEtContactNumber;
    /**
     * Province, city and district labels; each tap opens the AreaUntil chooser for its level, and
     * city and district need the level above to be chosen first.
     */
    @BindView(R.id.id_tv_province)
    TextView mTvProvince;
    @BindView(R.id.id_tv_city)
    TextView mTvCity;
    @BindView(R.id.id_tv_district)
    TextView mTvDistrict;
    @BindView(R.id.id_tv_classification)
    TextView mTvClassification;
    /**
     * Shows the video thumbnail; tapping it goes through the permission check to modifyVideo.
     */
    @BindView(R.id.id_iv_video_url)
    ImageView mIvVideoUrl;
    /**
     * These two boxes act as a pair: initListener keeps one checked and the other unchecked, and
     * getInputContent maps the goods-stock box to 现货采购, otherwise 常年采购.
     */
    @BindView(R.id.id_check_box_goods_stock)
    CheckBox mCheckBoxGoodsStock;
    @BindView(R.id.id_check_box_perennial)
    CheckBox mCheckBoxPerennial;

    /**
     * Built in initData over mPicList itself, so changes to that list reach the grid through
     * setImages.
     */
    private ImagePickerAdapter adapter;

    /**
     * 空缺符号
     */
    public static final int IMAGE_ITEM_ADD = -1;

    /**
     * 相册资源选择请求码
     */
    public static final int REQUEST_CODE_SELECT = 100;
    /**
     * 预览请求码
     */
    public static final int REQUEST_CODE_PREVIEW = 101;
    /**
     * 视频请求码
     */
    public static final int REQUEST_CODE_VIDEO = 102;

    /**
     * Region chooser; its results come back through the three On...ClickListener methods at the
     * end of the class.
     */
    private AreaUntil areaUntil;

    /**
     * Category id and label, both set from the detail bean and replaced by the category dialog;
     * mJudgeData clears the id when the label is 全部.
     */
    private String mClassifyId;
    /**
     * Region names as chosen, or as split from the detail's district; mLoadData joins them back as
     * province/city/district.
     */
    private String mProviceName;
    private String mCityName;
    private String mCountyName;
    private String mClassifyStr;
    /**
     * Local files to upload, rebuilt by uploadPictures from the mPicList entries that are not
     * URLs.
     */
    private List<File> fileList;

    /**
     * 视频封面图片文件
     */
    private File videoImageFile;

    /**
     * 选择的视频文件
     */
    private File videoFile;

    /**
     * Video URL and cover URL sent with the update. They start as the detail's values, are cleared
     * by the delete option in modifyVideo, and are replaced after a successful upload.
     */
    String videoUrl = "";
    String videoPic = "";

    /**
     * originalPicture receives the listing's pictures in setSupplyDetailsView.
     */
    ArrayList<String> originalPicture = new ArrayList<>();
    ArrayList<String> deletePicture = new ArrayList<>();

    String supplyType = "";
    /**
     * Comma-joined picture URLs sent as pic; each entry keeps a trailing comma, so two URLs a and
     * b give a,b,. The release button resets it before the upload chain refills it.
     */
    private StringBuffer thumbImgUrlS = new StringBuffer();
    /**
     * Form values copied from the inputs by getInputContent just before validation; mLoadData
     * sends them.
     */
    private String title = "";
    private String remark = "";
    private String count = "";
    private String purpose = "";
    private String colour = "";
    private String specs = "";

    private String userName;
    private String userPhone;
    private String type;

    /**
     * Wait dialog shown on release; each upload failure and each update response or error
     * dismisses it.
     */
    private RadishDialog radishDialog;
    /**
     * Listing being edited, read from the supplyDetailsBean intent extra; its id and userId
     * identify the record in the update.
     */
    private SupplyDemandDetailsBean.DataBean supplyDetailsBeanData;
    /**
     * Current pictures in grid order: remote URLs from the listing followed by local paths from
     * the picker.
     */
    private ArrayList<String> mPicList = new ArrayList<>();

    /**
     * Sent as memberType with every update; set in initView.
     */
    String memberType;

    @Override
    protected int initLayout() {
        return R.layout.activity_demand_modification;
    }

    @Override
    protected void initBundle() {

    }

    /**
     * Order matters here: the contact fields are first filled from stored preferences, then
     * setSupplyDetailsView overwrites them with the listing's values, so the stored name is always
     * replaced and the stored phone stays only when the listing has none.
     */
    @Override
    protected void initView() {
        fileList = new ArrayList<>();
        initImagePicker();
        memberType = "616";
        // Callers must put a SupplyDemandDetailsBean.DataBean under supplyDetailsBean, because
        // setSupplyDetailsView reads it straight away.
        supplyDetailsBeanData = (SupplyDemandDetailsBean.DataBean) getIntent().getSerializableExtra("supplyDetailsBean");
        areaUntil = new AreaUntil(mActivity);
        areaUntil.setOnAreaClickListener(this);
        mEtContacts.setText(SPUtils.get(JGApplication.context, "name", ""));
        mEtContactNumber.setText(SPUtils.get(JGApplication.context, "phone", ""));
        setSupplyDetailsView();
    }

    /**
     * Copies the listing into the form and into the fields the update later sends, so saving
     * without edits resends the same values.
     */
    private void setSupplyDetailsView() {
        videoUrl = supplyDetailsBeanData.getVideoUrl();
        videoPic = supplyDetailsBeanData.getVideoPic();
        // The thumbnail is loaded from the video URL itself; videoPic is kept for the update but
        // not shown.
        if (StringUtils.isNotEmpty(videoUrl)) {
            ImageLoaderManager.loadImage(mActivity,supplyDetailsBeanData.getVideoUrl(),mIvVideoUrl);
        }
        String pic = supplyDetailsBeanData.getPic();
        if (StringUtils.isNotEmpty(pic)) {
            // Empty pieces are skipped, so a stored value such as a,,b, yields two pictures, a and
            // b, each added to the grid list, to originalPicture and to thumbImgUrlS.
            String[] picS = pic.split(",");
            try {
                originalPicture.clear();
                for (int i = 0; i < picS.length; i++) {
                    String picStr = picS[i];
                    if (StringUtils.isNotEmpty(picStr)) {
                        mPicList.add(picStr);
                        originalPicture.add(picStr);
                        thumbImgUrlS.append(picStr).append(",");
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        String district = supplyDetailsBeanData.getDistrict();
        if (StringUtils.isNotEmpty(district)) {
            // The district is stored as province/city/district. With fewer than three parts the
            // index error is caught and the parts read before it stay set: P/C fills province and
            // city and leaves the district name null.
            String[] districtS = district.split("/");
            try {
                mTvProvince.setText(districtS[0]);
                mProviceName = districtS[0];
                mTvCity.setText(districtS[1]);
                mCityName = districtS[1];
                mTvDistrict.setText(mCountyName = districtS[2]);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        mClassifyId = String.valueOf(supplyDetailsBeanData.getCategory());
        mClassifyStr = supplyDetailsBeanData.getCategoryDesc();
        mTvClassification.setText(supplyDetailsBeanData.getCategoryDesc());
        mEtSupplyDemandDetails.setText(supplyDetailsBeanData.getRemark());
        mEtTitle.setText(supplyDetailsBeanData.getTitle());
        mEtSpecifications.setText(supplyDetailsBeanData.getSpecs());
        mEtNumber.setText(supplyDetailsBeanData.getCount());
        mEtPurpose.setText(supplyDetailsBeanData.getPurpose());
        mEtColorLustre.setText(supplyDetailsBeanData.getColour());
        // Replaces the stored name set in initView.
        mEtContacts.setText(supplyDetailsBeanData.getUserName());

        //用户电话不为空时则显示
        userPhone = supplyDetailsBeanData.getUserPhone();
        if (StringUtils.isEmpty(userPhone)) {
            mEtContactNumber.setText(SPUtils.get(JGApplication.context, "phone", ""));
        }else {
            mEtContactNumber.setText(userPhone);
        }

        // Only 现货采购 checks the goods-stock box; any other value, null included, checks the
        // perennial box.
        type = supplyDetailsBeanData.getType();
        if ("现货采购".equals(type)) {
            mCheckBoxGoodsStock.setChecked(true);
            mCheckBoxPerennial.setChecked(false);
        } else {
            mCheckBoxGoodsStock.setChecked(false);
            mCheckBoxPerennial.setChecked(true);
        }
    }

    /**
     * The back arrow uses this activity as its listener, so onClick closes the screen.
     */
    @Override
    protected void initTitle() {
        TitleBuilderView titleBuilderView = new TitleBuilderView(this);
        titleBuilderView.setLeftImageRes(R.mipmap.icon_back)
                .setMiddleTitleText("采购发布")
                .setLeftTextOrImageListener(this);
    }

    @Override
    protected void initData() {

        // The adapter keeps this same list instance, which is why onActivityResult edits mPicList
        // in place before calling setImages.
        adapter = new ImagePickerAdapter(DemandModificationActivity.this, mPicList, 6);
        adapter.setOnItemClickListener(this);

        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        recyclerView.setHasFixedSize(true);
        recyclerView.setAdapter(adapter);
    }

    private void initImagePicker() {

    }


    /**
     * Position IMAGE_ITEM_ADD opens the picker; any other position opens the previewer at that
     * index. Before picking, the app's permission set is checked, and when it is missing a
     * PermissionDialog is shown whose button starts the request.
     */
    @Override
    public void onItemClick(View view, int position) {

        if (position == IMAGE_ITEM_ADD) {
            if (Permissions.isHasPermission(mActivity, NeedPermission.getNeedPermissions(mActivity))) {
                // The current picture count is handed on as maxTotal for the picker's limits; with
                // two pictures in the grid it is 2.
                selectPic(mPicList.size());
            }else {
                new PermissionDialog(mActivity)
                        .setOnPermissionClickListener(() -> {
                            Permissions.with(mActivity)
                                    .permission(NeedPermission.getNeedPermissions(mActivity))
                                    .request(new OnPermission() {
                                        @Override
                                        public void hasPermission(List<String> granted, boolean isAll) {
                                            // Only a full grant opens the picker; a partial grant
                                            // shows a toast and stops.
                                            if (isAll) {
                                                selectPic(mPicList.size());
                                            } else {
                                                ToastUtil.showShort(mActivity, "部分权限获取失败");
                                            }
                                        }

                                        @Override
                                        public void noPermission(List<String> denied, boolean quick) {
                                            // When quick is set, the system permission settings
                                            // page opens instead of a toast.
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
            viewPluImg(position);
        }
    }

    /**
     * Request code 10 is matched in onActivityResult, which replaces mPicList with the list the
     * previewer returns, so removals made there reach the grid.
     */
    private void viewPluImg(int position) {
        Intent intent = new Intent(mActivity, PlusImageActivity.class);
        intent.putStringArrayListExtra("img_list", mPicList);
        intent.putExtra("position", position);
        startActivityForResult(intent, 10);
    }


    /**
     * Picker settings kept so onDestroy can release them; null until selectPhotos runs.
     */
    GlobalSetting mGlobalSetting;

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mGlobalSetting != null) {
            mGlobalSetting.onDestroy();
        }

    }

    /**
     * Requests storage and camera through PermissionX; its callback opens the picker whatever the
     * grant result.
     */
    private void selectPic(int maxTotal) {
        List<String> permissionList = new ArrayList<>();
        permissionList.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        permissionList.add(Manifest.permission.READ_EXTERNAL_STORAGE);
        permissionList.add(Manifest.permission.CAMERA);
        PermissionX.init(DemandModificationActivity.this)
                .permissions(permissionList)
                .request((allGranted, grantedList, deniedList) -> selectPhotos(maxTotal));
    }

    /**
     * Builds album and camera settings that accept all media types, with a GifSizeFilter given
     * 320, 320 and 5242880 and original-size choice enabled, then launches the picker under
     * REQUEST_CODE_CHOOSE with files saved through the app's FileProvider authority.
     */
    private void selectPhotos(int maxTotal) {
        LogUtils.i("maxTotal=" + maxTotal);
        CameraSetting cameraSetting = new CameraSetting();
        cameraSetting.mimeTypeSet(MimeType.ofAll());

        AlbumSetting albumSetting = new AlbumSetting(false)
                .mimeTypeSet(MimeType.ofAll())
                .countable(true)
                .addFilter(new GifSizeFilter(320, 320, 5242880))
                .originalEnable(true)
                .maxOriginalSize(10);

        mGlobalSetting = MultiMediaSetting.from(mActivity).choose(MimeType.ofAll());
        mGlobalSetting.albumSetting(albumSetting);
        mGlobalSetting.cameraSetting(cameraSetting);
        mGlobalSetting.allStrategy(new SaveStrategy(true, "com.tellalin.zxwhx.fileprovider", "aabb"))
                .imageEngine(new Glide4Engine())
                .maxSelectablePerMediaType(null, 6, 0, 0, maxTotal, 0, 0)
                .forResult(REQUEST_CODE_CHOOSE);
    }

    /**
     * Request code shared by selectPhotos and the second branch of onActivityResult.
     */
    protected static final int REQUEST_CODE_CHOOSE = 236;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Previewer result: the returned list replaces the current one in place, keeping the
        // adapter's reference.
        if (requestCode == 10 && resultCode == PlusImageActivity.RESULT_IMAGES) {

            ArrayList<String> imgList = data.getStringArrayListExtra("img_list");
            mPicList.clear();
            mPicList.addAll(imgList);
            adapter.setImages(mPicList);

        } else if (requestCode == REQUEST_CODE_CHOOSE) {
            try {

                // When extra_result_apply is true no files are taken from this result; otherwise
                // each chosen file's path is appended.
                boolean applyOriginal = data.getBooleanExtra("extra_result_apply", false);
                if (!applyOriginal) {

                    List<LocalFile> mLocalFiles = MultiMediaSetting.obtainLocalFileResult(data);
                    for (LocalFile mLocalFile : mLocalFiles) {
                        //视频缺少宽度时手动读取宽高和时长
                        if (mLocalFile.getWidth() == 0 && mLocalFile.isVideo()) {
                            MediaExtraInfo mediaExtraInfo = MediaUtils.getVideoSize(getApplication(), mLocalFile.getPath());
                            mLocalFile.setWidth(mediaExtraInfo.getWidth());
                            mLocalFile.setHeight(mediaExtraInfo.getHeight());
                            mLocalFile.setDuration(mediaExtraInfo.getDuration());
                        }
                    }


                    // Paths go after the existing entries, so new files follow the listing's URLs;
                    // uploadPictures later tells them apart by the absence of http.
                    for (LocalFile mLocalFile : mLocalFiles) {
                        mPicList.add(mLocalFile.getPath());
                    }
                    adapter.setImages(mPicList);
                }


            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            // 10086 is the result code getVideo hands to the media picker; only the first selected
            // item is used, and it becomes the file uploadVideo sends.
            if (resultCode == 10086) {
                videoList.clear();
                List<Media> mediaList = data.getParcelableArrayListExtra("select_result");
                videoList.addAll(mediaList);
                Media media = videoList.get(0);

                videoFile = new File(media.path);

                ImageLoaderManager.loadImage(mActivity, videoFile, mIvVideoUrl);
            }
        }
    }

    /**
     * Each click forces its own box on and the other off, so clicking an already checked box
     * leaves it checked and one type is always selected.
     */
    @Override
    protected void initListener() {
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

    /**
     * Only the title bar's back arrow registers this listener, so this always closes the screen.
     */
    @Override
    public void onClick(View v) {
        finish();
    }

    /**
     * Last video selection, passed back to the picker as its preselection and refilled in
     * onActivityResult.
     */
    private ArrayList<Media> videoList = new ArrayList<Media>();

    /**
     * Opens a single-item media picker without the camera; the selection returns through
     * onActivityResult under result code 10086, where it replaces videoList and videoFile.
     */
    private void getVideo() {
        final int SELECT_REQUEST_CODE = 102;
        final int GLOBAL_REQUEST_CODE = 10086;

        new ImagePicker.Builder()
                // 最大选择图片数量
                .maxNum(1)
                // 是否显示选择图像的动画gif
                .setSelectGif(false)
                // 单位字节,25M
                .maxImageSize(26214400)
                // 单位字节,100M
                .maxVideoSize(104857600)
                // 是否返回uri
                .isReturnUri(AndroidQUtil.isAndroidQ())
                // 选择模式
                .selectMode(SELECT_REQUEST_CODE)
                //传数据进入让图片选择器预先选中
                .defaultSelectList(videoList)
                //是否需要拍照
                .needCamera(false)
                .builder()
                .start(this, SELECT_REQUEST_CODE, GLOBAL_REQUEST_CODE);
    }

    @OnClick({R.id.id_btn_release,
            R.id.id_tv_province,
            R.id.id_tv_city,
            R.id.id_tv_district,
            R.id.id_tv_classification,
            R.id.id_iv_video_url})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.id_btn_release) {
            // Repeated taps within the utility's interval are ignored so that the upload chain
            // starts only once.
            if (NoDoubleClickUtils.isDoubleClick()) {
                return;
            }
            getInputContent();
            thumbImgUrlS = new StringBuffer();
            if (mJudgeData()) {
                radishDialog = BaseShowDialog.showWaitForDialog(mActivity, "修改采购");
                uploadVideo();
            }

        } else if (view.getId() == R.id.id_iv_video_url) {

            if (Permissions.isHasPermission(mActivity, NeedPermission.getNeedPermissions(mActivity))) {
                modifyVideo();
            }else {
                new PermissionDialog(mActivity)
                        .setOnPermissionClickListener(() -> {
                            Permissions.with(mActivity)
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
                                            if (quick) {
                                                Permissions.gotoPermissionSettings(mActivity);
                                            } else {
                                                ToastUtil.showShort(mActivity, "获取权限失败");
                                            }
                                        }
                                    });
                        }).show();
            }

        } else if (view.getId() == R.id.id_tv_province) {
            areaUntil.getProvinceDatas();

        } else if (view.getId() == R.id.id_tv_city) {
            // City lists need a province name; 请选择 counts as unset.
            if (TextUtils.isEmpty(mProviceName) || "请选择".equals(mProviceName) || "".equals(mProviceName)) {
                ToastUtil.showShort(mActivity, "请先选择省份");
                return;
            }
            areaUntil.getCityDatasName(mProviceName);

        } else if (view.getId() == R.id.id_tv_district) {
            if (TextUtils.isEmpty(mCityName) || "请选择".equals(mCityName) || "".equals(mCityName)) {
                ToastUtil.showShort(mActivity, "请先选择市区");
                return;
            }
            // District lists need both names, passed as text rather than ids.
            areaUntil.getDistrictDatasName(mProviceName, mCityName);

        } else if (view.getId() == R.id.id_tv_classification) {
            SupplyDemandClassDialog supplyDemandClassDialog = new SupplyDemandClassDialog(mActivity);
            // The dialog's choice replaces both the id and the label that mJudgeData checks.
            supplyDemandClassDialog.setOfferClassDialogClickListener((classifyId, classifyStr) -> {
                mClassifyId = classifyId;
                mClassifyStr = classifyStr;
                mTvClassification.setText(classifyStr);
            });
            supplyDemandClassDialog.show();
        }
    }

    /**
     * Reads the bean's video URL rather than the videoUrl field, so once the delete option clears
     * it the next tap goes straight to getVideo.
     */
    private void modifyVideo() {
        if (StringUtils.isNotEmpty(supplyDetailsBeanData.getVideoUrl())) {
            ArrayList<String> arrayList = new ArrayList<>();
            //0是删除视频，1是上传视频
            arrayList.add("删除视频");
            arrayList.add("上传视频");

            ListBottomDialog listBottomDialog = new ListBottomDialog(mActivity);
            listBottomDialog.setList(arrayList);
            listBottomDialog.setCallback(po -> {
                // Option 0 clears the video on both the bean and the fields, so the update sends
                // empty videoUrl and videoPic and the add placeholder is shown.
                if (po == 0) {
                    supplyDetailsBeanData.setVideoUrl("");
                    supplyDetailsBeanData.setVideoPic("");
                    videoUrl = "";
                    videoPic = "";
                    mIvVideoUrl.setImageDrawable(mActivity.getResources().getDrawable(R.drawable.selector_image_add));
                } else if (po == 1) {
                    getVideo();
                }
            });
            listBottomDialog.show();
        } else {
            getVideo();
        }
    }


    /**
     * 获取各项录入内容
     */
    private void getInputContent() {
        remark = mEtSupplyDemandDetails.getText().toString();
        title = mEtTitle.getText().toString();
        count = mEtNumber.getText().toString();
        purpose = mEtPurpose.getText().toString();
        colour = mEtColorLustre.getText().toString();
        specs = mEtSpecifications.getText().toString();
        userName = mEtContacts.getText().toString();
        userPhone = mEtContactNumber.getText().toString();

        // The type label depends on the goods-stock box alone; supplyType is fixed at 4 for every
        // update.
        type = mCheckBoxGoodsStock.isChecked() ? "现货采购" : "常年采购";
        supplyType = "4";
    }

    /**
     * Checks run in a fixed order and stop at the first failure with one toast: title, category,
     * purpose, colour, specs, contact name, phone, then all three region names. Count and remark
     * are not required.
     */
    private boolean mJudgeData() {
        if (TextUtils.isEmpty(title) || "".equals(title)) {
            ToastUtil.showShort(mActivity, "请输入标题！");
            return false;
        } else {

            // The 全部 label passes with an empty id, so categoryId is sent as an empty string.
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

            if (TextUtils.isEmpty(mProviceName) || "".equals(mProviceName) ||
                    TextUtils.isEmpty(mCityName) || "".equals(mCityName) ||
                    TextUtils.isEmpty(mCountyName) || "".equals(mCountyName)) {
                ToastUtil.showShort(mActivity, "请选择所在地区！");
                return false;
            }
        }
        return true;
    }

    /**
     * The upload chain runs in a fixed order: video, then cover image, then new pictures, then the
     * update request. Each step moves on only from its callback, so videoUrl, videoPic and
     * thumbImgUrlS are set before mLoadData reads them. If an upload fails or returns a code other
     * than 1, the wait dialog closes, 上传失败 is shown, no later step runs and no request is sent.
     */
    private void uploadVideo() {
        // videoFile is set only by a new pick, so an unchanged or deleted video skips straight to
        // the cover step.
        if (videoFile != null) {
            SavePhotoUtils.saveFile(videoFile, "/supply/demand/video", savePhotoBean -> {
                if (savePhotoBean != null && 1 == savePhotoBean.getCode()) {

                    // The first https URL in the response replaces videoUrl.
                    videoUrl = savePhotoBean.getUrl().getHttps().get(0);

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
        // Without a cover file the existing videoPic is kept.
        if (videoImageFile != null) {
            SavePhotoUtils.savePhoto(videoImageFile, "/supply/demand/chart", savePhotoBean -> {
                if (savePhotoBean != null && 1 == savePhotoBean.getCode()) {

                    videoPic = savePhotoBean.getUrl().getHttps().get(0);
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
        if (mPicList != null && mPicList.size() > 0) {
            fileList = new ArrayList<>();
            for (String img : mPicList) {
                if (img.indexOf("http") == -1) {
                    fileList.add(new File(img));
                } else {
                    thumbImgUrlS.append(img).append(",");
                }
            }
        }
        // 上传图片
        if (fileList != null && fileList.size() > 0) {
            SavePhotoUtils.savePhotoMore(mActivity, "/supply/demand/chart", fileList, savePhotoBean -> {
                // mLoadData runs only when this upload succeeded. On a failed upload nothing is
                // posted.
                if (1 == savePhotoBean.getCode()) {
                    SavePhotoBean.UrlBean urlBean = savePhotoBean.getUrl();
                    // Returned URLs are appended after the remote ones, so pic lists existing
                    // pictures first, then new uploads in response order.
                    for (int i = 0; i < urlBean.getHttps().size(); i++) {
                        String httpsUrl = urlBean.getHttps().get(i);
                        thumbImgUrlS.append(httpsUrl + ",");
                    }
                } else {
                    radishDialog.dismiss();
                    ToastUtil.showShort(mActivity, "上传失败");
                    return;
                }
                mLoadData();
            });
        } else {
            // With nothing to upload, the update is sent at once with the URLs gathered so far.
            mLoadData();
        }
    }

    /**
     * Posts every form value to /supply/update as form fields; a non-empty access token is added
     * as the Authorization header, and title and remark are also sent as shareTitle and
     * shareContent.
     */
    private void mLoadData() {
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("modelId", "1");
        params.put("memberType", memberType);
        params.put("supplyId", supplyDetailsBeanData.getId() + "");

        if (thumbImgUrlS.length() > 0) {
            // 有图片链接时才传图片
            params.put("pic", thumbImgUrlS.toString());
        }

        params.put("supplyType", supplyType);
        params.put("categoryId", mClassifyId);
        params.put("title", title);
        params.put("shareTitle", title);
        params.put("remark", remark);
        params.put("shareContent", remark);
        params.put("count", count);
        params.put("colour", colour);
        params.put("specs", specs);
        params.put("purpose", purpose);
        params.put("videoUrl", videoUrl);
        params.put("videoPic", videoPic);
        params.put("userId", supplyDetailsBeanData.getUserId());

        params.put("userName", userName);
        params.put("userPhone", userPhone);
        params.put("type", type);
        // Rebuilt in the same province/city/district form that setSupplyDetailsView splits.
        params.put("district", StringUtils.appand(mProviceName, "/", mCityName, "/", mCountyName));

        LogUtils.i(params.toString());
        PostFormBuilder post = OkHttpUtils.post();
        if (StringUtils.isNotEmpty(JGApplication.getAccess_token())) {
            post.addHeader("Authorization", "bearer" + JGApplication.getAccess_token());
        }
        post.url(InterfaceUrl.getInterfaceUrl("/supply/update")).params(params).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                ToastUtil.showLong(mActivity, "采购发布失败");
                radishDialog.dismiss();
                LogUtils.i(e.toString());
            }

            @Override
            public void onResponse(String response, int id) {
                radishDialog.dismiss();
                LogUtils.i(response);
                BaseBean baseBean = JSON.parseObject(response, BaseBean.class);
                // Only code 000 counts as success; any other code leaves the form open with no
                // message after the wait dialog closes.
                if ("000".equals(baseBean.getCode())) {
                    // Data 32 leads to a confirmation dialog whose button closes the screen; any
                    // other data shows the server message and closes at once. In both cases a
                    // SupplyRefreshBus event is posted for subscribers.
                    if ("32".equals(baseBean.getData())) {
                        GeneralDialog dialog = new GeneralDialog(mActivity, android.R.style.Theme_InputMethod);
                        dialog.setTitleTxt("发布成功");
                        dialog.setContentTxt("产品已发布，请耐心等待客服审核，审核通过后会在相应版块展示！");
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
                    EventBus.getDefault().post(new SupplyRefreshBus());
                }
            }
        });
    }

    /**
     * A new province clears the city and district names and labels, so mJudgeData asks for them
     * again before the next save.
     */
    @Override
    public void OnProvinceClickListener(String provinceName, String provinceId) {
        mCityName = "";
        mTvCity.setText(mCityName);

        mCityName = "";
        mTvDistrict.setText("");

        mCountyName = "";
        mTvProvince.setText(provinceName);
        mProviceName = provinceName.trim();
    }

    /**
     * A new city clears only the district.
     */
    @Override
    public void OnCityClickListener(String cityName, String cityId) {
        mCountyName = "";
        mTvDistrict.setText(mCountyName);

        mCityName = cityName.trim();
        mTvCity.setText(cityName);
    }

    @Override
    public void OnCountyClickListener(String countyName, String countyId) {
        // Names are trimmed for storage and lookups, while the label shows the text as received.
        mCountyName = countyName.trim();
        mTvDistrict.setText(countyName);
    }
}
