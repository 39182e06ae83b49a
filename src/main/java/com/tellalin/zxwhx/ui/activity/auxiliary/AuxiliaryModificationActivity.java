/*
 * Edits an existing supply or demand listing that arrives in the intent as an
 * AuxiliaryDetailsBean. The form is filled from that bean, and the user can then change pictures,
 * one video, the region and the category. On release the code runs getInputContent, then
 * mJudgeData, then uploadVideo, uploadVideoImage, uploadPictures and finally mLoadData. Each step
 * calls the next one from its upload callback, so the update form is posted only after every
 * upload has finished. mPicList holds remote URLs and local paths side by side and is shared with
 * the grid adapter. The region names are cleared from the changed level downward by the AreaUntil
 * callbacks.
 */
package com.tellalin.zxwhx.ui.activity.auxiliary;

import android.Manifest;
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
import com.tellalin.zxwhx.entity.auxiliary.AuxiliaryDetailsBean;
import com.tellalin.zxwhx.entity.mine.SavePhotoBean;
import com.tellalin.zxwhx.ui.activity.other.PlusImageActivity;
import com.tellalin.zxwhx.utlis.SavePhotoUtils;
import com.tellalin.zxwhx.utlis.configuration.GifSizeFilter;
import com.tellalin.zxwhx.utlis.configuration.Glide4Engine;
import com.tellalin.zxwhx.view.TitleBuilderView;
import com.tellalin.zxwhx.view.dialog.AuxiliaryClassDialog;
import com.tellalin.zxwhx.view.dialog.BaseShowDialog;
import com.tellalin.zxwhx.view.dialog.ListBottomDialog;
import com.tellalin.zxwhx.view.dialog.PermissionDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;

/**
 * @Description: 物资修改
 */
public class AuxiliaryModificationActivity extends MyBaseActivity implements View.OnClickListener, ImagePickerAdapter.OnRecyclerViewItemClickListener, AreaUntil.OnAreaClickListener {

    /**
     * When checked, getInputContent sets supplyType to "14"; otherwise it sets "15", so this
     * button and mRbDemand together decide the type that is posted.
     */
    @BindView(R.id.id_rb_supply)
    RadioButton mRbSupply;
    @BindView(R.id.id_rb_demand)
    RadioButton mRbDemand;
    /**
     * The text of this field is sent twice by mLoadData, as both remark and shareContent.
     */
    @BindView(R.id.id_et_supply_demand_details)
    EditText mEtSupplyDemandDetails;
    /**
     * The text is sent as both title and shareTitle, and mJudgeData rejects it when it is empty.
     */
    @BindView(R.id.id_et_title)
    EditText mEtTitle;
    @BindView(R.id.id_et_price)
    EditText mEtPrice;
    @BindView(R.id.id_et_specifications)
    EditText mEtSpecifications;
    @BindView(R.id.id_tv_classification)
    TextView mTvClassification;
    @BindView(R.id.id_et_contacts)
    EditText mEtContacts;
    @BindView(R.id.id_et_contact_number)
    EditText mEtContactNumber;
    /**
     * Only shows the province; the value that is validated and posted is held separately in
     * mProviceName.
     */
    @BindView(R.id.id_tv_province)
    TextView mTvProvince;
    /**
     * The listing being edited. Its id and userId identify the record in mLoadData, and
     * modifyVideo checks its videoUrl to decide whether to offer deletion.
     */
    private AuxiliaryDetailsBean auxiliaryDetailsBean;

    /**
     * Created anew by each selectPhotos call and released in onDestroy when one exists.
     */
    GlobalSetting mGlobalSetting;
    //视频
    @BindView(R.id.id_iv_video_url)
    ImageView mIvVideoUrl;

    /**
     * 展示图片
     */
    public static final int REQUEST_CODE_PREVIEW = 101;
    /**
     * 视频
     */
    public static final int REQUEST_CODE_VIDEO = 102;
    public static final int REQUEST_CODE_SELECT = 100;


    /**
     * 视频地址和封面地址
     */
    String videoUrl = "";
    /**
     * These start as the bean's values, are emptied by the delete option in modifyVideo and are
     * replaced by the upload callbacks. mLoadData posts them as they stand, so an empty string is
     * sent when there is no video.
     */
    String videoPic = "";

