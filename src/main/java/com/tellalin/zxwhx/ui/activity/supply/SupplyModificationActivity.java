/*
 * Lets the user edit an existing supply listing passed in through the intent extra
 * "supplyDetailsBean" and send the changes to the "/supply/update" endpoint. setSupplyDetailsView
 * copies the listing into the form, and the pickers, area selector and dialogs change the
 * activity's fields in place. On release, getInputContent takes a snapshot of the text inputs and
 * mJudgeData checks them. Then a chain of uploads runs in order: material sheet, video, video
 * cover, gallery pictures, and finally mLoadData. Each step calls the next only when the upload
 * returns code 1, and a failed step dismisses the wait dialog and ends the chain. mPicList is
 * shared by the grid adapter, the preview screen and uploadPictures, and it holds remote URLs and
 * local file paths side by side.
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
import com.tellalin.zxwhx.entity.supply.SupplyDemandDetailsBean;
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
 * @describe 修改技术商城pic,supplyType,categoryId,title,shareTitle,remark,shareContent,count,unit,videoUrl,videoPic,district,
 * totalPrice,distributionMode,factory,specs,materialPic
 */
public class SupplyModificationActivity extends MyBaseActivity implements View.OnClickListener, ImagePickerAdapter.OnRecyclerViewItemClickListener, AreaUntil.OnAreaClickListener {

    /**
     * onItemClick treats this position as the grid's add tile; every other position opens the
     * full-size preview.
     */
    public static final int IMAGE_ITEM_ADD = -1;
    public static final int REQUEST_CODE_SELECT = 100;
    public static final int REQUEST_CODE_PREVIEW = 101;
    public static final int REQUEST_CODE_SELECT_MATERIAL_PIC = 99;
    /**
     * Request code for the single-image material-sheet picker, whose result onActivityResult
     * compresses; getVideo also passes this same value to ImagePicker as its selectMode.
     */
    public static final int REQUEST_CODE_CHOOSE_PERMISSION = 102;

    /**
     * The listing being edited, cast from the intent extra in initView. setSupplyDetailsView
     * dereferences it straight away, so the starting screen must supply it. mLoadData takes the
     * supply id, user id and user name from it.
     */
    private SupplyDemandDetailsBean.DataBean supplyDetailsBeanData;
    private AreaUntil areaUntil;//三级联动选择
    /**
     * Replaced by every selectPhotos or singleImage call; onDestroy releases whichever instance
     * was built last.
     */
    GlobalSetting mGlobalSetting;
    /**
     * Results under this code are appended to the gallery list in onActivityResult.
     */
    protected static final int REQUEST_CODE_CHOOSE = 236;

    /**
     * Starts as the listing's material picture. It is cleared when the user deletes the sheet or
     * picks a new local file, and it is replaced by the uploaded URL in uploadMaterialPic.
     * mLoadData sends it as materialPic.
     */
    private String materialPicUrl = "";//材质单图片
    @BindView(R.id.id_tv_classification)
    TextView mTvClassification;//选择种类
    @BindView(R.id.id_et_supply_demand_details)
    EditText mEtSupplyDemandDetails;//供应需求详情
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;//图片列表
    @BindView(R.id.id_et_title)
    EditText mEtTitle;//标题
    @BindView(R.id.id_et_price)
    EditText mEtPrice;//总价
    @BindView(R.id.id_rb_self_raising)
    RadioButton mRbSelfRaising;//自提
    @BindView(R.id.id_rb_delivery)
    RadioButton mRbDelivery;//送货

    @BindView(R.id.id_et_factory)
    EditText mEtFactory;//厂家
    @BindView(R.id.id_et_colour)
    EditText mEtColour;//颜色
    @BindView(R.id.id_et_specifications)
    EditText mEtSpecifications;//规格
    @BindView(R.id.id_iv_material_pic)
    ImageView mIvMaterialPic;//材质图片
    @BindView(R.id.id_tv_province)
    TextView mTvProvince;//选择省
    @BindView(R.id.id_tv_city)
    TextView mTvCity;//选择市
    @BindView(R.id.id_tv_district)
    TextView mTvDistrict;//选择地区
    @BindView(R.id.id_tv_valid_time)
    TextView mTvValidTime;//选择有效时长
    @BindView(R.id.id_et_count)
    EditText mEtCount;//数量
    @BindView(R.id.id_iv_video_url)
    ImageView mIvVideoUrl;//视频地址
    @BindView(R.id.id_rg_distribution_mode)
    RadioGroup mRgDistributionMode;//配送方式
    private RadishDialog radishDialog;

