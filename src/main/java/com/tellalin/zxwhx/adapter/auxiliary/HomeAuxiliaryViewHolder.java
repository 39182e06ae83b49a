/*
 * Fills a home-screen row from an AuxiliaryBean the same way the general list does: a 供应 or 采购
 * label, the plain title, a rounded cover from the first media address, a play overlay for a video
 * cover, and origin and spec lines. The difference is that the top marker is always hidden,
 * whatever the bean's flag. Views are found once in the constructor, and setEntityView sets every
 * visibility on each call.
 */
package com.tellalin.zxwhx.adapter.auxiliary;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elvaza.framelibrary.base.BaseRecyclerViewHolder;
import com.elvaza.framelibrary.utils.FormatUtils;
import com.elvaza.framelibrary.utils.StringUtils;
import com.elvaza.framelibrary.utils.imageloader.ImageLoaderManager;
import com.tellalin.zxwhx.R;
import com.tellalin.zxwhx.entity.auxiliary.AuxiliaryBean;
import com.tellalin.zxwhx.utlis.DateUtils;

/**
 * 自定义的ViewHolder
 */
public class HomeAuxiliaryViewHolder extends BaseRecyclerViewHolder<AuxiliaryBean> {
    private RelativeLayout mRlSupplyImg;
    private ImageView mIvSupplyImg;
    private TextView mTvDetailsType;
    private ImageView mIvTop;
    private ImageView mIvSuspend;
    private TextView mTvTitle;
    private TextView mTvNumber;
    private TextView mTvAddress;
    TextView mTvTime;

    public HomeAuxiliaryViewHolder(View itemView) {
        super(itemView);
        mRlSupplyImg = itemView.findViewById(R.id.id_rl_supplyImg);
        mIvSupplyImg = itemView.findViewById(R.id.id_iv_supplyImg);
        mTvDetailsType = itemView.findViewById(R.id.id_tv_details_type);
        mIvTop = itemView.findViewById(R.id.id_iv_top);
        mTvTitle = itemView.findViewById(R.id.id_tv_title);
        mTvNumber = itemView.findViewById(R.id.id_tv_number);
        mTvAddress = itemView.findViewById(R.id.id_tv_address);
        mIvSuspend = itemView.findViewById(R.id.id_iv_suspend);
        mTvTime = itemView.findViewById(R.id.id_tv_time);
    }

    @Override
    public void setEntityView(AuxiliaryBean auxiliaryBean) {
        // Only supply type "14" is shown as 供应; every other value, null included, is 采购.
        if ("14".equals(auxiliaryBean.getSupplyType())){
            mTvTitle.setText(auxiliaryBean.getTitle());
            mTvDetailsType.setText("供应");
        }else {
            mTvDetailsType.setText("采购");
            mTvTitle.setText(auxiliaryBean.getTitle());
        }
        String imagePath = auxiliaryBean.getPic();
        String videoUrl = auxiliaryBean.getVideoUrl();
        if (StringUtils.isNotEmpty(videoUrl)){
            // For example, video "v1" with pic "p1" becomes "v1,p1", so the video is the cover.
            imagePath = videoUrl+","+imagePath;
        }
        if (StringUtils.isNotEmpty(imagePath)) {
            String[] imgList = imagePath.split(",");
            ImageLoaderManager.loadRoundImage(itemView.getContext(), imgList[0], mIvSupplyImg,15);
            if ("video".equals(FormatUtils.getFileType(imgList[0]))) {
                mIvSuspend.setVisibility(View.VISIBLE);
            } else {
                mIvSuspend.setVisibility(View.GONE);
            }
        }else{
            mIvSuspend.setVisibility(View.GONE);
            // Without any media the logo is shown and the overlay hidden, so a reused row drops
            // its old cover.
            ImageLoaderManager.loadRoundImage(itemView.getContext(), R.mipmap.icon_logo, mIvSupplyImg,15);
        }
        // The top marker shares the general list's layout but is hidden on every home row.
        mIvTop.setVisibility(View.GONE);

        mRlSupplyImg.setVisibility(View.VISIBLE);

        mTvTitle.setSelected(true);
        mTvAddress.setText("产地：" + auxiliaryBean.getDistrict());
        mTvNumber.setText("规格：" + auxiliaryBean.getSpecs());
        mTvTime.setText("发布时间：" + DateUtils.convertToString(auxiliaryBean.getCreateTime(), "yyyy-MM-dd"));

        mTvTime.setVisibility(View.GONE);
    }
}
