/*
 * Lets a user edit an existing equipment supply or demand post that arrives in the intent, then
 * uploads any new media and posts the changes to the update endpoint. initView reads the record
 * and fills the form, and initData binds mPicList to the picture grid. Picker and preview results
 * then add to or replace that same list, and a chosen video is held in videoFile. Submitting runs
 * a fixed chain in which each step starts the next only from its success callback: uploadVideo,
 * uploadVideoImage, uploadPictures, then mLoadData. videoUrl, videoPic and thumbImgUrlS carry the
 * uploaded URLs between these steps. Province, city and district choices come back through the
 * AreaUntil callbacks, and each level clears the levels below it.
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
import com.tellalin.zxwhx.entity.equipment.EquipmentDetailsBean;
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
import com.tellalin.zxwhx.view.dialog.SelectDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;

/**
 * Describe： 设备修改
 */
public class EquipmentModificationActivity extends MyBaseActivity implements View.OnClickListener, ImagePickerAdapter.OnRecyclerViewItemClickListener, AreaUntil.OnAreaClickListener {


    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.id_rb_supply)
    RadioButton mRbSupply;
    @BindView(R.id.id_rb_demand)
    RadioButton mRbDemand;
    @BindView(R.id.id_iv_video_url)
    ImageView mIvVideoUrl;
    @BindView(R.id.id_et_supply_demand_details)
    EditText mEtSupplyDemandDetails;
    @BindView(R.id.id_et_title)
    EditText mEtTitle;
    @BindView(R.id.id_tv_years)
    TextView mTvYears;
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
    @BindView(R.id.id_tv_classification)
    TextView mTvClassification;
    @BindView(R.id.id_tv_province)
    TextView mTvProvince;
    @BindView(R.id.id_tv_city)
    TextView mTvCity;
    @BindView(R.id.id_tv_district)
    TextView mTvDistrict;
    /**
     * Built in initData over mPicList. Every change to mPicList is followed by setImages so the
     * grid is redrawn.
     */
    private ImagePickerAdapter adapter;
    /**
     * The record being edited. Its id and userId are sent back unchanged, and its video URL
     * decides whether modifyVideo offers a delete option.
     */
    private EquipmentDetailsBean equipmentDetailsBean;

    /**
     * Starts as the record's video URL. It is replaced by the uploaded URL when a new file is
     * uploaded and emptied when the video is deleted. mLoadData sends whatever it holds.
     */
    String videoUrl = "";//视频链接
    /**
     * Emptied when a new video is picked or the video is deleted. It is replaced only when a cover
     * upload succeeds, so a new video without a cover is submitted with an empty cover.
     */
    String videoPic = "";//视频封面
    //原有图片路径
    ArrayList<String> originalPicture = new ArrayList<>();
    //删除网络图片
    ArrayList<String> deletePicture = new ArrayList<>();
    String supplyType = "";//供求类型 9:供货 10:求购

    /**
     * Single-choice dialog items. The chosen text is written into the TextView, and
     * getInputContent later reads that text back. An untouched field therefore resubmits the
     * record's original value.
     */
    private String[] oldAndNewDegreeArray = {"全新", "二手"};
    private String[] yearArray = {"1年", "2年", "2年以上"};

    /**
     * These fields are a snapshot that getInputContent takes on each release tap. mJudgeData and
     * mLoadData read the snapshot, not the views.
     */
    private String remark;//供求细节
    private String title;//商品名称
    private String years;//年限
    private String oldAndNewDegree;//新旧程度
    private String totalPrice;//总量价格
    private String manufacturer;//生产厂家
    private String userName;//联系人姓名
    private String userPhone;//联系人电话

    /**
     * 分类 Id
     */
    private String mClassifyId;
    /**
     * Display text of the chosen category. The value "全部" makes mJudgeData send an empty
     * categoryId instead of rejecting the form.
     */
    private String mClassifyStr;
    /**
     * 等待对话框
     */
    private RadishDialog radishDialog;
    /**
     * Rebuilt on every submit by uploadPictures, holding only the local paths that still need
     * uploading.
     */
    private List<File> fileList;
    /**
     * Comma-terminated list of picture URLs. It is cleared at the start of uploadPictures, so the
     * copy built in setSupplyDetailsView is never what gets sent.
     */
    private StringBuffer thumbImgUrlS = new StringBuffer();
    /**
     * Single source for the grid: remote URLs from the record mixed with local paths from the
     * picker. uploadPictures treats a path as remote when it contains "http".
     */
    private ArrayList<String> mPicList = new ArrayList<>();
    /**
     * The last pick from the video picker. It is passed back as defaultSelectList so the picker
     * reopens with it selected, and only its first element is used.
     */
    private ArrayList<Media> videoList = new ArrayList<>();
    /**
     * Non-null only after a video is picked and before it is deleted. When it is set, uploadVideo
     * uploads the file first.
     */
    private File videoFile;
    /**
     * The cover file. uploadVideoImage uploads it only when it is non-null, otherwise it goes
     * straight to the picture step.
     */
    private File videoImageFile;

    /**
     * 省份
     */
    private String mProviceName;
    /**
     * 城市
     */
    private String mCityName;
    /**
     * 县
     */
    private String mDistrictName;
    /**
     * Loads the area lists and reports each pick through the On*ClickListener methods below.
     */
    private AreaUntil areaUntil;
    public static final int REQUEST_CODE_SELECT = 100;
    public static final int REQUEST_CODE_PREVIEW = 101;
    public static final int REQUEST_CODE_VIDEO = 102;
    /**
     * onItemClick compares the clicked position with this value to tell the add tile apart from a
     * picture.
     */
    public static final int IMAGE_ITEM_ADD = -1;
    /**
     * Request code for the multi-media picker. onActivityResult matches it to append the chosen
     * files.
     */
    protected static final int REQUEST_CODE_CHOOSE = 236;

    /**
     * Created on each selectPhotos call and released in onDestroy.
     */
    GlobalSetting mGlobalSetting;

    @Override
    protected int initLayout() {
        return R.layout.activity_equipment_modification;
    }

    @Override
    protected void initTitle() {
        new TitleBuilderView(this)
                .setLeftImageRes(R.mipmap.icon_back)
                .setMiddleTitleText("设备修改")
                .setLeftTextOrImageListener(this);
    }

    @Override
    protected void initBundle() {
    }

    /**
     * The bean must be read from the intent before setSupplyDetailsView runs, because that method
     * dereferences it immediately. areaUntil gets its listener before any area tap can reach it.
     */
    @Override
    protected void initView() {
        //创建存放图片路径的集合
        fileList = new ArrayList<>();
        //初始化
        initImagePicker();
        equipmentDetailsBean = (EquipmentDetailsBean) getIntent().getSerializableExtra("equipmentDetailsBean");
        areaUntil = new AreaUntil(mActivity);
        areaUntil.setOnAreaClickListener(this);
        setSupplyDetailsView();
    }

    /**
     * Describe： 设置是供求详情根据 数据
     */
    private void setSupplyDetailsView() {
        // Fills the form from the record. The video preview is loaded from the video URL itself,
        // not from the cover field.
        videoUrl = equipmentDetailsBean.getData().getVideoUrl();
        videoPic = equipmentDetailsBean.getData().getVideoPic();
        //显示视频图片
        if (StringUtils.isNotEmpty(videoUrl)) {
            ImageLoaderManager.loadImage(mActivity, equipmentDetailsBean.getData().getVideoUrl(), mIvVideoUrl);
        }


        //显示图片
        String pic = equipmentDetailsBean.getData().getPic();
        if (StringUtils.isNotEmpty(pic)) {
            // Empty pieces are skipped. For example, "u1,,u2," gives the grid [u1, u2].
            // originalPicture remembers that pictures existed, so mLoadData still sends pic after
            // all of them are deleted.
            String[] picUrls = pic.split(",");
            try {
                originalPicture.clear();
                for (String item : picUrls) {
                    if (StringUtils.isNotEmpty(item)) {
                        mPicList.add(item);
                        originalPicture.add(item);
                        thumbImgUrlS.append(item).append(",");
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        //显示地址
        String district = equipmentDetailsBean.getData().getDistrict();
        if (StringUtils.isNotEmpty(district)) {
            // The stored format is "province/city/district". For "A/B", province and city are set,
            // then index 2 throws and is caught. mDistrictName stays null, so mJudgeData rejects
            // the form until a district is picked.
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
        //显示分类
        mClassifyId = String.valueOf(equipmentDetailsBean.getData().getCategory());
        mClassifyStr = equipmentDetailsBean.getData().getCategoryDesc();
        mTvClassification.setText(equipmentDetailsBean.getData().getCategoryDesc());
        //供求详情
        mEtSupplyDemandDetails.setText(equipmentDetailsBean.getData().getRemark());
        //标题
        mEtTitle.setText(equipmentDetailsBean.getData().getTitle());
        //联系人
        mEtContacts.setText(equipmentDetailsBean.getData().getUserName());
        //联系电话
        mEtContactNumber.setText(equipmentDetailsBean.getData().getUserPhone());
        //年限
        mTvYears.setText(equipmentDetailsBean.getData().getYears());
        //新旧程度
        mTvOldAndNew.setText(equipmentDetailsBean.getData().getOldAndNewDegree());
        //总量或价格
        mEtPrice.setText(equipmentDetailsBean.getData().getTotalPrice());
        //生产厂家
        mEtManufacturer.setText(equipmentDetailsBean.getData().getManufacturer());
        mEtSupplyDemandDetails.setText(equipmentDetailsBean.getData().getRemark());
        // 供求类型
        ("10".equals(equipmentDetailsBean.getData().getEquipmentSupplyType()) ? mRbDemand : mRbSupply).setChecked(true);
    }

    @Override
    protected void initListener() {
    }

    @Override
    protected void initData() {
        //初始化图片列表
        adapter = new ImagePickerAdapter(this, mPicList, 6);
        // Clicks come back to onItemClick. The grid uses three columns.
        adapter.setOnItemClickListener(this);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        recyclerView.setHasFixedSize(true);
        recyclerView.setAdapter(adapter);
    }

    //图片点击事件监听
    @Override
    public void onItemClick(View view, int position) {
        // The add tile opens the picker. Any other position opens the full-screen preview at that
        // index.
        if (position == IMAGE_ITEM_ADD) {
            // If the needed permissions are missing, PermissionDialog is shown first and the
            // request runs only after it is confirmed. Full grant opens the picker, and a partial
            // grant only shows a toast.
            if (Permissions.isHasPermission(mActivity, NeedPermission.getNeedPermissions(mActivity))) {
                // The current picture count is passed on as maxTotal to the picker settings.
                selectPic(mPicList.size());
            } else {
                PermissionDialog permissionDialog = new PermissionDialog(mActivity);
                permissionDialog.setOnPermissionClickListener(() -> {
                    Permissions.with(mActivity).permission(NeedPermission.getNeedPermissions(mActivity))
                            .request(new OnPermission() {
                                @Override
                                public void hasPermission(List<String> granted, boolean all) {
                                    if (all) {
                                        selectPic(mPicList.size());
                                    } else {
                                        ToastUtil.showShort(mActivity, "部分权限获取失败");
                                    }
                                }

                                @Override
                                public void noPermission(List<String> denied, boolean quick) {
                                    // When quick is true, the app's permission settings page
                                    // opens; otherwise only a toast is shown.
                                    if (quick) {
                                        Permissions.gotoPermissionSettings(mActivity);
                                    } else {
                                        ToastUtil.showShort(mActivity, "获取权限失败");
                                    }
                                }
                            });
                });
                permissionDialog.show();
            }
        } else {
            viewPluImg(position);
        }
    }

    /*
     *查看大图
     */
    private void viewPluImg(int position) {
        // Opens the preview with the whole list and request code 10. If the preview returns
        // RESULT_IMAGES, onActivityResult replaces mPicList with the returned list, so pictures
        // removed there vanish from the grid and from the submitted pic.
        Intent intent = new Intent(mActivity, PlusImageActivity.class);
        intent.putStringArrayListExtra("img_list", mPicList);
        intent.putExtra("position", position);
        startActivityForResult(intent, 10);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // mGlobalSetting is null until the picker has been opened once.
        if (mGlobalSetting != null) {
            mGlobalSetting.onDestroy();
        }
    }

    /**
     * 执行选择图片操作
     */
    private void selectPic(int maxTotal) {
        // Asks PermissionX for storage and camera access, then opens the picker from its callback.
        List<String> permissionList = new ArrayList<>();
        permissionList.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        permissionList.add(Manifest.permission.READ_EXTERNAL_STORAGE);
        permissionList.add(Manifest.permission.CAMERA);
        PermissionX.init(this)
                .permissions(permissionList)
                .request((allGranted, grantedList, deniedList) -> {
                    selectPhotos(maxTotal);
                });
    }

    private void selectPhotos(int maxTotal) {
        LogUtils.i("maxTotal=" + maxTotal);
        // Both camera and album accept every mime type. GIFs pass through GifSizeFilter with a 5 *
        // 1024 * 1024 = 5,242,880 byte limit.
        CameraSetting cameraSetting = new CameraSetting();
        cameraSetting.mimeTypeSet(MimeType.ofAll());// 支持什么图片格式
        AlbumSetting albumSetting = new AlbumSetting(false)
                .mimeTypeSet(MimeType.ofAll()).countable(true)
                .addFilter(new GifSizeFilter(320, 320, 5 * 1024 * 1024))
                .originalEnable(true)
                .maxOriginalSize(10);
        // Kept in the field so that onDestroy can release it.
        mGlobalSetting = MultiMediaSetting.from(mActivity).choose(MimeType.ofAll());
        mGlobalSetting.albumSetting(albumSetting);
        mGlobalSetting.cameraSetting(cameraSetting);
        // The result returns with REQUEST_CODE_CHOOSE and is handled in onActivityResult.
        mGlobalSetting
                // 配置文件保存策略
                .allStrategy(new SaveStrategy(true, "com.tellalin.zxwhx.fileprovider", "aabb"))
                // 配置glide引擎
                .imageEngine(new Glide4Engine())
                .maxSelectablePerMediaType(null, 6, 0, 0, maxTotal, 0, 0)
                .forResult(REQUEST_CODE_CHOOSE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result from the preview started in viewPluImg: the returned list replaces the grid
        // contents entirely.
        if (requestCode == 10 && resultCode == PlusImageActivity.RESULT_IMAGES) {
            ArrayList<String> imageList = data.getStringArrayListExtra("img_list");
            mPicList.clear();
            mPicList.addAll(imageList);
            adapter.setImages(mPicList);
        } else if (requestCode == REQUEST_CODE_CHOOSE) {
            try {
                // Files are taken only when extra_result_apply is false.
                boolean isApply = data.getBooleanExtra("extra_result_apply", false);
                if (!isApply) {
                    List<LocalFile> localFileList = MultiMediaSetting.obtainLocalFileResult(data);
                    //更新视频的 宽高 时长
                    for (LocalFile localFile : localFileList) {
                        // Videos reported with width 0 are measured, and their width, height and
                        // duration are filled in.
                        if (localFile.getWidth() == 0 && localFile.isVideo()) {
                            MediaExtraInfo mediaExtraInfo = MediaUtils.getVideoSize(getApplication(), localFile.getPath());
                            localFile.setWidth(mediaExtraInfo.getWidth());
                            localFile.setHeight(mediaExtraInfo.getHeight());
                            localFile.setDuration(mediaExtraInfo.getDuration());
                        }
                    }
                    // New paths are appended after the existing entries. They contain no "http",
                    // so uploadPictures uploads them on submit.
                    for (LocalFile localFile : localFileList) {
                        mPicList.add(localFile.getPath());
                    }
                    adapter.setImages(mPicList);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (resultCode == 10086) {
            videoList.clear();
            videoList.addAll(data.getParcelableArrayListExtra("select_result"));
            Media media = videoList.get(0);
            videoFile = new File(media.path);
            // The cover of the old video does not go with the new one.
            videoPic = "";
            ImageLoaderManager.loadImage(mActivity, videoFile, mIvVideoUrl);
        }
    }

    @Override
    public void onClick(View view) {
        // Only the title bar's left button is wired to this listener, so it just closes the
        // screen.
        finish();
    }


    //初始化图片选择
    private void initImagePicker() {
    }

    @OnClick({R.id.id_iv_video_url,
            R.id.id_tv_years,
            R.id.id_tv_old_and_new,
            R.id.id_tv_classification,
            R.id.id_btn_release,
            R.id.id_tv_province,
            R.id.id_tv_city,
            R.id.id_tv_district,
    })
    public void onViewClicked(View view) {
        switch (view.getId()) {
            //视频图片
            case R.id.id_iv_video_url:
                // Uses the same permission flow as the add tile, ending in modifyVideo.
                if (Permissions.isHasPermission(mActivity, NeedPermission.getNeedPermissions(mActivity))) {
                    modifyVideo();
                } else {
                    PermissionDialog permissionDialog = new PermissionDialog(mActivity);
                    permissionDialog.setOnPermissionClickListener(() -> {
                        Permissions.with(mActivity).permission(NeedPermission.getNeedPermissions(mActivity))
                                .request(new OnPermission() {
                                    @Override
                                    public void hasPermission(List<String> granted, boolean all) {
                                        if (all) {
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
                    });
                    permissionDialog.show();
                }
                break;
            //年限
            case R.id.id_tv_years:
                AlertDialog.Builder builder = new AlertDialog.Builder(mActivity);
                builder.setTitle("年限");
                // -1 means no item is preselected. Picking an item overwrites the text and closes
                // the dialog.
                builder.setSingleChoiceItems(yearArray, -1, (dialog, which) -> {
                    mTvYears.setText(yearArray[which]);
                    dialog.dismiss();
                });
                builder.show();
                break;
            case R.id.id_tv_classification:
                //发布分类
                EquipmentClassDialog equipmentClassDialog = new EquipmentClassDialog(mActivity);
                // The lambda parameters shadow the fields, so this. is needed to store the picked
                // id and text.
                equipmentClassDialog.setOfferClassDialogClickListener((mClassifyId, mClassifyStr) -> {
                    this.mClassifyId = mClassifyId;
                    this.mClassifyStr = mClassifyStr;
                    mTvClassification.setText(mClassifyStr);
                });
                equipmentClassDialog.show();
                break;
            // 新旧程度
            case R.id.id_tv_old_and_new:
                AlertDialog.Builder builder1 = new AlertDialog.Builder(mActivity);
                builder1.setTitle("新旧程度");
                builder1.setSingleChoiceItems(oldAndNewDegreeArray, -1, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        mTvOldAndNew.setText(oldAndNewDegreeArray[which]);
                        dialog.dismiss();
                    }
                });
                builder1.show();
                break;
            case R.id.id_btn_release:
                // Ignores a second tap in quick succession, so the upload chain does not start
                // twice.
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                //获取输入的内容
                getInputContent();
                // mJudgeData checks the snapshot that getInputContent just took, so that call must
                // come first.
                if (mJudgeData()) {
                    // The wait dialog must exist before the chain starts, because every failure
                    // branch and the final response dismiss it.
                    radishDialog = BaseShowDialog.showWaitForDialog(mActivity, "修改设备供求信息");
                    //如果有选择视频 先上传视频
                    uploadVideo();
                }
                break;
            case R.id.id_tv_province:
                //省份
                areaUntil.getProvinceDatas();
                break;

            case R.id.id_tv_city:
                //城市
                if (TextUtils.isEmpty(mProviceName) || "请选择".equals(mProviceName) || "".equals(mProviceName)) {
                    ToastUtil.showShort(mActivity, "请先选择省份");
                    return;
                }
                // Only the trimmed province name is used. An empty name or "请选择" blocks the city
                // list.
                areaUntil.getCityDatasName(mProviceName);

                break;
            case R.id.id_tv_district:
                //区县
                if (TextUtils.isEmpty(mCityName)) {
                    ToastUtil.showShort(mActivity, "请先选择市区");
                    return;
                }
                // Needs both names, so a district list is only loaded after a city has been
                // picked.
                areaUntil.getDistrictDatasName(mProviceName, mCityName);
                break;

        }
    }

    /**
     * Describe： 修改视频
     */
    private void modifyVideo() {
        //如果已经有视频
        if (StringUtils.isNotEmpty(equipmentDetailsBean.getData().getVideoUrl())) {
            // The delete or replace choice is offered only while the record still has a video URL.
            // A newly picked local video goes straight to the picker.
            ArrayList<String> list = new ArrayList<>();
            list.add("删除视频");
            list.add("上传视频");
            ListBottomDialog listBottomDialog = new ListBottomDialog(mActivity);
            listBottomDialog.setList(list);
            listBottomDialog.setCallback(type -> {
                if (type == 0) {
                    // Choice 0 deletes the video. Clearing the record's URL, videoFile, videoUrl
                    // and videoPic means uploadVideo skips the upload and mLoadData sends empty
                    // video fields.
                    equipmentDetailsBean.getData().setVideoUrl("");
                    equipmentDetailsBean.getData().setVideoPic("");
                    videoFile = null;
                    videoUrl = "";
                    videoPic = "";
                    mIvVideoUrl.setImageDrawable(mActivity.getResources().getDrawable(R.drawable.selector_image_add));
                } else if (type == 1) {
                    getVideo();
                }
            });
            listBottomDialog.show();
        } else {
            getVideo();
        }
    }

    /**
     * Describe： 获取视频选择
     */
    private void getVideo() {
        // Single-item pick without camera or GIFs. The images limit is 1024 * 1024 * 25 =
        // 26,214,400 bytes and the videos limit is 104,857,600 bytes.
        ImagePicker.Builder builder = new ImagePicker.Builder()
                //配置最多选择数量
                .maxNum(1)
                //配置是否包含gif
                .setSelectGif(false)
                //配置图片过滤（视频模式有效）
                .maxImageSize(1024 * 1024 * 25)
                //配置视频过滤（视频模式有效）
                .maxVideoSize(1024 * 1024 * 100)
                //配置Android Q以上是否返回Uri
                .isReturnUri(AndroidQUtil.isAndroidQ())
                //配置选择的类型
                .selectMode(102)
                //配置已经选中的数据
                .defaultSelectList(videoList)
                //配置是否拍摄
                .needCamera(false);
        //进行构建
        ImagePicker imagePicker = builder.builder();
        //跳转到选择器，第一个参数是FragmentActivity/Activity；第二个参数是选择的类型，
        // 第三个参数是requestcode
        imagePicker.start(this, REQUEST_CODE_VIDEO, 10086);
    }


    /**
     * Shows the dialog only while the activity is not finishing, but returns it in either case.
     */
    private SelectDialog showDialog(SelectDialog.SelectDialogListener listener, List<String> names) {
        SelectDialog dialog = new SelectDialog(this, R.style.transparentFrameWindowStyle,
                listener, names);
        if (!this.isFinishing()) {
            dialog.show();
        }
        return dialog;
    }

    /**
     * Describe： 获取输入的内容
     */
    private void getInputContent() {
        // Copies the current text of each field. The supply radio maps to "9" and anything else to
        // "10", matching how setSupplyDetailsView chose the radio.
        remark = mEtSupplyDemandDetails.getText().toString();
        title = mEtTitle.getText().toString();
        years = mTvYears.getText().toString();
        oldAndNewDegree = mTvOldAndNew.getText().toString();
        totalPrice = mEtPrice.getText().toString();
        manufacturer = mEtManufacturer.getText().toString();
        userName = mEtContacts.getText().toString();
        userPhone = mEtContactNumber.getText().toString();
        //供求类型
        supplyType = mRbSupply.isChecked() ? "9" : "10";

    }

    /**
     * 判断输入内容
     */
    private boolean mJudgeData() {

        //设备标题
        if (TextUtils.isEmpty(title) || "".equals(title)) {
            // Checks run in order: title, category, contact, phone, area. The first failure shows
            // a toast and returns false.
            ToastUtil.showShort(mActivity, "请输入标题！");
            return false;
        }
        // Example: the text "全部" sets mClassifyId to "" and lets the check pass. Otherwise both
        // the id and the text must be non-empty.
        if ("全部".equals(mClassifyStr)) {
            mClassifyId = "";
        } else if (TextUtils.isEmpty(mClassifyId) || "".equals(mClassifyId) || StringUtils.isEmpty(mClassifyStr)) {
            ToastUtil.showShort(mActivity, "请选择分类！");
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
        // All three levels are required, since mLoadData joins them into one district string.
        if (StringUtils.isEmpty(mProviceName) || StringUtils.isEmpty(mCityName) || StringUtils.isEmpty(mDistrictName)) {
            ToastUtil.showShort(mActivity, "请选择所在地区！");
            return false;
        }
        return true;
    }

    /**
     * Describe： 上传视频
     */
    private void uploadVideo() {
        // The chain continues only when the upload returns a non-null result with code 1. Any
        // other result ends the chain here: the wait dialog closes, the failure is shown and the
        // form is not submitted.
        if (videoFile != null) {
            // On success, the first https URL from the response replaces videoUrl before the cover
            // step runs.
            SavePhotoUtils.saveFile(videoFile, "/supply/equipment/voideo", data -> {
                if (data != null && 1 == data.getCode()) {
                    videoUrl = data.getUrl().getHttps().get(0);
                    //然后继续上传视频封面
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

    /**
     * Describe： 上传视频封面
     */
    private void uploadVideoImage() {
        if (videoImageFile != null) {
            // Same pattern as the video step: on success, the first https URL becomes videoPic and
            // the picture step runs.
            SavePhotoUtils.savePhoto(videoImageFile, "/supply/equipment/chart", data -> {
                if (data != null && 1 == data.getCode()) {
                    videoPic = data.getUrl().getHttps().get(0);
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

    /**
     * Describe： 上传图片
     */
    private void uploadPictures() {
        // The URLs are collected afresh from the grid on every submit, so the pictures shown
        // when the screen opened are not sent twice.
        thumbImgUrlS.setLength(0);
        fileList = new ArrayList<>();
        if (mPicList != null && mPicList.size() > 0) {
            for (String path : mPicList) {
                if (!(path.indexOf("http") != -1)) {
                    fileList.add(new File(path));
                } else {
                    thumbImgUrlS.append(path).append(",");
                }
            }
        }
        if (fileList != null && fileList.size() > 0) {
            // All local files go up in one call to the same folder used for the cover.
            SavePhotoUtils.savePhotoMore(mActivity, "/supply/equipment/chart", fileList, data -> {
                // A code other than 1 closes the wait dialog, shows the failure and submits
                // nothing.
                if (1 == data.getCode()) {
                    SavePhotoBean.UrlBean url = data.getUrl();
                    // Each returned URL is appended after the remote ones collected above.
                    for (int i = 0; i < url.getHttps().size(); i++) {
                        thumbImgUrlS.append(url.getHttps().get(i)).append(",");
                    }
                } else {
                    radishDialog.dismiss();
                    ToastUtil.showShort(mActivity, "上传失败");
                    return;
                }
                // Submission happens only after a successful upload, or immediately when there was
                // nothing local to upload.
                mLoadData();
            });
        } else {
            mLoadData();
        }

    }

    /**
     * Describe： 提交修改数据
     */
    private void mLoadData() {
        Map<String, String> map = new HashMap<>();
        map.put("modelId", "1");
        // The record id and userId come from the bean, so the update targets the record that
        // opened the screen.
        map.put("equipmentSupplyId", "" + equipmentDetailsBean.getData().getId());
        // pic is sent when at least one URL was collected, or empty when the record's pictures
        // were all deleted. The value keeps its trailing comma, e.g. "u1,u2,".
        if (thumbImgUrlS.length() > 0 || !originalPicture.isEmpty()) {
            // When the record had pictures and all of them were removed, an empty pic is still
            // sent.
            map.put("pic", thumbImgUrlS.toString());
        }
        map.put("equipmentSupplyType", supplyType);
        map.put("categoryId", mClassifyId);
        map.put("title", title);
        // shareTitle and shareContent reuse the title and remark values.
        map.put("shareTitle", title);
        map.put("remark", remark);
        map.put("shareContent", remark);
        // May be empty after a deletion, or the record's original URL when no new video was
        // uploaded.
        map.put("videoUrl", videoUrl);
        map.put("videoPic", videoPic);
        map.put("years", years);
        map.put("totalPrice", totalPrice);
        map.put("manufacturer", manufacturer);
        map.put("oldAndNewDegree", oldAndNewDegree);
        map.put("userId", equipmentDetailsBean.getData().getUserId());
        map.put("userName", userName);
        map.put("userPhone", userPhone);
        // Joined with "/", the same format that setSupplyDetailsView splits, e.g. "A/B/C".
        map.put("district", StringUtils.appand(mProviceName, "/", mCityName, "/", mDistrictName));
        LogUtils.i(map.toString());
        PostFormBuilder builder = OkHttpUtils.post();
        // The Authorization header is added only when a token exists.
        if (StringUtils.isNotEmpty(JGApplication.getAccess_token())) {
            builder.addHeader("Authorization", "bearer" + JGApplication.getAccess_token());
        }
        builder.url(InterfaceUrl.getInterfaceUrl("/equipmentSupply/update"))
                .params(map)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // The screen stays open. A retry re-runs the whole chain, and because
                        // videoFile and the local paths in mPicList are still set, they are
                        // uploaded again.
                        ToastUtil.showLong(mActivity, "商城发布失败");
                        radishDialog.dismiss();
                        LogUtils.i(e.toString());
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        radishDialog.dismiss();
                        LogUtils.i(response);
                        // The response is read as BaseBean. Its code and data pick the outcome
                        // described below.
                        BaseBean baseBean = JSON.parseObject(response, BaseBean.class);
                        // "000" is the only success code handled. Data "32" shows the review
                        // notice, and the screen closes only when it is confirmed. Any other data
                        // shows the server message and closes at once. Either way the supply list
                        // is told to refresh. Any other code shows the server message and keeps
                        // the screen open.
                        if ("000".equals(baseBean.getCode())) {
                            if ("32".equals(baseBean.getData())) {
                                // Review notice. Only the confirm button closes the screen.
                                GeneralDialog generalDialog = new GeneralDialog(mActivity, android.R.style.Theme_InputMethod);
                                generalDialog.setTitleTxt("发布成功");
                                generalDialog.setContentTxt("产品已发布，请耐心等待客服审核，审核通过后会在相应版块展示！");
                                generalDialog.setCure(View.GONE);
                                generalDialog.setYesTxt("确定");
                                generalDialog.setOnSureButtonClickListener(dialog -> {
                                    dialog.dismiss();
                                    finish();
                                });
                                generalDialog.setOnCureButtonClickListener(dialog -> dialog.dismiss());
                                generalDialog.show();
                            } else {
                                ToastUtil.showShort(mActivity, baseBean.getMessage());
                                finish();
                            }
                            //通知供求列表刷新
                            EventBus.getDefault().post(new SupplyRefreshBus());
                        } else {
                            ToastUtil.showShort(mActivity, baseBean.getMessage());
                        }
                    }
                });

    }


    @Override
    public void OnProvinceClickListener(String provinceName, String proviceCode) {
        // A new province invalidates the old city and district, so both are cleared in the fields
        // and on screen.
        mCityName = "";
        mTvCity.setText("");
        mDistrictName = "";
        mTvDistrict.setText("");
        mTvProvince.setText(provinceName);
        // The trimmed name is stored, while the raw name is displayed.
        mProviceName = provinceName.trim();
    }

    @Override
    public void OnCityClickListener(String cityName, String cityCode) {
        // A new city clears the district so a district from another city cannot be submitted.
        mDistrictName = "";
        mTvDistrict.setText("");
        mCityName = cityName.trim();
        mTvCity.setText(cityName);
    }

    @Override
    public void OnCountyClickListener(String countyName, String countyCode) {
        // Stored as given, without trimming, unlike the province and city names.
        mDistrictName = countyName;
        mTvDistrict.setText(countyName);
    }

}