    //上传地址拼接
    private StringBuffer thumbImgUrlS = new StringBuffer();

    //地址选择器
    private AreaUntil areaUntil;

    /**
     * mJudgeData requires all three region names to be non-empty, and mLoadData joins them with
     * "/" for the district parameter.
     */
    private String mProviceName;
    private String mCityName;
    private String mDistrictName;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    //适配器
    private ImagePickerAdapter adapter;

    /**
     * The same list instance is given to the adapter in initData and handed back to it after each
     * change. Entries containing "http" count as already uploaded, and any other entry is treated
     * as a local file path.
     */
    private ArrayList<String> mPicList = new ArrayList<>();
    /**
     * Holds the latest video picker result and is passed back as the picker's default selection;
     * only its first element is used.
     */
    private ArrayList<Media> videoList = new ArrayList<>();

    /**
     * Filled by uploadPictures with the File objects of local paths that still need uploading.
     */
    private List<File> fileList;

    //上传参数
    //供求类型：14-供应，15-求购
    private String supplyType;
    //标题
    private String title;
    //备注
    private String remark;
    //价格
    private String totalPrice;
    //联系人
    private String userName;
    //联系人电话
    private String userPhone;
    //规格
    private String specs;
    //视频文件
    private File videoFile;
    //视频封面文件
    private File videoImageFile;
    //原有图片与删除的图片
    ArrayList<String> originalPicture = new ArrayList<>();
    ArrayList<String> deletePicture = new ArrayList<>();

    /**
     * onItemClick treats this position as the add tile; any other position opens the full-size
     * preview.
     */
    public static final int IMAGE_ITEM_ADD = -1;
    /**
     * 选择图片/视频
     */
    protected static final int REQUEST_CODE_CHOOSE = 236;


    /**
     * Supplies the layout that the bound views come from.
     */
    @Override
    protected int initLayout() {
        return R.layout.activity_auiliary_modification;
    }

    /**
     * Left empty because the intent extra is read in initView.
     */
    @Override
    protected void initBundle() {

    }

    @Override
    protected void initView() {
        // auxiliaryDetailsBean must arrive as a Serializable extra under "auxiliaryDetailsBean".
        // setAuxiliaryDetailsView reads its data at once, so a missing extra fails here.
        auxiliaryDetailsBean = (AuxiliaryDetailsBean) getIntent().getSerializableExtra("auxiliaryDetailsBean");
        // The activity registers itself as the listener, so region choices return through
        // OnProvinceClickListener, OnCityClickListener and OnCountyClickListener.
        areaUntil = new AreaUntil(mActivity);
        areaUntil.setOnAreaClickListener(this);
        setAuxiliaryDetailsView();
    }

