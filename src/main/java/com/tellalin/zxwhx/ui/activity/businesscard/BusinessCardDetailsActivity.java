/*
 * Shows one business card passed in through the launching Intent, then a tabbed pager of five
 * fragments about the same user. initView reads the extras and fills the header views from the
 * card's data. initTitle builds the title bar and the tab titles, and initData builds one tab and
 * one fragment per title, so initTitle must run first. Two listeners keep the tab strip and the
 * pager on the same position, matched by index. The phone number kept in the card's data is used
 * again when the phone row is tapped.
 */
package com.tellalin.zxwhx.ui.activity.businesscard;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.tabs.TabLayout;
import com.elvaza.framelibrary.utils.StringUtils;
import com.elvaza.framelibrary.utils.imageloader.ImageLoaderManager;
import com.tellalin.zxwhx.R;
import com.tellalin.zxwhx.adapter.mine.TabFragmentPagerAdapter;
import com.tellalin.zxwhx.base.MyBaseActivity;
import com.tellalin.zxwhx.entity.businesscard.CardDetailBean;
import com.tellalin.zxwhx.ui.fragment.card.CardAuxiliaryFragment;
import com.tellalin.zxwhx.ui.fragment.card.CardCircleFragment;
import com.tellalin.zxwhx.ui.fragment.card.CardDemandFragment;
import com.tellalin.zxwhx.ui.fragment.card.CardEquipmentFragment;
import com.tellalin.zxwhx.ui.fragment.card.CardSupplyFragment;
import com.tellalin.zxwhx.utlis.CallPhoneUtils;
import com.tellalin.zxwhx.view.TitleBuilderView;

import java.util.ArrayList;
import java.util.List;

/**
 * 名片详情
 */

public class BusinessCardDetailsActivity extends MyBaseActivity implements View.OnClickListener {

    @BindView(R.id.id_iv_head_portrait)
    ImageView mIvHeadPortrait;  //头像
    @BindView(R.id.id_tv_company_name)
    TextView mTvCompanyName; //企业名称
    @BindView(R.id.id_tv_name)
    TextView mTvName;
    @BindView(R.id.id_tv_identity)
    TextView mTvIdentity;  //身份
    @BindView(R.id.id_tv_district)
    TextView mTvDistrict;  //地址
    @BindView(R.id.id_tv_phone)
    TextView mTvPhone;  //电话
    @BindView(R.id.id_tv_demand)
    TextView mTvDemand;  //需求
    @BindView(R.id.id_tv_supply)
    TextView mTvSupply;  //供应
    @BindView(R.id.id_tab_layout)
    TabLayout mTabClassification;
    @BindView(R.id.id_view_pager)
    ViewPager mViewPager;

    /**
     * Read from the "userId" extra and handed to every tab fragment, so all five pages load data
     * for the same user.
     */
    private String userId;
    /**
     * Kept after setBusinessCardDetails so that onViewClicked can dial the phone number later.
     */
    private CardDetailBean.DataBean entity;
    private TabFragmentPagerAdapter tabFragmentPagerAdapter;
    CardDetailBean cardDetailBean;
    private ArrayList<String> pictureList;

    @Override
    protected void initView() {
        userId = getIntent().getStringExtra("userId");
        // The card comes ready-made through the Intent as a Serializable, and
        // setBusinessCardDetails dereferences it at once, so the caller must always supply
        // "cardDetailBean".
        cardDetailBean = (CardDetailBean)getIntent().getSerializableExtra("cardDetailBean");
        setBusinessCardDetails(cardDetailBean);
    }

