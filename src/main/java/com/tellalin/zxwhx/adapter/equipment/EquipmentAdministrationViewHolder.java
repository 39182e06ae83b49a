/*
 * Binds one row of the equipment management list from an EquipmentBean. The constructor caches the
 * row's views; setEntityView then writes a type-prefixed title and an address line, the wear text,
 * a rounded thumbnail taken from the first media entry with a play overlay for video, and a status
 * icon. Unlike the other equipment holders it has no top marker and always loads a state image.
 */
package com.tellalin.zxwhx.adapter.equipment;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elvaza.framelibrary.base.BaseRecyclerViewHolder;
import com.elvaza.framelibrary.utils.FormatUtils;
import com.elvaza.framelibrary.utils.StringUtils;
import com.elvaza.framelibrary.utils.imageloader.ImageLoaderManager;
import com.tellalin.zxwhx.R;
import com.tellalin.zxwhx.entity.equipment.EquipmentBean;
import com.tellalin.zxwhx.utlis.DateUtils;

public class EquipmentAdministrationViewHolder extends BaseRecyclerViewHolder<EquipmentBean> {
    private RelativeLayout mRlSupplyImg;
    private ImageView mIvSupplyImg;
    private ImageView mIvSuspend;
    private TextView mTvTitle;
    private TextView mTvOldAndNew;
    private TextView mTvAddress;
    TextView mTvTime;
    private ImageView mIvState;

    public EquipmentAdministrationViewHolder(View itemView) {
        super(itemView);
        mRlSupplyImg = itemView.findViewById(R.id.id_rl_supplyImg);
        mIvSupplyImg = itemView.findViewById(R.id.id_iv_supplyImg);
        mIvState = itemView.findViewById(R.id.id_iv_state);
        mTvTitle = itemView.findViewById(R.id.id_tv_title);
        mTvOldAndNew = itemView.findViewById(R.id.id_tv_old_and_new);
        mTvAddress = itemView.findViewById(R.id.id_tv_address);
        mIvSuspend = itemView.findViewById(R.id.id_iv_suspend);
        mTvTime = itemView.findViewById(R.id.id_tv_time);

    }

    @Override
    public void setEntityView(EquipmentBean entity) {
        String type = entity.getEquipmentSupplyType();
        // Type "9" marks a supply listing with a shipping-origin label; every other value, null
        // included, is shown as a purchase with a receiving-origin label.
        if ("9".equals(type)) {//设备供应
            mTvTitle.setText("【供应】" + entity.getTitle());
            mTvAddress.setText("发货产地：" + entity.getDistrict());
        } else {//设备采购
            mTvAddress.setText("收货产地：" + entity.getDistrict());
            mTvTitle.setText("【采购】" + entity.getTitle());
        }
        // Selecting the title is what lets a TextView whose layout uses marquee ellipsizing start
        // scrolling.
        mTvTitle.setSelected(true);
        mTvOldAndNew.setText("新旧程度：" + entity.getOldAndNewDegree());
        String imagePath = entity.getPic();
        String videoPath = entity.getVideoUrl();
        // The video URL is put in front of the comma-separated picture list so it becomes entry 0
        // and is used as the thumbnail; for example video "v.mp4" and pictures "a.jpg,b.jpg" give
        // "v.mp4,a.jpg,b.jpg".
        if (StringUtils.isNotEmpty(videoPath)) {
            imagePath = videoPath + "," + imagePath;
        }
        if (StringUtils.isNotEmpty(imagePath)) {
            // Only the first entry is loaded, with corner radius 15, and the play overlay is shown
            // only when FormatUtils reports that entry's type as "video".
            String[] images = imagePath.split(",");
            ImageLoaderManager.loadRoundImage(itemView.getContext(), images[0], mIvSupplyImg, 15);
            String fileType = FormatUtils.getFileType(images[0]);
            if ("video".equals(fileType)) {
                mIvSuspend.setVisibility(View.VISIBLE);
            } else {
                mIvSuspend.setVisibility(View.GONE);
            }
        } else {
            // With no media the app logo is loaded and the overlay hidden, so a reused row does
            // not keep the previous item's image or overlay.
            mIvSuspend.setVisibility(View.GONE);
            ImageLoaderManager.loadRoundImage(itemView.getContext(), R.mipmap.icon_logo, mIvSupplyImg, 15);
        }
        mRlSupplyImg.setVisibility(View.VISIBLE);
        int status = entity.getStatus();
        // The publish date is formatted as yyyy-MM-dd and written, but the view is hidden straight
        // after, so it never appears in this row.
        mTvTime.setText("发布时间：" + DateUtils.convertToString(entity.getCreateTime(),"yyyy-MM-dd"));
        mTvTime.setVisibility(View.GONE);
        // Status 1 loads the start-up icon; any other status loads the shield icon, so every bind
        // replaces the previous item's state image.
        if (status == 1){
            ImageLoaderManager.loadImage(itemView.getContext(),R.mipmap.icon_start_up,mIvState);
        }else {
            ImageLoaderManager.loadImage(itemView.getContext(),R.mipmap.icon_shield,mIvState);
        }
    }
}
