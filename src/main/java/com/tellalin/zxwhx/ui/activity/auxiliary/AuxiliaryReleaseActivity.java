/*
 * Collects a listing for accessory and auxiliary materials, uploads its media, then posts the form
 * to the server. Contact and area fields start from stored user data. Up to six pictures come from
 * an album/camera picker and one video comes from a separate picker. Picture paths sit in
 * mPicList, which the grid adapter, the preview screen and the upload all share. Releasing takes a
 * snapshot of the inputs and validates it, then uploads the video, the video cover and the
 * pictures one after another through callbacks before mLoadData posts. Picking a province, city or
 * district comes back through AreaUntil callbacks, and each one clears the levels below it.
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
 * 配件辅料发布
 */
public class AuxiliaryReleaseActivity extends MyBaseActivity implements View.OnClickListener
        , ImagePickerAdapter.OnRecyclerViewItemClickListener, AreaUntil.OnAreaClickListener {
    @BindView(R.id.id_et_title)
    EditText mEtTitle;
    @BindView(R.id.id_tv_classification)
    TextView mTvClassification;
    @BindView(R.id.id_rb_supply)
    RadioButton mRbSupply;
    @BindView(R.id.id_rb_demand)
    RadioButton mRbDemand;
    @BindView(R.id.id_et_price)
    EditText mEtPrice;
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
    @BindView(R.id.id_et_specifications)
    EditText mEtSpecifications;
    @BindView(R.id.id_et_supply_demand_details)
    EditText mEtSupplyDemandDetails;
    @BindView(R.id.id_iv_video_url)
    ImageView mIvVideoUrl;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    /**
     * onItemClick treats a position equal to this value as the add tile, not as an index into
     * mPicList.
     */
    public static final int IMAGE_ITEM_ADD = -1;
    public static final int REQUEST_CODE_SELECT = 100;
    public static final int REQUEST_CODE_PREVIEW = 101;
    /**
     * getVideo passes this as the request code, but onActivityResult picks out the video result by
     * the result code 10086.
     */
    public static final int REQUEST_CODE_VIDEO = 102;

    /**
     * 视频信息
     */
    private ArrayList<Media> videoList = new ArrayList<>();
    /**
     * Shows mPicList in the picture grid, with 6 passed as its limit in initData.
     */
    private ImagePickerAdapter adapter;
    /**
     * Assigned only when a release passes validation. Every upload failure and both callbacks of
     * the final post dismiss it.
     */
    private RadishDialog radishDialog;
    /**
     * Set from the video picker result. When it is non-null, uploadVideo uploads it and
     * modifyVideo offers delete or replace instead of opening the picker straight away.
     */
    private File videoFile;
    /**
     * The cover is uploaded only while this is non-null, and deleting the video clears it.
     */
    private File videoImageFile;
    private AreaUntil areaUntil;
    /**
     * Snapshot of the form that getInputContent takes on each release tap, so edits made while
     * uploads run do not change the posted values.
     */
    private String userName, userPhone, title, remark, totalPrice, specs;
    /**
     * Set by the classification dialog. mJudgeData blanks it when the chosen name is 全部, and it is
     * then posted as an empty categoryId.
     */
    private String mClassifyId;
    private String mClassifyStr;
    /**
     * Province and city are stored trimmed by the area callbacks and must be non-empty before the
     * city or district lists can open.
     */
    private String mProviceName;
    private String mCityName;
    /**
     * Both start empty, so a post without a video sends empty videoUrl and videoPic. The upload
     * callbacks fill them, and deleting the video resets them.
     */
    String videoUrl = "";
    String videoPic = "";
    String memberType;
    String supplyType = "";
    /**
     * Rebuilt from mPicList by uploadPictures whenever there are picture paths.
     */
    private List<File> fileList;
    /**
     * Recreated on every release tap before validation, so URLs joined during an earlier attempt
     * do not carry into the next post.
     */
    private StringBuffer thumbImgUrlS;
    private String mDistrictName = "";
    /**
     * Local paths that the grid shows, the preview edits and uploadPictures turns into files. New
     * picks are appended, so repeated choosing adds to the list.
     */
    private ArrayList<String> mPicList = new ArrayList<>();// 存储要上传的图片的路径
    /**
     * Stays null until the album/camera picker first opens. onDestroy releases it only if it was
     * set.
     */
    GlobalSetting mGlobalSetting;
    /**
     * 请求加载系统照相机
     */
    protected static final int REQUEST_CODE_CHOOSE = 236;

    @Override
    protected void initBundle() {

    }

    @Override
    protected int initLayout() {
        return R.layout.activity_auiliary_release;
    }

    /**
     * The area helper is created and its listener registered before setDistrict fills the area
     * fields. Contact name and phone come from stored preferences and default to empty text.
     */
    @Override
    protected void initView() {
        initImagePicker();
        fileList = new ArrayList<>();
        areaUntil = new AreaUntil(mActivity);
        areaUntil.setOnAreaClickListener(this);
        setTabLayoutView();
        mEtContacts.setText(SPUtils.get(JGApplication.context, "name", ""));
        mEtContactNumber.setText(SPUtils.get(JGApplication.context, "phone", ""));
        setDistrict();
    }

    /**
     * Splits the stored district on "/", so "A/B/C" fills province A, city B and district C. With
     * only "A/B", the index error after city is caught: province and city are already set and the
     * district stays empty.
     */
    private void setDistrict() {
        String district = JGApplication.getUserTypeBean().getData().getDistrict();
        String[] districts = district.split("/");
        try {
            mTvProvince.setText(districts[0]);
            mProviceName = districts[0];
            mTvCity.setText(districts[1]);
            mCityName = districts[1];
            mTvDistrict.setText(districts[2]);
            mDistrictName = districts[2];
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void setTabLayoutView() {
        memberType = "616";
    }

    @Override
    protected void initTitle() {
        // The back icon's listener is this activity, so its tap reaches onClick and closes the
        // screen.
        new TitleBuilderView(this)
                .setLeftImageRes(R.mipmap.icon_back)
                .setMiddleTitleText("配件辅料发布")
                .setLeftTextOrImageListener(this);
    }

    @Override
    protected void initListener() {
    }

    @Override
    protected void initData() {
        // The grid lays out three tiles per row.
        adapter = new ImagePickerAdapter(this, mPicList, 6);
        adapter.setOnItemClickListener(this);

        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        recyclerView.setHasFixedSize(true);
        recyclerView.setAdapter(adapter);
    }

    /**
     * For the add tile, pictures are chosen straight away if NeedPermission's set is already held.
     * Otherwise PermissionDialog asks first, and only a full grant opens the picker. A quick
     * denial opens system settings, and any other denial only shows a toast. Other positions open
     * the full-size preview at that index.
     */
    @Override
    public void onItemClick(View view, int position) {
        if (position == IMAGE_ITEM_ADD) {
            if (Permissions.isHasPermission(mActivity, NeedPermission.getNeedPermissions(mActivity))) {
                // The current picture count travels through selectPic into selectPhotos, which
                // logs it as maxTotal and passes it to the picker's per-type limits.
                selectPic(mPicList.size());
            } else {
                new PermissionDialog(mActivity)
                        .setOnPermissionClickListener(() -> Permissions.with(mActivity)
                                .permission(NeedPermission.getNeedPermissions(mActivity))
                                .request(new OnPermission() {
                                    @Override
                                    public void hasPermission(List<String> permissions, boolean isAll) {
                                        if (isAll) {
                                            selectPic(mPicList.size());
                                        } else {
                                            ToastUtil.showShort(mActivity, "部分权限获取失败");
                                        }
                                    }

                                    @Override
                                    public void noPermission(List<String> permissions, boolean quick) {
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
     * 查看图片-大图模式
     *
     * @param position 图片集合的下标
     */
    private void viewPluImg(int position) {
        Intent intentPreview = new Intent(mActivity, PlusImageActivity.class);
        intentPreview.putStringArrayListExtra("img_list", mPicList);
        intentPreview.putExtra("position", position);
        // Request code 10 is matched in onActivityResult together with RESULT_IMAGES. The list
        // that comes back replaces mPicList.
        startActivityForResult(intentPreview, 10);
    }

    /**
     * 选择图片
     */
    private void selectPic(int numCount) {
        List<String> permissionList = new ArrayList<>();
        permissionList.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        permissionList.add(Manifest.permission.READ_EXTERNAL_STORAGE);
        permissionList.add(Manifest.permission.CAMERA);
        // A second request through PermissionX for storage and camera. The callback opens the
        // picker without looking at allGranted.
        PermissionX.init(this)
                .permissions(permissionList)
                .request((allGranted, grantedList, deniedList) -> {
                    selectPhotos(numCount);
                });
    }

    /**
     * 打开相册/相机选择图片或视频
     */
    private void selectPhotos(int numCount) {
        LogUtils.i("maxTotal=" + numCount);

        // Both the camera and album settings accept every MIME type the picker knows.
        CameraSetting cameraSetting = new CameraSetting();
        cameraSetting.mimeTypeSet(MimeType.ofAll());

        AlbumSetting albumSetting = new AlbumSetting(false);
        albumSetting
                .mimeTypeSet(MimeType.ofAll())
                .countable(true)
                .addFilter(new GifSizeFilter(320, 320, 5 * 1024 * 1024))
                .originalEnable(true)
                .maxOriginalSize(10)
        ;
        // Kept in a field so onDestroy can release it. Selected files return under
        // REQUEST_CODE_CHOOSE.
        mGlobalSetting = MultiMediaSetting.from(mActivity).choose(MimeType.ofAll());
        mGlobalSetting.albumSetting(albumSetting);
        mGlobalSetting.cameraSetting(cameraSetting);
        mGlobalSetting.allStrategy(new SaveStrategy(true,
                    "com.tellalin.zxwhx.fileprovider","aabb"))
                .imageEngine(new Glide4Engine())
                .maxSelectablePerMediaType(null, 6, 0, 0, numCount, 0, 0)
                .forResult(REQUEST_CODE_CHOOSE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Three result sources are told apart: the preview (request 10 with RESULT_IMAGES), the
        // album/camera picker (REQUEST_CODE_CHOOSE) and the video picker (result code 10086 with
        // any request code).
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == 10 && resultCode == PlusImageActivity.RESULT_IMAGES) {
            // The preview returns the whole, possibly shortened, list, so mPicList is cleared and
            // refilled rather than merged.
            ArrayList<String> img_list = data.getStringArrayListExtra("img_list");
            mPicList.clear();
            mPicList.addAll(img_list);
            adapter.setImages(mPicList);

        } else if (requestCode == REQUEST_CODE_CHOOSE) {
            //输出照片
            try {
                // An apply result returns here before any paths are added.
                boolean apply = data.getBooleanExtra("extra_result_apply", false);
                if (apply) return;
                List<LocalFile> list = MultiMediaSetting.obtainLocalFileResult(data);
                for (LocalFile localFile : list) {
                    // Only video entries with width 0 have their width, height and duration read
                    // again from the file. Pictures pass through unchanged.
                    if(localFile.getWidth()==0){
                        if(localFile.isVideo()){
                            //视频宽为0时重新读取宽高和时长
                            MediaExtraInfo videoSize = MediaUtils.getVideoSize(getApplication(), localFile.getPath());
                            localFile.setWidth(videoSize.getWidth());
                            localFile.setHeight(videoSize.getHeight());
                            localFile.setDuration(videoSize.getDuration());
                        }
                    }
                }

                for (LocalFile localFile : list) {
                    // Each returned path is appended after the existing ones. Any exception thrown
                    // before this loop, including one from a null data Intent, is caught below and
                    // leaves mPicList unchanged.
                    mPicList.add(localFile.getPath());
                }
                adapter.setImages(mPicList);

            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (resultCode == 10086) {
            videoList.clear();
            // The new choice replaces the old one. Only its first item becomes videoFile and is
            // drawn as the thumbnail in mIvVideoUrl.
            videoList.addAll(data.getParcelableArrayListExtra("select_result"));
            Media media = videoList.get(0);
            videoFile = new File(media.path);
            ImageLoaderManager.loadImage(mActivity, videoFile, mIvVideoUrl);
        }
    }

    @Override
    public void onClick(View view) {
        // In the code shown, only the title bar's back control has this as its listener, so every
        // call closes the activity.
        finish();
    }

    private void getVideo() {
        // One item, no GIFs, a 25 * 1024 * 1024 = 26,214,400 byte image limit and a 100 * 1024 *
        // 1024 = 104,857,600 byte video limit. Passing videoList as the default selection
        // pre-selects the current video. The result comes back with result code 10086.
        new ImagePicker.Builder()
                .maxNum(1)
                .setSelectGif(false)
                .maxImageSize(25 * 1024 * 1024)
                .maxVideoSize(100 * 1024 * 1024)
                .isReturnUri(AndroidQUtil.isAndroidQ())
                .selectMode(102)
                .defaultSelectList(videoList)
                .needCamera(false)
                .builder()
                .start(this, REQUEST_CODE_VIDEO, 10086);
    }

    @OnClick({R.id.id_btn_release, R.id.id_tv_province, R.id.id_tv_classification, R.id.id_iv_video_url, R.id.id_tv_city, R.id
            .id_tv_district})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.id_btn_release:
                // A tap judged a double click by NoDoubleClickUtils is dropped before anything is
                // read.
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                getInputContent();
                thumbImgUrlS = new StringBuffer();
                if (mJudgeData()) {
                    // The wait dialog opens before the upload chain. A failed upload or the final
                    // post's callbacks dismiss it.
                    radishDialog = BaseShowDialog.showWaitForDialog(mActivity, "发布配件辅料信息");
                    uploadVideo();
                }
                break;
            case R.id.id_iv_video_url:
                // Uses the same permission flow as the picture add tile, but ends in modifyVideo.
                if (Permissions.isHasPermission(mActivity, NeedPermission.getNeedPermissions(mActivity))) {
                    modifyVideo();
                } else {
                    new PermissionDialog(mActivity)
                            .setOnPermissionClickListener(() -> Permissions.with(mActivity)
                                    .permission(NeedPermission.getNeedPermissions(mActivity))
                                    .request(new OnPermission() {
                                        @Override
                                        public void hasPermission(List<String> permissions, boolean isAll) {
                                            if (isAll) {
                                                modifyVideo();
                                            } else {
                                                ToastUtil.showShort(mActivity, "部分权限获取失败");
                                            }
                                        }

                                        @Override
                                        public void noPermission(List<String> permissions, boolean quick) {
                                            if (quick) {
                                                Permissions.gotoPermissionSettings(mActivity);
                                            } else {
                                                ToastUtil.showShort(mActivity, "获取权限失败");
                                            }
                                        }
                                    })).show();
                }
                break;
            case R.id.id_tv_classification:
                final AuxiliaryClassDialog dialog = new AuxiliaryClassDialog(mActivity);
                // The dialog reports an id and a name together. Both are kept, and the name is
                // shown in the classification field.
                dialog.setOfferClassDialogClickListener((id, name) -> {
                    mClassifyId = id;
                    mClassifyStr = name;
                    mTvClassification.setText(mClassifyStr);
                });
                dialog.show();
                break;
            case R.id.id_tv_province:
                // The chosen province arrives later through OnProvinceClickListener.
                areaUntil.getProvinceDatas();
                break;
            case R.id.id_tv_city:
                // The city list needs a province that is neither empty nor the 请选择 placeholder.
                // The district list below likewise needs a city.
                if (!StringUtils.isEmpty(mProviceName) && !"请选择".equals(mProviceName)) {
                    areaUntil.getCityDatasName(mProviceName);
                } else {
                    ToastUtil.showShort(mActivity, "请先选择省份");
                    return;
                }
                break;
            case R.id.id_tv_district:
                if (!StringUtils.isEmpty(mCityName) && !"请选择".equals(mCityName)) {
                    areaUntil.getDistrictDatasName(mProviceName, mCityName);
                } else {
                    ToastUtil.showShort(mActivity, "请先选择市区");
                    return;
                }
                break;
        }
    }

    private void modifyVideo() {
        // With a video already chosen, a bottom list offers delete (index 0) or replace (index 1).
        // With none, the picker opens straight away.
        if (videoFile != null) {
            ArrayList<String> list = new ArrayList<>();
            list.add("删除视频");
            list.add("上传视频");
            ListBottomDialog listBottomDialog = new ListBottomDialog(mActivity);
            listBottomDialog.setList(list);
            listBottomDialog.setCallback(which -> {
                switch (which) {
                    case 0:
                        // Deleting clears the file, the cover and both uploaded URLs, and puts the
                        // add image back, so the next release uploads and posts no video.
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
            listBottomDialog.show();
        } else {
            getVideo();
        }
    }

    /**
     * 获取输入框里面的信息
     */
    private void getInputContent() {
        remark = mEtSupplyDemandDetails.getText().toString();
        title = mEtTitle.getText().toString();
        totalPrice = mEtPrice.getText().toString();
        userName = mEtContacts.getText().toString();
        userPhone = mEtContactNumber.getText().toString();
        specs = mEtSpecifications.getText().toString();
        // Any state other than the supply button being checked, including neither button checked,
        // sends 15.
        supplyType = mRbSupply.isChecked() ? "14" : "15";
    }

    /**
     * 判断数据
     */
    private boolean mJudgeData() {
        // Checks run in order and the first failure shows its toast and returns false. Price,
        // specifications, details and pictures are not checked.
        if (TextUtils.isEmpty(title) || "".equals(title)) {
            ToastUtil.showShort(mActivity, "请输入标题！");
            return false;
        }
        // The 全部 category passes with an empty id. Any other name needs both an id and a name, so
        // an untouched classification fails here.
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
        // Changing province clears city and district, so after a province change this check fails
        // until both are picked again.
        if (StringUtils.isEmpty(mProviceName) || StringUtils.isEmpty(mCityName) || StringUtils.isEmpty(mDistrictName)) {
            ToastUtil.showShort(mActivity, "请选择所在地区！");
            return false;
        }
        return true;
    }

    /**
     * Publishing runs as a chain: video, then video cover, then pictures, then the form post. Each
     * step starts the next only from its callback, so videoUrl and videoPic are filled before
     * mLoadData builds the params. If an upload returns null or a code other than 1, the wait
     * dialog closes, 上传失败 is shown, the chain stops and nothing is posted.
     */
    private void uploadVideo() {
        if (videoFile != null) {
            SavePhotoUtils.saveFile(videoFile, "/supply/auxiliary/video", (SavePhotoBean bean) -> {
                if (bean != null && 1 == bean.getCode()) {
                    // Only the first https URL from the upload result is kept.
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
            // Unlike the video step, the cover goes through savePhoto, into the same chart folder
            // as the pictures.
            SavePhotoUtils.savePhoto(videoImageFile, "/supply/auxiliary/chart", (SavePhotoBean bean) -> {
                if (bean != null && 1 == bean.getCode()) {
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

    /**
     * 提交供应信息
     */
    private void uploadPictures() {
        // With no picture paths, fileList is not rebuilt and keeps its earlier contents, which
        // stay empty until a release has run with pictures.
        if (mPicList != null && mPicList.size() > 0) {
            fileList = new ArrayList<>();
            for (String path : mPicList) {
                fileList.add(new File(path));
            }
        }
        if (fileList != null && fileList.size() > 0) {
            // Like the video steps, a failed batch stops the chain and nothing is posted.
            SavePhotoUtils.savePhotoMore(mActivity, "/supply/auxiliary/chart", fileList, bean -> {
                if (1 == bean.getCode()) {
                    SavePhotoBean.UrlBean urlBean = bean.getUrl();
                    // Joins the returned URLs with commas and no trailing comma: three URLs a, b,
                    // c give "a,b,c".
                    for (int i = 0; i < urlBean.getHttps().size(); i++) {
                        if (urlBean.getHttps().size() - 1 != i) {
                            thumbImgUrlS.append(urlBean.getHttps().get(i) + ",");
                        } else {
                            thumbImgUrlS.append(urlBean.getHttps().get(i));
                        }
                    }
                } else {
                    radishDialog.dismiss();
                    ToastUtil.showShort(mActivity, "上传失败");
                    return;
                }
                // Reached only after a successful picture batch, so the post always carries this
                // attempt's picture URLs.
                mLoadData();
            });
        } else {
            mLoadData();
        }
    }

    /**
     * 配件辅料发布
     */
    private void mLoadData() {
        HashMap<String, String> params = new HashMap<>();
        params.put("modelId", "1");                      //模块ID
        // This is empty when the category is 全部.
        params.put("categoryId", mClassifyId);              //分类ID
        // This is empty when no pictures were uploaded.
        params.put("pic", thumbImgUrlS.toString());         //封面集
        params.put("supplyType", supplyType);                  //类型(供应or求购)
        params.put("title", title);                     //标题
        params.put("totalPrice", totalPrice);               //总价格
        params.put("shareTitle", title);            //分享标题
        params.put("remark", remark);                       //备注
        params.put("shareContent", remark);                    //分享内容
        params.put("specs", specs);                           //规格
        params.put("videoUrl", videoUrl);                       //视频文件
        params.put("videoPic", videoPic);                       //视频封面
        params.put("userId", SPUtils.get(JGApplication.context, "userId", ""));           //用户ID
        params.put("userName", userName);                          //联系人
        params.put("userPhone", userPhone);                     //联系人电话
        // Joins the three names with "/", for example "A/B/C", the same shape setDistrict splits
        // when prefilling.
        params.put("district", StringUtils.appand(mProviceName, "/", mCityName, "/", mDistrictName));                 //地址
        LogUtils.i(params.toString());

        PostFormBuilder postFormBuilder = OkHttpUtils.post();
        // The Authorization header is added only when a token is stored. Without one the form is
        // posted with no header.
        if (StringUtils.isNotEmpty(JGApplication.getAccess_token())) {
            postFormBuilder.addHeader("Authorization", "bearer" + JGApplication.getAccess_token());
        }

        postFormBuilder.url(InterfaceUrl.getInterfaceUrl("/material/add"))
                .params(params)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        ToastUtil.showLong(mActivity, "配件辅料发布失败");
                        radishDialog.dismiss();
                        LogUtils.i(e.toString());
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        // The wait dialog closes before the response is parsed, so any response
                        // ends the wait. A code other than "000" does nothing more.
                        radishDialog.dismiss();
                        LogUtils.i(response);
                        BaseBean baseBean = JSON.parseObject(response, BaseBean.class);
                        if ("000".equals(baseBean.getCode())) {
                            // With data "32", a dialog confirms the listing and the activity
                            // finishes only when its button is pressed. Any other data shows the
                            // server message and finishes at once.
                            if ("32".equals(baseBean.getData())) {
                                GeneralDialog generalDialog = new GeneralDialog(mActivity, android.R.style.Theme_InputMethod);
                                generalDialog.setTitleTxt("发布成功");
                                generalDialog.setContentTxt("产品已发布，请耐心等待客服审核，审核通过后会在相应版块展示！");
                                generalDialog.setCure(View.GONE);
                                generalDialog.setYesTxt("确定");
                                generalDialog.setOnSureButtonClickListener(dialog1 -> {
                                    dialog1.dismiss();
                                    finish();
                                });
                                generalDialog.setOnCureButtonClickListener(dialog1 -> dialog1.dismiss());
                                generalDialog.show();
                            } else {
                                ToastUtil.showShort(mActivity, baseBean.getMessage());
                                finish();
                            }
                            // Sent for both success cases, so other screens listening for
                            // SupplyRefreshBus can reload their lists.
                            EventBus.getDefault().post(new SupplyRefreshBus());
                        }
                    }
                });
    }

    @Override
    public void OnProvinceClickListener(String name, String code) {
        // City and district are cleared first so a pair from the old province cannot remain. The
        // name is stored trimmed but shown as received.
        mCityName = "";
        mTvCity.setText("");

        mDistrictName = "";
        mTvDistrict.setText("");

        mTvProvince.setText(name);
        mProviceName = name.trim();
    }

    @Override
    public void OnCityClickListener(String name, String code) {
        // Clears the district so it has to be picked again for the new city.
        mDistrictName = "";
        mTvDistrict.setText("");

        mCityName = name.trim();
        mTvCity.setText(name);
    }

    @Override
    public void OnCountyClickListener(String name, String code) {
        // Unlike province and city, the district name is stored without trimming.
        mDistrictName = name;
        mTvDistrict.setText(name);
    }

    private void initImagePicker() {
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Only set once the album/camera picker has opened, so a screen closed before that has
        // nothing to release.
        if (mGlobalSetting != null) {
            mGlobalSetting.onDestroy();
        }

    }

}
