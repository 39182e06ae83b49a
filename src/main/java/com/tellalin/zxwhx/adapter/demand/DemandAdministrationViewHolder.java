/*
 * Fills one management-list row from a SupplyDemandBean. The constructor looks up each child view
 * once, and setEntityView then writes the media thumbnail, the labelled text fields, the top
 * marker, the status icon and the date into them. Visibility is set on both branches of each
 * check, because a reused holder keeps whatever the previous entity left.
 */
package com.tellalin.zxwhx.adapter.demand;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.elvaza.framelibrary.base.BaseRecyclerViewHolder;
import com.elvaza.framelibrary.utils.FormatUtils;
import com.elvaza.framelibrary.utils.StringUtils;
import com.elvaza.framelibrary.utils.imageloader.ImageLoaderManager;
import com.tellalin.zxwhx.R;
import com.tellalin.zxwhx.entity.supply.SupplyDemandBean;
import com.tellalin.zxwhx.utlis.DateUtils;

/**
 * desc   :我的管理——需求信息——ViewHolder
 */
public class DemandAdministrationViewHolder extends BaseRecyclerViewHolder<SupplyDemandBean> {
    private TextView mTvTitle,mTvTop,mTvNumber,mTvAddress,mTvCategory,mTvTime;
    ImageView mIvSupplyImg,mIvSuspend;
    private ImageView mIvState;


    public DemandAdministrationViewHolder(View itemView) {
        super(itemView);
        mIvSupplyImg = itemView.findViewById(R.id.id_iv_supplyImg);
        mIvSuspend = itemView.findViewById(R.id.id_iv_suspend);
        mTvTitle = itemView.findViewById(R.id.id_tv_title);
        mTvTop = itemView.findViewById(R.id.id_iv_top);
        mTvNumber = itemView.findViewById(R.id.id_tv_number);
        mTvAddress = itemView.findViewById(R.id.id_tv_address);
        mIvState = itemView.findViewById(R.id.id_iv_state);
        mTvCategory = itemView.findViewById(R.id.id_tv_category);
        mTvTime = itemView.findViewById(R.id.id_tv_time);


    }

    @Override
    public void setEntityView(SupplyDemandBean entity) {
        String img = entity.getPic();
        String video = entity.getVideoUrl();
        // A video is put ahead of the pictures, so media[0] is the video when one exists. For
        // example, video "v" and pictures "p1,p2" give "v,p1,p2".
        if (StringUtils.isNotEmpty(video)){
            img = video+","+img;
        }
        // Only the first media entry is shown. When there is neither a video nor a picture, the
        // app logo is drawn instead and the mIvSuspend overlay is hidden.
        if (StringUtils.isNotEmpty(img)){
            String[] media = img.split(",");
            ImageLoaderManager.loadRoundImage(itemView.getContext(), media[0], mIvSupplyImg,15);
            String imageName = media[0];
            String fileType = FormatUtils.getFileType(imageName);
            // mIvSuspend is shown only when FormatUtils.getFileType reports the first entry as
            // "video".
            if ("video".equals(fileType)){
                mIvSuspend.setVisibility(View.VISIBLE);
            }else{
                mIvSuspend.setVisibility(View.GONE);
            }
        }else {
            mIvSuspend.setVisibility(View.GONE);
            ImageLoaderManager.loadRoundImage(itemView.getContext(), R.mipmap.icon_logo, mIvSupplyImg,15);
        }
        mTvCategory.setText("品类："+entity.getCategoryDesc());
        mTvTitle.setText("【采购】"+entity.getTitle());
        mTvAddress.setText("到货地址："+entity.getDistrict());
        // An empty count leaves just the label; a count of "20" gives "采购数量：20吨/月".
        if (StringUtils.isEmpty(entity.getCount())){
            mTvNumber.setText("采购数量："+"");
        }else {
            mTvNumber.setText("采购数量："+entity.getCount()+"吨"+"/"+"月");
        }

        if (entity.isTop()){
            mTvTop.setVisibility(View.VISIBLE);
        }else {
            mTvTop.setVisibility(View.GONE);
        }
        // Status 1 loads icon_start_up; every other status value, 0 included, loads icon_shield.
        if (entity.getStatus() == 1) {
            ImageLoaderManager.loadImage(itemView.getContext(), R.mipmap.icon_start_up, mIvState);
        } else {
            ImageLoaderManager.loadImage(itemView.getContext(), R.mipmap.icon_shield, mIvState);
        }
        // createTime is passed to DateUtils.convertToString with a day-only pattern, so the time
        // of day is dropped.
        mTvTime.setText("发布时间："+DateUtils.convertToString(entity.getCreateTime(),"yyyy-MM-dd"));
    }
}