    /**
     * Set to a fixed value in initView and sent unchanged as the memberType form field.
     */
    String memberType;//会员类型
    /**
     * Comma-separated picture URLs from the listing, which setSupplyDetailsView splits into
     * mPicList.
     */
    private String pic;//图片

    ArrayList<String> originalPicture = new ArrayList<>();
    ArrayList<String> deletePicture = new ArrayList<>();
    /**
     * Holds the listing's video URL until the user deletes the video, which empties it, or until
     * uploadVideo replaces it with the uploaded URL.
     */
    String videoUrl = "";//视频地址
    String videoPic = "";//视频缩略图

    /**
     * Set by the compression callback after a new material sheet is picked; when non-null,
     * uploadMaterialPic uploads it before anything else.
     */
    private File materialPicFile;
    private File videoImageFile;//视频缩略图file

    /**
     * Choices shown by the valid-time dialog. The chosen text is stored verbatim in validTime and
     * sent as both unit and validTime.
     */
    private String[] validTimeArray = new String[]{"1天", "3天", "5天", "7天", "长期"};//有效期
    private String validTime = "";
    /**
     * The province, city and district names are trimmed when set through the AreaUntil callbacks,
     * and mLoadData joins them with "/" to build district.
     */
    private String mProviceName;//省
    private String mCityName;//市
    private String mCountyName; //地区
    /**
     * This field and the text fields below are a snapshot taken by getInputContent when release is
     * tapped, not live views of the inputs.
     */
    private String title = ""; //标题
    private String totalPrice = "";//总价
    private String distributionMode = "";//配送方式
    private String factory = "";//厂家
    private String remark = ""; //供应需求详情
    /**
     * Seeded from the listing's category and replaced by the category dialog; mJudgeData empties
     * it when the category text is "全部".
     */
    private String mClassifyId; //商品分类id
    private String mClassifyStr; //商品分类Str
    private String count = "";//数量
    private String specs = "";//规格
    private String colour = "";//颜色

    /**
     * Local files waiting to be uploaded; uploadPictures rebuilds it from mPicList whenever that
     * list is non-empty.
     */
    private List<File> fileList;

    //选择图片
    private ImagePickerAdapter adapter;//适配器
    /**
     * The same list object is handed to the adapter in initData and to the preview screen. Entries
     * are either remote URLs from the listing or local paths from the picker, and uploadPictures
     * tells them apart by searching for "http".
     */
    private ArrayList<String> mPicList = new ArrayList<>();//选择的图片的地址
    /**
     * Result of the last video pick, passed back to the picker as defaultSelectList so it opens
     * with the current choice.
     */
    private ArrayList<Media> videoList = new ArrayList<>();// 已选择返回的列表

    @Override
    protected int initLayout() {
        return R.layout.activity_supply_modification;
    }

    @Override
    protected void initBundle() {

    }

    @Override
    protected void initView() {
        // fileList starts empty here; uploadPictures replaces it with a new list when it runs.
        fileList = new ArrayList<>();
        memberType = "616";//会员类型
        supplyDetailsBeanData = (SupplyDemandDetailsBean.DataBean) getIntent().getSerializableExtra("supplyDetailsBean");//数据
        initImagePicker();
        areaUntil = new AreaUntil(mActivity);
        // The area picker reports the user's choices back through the three On*ClickListener
        // callbacks at the end of this class.
        areaUntil.setOnAreaClickListener(this);
        setSupplyDetailsView();//设置页面
    }

    private void initImagePicker() {
    }