    private void setAuxiliaryDetailsView() {
        //显示内容
        videoUrl = auxiliaryDetailsBean.getData().getVideoUrl();
        videoPic = auxiliaryDetailsBean.getData().getVideoPic();
        // The thumbnail is loaded from the video URL only when one exists; otherwise the view
        // keeps its layout image.
        if (StringUtils.isNotEmpty(videoUrl)) {
            ImageLoaderManager.loadImage(mActivity, auxiliaryDetailsBean.getData().getVideoUrl(), mIvVideoUrl);
        }

        String pic = auxiliaryDetailsBean.getData().getPic();
        if (StringUtils.isNotEmpty(pic)) {
            // The stored value is comma-separated. For example, "a.jpg,,b.jpg" splits into three
            // pieces, the empty middle piece is skipped, and two entries reach mPicList.
            String[] picList = pic.split(",");
            try {
                originalPicture.clear();
                for (String s : picList) {
                    if (StringUtils.isNotEmpty(s)) {
                        //展示
                        mPicList.add(s);
                        //用原先对象记录图片地址
                        originalPicture.add(s);
                        //用字符串拼接返回地址
                        thumbImgUrlS.append(s).append(",");
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        String district = auxiliaryDetailsBean.getData().getDistrict();
        if (StringUtils.isNotEmpty(district)) {
            // The district is stored as "province/city/district". With only "A/B", the province
            // and city are set, the missing third index throws and is caught, and mDistrictName
            // stays null, so mJudgeData later asks for the region to be chosen.
            String[] districts = district.split("/");
            try {
                mTvProvince.setText(districts[0]);
                mProviceName = districts[0];
                mTvCity.setText(districts[1]);
                mCityName = districts[1];
                mTvDistrict.setText(mDistrictName = districts[2]);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        //记录上传的参数
        mClassifyId = String.valueOf(auxiliaryDetailsBean.getData().getCategory());
        mClassifyStr = auxiliaryDetailsBean.getData().getCategoryDesc();
        mTvClassification.setText(auxiliaryDetailsBean.getData().getCategoryDesc());
        mEtSpecifications.setText(auxiliaryDetailsBean.getData().getSpecs());
        mEtSupplyDemandDetails.setText(auxiliaryDetailsBean.getData().getRemark());
        mEtTitle.setText(auxiliaryDetailsBean.getData().getTitle());
        mEtContacts.setText(auxiliaryDetailsBean.getData().getUserName());
        mEtContactNumber.setText(auxiliaryDetailsBean.getData().getUserPhone());
        mEtPrice.setText(auxiliaryDetailsBean.getData().getTotalPrice());
        mEtSupplyDemandDetails.setText(auxiliaryDetailsBean.getData().getRemark());

        // Any supplyType other than "14" selects the demand button.
        if ("14".equals(auxiliaryDetailsBean.getData().getSupplyType())) {
            mRbSupply.setChecked(true);
        } else {
            mRbDemand.setChecked(true);
        }
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initTitle() {
        // The left icon routes to onClick, which closes the screen.
        new TitleBuilderView(this)
                .setLeftImageRes(R.mipmap.icon_back)
                .setMiddleTitleText("配件辅料发布")
                .setLeftTextOrImageListener(this);
    }

    @Override
    protected void initData() {
        // The adapter gets the shared list and the number 6, and the grid lays the tiles out in
        // three columns.
        adapter = new ImagePickerAdapter(this, mPicList, 6);
        adapter.setOnItemClickListener(this);

        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        recyclerView.setHasFixedSize(true);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void onItemClick(View view, int position) {
        // The add tile checks the permission set first. When permissions are already held, the
        // current picture count is passed to selectPic, which forwards it to the picker limits.
        if (position == IMAGE_ITEM_ADD) {
            if (Permissions.isHasPermission(mActivity, NeedPermission.getNeedPermissions(mActivity))) {
                selectPic(mPicList.size());
            } else {
                // An explanation dialog is shown first, and the permission request runs only after
                // the user continues. Full grant opens the picker, partial grant shows a toast,
                // and a quick denial opens the app's permission settings.
                new PermissionDialog(mActivity).setOnPermissionClickListener(new PermissionDialog.OnPermissionClickListener() {
                    @Override
                    public void goOnPermission() {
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
                                        if (quick) {
                                            Permissions.gotoPermissionSettings(mActivity);
                                        } else {
                                            ToastUtil.showShort(mActivity, "获取权限失败");
                                        }
                                    }
                                });
                    }
                }).show();
            }
        } else {
            viewPluImg(position);
        }
    }

    /**
     * 跳转到查看大图页面
     */
    private void viewPluImg(int position) {
        // The preview gets the whole list and the tapped index, and it can hand back an edited
        // list.
        Intent intent = new Intent(mActivity, PlusImageActivity.class);
        intent.putStringArrayListExtra("img_list", mPicList);
        intent.putExtra("position", position);
        // Request code 10 pairs with the "requestCode == 10 && resultCode == RESULT_IMAGES" check in
        // onActivityResult.
        startActivityForResult(intent, 10);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        //当 Activity 销毁的时候释放该实列，避免造成内存泄漏
        if (mGlobalSetting != null) {
            mGlobalSetting.onDestroy();
        }
    }

    /**
     * Requests storage and camera access through PermissionX; the lambda calls selectPhotos
     * whatever the outcome of the request.
     */
    private void selectPic(int count) {
        List<String> permissionList = new ArrayList<>();
        permissionList.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        permissionList.add(Manifest.permission.READ_EXTERNAL_STORAGE);
        permissionList.add(Manifest.permission.CAMERA);
        PermissionX.init(this)
                .permissions(permissionList)
                .request((allGranted, grantedList, deniedList)
                        -> selectPhotos(count));
    }

    private void selectPhotos(int count) {
        LogUtils.i("maxTotal=" + count);
        //拍摄
        CameraSetting cameraSetting = new CameraSetting();
        cameraSetting.mimeTypeSet(MimeType.ofAll());
        //图片/视频配置
        AlbumSetting albumSetting = new AlbumSetting(false);
        albumSetting.mimeTypeSet(MimeType.ofAll())//加载图片/视频
                .countable(true)//true:选中后显示数字;false:选中后显示对号
                .addFilter(new GifSizeFilter(320, 320, 5 * 1024 * 1024))//添加过滤器
                .originalEnable(true)//设置是否启用原始文件选项
                .maxOriginalSize(10);//设置原始文件的最大值
        //实例化
        mGlobalSetting = MultiMediaSetting.
                from(mActivity).
                //图片/视频
                        choose(MimeType.ofAll());
        //设置相册参数
        mGlobalSetting.albumSetting(albumSetting);
        //设置拍照的相关参数
        mGlobalSetting.cameraSetting(cameraSetting);
        // forResult uses REQUEST_CODE_CHOOSE, which is the branch in onActivityResult that appends
        // the chosen paths.
        mGlobalSetting.allStrategy(new SaveStrategy(true, "com.tellalin.zxwhx.fileprovider", "aabb"))
                .imageEngine(new Glide4Engine())    // for glide-V4
                .maxSelectablePerMediaType(null, 6, 0, 0, count, 0, 0)
                .forResult(REQUEST_CODE_CHOOSE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The list returned by the preview replaces mPicList completely, so removals made there
        // carry over. This relies on PlusImageActivity returning RESULT_IMAGES with "img_list".
        if (requestCode == 10 && resultCode == PlusImageActivity.RESULT_IMAGES) {
            //展示图片
            ArrayList<String> photos = data.getStringArrayListExtra("img_list");
            mPicList.clear();
            mPicList.addAll(photos);
            adapter.setImages(mPicList);
        }
        //图片选择器回调
        else if (requestCode == REQUEST_CODE_CHOOSE) {
            try {
                boolean extraResultApply = data.getBooleanExtra("extra_result_apply", false);
                if (!extraResultApply) {
                    List<LocalFile> sourceList = MultiMediaSetting.obtainLocalFileResult(data);
                    for (LocalFile localFile : sourceList) {
                        // 如果视频文件没有宽高和时长，则通过MediaExtraInfo类获取
                        if (localFile.getWidth() == 0 && localFile.isVideo()) {
                            MediaExtraInfo mediaExtraInfo = MediaUtils.getVideoSize(getApplication(), localFile.getPath());
                            localFile.setWidth(mediaExtraInfo.getWidth());
                            localFile.setHeight(mediaExtraInfo.getHeight());
                            localFile.setDuration(mediaExtraInfo.getDuration());
                        }
                    }
                    for (LocalFile file : sourceList) {
                        //展示
                        mPicList.add(file.getPath());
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
            ImageLoaderManager.loadImage(mActivity, videoFile, mIvVideoUrl);

        }
    }

    @Override
    public void onClick(View v) {
        // Registered only on the title bar's left icon, so any call closes the activity.
        finish();
    }

    /**
     * 选择视频
     */
    private void getVideo() {
        //选择图片/视频
        new ImagePicker.Builder()
                //最大图片/视频数量
                .maxNum(1)
                //if isSelectGif = false，will filter .GIF image
                .setSelectGif(false)
                //最大图片大小
                .maxImageSize(25 * 1024 * 1024)
                //最大视频大小
                .maxVideoSize(100 * 1024 * 1024)
                //Android Q版本时启用
                .isReturnUri(AndroidQUtil.isAndroidQ())
                .selectMode(REQUEST_CODE_VIDEO)
                //default select image paths
                .defaultSelectList(videoList)
                //是否要拍摄
                .needCamera(false)
                //build one instance,please call start
                //开始构建
                .builder()
                .start(this, REQUEST_CODE_VIDEO, 10086);
    }

    /**
     * The numbers are id_iv_video_url, id_tv_province, id_tv_city and id_btn_release, pinned in
     * public.xml; the view binding also binds id_tv_classification, so every case below answers.
     */
    @OnClick({2131231303, 2131231566, 2131231482, 2131231205, R.id.id_tv_district})
    public void onViewClicked(View view) {
        // Each case handles one bound view: release, video, province, city, district or category.
        switch (view.getId()) {
            case R.id.id_btn_release:
                //防止重复点击
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                // This must run before mJudgeData, because validation reads the fields it fills.
                getInputContent();
                if (mJudgeData()) {
                    // radishDialog is assigned before the chain starts. It is dismissed by a failed
                    // upload or in mLoadData's request callbacks.
                    radishDialog = BaseShowDialog.showWaitForDialog(mActivity, "修改设备供求信息");

                    uploadVideo();
                }
                break;

            case R.id.id_iv_video_url:
                // Uses the same permission flow as the picture grid, then goes to modifyVideo.
                if (Permissions.isHasPermission(mActivity, NeedPermission.getNeedPermissions(mActivity))) {
                    modifyVideo();
                } else {
                    new PermissionDialog(mActivity).setOnPermissionClickListener(new PermissionDialog.OnPermissionClickListener() {
                        @Override
                        public void goOnPermission() {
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
                        }
                    }).show();
                }
                break;
            case R.id.id_tv_province:
                areaUntil.getProvinceDatas();
                break;
            case R.id.id_tv_city:
                // The placeholder "请选择" counts as no province, so the city list needs a real
                // province name first.
                if (TextUtils.isEmpty(mProviceName) || "请选择".equals(mProviceName) || "".equals(mProviceName)) {
                    ToastUtil.showShort(mActivity, "请先选择省份");
                } else {
                    areaUntil.getCityDatasName(mProviceName);
                }
                break;
            case R.id.id_tv_district:
                // The district list needs a city, and it is looked up by both the province and the
                // city name.
                if (TextUtils.isEmpty(mCityName)) {
                    ToastUtil.showShort(mActivity, "请先选择市区");
                } else {
                    areaUntil.getDistrictDatasName(mProviceName, mCityName);
                }
                break;
            case R.id.id_tv_classification:
                // The chosen id and label replace the values loaded from the bean, and mJudgeData
                // checks both on release.
                AuxiliaryClassDialog auxiliaryClassDialog = new AuxiliaryClassDialog(mActivity);
                auxiliaryClassDialog.setOfferClassDialogClickListener(new AuxiliaryClassDialog.OfferClassDialogClickListener() {
                    @Override
                    public void offerClassClickListener(String id, String name) {
                        mClassifyId = id;
                        mClassifyStr = name;
                        mTvClassification.setText(name);
                    }
                });
                auxiliaryClassDialog.show();
                break;
            default:
                break;
        }
    }

    /**
     * When the listing already has a video URL, the user chooses between delete (index 0) and
     * upload (index 1). Delete empties the URL and cover in both the bean and the fields, so
     * mLoadData posts empty strings and the next tap goes straight to the picker.
     */
    private void modifyVideo() {
        if (StringUtils.isNotEmpty(auxiliaryDetailsBean.getData().getVideoUrl())) {
            ArrayList<String> strings = new ArrayList<>();
            strings.add("删除视频");
            strings.add("上传视频");
            ListBottomDialog dialog = new ListBottomDialog(mActivity);
            dialog.setList(strings);
            dialog.setCallback(new ListBottomDialog.Callback() {
                @Override
                public void onItemClick(int pos) {
                    switch (pos) {
                        case 0:
                            auxiliaryDetailsBean.getData().setVideoUrl("");
                            auxiliaryDetailsBean.getData().setVideoPic("");
                            videoUrl = "";
                            videoPic = "";
                            mIvVideoUrl.setImageDrawable(mActivity.getResources().getDrawable(R.drawable.selector_image_add));
                            break;
                        case 1:
                            getVideo();
                            break;
                    }
                }
            });
            dialog.show();
        } else {
            getVideo();
        }
    }

    /**
     * Copies the form text into the upload fields exactly as typed, without trimming.
     */
    private void getInputContent() {
        //备注
        remark = mEtSupplyDemandDetails.getText().toString();
        //标题
        title = mEtTitle.getText().toString();
        //价格
        totalPrice = mEtPrice.getText().toString();
        //联系人
        userName = mEtContacts.getText().toString();
        //联系人电话
        userPhone = mEtContactNumber.getText().toString();
        //规格
        specs = mEtSpecifications.getText().toString();
        // "14" is posted for supply and "15" for demand.
        supplyType = mRbSupply.isChecked() ? "14" : "15";
    }

    /**
     * Checks the title, category, contact name, phone and region in that order. It stops at the
     * first failure with a toast and returns false, so uploads start only when this returns true.
     */
    private boolean mJudgeData() {
        if (TextUtils.isEmpty(title) || "".equals(title)) {
            ToastUtil.showShort(mActivity, "请输入标题！");
            return false;
        }

        // The label "全部" is accepted with an empty id. For example, mClassifyStr "全部" posts
        // categoryId "" and validation continues.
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

        if (StringUtils.isEmpty(mProviceName) || StringUtils.isEmpty(mCityName) || StringUtils.isEmpty(mDistrictName)) {
            ToastUtil.showShort(mActivity, "请选择所在地区！");
            return false;
        }

        return true;
    }

    /**
     * The steps run strictly in this order: video, cover, pictures, then the update request. Each
     * callback stores its URL before calling the next step. When an upload returns a null bean or
     * a code other than 1, the wait dialog closes, 上传失败 is shown and no later step runs.
     */
    private void uploadVideo() {
        if (videoFile != null) {
            SavePhotoUtils.saveFile(videoFile, "/supply/auxiliary/video", new SavePhotoUtils.OnBackVideo() {
                @Override
                public void onBackVideo(SavePhotoBean bean) {
                    if (bean != null && 1 == bean.getCode()) {
                        // Only the first https URL from the upload result is kept as videoUrl.
                        videoUrl = bean.getUrl().getHttps().get(0);
                        uploadVideoImage();
                    } else {
                        radishDialog.dismiss();
                        ToastUtil.showShort(mActivity, "上传失败");
                    }
                }
            });
        } else {
            uploadVideoImage();
        }
    }

    /**
     * Uploads the cover to the chart folder and stores its first URL in videoPic. When no cover
     * file is set, it goes straight to uploadPictures, leaving videoPic as loaded or cleared.
     */
    private void uploadVideoImage() {
        if (videoImageFile != null) {
            SavePhotoUtils.savePhoto(videoImageFile, "/supply/auxiliary/chart", new SavePhotoUtils.OnBackVideo() {
                @Override
                public void onBackVideo(SavePhotoBean bean) {
                    if (bean != null && 1 == bean.getCode()) {
                        videoPic = bean.getUrl().getHttps().get(0);
                        uploadPictures();
                    } else {
                        radishDialog.dismiss();
                        ToastUtil.showShort(mActivity, "上传失败");
                    }
                }
            });
        } else {
            uploadPictures();
        }
    }

    /**
     * 这里对图片集合作了判断，是否是新增的
     */
    private void uploadPictures() {
        //重新拼接当前展示的图片地址
        thumbImgUrlS.setLength(0);
        // Entries containing "http" are written back as they are, and every other entry becomes a
        // file to upload. For example, a list with one remote URL and "/storage/a.jpg" gives
        // thumbImgUrlS the URL followed by a comma, and fileList one file.
        if (mPicList != null && mPicList.size() > 0) {
            fileList = new ArrayList<>();
            for (String s : mPicList) {
                if (s.indexOf("http") == -1) {
                    fileList.add(new File(s));
                } else {
                    thumbImgUrlS.append(s).append(",");
                }
            }
        }
        if (fileList != null && fileList.size() > 0) {
            //上传图片
            SavePhotoUtils.savePhotoMore(mActivity, "/supply/auxiliary/chart", fileList, new SavePhotoUtils.OnBackPhotoMore() {
                @Override
                public void onBackSavePhoto(SavePhotoBean bean) {
                    // If the batch upload does not return code 1, the chain stops and nothing is
                    // posted.
                    if (1 == bean.getCode()) {
                        SavePhotoBean.UrlBean url = bean.getUrl();
                        for (int i = 0; i < url.getHttps().size(); i++) {
                            thumbImgUrlS.append(url.getHttps().get(i) + ",");
                        }
                    } else {
                        radishDialog.dismiss();
                        ToastUtil.showShort(mActivity, "上传失败");
                        return;
                    }
                    mLoadData();
                }
            });
        } else {
            mLoadData();
        }
    }

    /**
     * 请求数据
     */
    private void mLoadData() {
        // pic is added only when thumbImgUrlS is non-empty, so a listing left with no pictures is
        // posted without that field.
        HashMap params = new HashMap<>();
        params.put("modelId", "1");
        params.put("supplyId", auxiliaryDetailsBean.getData().getId() + "");
        if (thumbImgUrlS.length() > 0) {
            params.put("pic", thumbImgUrlS.toString());
        }
        params.put("supplyType", supplyType);
        params.put("categoryId", mClassifyId);
        params.put("title", title);
        params.put("shareTitle", title);
        params.put("remark", remark);
        params.put("shareContent", remark);
        params.put("specs", specs);
        params.put("videoUrl", videoUrl);
        params.put("videoPic", videoPic);
        params.put("totalPrice", totalPrice);
        params.put("userId", auxiliaryDetailsBean.getData().getUserId());
        params.put("userName", userName);
        params.put("userPhone", userPhone);
        // This builds the same "province/city/district" form that setAuxiliaryDetailsView splits.
        params.put("district", StringUtils.appand(mProviceName, "/", mCityName, "/", mDistrictName));


        LogUtils.i(params.toString());
        PostFormBuilder post = OkHttpUtils.post();
        // The token header is added only when a token is present; otherwise the request goes out
        // without Authorization.
        if (StringUtils.isNotEmpty(JGApplication.getAccess_token())) {
            post.addHeader("Authorization", "bearer" + JGApplication.getAccess_token());
        }
        post.url(InterfaceUrl.getInterfaceUrl("/material/update"))
                .params(params)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int i) {
                        ToastUtil.showLong(mActivity, "商城发布失败");
                        radishDialog.dismiss();
                        LogUtils.i(e.toString());
                    }

                    @Override
                    public void onResponse(String response, int i) {
                        // The wait dialog closes on every response. Only code "000" counts as
                        // success: data "32" shows the review dialog, which closes the screen on
                        // confirm, and any other data toasts the server message and closes at
                        // once. A SupplyRefreshBus is posted on both success paths.
                        radishDialog.dismiss();
                        LogUtils.i(response);
                        BaseBean baseBean = JSON.parseObject(response, BaseBean.class);
                        if ("000".equals(baseBean.getCode())) {
                            //data=32表示需要审核
                            if ("32".equals(baseBean.getData())) {
                                // The second button is hidden, so confirming is the only way to
                                // dismiss the dialog and leave the screen.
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
                            //刷新列表
                            EventBus.getDefault().post(new SupplyRefreshBus());
                        }
                    }
                });
    }

    @Override
    public void OnProvinceClickListener(String dataText, String ids) {
        // Changing the province clears the city and district, so stale lower levels cannot pass
        // mJudgeData. The stored name is trimmed, but the displayed text is not.
        mCityName = "";
        mTvCity.setText("");
        mDistrictName = "";
        mTvDistrict.setText("");
        mProviceName = dataText.trim();
        mTvProvince.setText(dataText);
    }


    @Override
    public void OnCityClickListener(String dataText, String ids) {
        // Changing the city clears only the district.
        mDistrictName = "";
        mTvDistrict.setText("");
        mCityName = dataText.trim();
        mTvCity.setText(dataText);
    }

    @Override
    public void OnCountyClickListener(String dataText, String ids) {
        // The county name is stored untrimmed, unlike the province and city names.
        mDistrictName = dataText;
        mTvDistrict.setText(dataText);
    }

    @BindView(R.id.id_tv_city)
    TextView mTvCity;
    @BindView(R.id.id_tv_district)
    TextView mTvDistrict;

    /**
     * Assigned by the release click and dismissed by failed uploads or by mLoadData's request
     * callbacks.
     */
    private RadishDialog radishDialog;

    //分类id
    private String mClassifyId;
    /**
     * The label paired with mClassifyId; "全部" here makes mJudgeData clear the id.
     */
    private String mClassifyStr;
}
