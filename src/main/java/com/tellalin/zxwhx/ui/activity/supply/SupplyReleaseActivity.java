/*
 * Builds the screen for publishing a mall listing from ButterKnife-bound inputs, a grid of chosen
 * pictures or videos, an optional material picture and video, a cascading province, city and
 * district picker, and a validity period. Pickers report back through onActivityResult, which
 * fills mPicList, materialPicFile or videoFile. Pressing release copies the inputs into fields and
 * validates them. It then runs a callback chain (material picture, video, video thumbnail, picture
 * batch), storing each upload's URL before the next step starts; a failed upload stops the chain.
 * The last step posts a form to /supply/add and, on success, closes the screen and posts a
 * SupplyRefreshBus event.
 */
package com.tellalin.zxwhx.ui.activity.supply;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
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
import com.tellalin.zxwhx.utlis.ImgCompressImage;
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
 * 发布商城
 */
public class SupplyReleaseActivity extends MyBaseActivity implements View.OnClickListener, ImagePickerAdapter.OnRecyclerViewItemClickListener, AreaUntil.OnAreaClickListener {

    /**
     * Grid that shows the paths in mPicList; initData sets its layout manager and adapter.
     */
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.id_et_supply_demand_details)
    EditText mEtSupplyDemandDetails;
    @BindView(R.id.id_iv_video_url)
    ImageView mIvVideoUrl;
    /**
     * setDistrict fills the province, city and district labels from the stored district, and the
     * AreaUntil callbacks at the end of the class update them later.
     */
    @BindView(R.id.id_tv_province)
    TextView mTvProvince;
    @BindView(R.id.id_tv_city)
    TextView mTvCity;
    @BindView(R.id.id_tv_district)
    TextView mTvDistrict;
    @BindView(R.id.id_et_title)
    EditText mEtTitle;
    @BindView(R.id.id_et_price)
    EditText mEtPrice;
    /**
     * Only this button's checked state is read: checked gives "自提" and anything else gives "送货",
     * so distributionMode is never empty.
     */
    @BindView(R.id.id_rb_self_raising)
    RadioButton mRbSelfRaising;
    @BindView(R.id.id_rb_delivery)
    RadioButton mRbDelivery;
    @BindView(R.id.id_rg_distribution_mode)
    RadioGroup mRgDistributionMode;
    @BindView(R.id.id_tv_classification)
    TextView mTvClassification;
    @BindView(R.id.id_et_factory)
    EditText mEtFactory;
    @BindView(R.id.id_et_count)
    EditText mEtCount;
    @BindView(R.id.id_et_specifications)
    EditText mEtSpecifications;
    @BindView(R.id.id_et_colour)
    EditText mEtColour;
    /**
     * Tapping this image picks, replaces or removes the material picture, and the compressed file
     * is shown here.
     */
    @BindView(R.id.id_iv_material_pic)
    ImageView mIvMaterialPic;
    @BindView(R.id.id_tv_valid_time)
    TextView mTvValidTime;
    /**
     * These names are sent as the district field; city and district lookups are refused while the
     * parent name is empty or "请选择".
     */
    private String mProviceName;
    private String mCityName;
    private String mCountyName;
    /**
     * The classification dialog sets both fields together; mJudgeData clears the id when the label
     * is "全部".
     */
    private String mClassifyId;
    private String mClassifyStr;
    /**
     * uploadVideoImage uploads this file when it is non-null and otherwise skips straight to the
     * picture step.
     */
    private File videoImageFile;//视频缩略图文件
    private AreaUntil areaUntil;//地区选择
    String memberType;
    /**
     * Files sent in the batch upload; uploadPictures rebuilds this list from mPicList whenever
     * mPicList is non-empty.
     */
    private List<File> fileList;
    /**
     * Comma-joined URLs of the uploaded pictures. A new buffer is created on each release press
     * before the chain starts, and mLoadData sends it as pic only when it is non-empty.
     */
    private StringBuffer thumbImgUrlS;
    /**
     * The picker configuration built most recently by selectPhotos or singleImage, kept so
     * onDestroy can release it.
     */
    GlobalSetting mGlobalSetting;
    /**
     * Request code of the multi-media grid picker started in selectPhotos; its result appends
     * paths to mPicList.
     */
    protected final static int REQUEST_CODE_CHOOSE = 0x00ec;//获取图片
    public static final int REQUEST_CODE_SELECT_MATERIAL_PIC = 99;//材质单
    /**
     * Wait dialog shown while the upload chain and the publish request run; it is shared by every
     * step so each can close it.
     */
    private RadishDialog radishDialog;


    /**
     * Position the adapter reports for the add tile; onItemClick opens the picker for it and the
     * preview for any other position.
     */
    public static final int IMAGE_ITEM_ADD = -1;
    /**
     * Passed as the request code to the video picker in getVideo; onActivityResult recognises that
     * picker's result by result code 10086 instead.
     */
    public static final int REQUEST_CODE_SELECT = 100;
    public static final int REQUEST_CODE_PREVIEW = 101;
    /**
     * Request code of the single-image picker for the material picture; onActivityResult
     * compresses the first file it returns.
     */
    public static final int REQUEST_CODE_CHOOSE_PERMISSION = 102;

    /**
     * Local video to upload; it is set from the video picker's first result and cleared by the
     * delete option in modifyVideo.
     */
    File videoFile;//视频文件
    /**
     * videoUrl and videoPic hold server URLs filled during the upload and are sent as they are, so
     * they stay "" when no video or thumbnail was uploaded.
     */
    String videoUrl = "";//视频url
    String videoPic = "";//视频缩略图

    private ImagePickerAdapter adapter;//最上面图片的适配器
    /**
     * Cleared whenever a new material picture is chosen, and filled from the upload response
     * before the video step runs.
     */
    private String materialPicUrl = "";//材质单url
    private File materialPicFile;//材质单文件
    /**
     * Options of the validity dialog; setDistrict preselects the first one, "1天", as the default.
     */
    private String[] validTimeArray = new String[]{"1天", "3天", "5天", "7天", "长期"};//有效期
    private String validTime = "";//有效期
    /**
     * The fields from here on are copies of the inputs taken by getInputContent at release time;
     * validation and the publish form read these copies, not the views.
     */
    private String title = "";
    private String totalPrice = "";//总价格
    private String distributionMode = "";//配货方式
    private String factory = "";//厂家
    private String remark = "";
    private String count = "";//库存
    private String specs = "";//规格
    private String colour = "";//颜色

    /**
     * Local paths of the chosen grid media, in display order; the preview screen can replace the
     * whole list.
     */
    private ArrayList<String> mPicList = new ArrayList<String>();//最上面图片的数据
    /**
     * Current video selection, handed back to the video picker as its default selection.
     */
    private ArrayList<Media> videoList = new ArrayList<>();//视频

    @Override
    protected int initLayout() {
        return R.layout.activity_supply_release;
    }

    @Override
    protected void initTitle() {
        new TitleBuilderView(this)
                .setLeftImageRes(R.mipmap.icon_back)
                .setMiddleTitleText("发布商城")
                .setLeftTextOrImageListener(this);
    }

    @Override
    protected void initBundle() {

    }

    @Override
    protected void initView() {
        // Created here so that uploadPictures can test it even when no picture has been chosen.
        fileList = new ArrayList<>();
        initImagePicker();
        // AreaUntil reports the user's picks through the three On...ClickListener methods at the
        // end of this class.
        areaUntil = new AreaUntil(mActivity);
        areaUntil.setOnAreaClickListener(this);

        // memberType and the default region are set before the user can press release, because
        // mLoadData and mJudgeData read them.
        setTabLayoutView();
        setDistrict();
    }

    private void setDistrict() {
        // The stored district has the same "province/city/district" form that mLoadData sends,
        // e.g. "A/B/C" fills A, B and C.
        String[] mProvinceCityCount = JGApplication.getUserTypeBean().getData().getDistrict().split("/");
        // With fewer than three parts, such as "A/B", indexing past the end throws. The catch
        // keeps the parts already set and the district stays empty, so validation then asks for a
        // region.
        try {
            mTvProvince.setText(mProvinceCityCount[0]);
            mProviceName = mProvinceCityCount[0];
            mTvCity.setText(mCityName = mProvinceCityCount[1]);
            mTvDistrict.setText(mCountyName = mProvinceCityCount[2]);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The default validity equals validTimeArray[0], so publishing works without opening the
        // validity dialog.
        validTime = "1天";
        mTvValidTime.setText("1天");
    }

    /**
     * Tab初始化数据
     */
    private void setTabLayoutView() {
        // Role type sent as memberType in every publish request.
        memberType = "616";
    }

    @Override
    protected void initData() {
        // The adapter receives mPicList here; after each change it is refreshed with
        // setImages(mPicList).
        adapter = new ImagePickerAdapter(this, mPicList, 6);
        adapter.setOnItemClickListener(this);

        // Three columns per row.
        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        recyclerView.setHasFixedSize(true);
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected void initListener() {
    }

    private void initImagePicker() {
    }

    @Override
    public void onItemClick(View view, int position) {
        // -1 marks the add tile; any other value is the index of a picture to preview.
        if (position == IMAGE_ITEM_ADD) {
            // If all permissions are held, the picker opens at once. Otherwise a PermissionDialog
            // appears first, and its button starts the request.
            boolean hasPermission = Permissions.isHasPermission(mActivity, NeedPermission.getNeedPermissions(mActivity));
            if (hasPermission) {
                // The current number of chosen items is passed on as max.
                selectPic(mPicList.size());
            } else {
                new PermissionDialog(mActivity).setOnPermissionClickListener(() ->
                        Permissions.with(mActivity).permission(NeedPermission.getNeedPermissions(mActivity)).request(new OnPermission() {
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
                                // When a denial comes with quick set, the user is sent to the
                                // system permission settings; otherwise only a toast is shown.
                                if (quick) {
                                    Permissions.gotoPermissionSettings(mActivity);
                                } else {
                                    ToastUtil.showShort(mActivity, "获取权限失败");
                                }
                            }
                        })).show();
            }
        } else {
            viewPluImg(position);
        }
    }

    /**
     * 查看大图事件
     *
     * @param position 第几个图片
     */
    private void viewPluImg(int position) {
        // Sends the whole list plus the tapped index; request code 10 lets onActivityResult take
        // the edited list back.
        Intent intent = new Intent(mActivity, PlusImageActivity.class);
        intent.putStringArrayListExtra("img_list", mPicList);
        intent.putExtra("position", position);
        startActivityForResult(intent, 10);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // mGlobalSetting is only set once a picker has been opened, hence the null check.
        if (mGlobalSetting != null) {
            mGlobalSetting.onDestroy();
        }
    }

    /**
     * 开始选取图片
     */
    private void selectPic(final int max) {
        List<String> permissionList = new ArrayList<>();
        permissionList.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        permissionList.add(Manifest.permission.READ_EXTERNAL_STORAGE);
        permissionList.add(Manifest.permission.CAMERA);
        // The callback ignores allGranted and both lists, so the picker opens whether or not every
        // permission was granted.
        PermissionX.init(this)
                .permissions(permissionList)
                .request((allGranted, grantedList, deniedList) -> {
                    selectPhotos(max);
                });
    }

    private void selectPhotos(int max) {
        LogUtils.i("maxTotal=" + max);

        //设置照片相机
        CameraSetting cameraSetting = new CameraSetting();
        // Camera and album both allow all media types, so video paths can enter mPicList as well
        // as images.
        cameraSetting.mimeTypeSet(MimeType.ofAll());

        //设置相册
        AlbumSetting albumSetting = new AlbumSetting(false)
                .mimeTypeSet(MimeType.ofAll())
                .countable(true)
                .addFilter(new GifSizeFilter(320, 320, 5242880))
                .originalEnable(true) // 是否原图
                .maxOriginalSize(10);

        //设置自定义属性
        mGlobalSetting = MultiMediaSetting.from(mActivity)
                .choose(MimeType.ofAll());
        mGlobalSetting.albumSetting(albumSetting);
        mGlobalSetting.cameraSetting(cameraSetting);

        // Gives 6 and max as two of the per-type limits; singleImage uses the same save strategy.
        mGlobalSetting.allStrategy(new SaveStrategy(true, "com.tellalin.zxwhx.fileprovider", "aabb"))//文件保存策略
                .imageEngine(new Glide4Engine())
                .maxSelectablePerMediaType(null, 6, 0, 0, max, 0, 0)
                .forResult(REQUEST_CODE_CHOOSE);
    }

    /**
     * @param requestCode 请求码
     * @param resultCode  返回码
     * @param data        返回数据
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // On return from the preview, the list it sends back replaces mPicList completely, so
        // deletions made there take effect.
        if (requestCode == 10 && resultCode == PlusImageActivity.RESULT_IMAGES) {//查看大图回来更新图片显示
            ArrayList<String> img_list = data.getStringArrayListExtra("img_list");
            mPicList.clear();
            mPicList.addAll(img_list);
            adapter.setImages(mPicList);
        } else if (requestCode == REQUEST_CODE_CHOOSE) {
            try {
                // The files are read only when the "extra_result_apply" flag is false. If data is
                // null this call throws, and the catch leaves mPicList unchanged.
                boolean isApplyOriginal = data.getBooleanExtra("extra_result_apply", false);
                if (!isApplyOriginal) {
                    List<LocalFile> mUris;//返回的文件
                    mUris = MultiMediaSetting.obtainLocalFileResult(data);
                    for (LocalFile localFile : mUris) {
                        // Videos reported with width 0 get their width, height and duration read
                        // from the file before use.
                        if (localFile.getWidth() == 0 && localFile.isVideo()) {
                            //重新获取宽高,时长
                            MediaExtraInfo mediaExtraInfo = MediaUtils.getVideoSize(getApplication(), localFile.getPath());
                            localFile.setWidth(mediaExtraInfo.getWidth());
                            localFile.setHeight(mediaExtraInfo.getHeight());
                            localFile.setDuration(mediaExtraInfo.getDuration());
                        }
                    }

                    // New paths are appended after the existing ones, e.g. two already chosen plus
                    // three picked gives five.
                    for (LocalFile localFile : mUris) {
                        mPicList.add(localFile.getPath());
                    }

                    adapter.setImages(mPicList);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (requestCode == REQUEST_CODE_CHOOSE_PERMISSION) {
            try {
                boolean isApplyOriginal = data.getBooleanExtra("extra_result_apply", false);
                if (!isApplyOriginal) {
                    List<LocalFile> mUris;//返回的文件
                    mUris = MultiMediaSetting.obtainLocalFileResult(data);
                    for (LocalFile localFile : mUris) {
                        if (localFile.getWidth() == 0 && localFile.isVideo()) {
                            //重新获取宽高,时长
                            MediaExtraInfo mediaExtraInfo = MediaUtils.getVideoSize(getApplication(), localFile.getPath());
                            localFile.setWidth(mediaExtraInfo.getWidth());
                            localFile.setHeight(mediaExtraInfo.getHeight());
                            localFile.setDuration(mediaExtraInfo.getDuration());
                        }
                    }

                    // Only the first returned file is used. After compression the callback shows
                    // the file, stores it and clears materialPicUrl so that the next release
                    // uploads the new file.
                    ImgCompressImage materialPicCompressor = new ImgCompressImage(mActivity);
                    materialPicCompressor.compressImage(new File(mUris.get(0).getPath()));
                    materialPicCompressor.setonItemFile(file -> {
                        ImageLoaderManager.loadImage(mActivity, file, mIvMaterialPic);
                        materialPicFile = file;
                        materialPicUrl = "";
                    });
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (resultCode == 10086) {
            videoList.clear();
            videoList.addAll(data.getParcelableArrayListExtra("select_result"));
            Media media = videoList.get(0);
            // The first selected item becomes the video to upload, and its preview is loaded into
            // the video image.
            videoFile = new File(media.path);
            ImageLoaderManager.loadImage(mActivity, videoFile, mIvVideoUrl);
        }
    }

    @Override
    public void onClick(View v) {
        // Registered as the title bar's left listener in initTitle; any click routed here closes
        // the screen.
        finish();
    }

    /**
     * 选择视频
     */
    private void getVideo() {
        // Allows one item with gifs and the camera turned off. The current videoList is passed as
        // the default selection, so reopening shows what is already chosen.
        ImagePicker.Builder builder = new ImagePicker.Builder()
                .maxNum(1)
                .setSelectGif(false)
                .maxImageSize(25 * 1024 * 1024)//图片大小
                .maxVideoSize(100 * 1024 * 1024)//视频大小
                .isReturnUri(AndroidQUtil.isAndroidQ())//是否返回媒体文件的uri，兼容sdk 29
                .selectMode(102)
                .defaultSelectList(videoList)//如果是从外部传递已准备的数据
                .needCamera(false)
                .builder();
        builder.start(this, REQUEST_CODE_SELECT, 10086);

    }

    @OnClick({R.id.id_btn_release, R.id.id_tv_classification, R.id.id_tv_city, R.id.id_tv_district, R.id.id_tv_province, R.id.id_iv_material_pic, R.id.id_iv_video_url, R.id.id_tv_valid_time})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.id_tv_valid_time://有效期
                AlertDialog.Builder singleChoiceDialog = new AlertDialog.Builder(mActivity);
                singleChoiceDialog.setTitle("单位");
                // -1 leaves no item checked; picking an item stores its text, shows it and closes
                // the dialog.
                singleChoiceDialog.setSingleChoiceItems(validTimeArray, -1, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        validTime = validTimeArray[which];
                        mTvValidTime.setText(validTime);
                        dialog.dismiss();
                    }
                });
                singleChoiceDialog.show();
                break;
            case R.id.id_btn_release://发布按钮
                // A second tap in quick succession is ignored, so the chain cannot start twice.
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                //拼装所有数据
                getInputContent();
                thumbImgUrlS = new StringBuffer();
                if (mJudgeData()) {
                    // This wait dialog is dismissed by a failed upload step or in the publish
                    // request's callbacks.
                    radishDialog = BaseShowDialog.showWaitForDialog(mActivity, "发布商城");
                    //先上传图片，再调用公共上传
                    uploadMaterialPic();//上传材质单
                }
                break;
            case R.id.id_iv_material_pic://材质单
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                // When a picture is already chosen, a bottom list offers delete (position 0) or
                // replace (position 1); without one the picker opens directly.
                if (materialPicFile != null) {
                    ArrayList<String> pictureStrings = new ArrayList<>();
                    pictureStrings.add("删除材质单");
                    pictureStrings.add("上传材质单");
                    ListBottomDialog listBottomDialog = new ListBottomDialog(mActivity);
                    listBottomDialog.setList(pictureStrings);
                    listBottomDialog.setCallback(position -> {
                        switch (position) {
                            case 0:
                                materialPicFile = null;
                                mIvMaterialPic.setImageDrawable(mActivity.getResources().getDrawable(R.drawable.selector_image_add));
                                break;
                            case 1:
                                getMaterialPic();
                                break;
                        }
                    });
                    listBottomDialog.show();
                } else {
                    getMaterialPic();
                }
                break;
            case R.id.id_iv_video_url://视频单击事件
                boolean hasPermission = Permissions.isHasPermission(mActivity, NeedPermission.getNeedPermissions(mActivity));
                if (hasPermission) {
                    modifyVideo();
                } else {
                    new PermissionDialog(mActivity).setOnPermissionClickListener(() ->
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
                            })).show();
                }
                break;
            // Picking a province through AreaUntil clears the city and district via
            // OnProvinceClickListener.
            case R.id.id_tv_province:
                areaUntil.getProvinceDatas();
                break;
            case R.id.id_tv_city:
                if (!TextUtils.isEmpty(mProviceName) && !"请选择".equals(mProviceName) && !"".equals(mProviceName)) {
                    areaUntil.getCityDatasName(mProviceName);
                } else {
                    ToastUtil.showShort(mActivity, "请先选择省份");
                }
                break;
            case R.id.id_tv_district:
                if (!TextUtils.isEmpty(mCityName) && !"请选择".equals(mCityName) && !"".equals(mCityName)) {
                    areaUntil.getDistrictDatasName(mProviceName, mCityName);
                } else {
                    ToastUtil.showShort(mActivity, "请先选择市区");
                }
                break;
            // The dialog's callback stores both the id and the label, and mJudgeData needs both
            // unless the label is "全部".
            case R.id.id_tv_classification:
                SupplyDemandClassDialog classDialog = new SupplyDemandClassDialog(mActivity);
                classDialog.setOfferClassDialogClickListener((classifyId, str) -> {
                    mClassifyId = classifyId;
                    mClassifyStr = str;
                    mTvClassification.setText(mClassifyStr);
                });
                classDialog.show();
                break;
        }
    }

    /**
     * 修改视频
     */
    private void modifyVideo() {
        // Follows the material picture pattern: delete clears videoFile, videoPic and videoUrl and
        // shows the add image, while replace, or having no video, opens getVideo.
        if (videoFile != null) {
            ArrayList<String> pictureStrings = new ArrayList<>();
            pictureStrings.add("删除视频");
            pictureStrings.add("上传视频");
            ListBottomDialog listBottomDialog = new ListBottomDialog(mActivity);
            listBottomDialog.setList(pictureStrings);
            listBottomDialog.setCallback(position -> {
                switch (position) {
                    case 0:
                        videoFile = null;
                        videoPic = "";
                        videoUrl = "";
                        mIvVideoUrl.setImageDrawable(mActivity.getResources().getDrawable(R.drawable.selector_image_add));
                        break;
                    case 1:
                        getVideo();
                        break;
                }
            });
            listBottomDialog.show();
        } else {
            getVideo();
        }
    }

    private void getMaterialPic() {
        // Unlike the grid and video paths, the PermissionDialog's button here opens the picker
        // directly without requesting permissions through Permissions.with.
        boolean hasPermission = Permissions.isHasPermission(mActivity, NeedPermission.getNeedPermissions(mActivity));
        if (hasPermission) {
            showMateriaPicDialog();
        } else {
            new PermissionDialog(mActivity).setOnPermissionClickListener(this::showMateriaPicDialog).show();
        }
    }

    /**
     * 显示材质单
     */
    private void showMateriaPicDialog() {
        // The material picture picker uses REQUEST_CODE_CHOOSE_PERMISSION as its request code,
        // which onActivityResult routes to the compress branch.
        singleImage(REQUEST_CODE_CHOOSE_PERMISSION);
    }

    /**
     * 选择单张图
     */
    private void singleImage(int chooseRequest) {
        //设置照片相机
        CameraSetting cameraSetting = new CameraSetting();
        // Images only, one item, with editing turned on. This replaces mGlobalSetting, so
        // onDestroy releases whichever picker was built last.
        cameraSetting.mimeTypeSet(MimeType.ofImage());

        //设置相册
        AlbumSetting albumSetting = new AlbumSetting(false)
                .mimeTypeSet(MimeType.ofImage())
                .countable(true)
                .addFilter(new GifSizeFilter(320, 320, 5242880))
                .originalEnable(true) //是否原图
                .maxOriginalSize(10);

        //设置自定义属性
        mGlobalSetting = MultiMediaSetting.from(mActivity)
                .choose(MimeType.ofImage());
        mGlobalSetting.albumSetting(albumSetting);
        mGlobalSetting.isImageEdit(true);
        mGlobalSetting.allStrategy(new SaveStrategy(true, "com.tellalin.zxwhx.fileprovider", "aabb"))//文件保存策略
                .imageEngine(new Glide4Engine())
                .maxSelectablePerMediaType(null, 1, 0, 0, 0, 0, 0)
                .forResult(chooseRequest);
    }

    /**
     * 输入信息
     */
    private void getInputContent() {
        remark = mEtSupplyDemandDetails.getText().toString();
        title = mEtTitle.getText().toString();
        totalPrice = mEtPrice.getText().toString();
        distributionMode = mRbSelfRaising.isChecked() ? "自提" : "送货";
        factory = mEtFactory.getText().toString();
        colour = mEtColour.getText().toString();
        specs = mEtSpecifications.getText().toString();
        count = mEtCount.getText().toString();
    }

    /**
     * 对所有数据进行判断
     */
    private boolean mJudgeData() {
        //对标题进行判断
        if (TextUtils.isEmpty(title) || "".equals(title)) {
            ToastUtil.showShort(mActivity, "请输入品名！");
            return false;
        }
        // getInputContent always sets one of two values, so this check does not fail for input
        // taken from the radio group.
        if (StringUtils.isEmpty(distributionMode)) {
            ToastUtil.showShort(mActivity, "请输入配货方式！");
            return false;
        }
        // "全部" is accepted with an empty id; any other label needs both the id and the label from
        // the dialog.
        if ("全部".equals(mClassifyStr)) {
            mClassifyId = "";
        } else if (TextUtils.isEmpty(mClassifyId) || "".equals(mClassifyId) || StringUtils.isEmpty(mClassifyStr)) {
            ToastUtil.showShort(mActivity, "请选择品类！");
            return false;
        }

        //对数量进行判断
        if (TextUtils.isEmpty(count) || "".equals(count)) {
            ToastUtil.showShort(mActivity, "请输入库存！");
            return false;
        }
        // Parsed as a long, so "0" and "000" both count as zero and are rejected, while "5"
        // passes.
        if (Long.parseLong(count) == 0) {
            ToastUtil.showShort(mActivity, "请重新输入库存！");
            return false;
        }
        if (StringUtils.isEmpty(specs)) {
            ToastUtil.showShort(mActivity, "请输入规格！");
            return false;
        }
        if (StringUtils.isEmpty(colour)) {
            ToastUtil.showShort(mActivity, "请输入颜色！");
            return false;
        }
        // All three region names must be non-empty. Changing the province clears the other two, so
        // picking a new province forces a new city and district.
        if (TextUtils.isEmpty(mProviceName) || "".equals(mProviceName)
                || TextUtils.isEmpty(mCityName) || "".equals(mCityName)
                || TextUtils.isEmpty(mCountyName) || "".equals(mCountyName)) {
            ToastUtil.showShort(mActivity, "请选择所在地区！");
            return false;
        }
        return true;
    }

    /**
     * 上传材质单
     */
    private void uploadMaterialPic() {
        // First link of the chain; with no material picture it skips straight to uploadVideo.
        if (null != materialPicFile) {
            SavePhotoUtils.savePhoto(materialPicFile, "/supply/supply/chart", bean -> {
                // Success means a non-null bean with code 1, and the first https URL becomes
                // materialPicUrl.
                if (bean != null && 1 == bean.getCode()) {
                    materialPicUrl = bean.getUrl().getHttps().get(0);
                    uploadVideo();
                } else {
                    // On a failed upload (or none answered) the wait dialog closes, a message is
                    // shown and the chain stops here.
                    radishDialog.dismiss();
                    ToastUtil.showLong(this, "上传失败");
                }
            });
        } else {
            uploadVideo();
        }
    }

    /**
     * 上传视频
     */
    private void uploadVideo() {
        // Same rule as the material step: code 1 stores the first https URL in videoUrl and
        // continues, and having no file skips ahead.
        if (null != videoFile) {
            SavePhotoUtils.saveFile(videoFile, "/supply/supply/video", bean -> {
                if (bean != null && 1 == bean.getCode()) {
                    videoUrl = bean.getUrl().getHttps().get(0);
                    uploadVideoImage();
                } else {
                    radishDialog.dismiss();
                    ToastUtil.showLong(this, "上传失败");
                }
            });
        } else {
            uploadVideoImage();
        }
    }

    private void uploadVideoImage() {
        // Uploads the thumbnail into the same folder as the pictures, storing its URL in videoPic
        // before the picture batch starts.
        if (null != videoImageFile) {
            SavePhotoUtils.savePhoto(videoImageFile, "/supply/supply/chart", bean -> {
                if (bean != null && 1 == bean.getCode()) {
                    videoPic = bean.getUrl().getHttps().get(0);
                    uploadPictures();
                } else {
                    radishDialog.dismiss();
                    ToastUtil.showLong(this, "上传失败");
                }
            });
        } else {
            uploadPictures();
        }
    }

    /**
     * 上传图片
     */
    private void uploadPictures() {
        //先上传图片，再调用发布产品
        if (mPicList != null && mPicList.size() > 0) {
            // Each path in mPicList becomes a File. A fresh list is built, so an earlier attempt's
            // files are not added twice.
            fileList = new ArrayList<>();
            for (String str : mPicList) {
                fileList.add(new File(str));
            }
        }
        if (fileList != null && fileList.size() > 0) {
            SavePhotoUtils.savePhotoMore(mActivity, "/supply/supply/chart", fileList, bean -> {
                // On code 1 the returned URLs are joined with commas and no trailing comma, e.g.
                // a, b and c give "a,b,c".
                if (1 == bean.getCode()) {
                    SavePhotoBean.UrlBean url = bean.getUrl();
                    for (int i = 0; i < url.getHttps().size(); i++) {
                        if (url.getHttps().size() - 1 != i) {//判断是不是最后一个图片
                            thumbImgUrlS.append(url.getHttps().get(i) + ",");
                        } else {
                            thumbImgUrlS.append(url.getHttps().get(i));
                        }
                    }
                } else {
                    // A failed batch upload ends the chain, so nothing is published without the
                    // pictures.
                    radishDialog.dismiss();
                    ToastUtil.showLong(mActivity, "上传失败");
                    return;
                }
                // Publishing starts only after the joined URLs are in thumbImgUrlS.
                mLoadData();
            });
        } else {
            mLoadData();
        }
    }

    /**
     * 开始发布
     */
    private void mLoadData() {
        //调用发布
        HashMap<String, String> map = new HashMap<>();
        // "1", "2" and memberType are fixed values sent with every listing.
        map.put("modelId", "1");//模块
        map.put("memberType", memberType);//角色类型
        if (thumbImgUrlS.length() > 0) {
            map.put("pic", thumbImgUrlS.toString());//产品图片
        }
        map.put("supplyType", "2");//供求类型
        map.put("categoryId", mClassifyId);//品类
        map.put("title", title);//标题
        // shareTitle and shareContent repeat the title and remark.
        map.put("shareTitle", title);//分享标题
        map.put("remark", remark);//备注
        map.put("shareContent", remark);//内容
        map.put("count", count);//库存量
        // unit and validTime both carry the chosen validity text.
        map.put("unit", validTime);//单位
        map.put("validTime", validTime);//有效期
        map.put("videoUrl", videoUrl);//视频
        map.put("videoPic", videoPic);//视频图片
        map.put("totalPrice", totalPrice);//总价格
        map.put("distributionMode", distributionMode);//配货方式
        map.put("factory", factory);//厂家
        map.put("specs", specs);//规格
        map.put("colour", colour);//颜色
        map.put("materialPic", materialPicUrl);//上传材质单
        // The user id, name and phone are read from SPUtils with "" as the default.
        map.put("userId", SPUtils.get(JGApplication.context, "userId", ""));//用户ID
        map.put("userName", SPUtils.get(JGApplication.context, "name", ""));//联系人
        map.put("userPhone", SPUtils.get(JGApplication.context, "phone", ""));//联系电话
        // Joined as province/city/district, the same form that setDistrict splits.
        map.put("district", StringUtils.appand(mProviceName, "/", mCityName, "/", mCountyName));//所在地区

        LogUtils.i(map.toString());
        PostFormBuilder postFormBuilder = OkHttpUtils.post();
        //添加请求头
        if (StringUtils.isNotEmpty(JGApplication.getAccess_token())) {
            postFormBuilder.addHeader("Authorization", "bearer" + JGApplication.getAccess_token());
        }
        postFormBuilder.url(InterfaceUrl.getInterfaceUrl("/supply/add"))
                .params(map)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        ToastUtil.showLong(mActivity, "商城发布失败");
                        radishDialog.dismiss();
                        LogUtils.i(e.toString());
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        // The wait dialog closes before parsing, so it closes on any answer. Codes
                        // other than "000" show nothing further.
                        radishDialog.dismiss();
                        LogUtils.i(response);
                        BaseBean baseBean = JSON.parseObject(response, BaseBean.class);
                        // "000" marks success. A data value of "32" shows a dialog whose sure
                        // button closes the screen; any other value toasts the server message and
                        // closes the screen at once.
                        if ("000".equals(baseBean.getCode())) {
                            if ("32".equals(baseBean.getData())) {//需要审核
                                final GeneralDialog dialog = new GeneralDialog(mActivity, android.R.style.Theme_InputMethod);
                                dialog.setTitleTxt("发布成功");
                                dialog.setContentTxt("产品已发布，请耐心等待客服审核，审核通过后会在相应版块展示！");
                                dialog.setCure(View.GONE);
                                dialog.setYesTxt("确定");
                                dialog.setOnSureButtonClickListener(owner -> {
                                    owner.dismiss();
                                    finish();
                                });
                                dialog.setOnCureButtonClickListener(owner -> owner.dismiss());
                                dialog.show();
                            } else {
                                ToastUtil.showShort(mActivity, baseBean.getMessage());
                                finish();
                            }
                            // Posted after either success branch, before the dialog is confirmed,
                            // so listeners refresh right away.
                            EventBus.getDefault().post(new SupplyRefreshBus());
                        }
                    }
                });
    }

    @Override
    public void OnProvinceClickListener(String province, String provinceCode) {
        // A new province makes the old city and district invalid, so both names and labels are
        // cleared before the trimmed province is stored.
        mCityName = "";
        mTvCity.setText("");
        mCityName = "";
        mTvDistrict.setText("");
        mCountyName = "";
        mTvProvince.setText(province);
        mProviceName = province.trim();
    }

    @Override
    public void OnCityClickListener(String city, String cityCode) {
        // A new city clears only the district, keeping the province.
        mCityName = city.trim();
        mTvCity.setText(city);
        mTvDistrict.setText("");
        mCountyName = "";
    }

    @Override
    public void OnCountyClickListener(String county, String countyCode) {
        mCountyName = county.trim();
        mTvDistrict.setText(county);
    }
}