    //名片详情
    private void setBusinessCardDetails(CardDetailBean cardBean) {
        entity = cardBean.getData();
        //头像
        if (StringUtils.isNotEmpty(entity.getAvatarUrl())) {
            ImageLoaderManager.loadRoundImage(mActivity, entity.getAvatarUrl(), mIvHeadPortrait, 100);
        }else {
            ImageLoaderManager.loadRoundImage(mActivity, R.mipmap.icon_share_logo, mIvHeadPortrait, 100);
        }
        //企业名称
        mTvCompanyName.setText(entity.getCompanyName());
        //真实姓名
        mTvName.setText(entity.getName());
        //电话
        String telephone = String.valueOf(entity.getPhone());
        mTvPhone.setText("电话：" + telephone);
        //系统身份
        mTvIdentity.setText(entity.getUserType());
        //所在地址
        mTvDistrict.setText("地址：" + entity.getDistrict());
        //供应
        if (StringUtils.isNotEmpty(entity.getSupplyInfo())) {
            String supply = "【商城】" + entity.getSupplyInfo();
            mTvSupply.setText(supply);
            mTvSupply.setSelected(true);
            mTvSupply.setVisibility(View.VISIBLE);
        }else {
            mTvSupply.setVisibility(View.GONE);
        }
        //需求
        if (StringUtils.isNotEmpty(entity.getDemandInfo())) {
            String demand = "【采购】" + entity.getDemandInfo();
            mTvDemand.setText(demand);
            mTvDemand.setSelected(true);
            mTvDemand.setVisibility(View.VISIBLE);
        }else {
            mTvDemand.setVisibility(View.GONE);
        }
    }

    @Override
    protected void initTitle() {
        TitleBuilderView title = new TitleBuilderView(this);
        // The activity itself is the left listener, so the back icon reaches onClick and closes
        // the screen.
        title.setLeftImageRes(R.mipmap.icon_back).setMiddleTitleText("企业广场").setLeftTextOrImageListener(this);

        // The order of the titles has to match the order in which initData adds the fragments,
        // because tab index i and pager page i must show the same category.
        mTitleDatas.add("圈子");
        mTitleDatas.add("采购");
        mTitleDatas.add("商城");
        mTitleDatas.add("设备");
        mTitleDatas.add("辅料");
    }

    List<String> mTitleDatas = new ArrayList<>();
    private ArrayList<Fragment> fragments;
    private ArrayList<TabLayout.Tab> mTabList;

    @Override
    protected void initData() {
        mTabList = new ArrayList<TabLayout.Tab>();
        fragments = new ArrayList<Fragment>();
        // Each Tab is also kept in mTabList, so a pager position can be turned straight into its
        // Tab in onPageSelected.
        for (int i = 0; i < mTitleDatas.size(); i++) {
            mTabList.add(mTabClassification.newTab().setText(mTitleDatas.get(i)));
            mTabClassification.addTab(mTabList.get(i));
        }
        // The fragments are listed in the same order as mTitleDatas: 圈子, 采购, 商城, 设备, 辅料, which is
        // pages 0 to 4.
        fragments.add(new CardCircleFragment(userId));   //圈子
        fragments.add(new CardDemandFragment(userId)); //采购
        fragments.add(new CardSupplyFragment(userId));//商城
        fragments.add(new CardEquipmentFragment(userId));   //设备
        fragments.add(new CardAuxiliaryFragment(userId));   //辅料
        setTabFragmentPagerAdapter();   //设置adapter
        mTabClassification.setTabMode(TabLayout.MODE_FIXED);
        // Tab 0 is selected before any listener is added in initListener, so the starting state is
        // set directly on both widgets.
        mTabClassification.selectTab(mTabList.get(0));
        mViewPager.setCurrentItem(0);   //默认设置为第一个选项

    }

    private void setTabFragmentPagerAdapter() {
        tabFragmentPagerAdapter = new TabFragmentPagerAdapter(getSupportFragmentManager(), fragments);
        mViewPager.setAdapter(tabFragmentPagerAdapter);
    }

    @Override
    protected void initListener() {
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // A swipe to page 2 selects mTabList.get(2), the 商城 tab; that in turn asks the
                // pager for the page it is already on.
                mTabClassification.selectTab(mTabList.get(position));
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        //设置tab的选中事件监听
        mTabClassification.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // The tab is mapped back to a page by its text, so titles must stay unique: with
                // duplicates, indexOf would always return the first match.
                String tabTitle = tab.getText().toString();
                mViewPager.setCurrentItem(mTitleDatas.indexOf(tabTitle));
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
    protected int initLayout() {
        return R.layout.activity_business_card_details;
    }

    @Override
    public void onClick(View v) {
        // Only the title bar's left control is wired to this listener, so any click here ends the
        // activity.
        finish();
    }

    @OnClick({R.id.id_tv_phone, R.id.id_ll_phone})
    public void onViewClicked() {
        // Both the phone text and its row come here, and the number dialled is the one stored in
        // entity, not the text on screen with its "电话：" prefix.
        CallPhoneUtils.DIALPhone(mActivity, entity.getPhone());
    }
}
