/*
 * Shows one manufacturer's business card, read from the Serializable "cardDetailBean" intent extra
 * in initView, and every later step reads the shared data field taken from it. initView builds a
 * two- or three-tab strip, then setView fills the header, labels and a banner of ad pictures. The
 * tab listener swaps a single two-column picture grid and an introduction text view between the
 * tabs' contents, and both the grid and the banner open ImagePreActivity with a start position and
 * a URL list. The title bar's back image and share text route through onClick, and the phone row
 * dials through onViewClicked.
 */
package com.tellalin.zxwhx.ui.activity.businesscard;

import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.tabs.TabLayout;
import com.elvaza.framelibrary.banner.BannerView;
import com.elvaza.framelibrary.base.BaseRecyclerViewAdapter;
import com.elvaza.framelibrary.utils.LogUtils;
import com.elvaza.framelibrary.utils.StringUtils;
import com.elvaza.framelibrary.utils.UiManager;
import com.elvaza.framelibrary.utils.imageloader.ImageLoaderManager;
import com.tellalin.zxwhx.R;
import com.tellalin.zxwhx.adapter.businesscard.ManufacturerBannerAdapter;
import com.tellalin.zxwhx.adapter.businesscard.ManufacturerPictureRecyclerAdapter;
import com.tellalin.zxwhx.base.MyBaseActivity;
import com.tellalin.zxwhx.entity.businesscard.CardDetailBean;
import com.tellalin.zxwhx.entity.businesscard.ManufacturerPictureBean;
import com.tellalin.zxwhx.ui.activity.mine.ShareActivity;
import com.tellalin.zxwhx.ui.activity.other.ImagePreActivity;
import com.tellalin.zxwhx.utlis.CallPhoneUtils;
import com.tellalin.zxwhx.view.TitleBuilderView;
import com.tellalin.zxwhx.wxapi.WXCallBack;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ManufacturerDetailsActivity extends MyBaseActivity implements View.OnClickListener {

    @BindView(R.id.id_iv_company_pic)
    ImageView mIvCompanyPic;
    @BindView(R.id.id_iv_manufacturer_head)
    ImageView mIvManufacturerHead;
    @BindView(R.id.id_tv_corporate_name)
    TextView mTvCorporateName;
    @BindView(R.id.id_tv_position)
    TextView mTvPosition;
    @BindView(R.id.id_tv_member_name)
    TextView mTvMemberName;
    @BindView(R.id.id_tv_telephone)
    TextView mTvTelephone;
    @BindView(R.id.id_tv_main_label1)
    TextView mTvMainLabel1;
    @BindView(R.id.id_tv_main_label2)
    TextView mTvMainLabel2;
    @BindView(R.id.id_tv_main_label3)
    TextView mTvMainLabel3;
    @BindView(R.id.id_tv_main_products)
    TextView mTvMainProducts;
    @BindView(R.id.id_banner_view_enterprise_map)
    BannerView mBannerViewEnterpriseMap;
    @BindView(R.id.id_rl_enterprise_map)
    RelativeLayout mRlEnterpriseMap;
    @BindView(R.id.id_tab_classification)
    TabLayout mTabClassification;
    @BindView(R.id.id_recycler_view_product_pic)
    RecyclerView mRecyclerViewProductPic;
    @BindView(R.id.tvEnterpriseIntroduction)
    TextView tvEnterpriseIntroduction;

    /**
     * Tab标题
     */
    List<String> mTitleDatas = new ArrayList<>();
    /**
     * Tab列表
     */
    private ArrayList<TabLayout.Tab> mTabList;

    CardDetailBean cardDetailBean;
    TitleBuilderView titleBuilderView;
    private String adPic;
    /**
     * Comma-split copy of adPic; the banner adapter and openPreview both index this same array, so
     * a preview position matches the banner page. It stays null when there is no ad picture, and
     * in that case the banner is hidden and cannot be clicked.
     */
    private String[] bannerUrls;
    /**
     * Payload of cardDetailBean, set in initView and read by every fill, click and share method,
     * which therefore all need initView to have run first.
     */
    private CardDetailBean.DataBean data;

    @Override
    protected int initLayout() {
        // FLAG_TRANSLUCENT_STATUS exists only from KitKat, so on older versions the flag is
        // skipped.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);//需要设置这个flag contentView才能延伸到状态栏
        }
        return R.layout.activity_manufacturer_details;
    }

    @Override
    protected void initView() {
        // Two-column grid shared by the product and raw-material tabs; only its adapter changes
        // when the tab changes.
        GridLayoutManager manager = new GridLayoutManager(mActivity, 2);
        manager.setOrientation(RecyclerView.VERTICAL);
        mRecyclerViewProductPic.setLayoutManager(manager);
        // The extra must be present, because getData is called on it straight away.
        cardDetailBean = (CardDetailBean) getIntent().getSerializableExtra("cardDetailBean");
        data = cardDetailBean.getData();
        // The raw-material tab is added only when both the album and its introduction are
        // non-empty, so setEnterprisePicture's own check always passes when it is reached through
        // that tab.
        if (StringUtils.isNotEmpty(data.getEnterpriseAlbum()) && StringUtils.isNotEmpty(data.getEnterpriseAlbumIntroduce())) {
            setTabLayout();
        } else {
            setTabLayoutWithoutAlbum();
        }
        //设置数据
        setView();

    }

    /**
     * Same steps as setTabLayout but without the raw-material tab, so only two tabs are shown.
     */
    private void setTabLayoutWithoutAlbum() {
        mTitleDatas.add("公司产品");
        mTitleDatas.add("企业简介");

        mTabList = new ArrayList<>();
        //动态添加Tab
        for (int i = 0; i < mTitleDatas.size(); i++) {
            mTabList.add(mTabClassification.newTab().setText(mTitleDatas.get(i)));
            mTabClassification.addTab(mTabList.get(i));
        }
        // Fixed mode spreads the tabs evenly across the strip instead of letting them scroll.
        mTabClassification.setTabMode(TabLayout.MODE_FIXED);
        //选中Item
        mTabClassification.selectTab(mTabList.get(0));

        // Fills the grid directly: adding the first tab to an empty TabLayout already selects it,
        // so selectTab on it reaches only the empty onTabReselected, and the switch in
        // initListener would not load the products.
        setProductPicture();

    }

    private void setTabLayout() {//添加Tab
        mTitleDatas.add("公司产品");
        mTitleDatas.add("原料采购");
        mTitleDatas.add("企业简介");

        mTabList = new ArrayList<>();
        //动态添加Tab
        for (int i = 0; i < mTitleDatas.size(); i++) {
            mTabList.add(mTabClassification.newTab().setText(mTitleDatas.get(i)));
            mTabClassification.addTab(mTabList.get(i));
        }
        mTabClassification.setTabMode(TabLayout.MODE_FIXED);
        //选中Item
        mTabClassification.selectTab(mTabList.get(0));

        // Loads the products directly for the same reason as in setTabLayoutWithoutAlbum:
        // selecting the already selected first tab never reaches onTabSelected.
        setProductPicture();

    }

    private void setView() {
        if (StringUtils.isNotEmpty(data.getAvatarUrl())) {
            // Falls back to the bundled share logo so the head image is not left blank; both
            // branches use the same rounding value of 15.
            ImageLoaderManager.loadRoundImage(mActivity, data.getAvatarUrl(), mIvManufacturerHead, 15);
        } else {
            ImageLoaderManager.loadRoundImage(mActivity, R.mipmap.icon_share_logo, mIvManufacturerHead, 15);
        }
        mTvCorporateName.setText(data.getCompanyName());
        mTvTelephone.setText(data.getPhone());
        mTvPosition.setText(data.getPosition());
        mTvMemberName.setText("" + data.getName());
        if (StringUtils.isNotEmpty(data.getMainBusiness())) {
            // Two full-width spaces indent the first line of the main-business text.
            mTvMainProducts.setText("　　" + data.getMainBusiness());
            mTvMainProducts.setVisibility(View.VISIBLE);
        } else {
            mTvMainProducts.setVisibility(View.GONE);
        }
        // Each of the three labels is shown only when its text is non-empty, and is hidden with
        // GONE so it takes no space.
        if (StringUtils.isNotEmpty(data.getMainLabel1())) {
            mTvMainLabel1.setText(data.getMainLabel1());
            mTvMainLabel1.setVisibility(View.VISIBLE);
        } else {
            mTvMainLabel1.setVisibility(View.GONE);
        }
        if (StringUtils.isNotEmpty(data.getMainLabel2())) {
            mTvMainLabel2.setText(data.getMainLabel2());
            mTvMainLabel2.setVisibility(View.VISIBLE);
        } else {
            mTvMainLabel2.setVisibility(View.GONE);
        }
        if (StringUtils.isNotEmpty(data.getMainLabel3())) {
            mTvMainLabel3.setText(data.getMainLabel3());
            mTvMainLabel3.setVisibility(View.VISIBLE);
        } else {
            mTvMainLabel3.setVisibility(View.GONE);
        }

        // Stores adPic while testing it. For example, "a.jpg,b.jpg" gives two banner URLs; when
        // adPic is empty, the banner and its container are hidden and bannerUrls stays null.
        if (StringUtils.isNotEmpty((adPic = data.getAdPic()))) {//企业风采图片
            bannerUrls = adPic.split(",");
            setBannerAdapter();
        } else {
            mBannerViewEnterpriseMap.setVisibility(View.GONE);
            mRlEnterpriseMap.setVisibility(View.GONE);
        }
    }

    private void setEnterpriseIntroduction() {
        // The introduction text shares the content area with the picture grid, so one is hidden
        // whenever the other is shown.
        mRecyclerViewProductPic.setVisibility(View.GONE);
        tvEnterpriseIntroduction.setVisibility(View.VISIBLE);
        tvEnterpriseIntroduction.setText(data.getEnterpriseIntroduction());
    }

    /**
     * 公司产品
     */
    private void setProductPicture() {
        mRecyclerViewProductPic.setVisibility(View.VISIBLE);
        tvEnterpriseIntroduction.setVisibility(View.GONE);
        // If either list is empty, the list is emptied, so the previous tab's pictures do not
        // stay under this heading.
        if (StringUtils.isNotEmpty(data.getProductPic())
                && StringUtils.isNotEmpty(data.getProductPicIntroduce())) {
            setPictureRecyclerAdapter(data.getProductPic(), data.getProductPicIntroduce());
        } else {
            mRecyclerViewProductPic.setAdapter(null);
        }
    }

    /**
     * 原料采购
     */
    private void setEnterprisePicture() {
        mRecyclerViewProductPic.setVisibility(View.VISIBLE);
        tvEnterpriseIntroduction.setVisibility(View.GONE);
        // Both strings are non-empty whenever this tab exists, because setTabLayout is chosen only
        // on that same condition.
        if (StringUtils.isNotEmpty(data.getEnterpriseAlbum())
                && StringUtils.isNotEmpty(data.getEnterpriseAlbumIntroduce())) {
            setPictureRecyclerAdapter(data.getEnterpriseAlbum(), data.getEnterpriseAlbumIntroduce());
        }
    }

    private void setPictureRecyclerAdapter(String productPic, String productPicIntroduce) {
        // Both strings are split on commas and paired by index. String.split drops trailing empty
        // pieces, so "a,b," gives two pictures, while "a,,b" keeps an empty middle entry that
        // becomes an empty pic.
        List<String> pictures = Arrays.asList(productPic.split(","));
        List<String> introduces = Arrays.asList(productPicIntroduce.split(","));
        // Mutable copy of every split entry, empty ones included, so a grid position indexes the
        // same picture in the preview list.
        ArrayList<String> pictureList = new ArrayList<>(pictures);

        List<ManufacturerPictureBean> manufacturerPictureBeanList = new ArrayList<>();
        // The loop runs over the pictures, not the introductions. With pictures "a,b,c" and
        // introductions "x,y", get(2) on introductions throws, the catch prints it, and the third
        // bean keeps pic "c" with no text set but is still added.
        for (int i = 0; i < pictures.size(); i++) {
            ManufacturerPictureBean picBean = new ManufacturerPictureBean();
            try {
                if (StringUtils.isNotEmpty(pictures.get(i))) {
                    picBean.setPic(pictures.get(i));
                } else {
                    picBean.setPic("");
                }
                if (StringUtils.isNotEmpty(introduces.get(i))) {
                    picBean.setText(introduces.get(i));
                } else {
                    picBean.setText("");
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            manufacturerPictureBeanList.add(picBean);
        }
        LogUtils.i("manufacturerPictureBeanList" + manufacturerPictureBeanList.toString());
        // A new adapter replaces the grid's previous one on every switch between picture tabs.
        ManufacturerPictureRecyclerAdapter adapter = new ManufacturerPictureRecyclerAdapter(mActivity, manufacturerPictureBeanList);
        mRecyclerViewProductPic.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseRecyclerViewAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {

                Bundle bundle = new Bundle();
                // Uses the same keys as openPreview, so ImagePreActivity receives grid and banner
                // previews in one format.
                bundle.putInt("imagePosition", position);
                bundle.putStringArrayList("imageList", pictureList);
                UiManager.startActivity(mActivity, ImagePreActivity.class, bundle);
            }
        });

    }

    private void setBannerAdapter() {
        try {
            // split returns an empty array for a string made only of commas, such as ",", which
            // lands in the else branch; any other non-empty adPic gives at least one page.
            if (bannerUrls.length > 0) {
                ManufacturerBannerAdapter bannerAdapter = new ManufacturerBannerAdapter(mActivity, bannerUrls);
                mBannerViewEnterpriseMap.setScrollDuration(3000, 1000);
                mBannerViewEnterpriseMap.setAdapter(bannerAdapter);
                // The clicked banner page index becomes the starting image of the preview.
                mBannerViewEnterpriseMap.setOnItemClickListener((bannerView, position) -> {

                    openPreview(position);

                });
                mBannerViewEnterpriseMap.start();

                // The banner and its container are shown only after the adapter is set and
                // started.
                mBannerViewEnterpriseMap.setVisibility(View.VISIBLE);
                mRlEnterpriseMap.setVisibility(View.VISIBLE);

            } else {
                mBannerViewEnterpriseMap.setVisibility(View.GONE);
                mRlEnterpriseMap.setVisibility(View.GONE);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void openPreview(int position) {
        Bundle bundle = new Bundle();
        bundle.putInt("imagePosition", position);
        // A new ArrayList is built because putStringArrayList takes an ArrayList, not an array.
        ArrayList<String> strings = new ArrayList<>();
        for (int i = 0; i < bannerUrls.length; i++) {
            // The banner click uses the same list order as the banner pages.
            strings.add(bannerUrls[i]);
        }
        bundle.putStringArrayList("imageList", strings);
        UiManager.startActivity(ManufacturerDetailsActivity.this, ImagePreActivity.class, bundle);
    }

    @Override
    protected void initTitle() {
        // The right text and the left image both use this activity as listener, so their clicks
        // arrive in onClick, told apart by title_right_textview and title_left_imageview.
        titleBuilderView = new TitleBuilderView(mActivity)
                .setRightText("分享")
                .setRightTextListener(this)
                .setLeftImageRes(R.mipmap.icon_back)
                .setLeftTextOrImageListener(this);
        titleBuilderView.getRight_textview().setTextColor(mActivity.getColor(R.color.white));
    }

    @Override
    protected void initListener() {

        // Only onTabSelected acts; tapping the tab that is already active goes to the empty
        // onTabReselected and leaves the content as it is.
        mTabClassification.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                String title = tab.getText().toString();
                // Dispatch is by tab text, so these strings must match exactly the titles added in
                // setTabLayout and setTabLayoutWithoutAlbum.
                switch (title) {
                    case "公司产品":
                        setProductPicture();
                        break;
                    case "原料采购":
                        setEnterprisePicture();
                        break;
                    case "企业简介":
                        setEnterpriseIntroduction();
                        break;
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

    }

    @Override
    protected void initBundle() {

    }

    @Override
    protected void initData() {

    }


    /**
     * Attached by ManufacturerDetailsActivity_ViewBinding to the phone row, wrapped in a
     * debouncing listener.
     */
    @OnClick(R.id.id_ll_telephone)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.id_ll_telephone:
                // Dials the card's phone number, the same value shown in mTvTelephone.
                CallPhoneUtils.DIALPhone(mActivity, data.getPhone());
                break;
        }
    }

    /**
     * Packs the company name, main business and share URL for ShareActivity; shareType "1" and
     * moduleType "13" are fixed values for this screen.
     */
    private void share() {
        Bundle bundle = new Bundle();
        bundle.putString("shareTitle", data.getCompanyName());
        bundle.putString("shareDesc", data.getMainBusiness());
        bundle.putString("shareType", "1");
        bundle.putString("shareUrl", data.getManufacturerDetailsShareUrl());
        // detailsId and moduleType are static fields on WXCallBack, set before ShareActivity
        // starts; because they are static, any later assignment elsewhere replaces them.
        WXCallBack.detailsId = data.getId();
        WXCallBack.moduleType = "13";
        UiManager.startActivity(ManufacturerDetailsActivity.this, ShareActivity.class, bundle);
    }


    @Override
    public void onClick(View v) {

        // Only the two title bar ids are handled; any other view passed here is ignored.
        switch (v.getId()) {
            case R.id.title_left_imageview:
                finish();
                break;
            case R.id.title_right_textview:
                share();
                break;
        }

    }
}
