/*
 * Fills one administration row with title, origin district, update date, stock count in tons, a
 * rounded cover with a video overlay, and a state icon. The cover comes from the comma-joined
 * address list with the video address placed first when present. The state icon depends only on
 * getStatus(): 1 shows icon_start_up, and any other value shows icon_shield.
 */
package com.tellalin.zxwhx.adapter.supply;

import android.text.Html;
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

public class SupplyAdministrationViewHolder extends BaseRecyclerViewHolder<SupplyDemandBean> {

    ImageView mIvSupplyImg;
    TextView mTvTitle;
    TextView mTvPrice;
    TextView mTvAddress;
    TextView mTvTime;
    private ImageView mIvSuspend;
    private ImageView mIvState;


    public SupplyAdministrationViewHolder(View itemView) {
        super(itemView);
        mIvSupplyImg = itemView.findViewById(R.id.id_iv_supplyImg);
        mIvSuspend = itemView.findViewById(R.id.id_iv_suspend);
        mTvTitle = itemView.findViewById(R.id.id_tv_title);
        mTvPrice = itemView.findViewById(R.id.id_tv_price);
        mTvAddress = itemView.findViewById(R.id.id_tv_address);
        mTvTime = itemView.findViewById(R.id.id_tv_time);
        mIvState = itemView.findViewById(R.id.id_iv_state);

    }

    @Override
    public void setEntityView(SupplyDemandBean entity) {
        mTvTitle.setText(entity.getTitle());
        mTvAddress.setText("产地：" + entity.getDistrict());
        mTvTime.setText("发布时间：" + DateUtils.convertToString(entity.getUpdateTime(), "yyyy-MM-dd"));
        mTvTitle.setVisibility(View.VISIBLE);
        // For count "8" the label reads 库存数量：8 吨 with the 8 coloured; an empty count prints only
        // the label.
        if (StringUtils.isNotEmpty(entity.getCount())) {
            String priceTxt = "库存数量：<font color=\"#027A8A\">" + entity.getCount() + "</font> 吨";
            mTvPrice.setText(Html.fromHtml(priceTxt));
        } else {
            mTvPrice.setText("库存数量：");
        }

        String pic = entity.getPic();//所有图片视频
        String videoUrl = entity.getVideoUrl();//视频

        if (StringUtils.isNotEmpty(videoUrl)) {
            // For videoUrl "v.mp4" and pic "p.jpg" the list is "v.mp4,p.jpg", so the cover is
            // v.mp4 and the overlay shows. A null pic adds the text "null" after the comma but is
            // never read, because only index 0 is used.
            pic = videoUrl + "," + pic;
        }

        if (StringUtils.isNotEmpty(pic)) {
            String[] photoArr = pic.split(",");
            ImageLoaderManager.loadRoundImage(itemView.getContext(), photoArr[0], mIvSupplyImg, 15);
            if ("video".equals(FormatUtils.getFileType(photoArr[0]))) {
                mIvSuspend.setVisibility(View.VISIBLE);
            } else {
                mIvSuspend.setVisibility(View.GONE);
            }
        } else {
            // Without any address the overlay is hidden and the logo fills the cover. Setting
            // visibility in every branch clears state left by a recycled row.
            mIvSuspend.setVisibility(View.GONE);
            ImageLoaderManager.loadRoundImage(itemView.getContext(), R.mipmap.icon_logo, mIvSupplyImg, 15);
        }

        mTvTime.setText("发布时间：" + DateUtils.convertToString(entity.getUpdateTime(), "yyyy-MM-dd"));
        // Only status 1 selects the start-up icon. Every other value, including 0 or unknown
        // codes, falls to the shield icon.
        if (entity.getStatus() == 1) {
            ImageLoaderManager.loadImage(itemView.getContext(), R.mipmap.icon_start_up, mIvState);
        } else {
            ImageLoaderManager.loadImage(itemView.getContext(), R.mipmap.icon_shield, mIvState);
        }

    }
}