    /**
     * Fills every form field and view from the listing and seeds the fields that mLoadData later
     * sends, so an edit that touches nothing resubmits the listing's own values.
     */
    private void setSupplyDetailsView() {
        videoUrl = supplyDetailsBeanData.getVideoUrl();
        videoPic = supplyDetailsBeanData.getVideoPic();
        //加载视频
        if (StringUtils.isNotEmpty(videoUrl)) {
            // The video URL itself, not videoPic, is handed to the image loader for the thumbnail.
            ImageLoaderManager.loadImage(mActivity, supplyDetailsBeanData.getVideoUrl(), mIvVideoUrl);
        }
        //获取地区
        String district = supplyDetailsBeanData.getDistrict();
        if (StringUtils.isNotEmpty(district)) {
            // Expects the form "province/city/district". For example, "A/B" sets the province and
            // city, then index 2 throws and is caught here. The county stays null, which
            // mJudgeData later rejects.
            String[] districtArray = district.split("/");
            try {
                mTvProvince.setText(districtArray[0]);//省
                mProviceName = districtArray[0];
                mTvCity.setText(districtArray[1]);//市
                mCityName = districtArray[1];
                mTvDistrict.setText(districtArray[2]);//地区
                mCountyName = districtArray[2];
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        //获取类型
        mClassifyId = String.valueOf(supplyDetailsBeanData.getCategory());
        mClassifyStr = supplyDetailsBeanData.getCategoryDesc();
        mTvClassification.setText(supplyDetailsBeanData.getCategoryDesc());
        //获取图片
        pic = supplyDetailsBeanData.getPic();
        if (StringUtils.isNotEmpty(pic)) {
            // Empty pieces are skipped. For example, "u1,,u2," adds only u1 and u2 to mPicList.
            String[] picArray = pic.split(",");
            try {
                originalPicture.clear();
                for (String picUrl : picArray) {
                    if (StringUtils.isNotEmpty(picUrl)) {
                        mPicList.add(picUrl);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        //供应需求详情
        mEtSupplyDemandDetails.setText(supplyDetailsBeanData.getRemark());
        //标题
        mEtTitle.setText(supplyDetailsBeanData.getTitle());
        //售价
        mEtPrice.setText(supplyDetailsBeanData.getTotalPrice());
        //配送方式
        if ("自提".equals(supplyDetailsBeanData.getDistributionMode())) {
            mRbSelfRaising.setChecked(true);
        } else {
            mRbDelivery.setChecked(true);
        }

        //厂家
        mEtFactory.setText(supplyDetailsBeanData.getFactory());

        //颜色
        mEtColour.setText(supplyDetailsBeanData.getColour());

        //规格
        mEtSpecifications.setText(supplyDetailsBeanData.getSpecs());
        //库存
        mEtCount.setText(supplyDetailsBeanData.getCount());
        //材质单
        materialPicUrl = supplyDetailsBeanData.getMaterialPic();
        // When there is no material sheet, the add placeholder is shown instead, and tapping it
        // goes straight to the picker.
        if (StringUtils.isNotEmpty(materialPicUrl)) {
            ImageLoaderManager.loadImage(mActivity, materialPicUrl, mIvMaterialPic);
        } else {
            ImageLoaderManager.loadImage(mActivity, R.drawable.selector_image_add, mIvMaterialPic);
        }
        //有效期
        validTime = supplyDetailsBeanData.getValidTime();
        mTvValidTime.setText(validTime);
    }

    @Override
    protected void initTitle() {
        // The left icon is wired to this activity's onClick, which closes the screen without
        // saving.
        new TitleBuilderView(this)
                .setLeftImageRes(R.mipmap.icon_back)
                .setMiddleTitleText("发布商城")
                .setLeftTextOrImageListener(this);
    }

    @Override
    protected void initData() {
        //图片选择器
        adapter = new ImagePickerAdapter(this, mPicList, 6);
        adapter.setOnItemClickListener(this);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        recyclerView.setHasFixedSize(true);
        recyclerView.setAdapter(adapter);
    }


    @Override
    protected void initListener() {


    }

    //添加照片或查看大图
    @Override
    public void onItemClick(View parent, int position) {
        if (position == IMAGE_ITEM_ADD) {
            if (Permissions.isHasPermission(mActivity, NeedPermission.getNeedPermissions(mActivity))) {
                // Passes the current picture count as maxTotal. For example, with 2 pictures
                // already in the grid, selectPhotos receives 2.
                selectPic(mPicList.size());
            } else {
                // The runtime request starts only after the user confirms the explanatory
                // PermissionDialog, and the picker opens only when every permission is granted.
                new PermissionDialog(mActivity).setOnPermissionClickListener(() -> Permissions.with(mActivity).permission(NeedPermission.getNeedPermissions(mActivity)).request(new OnPermission() {
                    @Override
                    public void hasPermission(List<String> granted, boolean all) {
                        if (all) {
                            selectPic(mPicList.size());
                        } else {
                            ToastUtil.showShort(mActivity, "部分权限获取失败");
                        }
                    }

                    @Override
                    public void noPermission(List<String> denied, boolean never) {
                        // When a permission has been denied permanently, the app settings page is
                        // opened, because asking again would not show a prompt.
                        if (never) {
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

    //查看大图
    private void viewPluImg(int position) {
        // Sends the whole list and the tapped index under request code 10. If the preview returns
        // RESULT_IMAGES, onActivityResult replaces mPicList with the list that comes back, so
        // removals made there carry over.
        Intent intentPreview = new Intent(mActivity, PlusImageActivity.class);
        intentPreview.putStringArrayListExtra("img_list", mPicList);
        intentPreview.putExtra("position", position);
        startActivityForResult(intentPreview, 10);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The picker settings built by the last selectPhotos or singleImage call are released
        // along with the activity.
        if (mGlobalSetting != null) {
            mGlobalSetting.onDestroy();
        }
    }

    //拍照或选图
    private void selectPic(int maxTotal) {
        List<String> permissions = new ArrayList<>();
        permissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        permissions.add(Manifest.permission.READ_EXTERNAL_STORAGE);
        permissions.add(Manifest.permission.CAMERA);
        // The callback ignores allGranted, so selectPhotos opens whatever the user answered.
        PermissionX.init(this).permissions(permissions).request((allGranted, grantedList, deniedList) -> {
            //跳转页面
            selectPhotos(maxTotal);
        });
    }

    //选择图片
    private void selectPhotos(int maxTotal) {
        LogUtils.i("maxTotal=" + maxTotal);
        CameraSetting cameraSetting = new CameraSetting();
        cameraSetting.mimeTypeSet(MimeType.ofAll());
        // Album for images and videos, with a GifSizeFilter whose size argument is 5*1024*1024 =
        // 5,242,880 bytes.
        AlbumSetting albumSetting = new AlbumSetting(false).mimeTypeSet(MimeType.ofAll())
                .countable(true)
                .addFilter(new GifSizeFilter(320, 320, 5 * 1024 * 1024))
                .originalEnable(true)
                .maxOriginalSize(10);

        // Each call builds a new setting and drops the reference to the previous one.
        mGlobalSetting = MultiMediaSetting.from(mActivity)
                .choose(MimeType.ofAll());
        mGlobalSetting.albumSetting(albumSetting);
        mGlobalSetting.cameraSetting(cameraSetting);
        // The picker's result comes back to onActivityResult under REQUEST_CODE_CHOOSE.
        mGlobalSetting.allStrategy(new SaveStrategy(true, "com.tellalin.zxwhx.fileprovider", "aabb"))
                .imageEngine(new Glide4Engine())
                .maxSelectablePerMediaType(null, 6, 0, 0, maxTotal, 0, 0)
                .forResult(REQUEST_CODE_CHOOSE);

    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result from the preview screen opened by viewPluImg with request code 10; the grid is
        // rebuilt from the list it returns.
        if (requestCode == 10 && resultCode == PlusImageActivity.RESULT_IMAGES) {
            ArrayList<String> arrayList = data.getStringArrayListExtra("img_list");
            mPicList.clear();
            mPicList.addAll(arrayList);
            adapter.setImages(mPicList);
        } else if (requestCode == REQUEST_CODE_CHOOSE) {
            try {
                boolean isApplyOriginal = data.getBooleanExtra("extra_result_apply", false);
                if (!isApplyOriginal) {
                    List<LocalFile> mSelects = MultiMediaSetting.obtainLocalFileResult(data);
                    // 处理视频长度
                    for (LocalFile localFile : mSelects) {
                        // Videos that come back with width 0 are probed for width, height and
                        // duration before use.
                        if (localFile.getWidth() == 0 && localFile.isVideo()) {
                            MediaExtraInfo mediaExtraInfo = MediaUtils.getVideoSize(this.getApplication(), localFile.getPath());
                            localFile.setWidth(mediaExtraInfo.getWidth());
                            localFile.setHeight(mediaExtraInfo.getHeight());
                            localFile.setDuration(mediaExtraInfo.getDuration());
                        }
                    }
                    // New paths are appended after the existing entries, so remote URLs from the
                    // listing keep their place at the front.
                    for (LocalFile localFile : mSelects) {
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
                    List<LocalFile> mSelects = MultiMediaSetting.obtainLocalFileResult(data);
                    //处理视频长度
                    for (LocalFile localFile : mSelects) {
                        if (localFile.getWidth() == 0 && localFile.isVideo()) {
                            MediaExtraInfo mediaExtraInfo = MediaUtils.getVideoSize(this.getApplication(), localFile.getPath());
                            localFile.setWidth(mediaExtraInfo.getWidth());
                            localFile.setHeight(mediaExtraInfo.getHeight());
                            localFile.setDuration(mediaExtraInfo.getDuration());
                        }
                    }
                    //压缩图片
                    ImgCompressImage materialPicCompressor = new ImgCompressImage(mActivity);
                    // An empty selection makes get(0) throw, and the catch below absorbs it,
                    // leaving the current sheet unchanged.
                    File pickedFile = new File(mSelects.get(0).getPath());
                    materialPicCompressor.compressImage(pickedFile);
                    materialPicCompressor.setonItemFile(materialPic -> {
                        //刷新图片
                        ImageLoaderManager.loadImage(mActivity, materialPic, mIvMaterialPic);
                        materialPicFile = materialPic;
                        // Clearing the old URL means that only the compressed file, uploaded in
                        // step one, ends up in materialPic.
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
            videoFile = new File(media.path);
            ImageLoaderManager.loadImage(mActivity, videoFile, mIvVideoUrl);
        }
    }

    /**
     * Local video picked in this session; when non-null, uploadVideo uploads it in step two.
     */
    File videoFile;

    @Override
    public void onClick(View v) {
        // Registered only on the title bar's left item in initTitle, so it simply closes the
        // screen.
        finish();
    }

    private void getVideo() {
        // Single pick with GIFs and the camera turned off. The limits are 25*1024*1024 =
        // 26,214,400 bytes for images and 100*1024*1024 = 104,857,600 for videos, and a Uri is
        // returned on Android Q.
        new ImagePicker.Builder()
                .maxNum(1)
                .setSelectGif(false)
                .maxImageSize(25 * 1024 * 1024)//最大图片允许
                .maxVideoSize(100 * 1024 * 1024)//最大视频允许
                .isReturnUri(AndroidQUtil.isAndroidQ())
                .selectMode(REQUEST_CODE_CHOOSE_PERMISSION)
                .defaultSelectList(videoList)
                .needCamera(false)
                .builder()
                .start(this, REQUEST_CODE_SELECT, 10086);
    }

    @OnClick({R.id.id_btn_release, R.id.id_tv_classification, R.id.id_tv_province, R.id.id_tv_city, R.id.id_tv_district, R.id.id_tv_valid_time, R.id.id_iv_material_pic, R.id.id_iv_video_url})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Release starts the upload chain only after the double-tap guard and mJudgeData both
            // pass.
            case R.id.id_btn_release://发布
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                //获取输入框内容
                getInputContent();
                //判断数据
                if (mJudgeData()) {
                    radishDialog = BaseShowDialog.showWaitForDialog(mActivity, "修改商城");
                    // The wait dialog is dismissed by a failed upload step or by the final
                    // request callbacks in mLoadData.
                    uploadMaterialPic();
                }
                break;
            case R.id.id_tv_classification: {
                SupplyDemandClassDialog classDialog = new SupplyDemandClassDialog(mActivity);
                // The dialog's choice replaces both the id and the text that mJudgeData checks.
                classDialog.setOfferClassDialogClickListener((classId, className) -> {
                    mClassifyId = classId;
                    mClassifyStr = className;
                    mTvClassification.setText(mClassifyStr);
                });
                classDialog.show();
            }
            break;
            case R.id.id_iv_material_pic://材质单图片
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                // The menu depends on the listing's material picture. Deleting clears that value,
                // so the next tap goes straight to the picker.
                if (StringUtils.isNotEmpty(supplyDetailsBeanData.getMaterialPic())) {
                    ArrayList<String> list = new ArrayList<>();
                    list.add("删除材质单");
                    list.add("上传材质单");
                    ListBottomDialog listBottomDialog = new ListBottomDialog(mActivity);
                    listBottomDialog.setList(list);
                    listBottomDialog.setCallback(position -> {
                        switch (position) {
                            case 0:
                                // Both the listing value and materialPicUrl are emptied, so an
                                // empty materialPic is sent unless a new file is picked.
                                supplyDetailsBeanData.setMaterialPic("");
                                materialPicUrl = "";
                                mIvMaterialPic.setImageDrawable(mActivity.getResources().getDrawable(R.drawable.selector_image_add));
                                break;
                            case 1:
                                getMaterialPic();
                                break;
                            default:
                                break;
                        }
                    });
                    listBottomDialog.show();
                } else {
                    getMaterialPic();
                }
                break;
            case R.id.id_tv_province://选择省
                areaUntil.getProvinceDatas();
                break;
            case R.id.id_tv_city://选择市
                // The "请选择" placeholder counts as no province.
                if (TextUtils.isEmpty(mProviceName) || "请选择".equals(mProviceName) || "".equals(mProviceName)) {
                    ToastUtil.showShort(mActivity, "请先选择省份");
                    return;
                }
                areaUntil.getCityDatasName(mProviceName);
                break;
            case R.id.id_tv_district://选择区
                if (TextUtils.isEmpty(mCityName)) {
                    ToastUtil.showShort(mActivity, "请先选择市区");
                    return;
                }
                // District data is looked up by province and city names together.
                areaUntil.getDistrictDatasName(mProviceName, mCityName);
                break;
            case R.id.id_tv_valid_time://选择有效期
                AlertDialog.Builder validTimeAlertDialog = new AlertDialog.Builder(mActivity);
                validTimeAlertDialog.setTitle("单位");
                // No item is preselected (-1); tapping an item stores its text and closes the
                // dialog.
                validTimeAlertDialog.setSingleChoiceItems(validTimeArray, -1, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        validTime = validTimeArray[i];
                        mTvValidTime.setText(validTime);
                        dialogInterface.dismiss();
                    }
                });
                validTimeAlertDialog.show();
                break;
            case R.id.id_iv_video_url://视频
                // Same permission flow as the grid's add tile, ending in modifyVideo.
                if (Permissions.isHasPermission(mActivity, NeedPermission.getNeedPermissions(mActivity))) {
                    modifyVideo();
                } else {
                    new PermissionDialog(mActivity).setOnPermissionClickListener(() -> Permissions.with(mActivity).permission(NeedPermission.getNeedPermissions(mActivity)).request(new OnPermission() {
                        @Override
                        public void hasPermission(List<String> granted, boolean all) {
                            if (all) {
                                modifyVideo();

                            } else {
                                ToastUtil.showShort(mActivity, "部分权限获取失败");
                            }
                        }

                        @Override
                        public void noPermission(List<String> denied, boolean never) {
                            if (never) {
                                Permissions.gotoPermissionSettings(mActivity);
                            } else {
                                ToastUtil.showShort(mActivity, "获取权限失败");
                            }
                        }
                    })).show();
                }
                break;
            default:
                break;
        }
    }

    /**
     * When the listing has a video, the user can delete it or upload a new one. The check reads
     * the listing's URL, which deleting does not change, so the menu appears again on later taps.
     */
    private void modifyVideo() {
        //已有视频时可删除或重新上传
        if (StringUtils.isNotEmpty(supplyDetailsBeanData.getVideoUrl())) {
            ArrayList<String> list = new ArrayList<>();
            list.add("删除视频");
            list.add("上传视频");
            ListBottomDialog listBottomDialog = new ListBottomDialog(mActivity);
            listBottomDialog.setList(list);
            listBottomDialog.setCallback(position -> {
                switch (position) {
                    case 0:
                        // Emptying both fields sends empty videoUrl and videoPic, unless a new
                        // video is picked afterwards.
                        videoPic = "";
                        videoUrl = "";
                        mIvVideoUrl.setImageDrawable(mActivity.getResources().getDrawable(R.drawable.selector_image_add));
                        break;
                    case 1:
                        getVideo();
                        break;
                    default:
                        break;
                }
            });
            listBottomDialog.show();
        } else {
            getVideo();
        }
    }

    /**
     * When permissions are missing, confirming the PermissionDialog calls showMateriaPicDialog
     * directly.
     */
    private void getMaterialPic() {
        if (Permissions.isHasPermission(mActivity, NeedPermission.getNeedPermissions(mActivity))) {
            showMateriaPicDialog();
        } else {
            new PermissionDialog(mActivity).setOnPermissionClickListener(() -> {
                showMateriaPicDialog();
            }).show();
        }
    }

    /**
     * 选择材质单
     */
    private void showMateriaPicDialog() {
        //获取单张
        singleImage(REQUEST_CODE_CHOOSE_PERMISSION);
    }

    /**
     * 弹出框拍照or相册
     *
     * @param requestCode
     */
    private void singleImage(int requestCode) {
        // Images only, with editing enabled and at most one image; the result comes back under the
        // given request code.
        CameraSetting cameraSetting = new CameraSetting();
        cameraSetting.mimeTypeSet(MimeType.ofImage());
        AlbumSetting albumSetting = new AlbumSetting(false).mimeTypeSet(MimeType.ofImage())
                .countable(true)
                .addFilter(new GifSizeFilter(320, 320, 5 * 1024 * 1024))
                .originalEnable(true)
                .maxOriginalSize(10);
        mGlobalSetting = MultiMediaSetting.from(mActivity)
                .choose(MimeType.ofImage());
        mGlobalSetting.albumSetting(albumSetting);
        mGlobalSetting.isImageEdit(true);
        mGlobalSetting.allStrategy(new SaveStrategy(true, "com.tellalin.zxwhx.fileprovider", "aabb"))
                .imageEngine(new Glide4Engine())
                .maxSelectablePerMediaType(null, 1, 0, 0, 0, 0, 0)
                .forResult(requestCode);
    }

    /**
     * 获取输入框内容
     */
    private void getInputContent() {
        // Text is taken as typed, without trimming. distributionMode comes from the self-pickup
        // button alone, so it is always one of the two labels after this runs.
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
     * 数据判断
     */
    private boolean mJudgeData() {
        // The checks run in this order, and the first one that fails shows its toast and returns
        // false, so later fields are not checked.
        if (TextUtils.isEmpty(title) || "".equals(title)) {
            ToastUtil.showShort(mActivity, "请输入品名！");
            return false;
        }
        if (StringUtils.isEmpty(distributionMode)) {
            ToastUtil.showShort(mActivity, "请输入配货方式！");
            return false;
        }
        // The category "全部" is accepted, and an empty categoryId is sent for it.
        if ("全部".equals(mClassifyStr)) {
            mClassifyId = "";
        } else if (TextUtils.isEmpty(mClassifyId) || "".equals(mClassifyId) || StringUtils.isEmpty(mClassifyStr)) {
            ToastUtil.showShort(mActivity, "请选择品类！");
            return false;
        }
        if (TextUtils.isEmpty(count) || "".equals(count)) {
            ToastUtil.showShort(mActivity, "请输入库存！");
            return false;
        }
        // A count that parses to zero, such as "0" or "00", is rejected.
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
        // All three area names must be set; the city and district are cleared when a higher level
        // is changed again.
        if (TextUtils.isEmpty(mProviceName) || "".equals(mProviceName) || TextUtils.isEmpty(mCityName) || "".equals(mCityName) || TextUtils.isEmpty(mCountyName) || "".equals(mCountyName)) {
            ToastUtil.showShort(mActivity, "请选择所在地区！");
            return false;
        }
        return true;
    }

    //第一步
    private void uploadMaterialPic() {
        if (this.materialPicFile != null) {
            //上传图片
            SavePhotoUtils.savePhoto(this.materialPicFile, "/supply/supply/chart", savePhotoBean -> {
                if (null != savePhotoBean && 1 == savePhotoBean.getCode()) {
                    //第二步
                    materialPicUrl = savePhotoBean.getUrl().getHttps().get(0);
                    uploadVideo();
                } else {
                    //上传失败
                    radishDialog.dismiss();
                    ToastUtil.showLong(this, "上传失败");
                }
            });
        } else {
            //第二步
            uploadVideo();
        }
    }

    //第二步
    private void uploadVideo() {
        // Step two: upload a newly picked video file, if any, and take its first https URL as
        // videoUrl.
        if (this.videoFile != null) {
            SavePhotoUtils.saveFile(videoFile, "/supply/supply/video", bean -> {
                if (null != bean && 1 == bean.getCode()) {
                    //第三步
                    videoUrl = bean.getUrl().getHttps().get(0);
                    uploadVideoImage();
                } else {
                    //上传失败
                    radishDialog.dismiss();
                    ToastUtil.showLong(this, "上传失败");
                }
            });
        } else {
            //第三步
            uploadVideoImage();
        }
    }

    //第三步
    private void uploadVideoImage() {
        // Step three: upload the video cover file when one is set, storing its URL in videoPic;
        // otherwise go straight to the pictures.
        if (this.videoImageFile != null) {
            //上传图片
            SavePhotoUtils.savePhoto(this.videoImageFile, "/supply/supply/chart", savePhotoBean -> {
                if (null != savePhotoBean && 1 == savePhotoBean.getCode()) {
                    //第四步
                    videoPic = savePhotoBean.getUrl().getHttps().get(0);
                    uploadPictures();
                } else {
                    //上传失败
                    radishDialog.dismiss();
                    ToastUtil.showLong(this, "上传失败");
                }
            });
        } else {
            //第四步
            uploadPictures();
        }
    }

    //第四步
    private StringBuffer thumbImgUrlS = new StringBuffer();
    private void uploadPictures() {
        //重新提交时清空上次拼接的地址
        thumbImgUrlS.setLength(0);
        //是否上传图片
        if (mPicList != null && mPicList.size() > 0) {
            fileList = new ArrayList<>();
            //获取压缩后的图片,并且获取改变后的文件进行上传
            for (String itemImg : mPicList) {
                //判断是否是线上或本地
                if (itemImg.indexOf("http") == -1) {//文件
                    fileList.add(new File(itemImg));
                } else {
                    //添加原图片
                    thumbImgUrlS.append(itemImg).append(",");
                }
            }
        }
        if (fileList != null && fileList.size() > 0) {
            // mLoadData runs only when the code is 1. Any other code ends the chain, so the update
            // is not sent without the new pictures.
            SavePhotoUtils.savePhotoMore(mActivity, "/supply/supply/chart", fileList, savePhotoBean -> {
                // Uploaded URLs are added after the remote ones. For example, [local, remote] is
                // sent as "remote,uploaded,", so the order can differ from the grid.
                if (1 == savePhotoBean.getCode()) {
                    SavePhotoBean.UrlBean urlBean = savePhotoBean.getUrl();
                    for (int i = 0; i < urlBean.getHttps().size(); i++) {
                        thumbImgUrlS.append(urlBean.getHttps().get(i) + ",");
                    }
                } else {
                    //上传失败
                    radishDialog.dismiss();
                    ToastUtil.showLong(mActivity, "上传失败");
                    return;
                }
                mLoadData();
            });
        } else {
            mLoadData();
        }
    }

    /**
     * Builds the update form from the snapshot fields and the uploaded URLs, then posts it to
     * "/supply/update".
     */
    private void mLoadData() {
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("modelId", "1");//模块id
        params.put("supplyId", "" + supplyDetailsBeanData.getId());//供求id
        params.put("memberType", memberType);//会员类型
        // When there are no pictures at all, the pic field is left out instead of being sent
        // empty.
        if(thumbImgUrlS.length()>0) {
            params.put("pic", thumbImgUrlS.toString());//图片
        }
        params.put("supplyType", "2");//供求类型
        params.put("categoryId", mClassifyId);//品类
        params.put("title", title);//标题
        params.put("shareTitle", title);//分享标题
        params.put("remark", remark);//描述
        params.put("shareContent", remark);//分享内容
        params.put("count", count);//数量
        // The valid-time text fills both unit and validTime.
        params.put("unit", validTime);//单位
        params.put("validTime", validTime);//有效期

        params.put("videoUrl", videoUrl);//视频地址
        params.put("videoPic", videoPic);//视频封面
        params.put("totalPrice", totalPrice);//总价
        params.put("distributionMode", distributionMode);//配送方式
        params.put("factory", factory);//厂家
        params.put("specs", specs);//规格
        params.put("colour", colour);
        params.put("materialPic", materialPicUrl);//材质单图片
        params.put("userId", supplyDetailsBeanData.getUserId() + "");//用户id
        params.put("userName", supplyDetailsBeanData.getUserName());//用户名称
        // The phone comes from shared preferences and is "" when none is stored.
        params.put("userPhone", String.valueOf(SPUtils.get(JGApplication.context, "phone", "")));//用户电话
        // Joined as "province/city/district", the same form setSupplyDetailsView splits when it
        // loads the listing.
        params.put("district", StringUtils.appand(mProviceName, "/",
                mCityName, "/", mCountyName));
        LogUtils.i(params.toString());
        PostFormBuilder postFormBuilder = OkHttpUtils.post();
        // The Authorization header is added only when a token is present.
        if (StringUtils.isNotEmpty(JGApplication.getAccess_token())) {
            postFormBuilder.addHeader("Authorization", "bearer" + JGApplication.getAccess_token());
        }
        postFormBuilder.url(InterfaceUrl.getInterfaceUrl("/supply/update")).params(params).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // On a network error the user stays on the form with their input intact and can
                // tap release again.
                ToastUtil.showLong(mActivity, "商城发布失败");
                radishDialog.dismiss();
                LogUtils.i(e.toString());
            }

            @Override
            public void onResponse(String response, int id) {
                // The dialog is dismissed for every response. Only code "000" counts as success,
                // and for any other code nothing further is shown.
                radishDialog.dismiss();
                LogUtils.i(response);
                BaseBean bean = JSON.parseObject(response, BaseBean.class);
                if ("000".equals(bean.getCode())) {
                    // Data "32" shows a confirmation dialog that closes the screen when tapped;
                    // any other data shows the server message and closes the screen at once.
                    if ("32".equals(bean.getData())) {
                        GeneralDialog generalDialog = new GeneralDialog(mActivity, android.R.style.Theme_InputMethod);
                        generalDialog.setTitleTxt("发布成功");
                        generalDialog.setContentTxt("产品已发布，请耐心等待客服审核，审核通过后会在相应版块展示！");
                        generalDialog.setCure(View.GONE);
                        generalDialog.setYesTxt("确定");
                        generalDialog.setOnSureButtonClickListener(dialog -> {
                            dialog.dismiss();
                            finish();
                        });
                        generalDialog.setOnCureButtonClickListener(dialog -> {
                            dialog.dismiss();
                        });
                        generalDialog.show();
                    } else {
                        ToastUtil.showShort(mActivity, bean.getMessage());
                        finish();
                    }
                    // Both success branches post a refresh event for any EventBus subscribers.
                    EventBus.getDefault().post(new SupplyRefreshBus());
                }
            }
        });
    }

    @Override
    public void OnProvinceClickListener(String provinceName, String provinceCode) {
        //清空数据
        mCityName = "";
        mTvCity.setText("");
        mCityName = "";
        mTvDistrict.setText("");
        mCountyName = "";
        //设置数据
        mTvProvince.setText(provinceName);
        mProviceName = provinceName.trim();
    }

    @Override
    public void OnCityClickListener(String cityName, String cityCode) {
        //清空数据
        mTvDistrict.setText("");
        mCountyName = "";
        mCityName = cityName.trim();
        mTvCity.setText(cityName);
    }

    @Override
    public void OnCountyClickListener(String countyName, String countyCode) {
        //设置数据
        mCountyName = countyName.trim();
        mTvDistrict.setText(countyName);
    }

}
