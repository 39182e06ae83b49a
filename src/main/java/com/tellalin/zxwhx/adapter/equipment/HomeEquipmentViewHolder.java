/*
 * Binds one row of the home-screen equipment list from an EquipmentBean, using the same layout and
 * nearly the same steps as EquipmentViewHolder. setEntityView writes the title, a supply or
 * purchase label, the address and wear text, and a rounded thumbnail from the first media entry
 * with a play overlay for video. The top marker and publish date are always hidden here, whatever
 * the bean holds.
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

public class HomeEquipmentViewHolder extends BaseRecyclerViewHolder<EquipmentBean> {
    private RelativeLayout mRlSupplyImg;
    private ImageView mIvSupplyImg;
    private ImageView mIvTop;
    private ImageView mIvSuspend;
    private TextView mTvTitle;
    private TextView mTvDetailsType;
    private TextView mTvOldAndNew;
    private TextView mTvAddress;
    TextView mTvTime;

    public HomeEquipmentViewHolder(View itemView) {
        super(itemView);
        mRlSupplyImg = itemView.findViewById(R.id.id_rl_supplyImg);
        mIvSupplyImg = itemView.findViewById(R.id.id_iv_supplyImg);
        mIvTop = itemView.findViewById(R.id.id_iv_top);
        mTvTitle = itemView.findViewById(R.id.id_tv_title);
        mTvDetailsType = itemView.findViewById(R.id.id_tv_details_type);
        mTvOldAndNew = itemView.findViewById(R.id.id_tv_old_and_new);
        mTvAddress = itemView.findViewById(R.id.id_tv_address);
        mIvSuspend = itemView.findViewById(R.id.id_iv_suspend);
        mTvTime = itemView.findViewById(R.id.id_tv_time);

    }

    @Override
    public void setEntityView(EquipmentBean entity) {
        String type = entity.getEquipmentSupplyType();
        // Type "9" selects the supply label and shipping-origin address; all other values, null
        // included, fall to purchase.
        if ("9".equals(type)) {//设备供应
            mTvTitle.setText(entity.getTitle());
            mTvAddress.setText("发货产地：" + entity.getDistrict());
            mTvDetailsType.setText("供应");
        } else {//设备采购
            mTvDetailsType.setText("采购");
            mTvAddress.setText("收货产地：" + entity.getDistrict());
            mTvTitle.setText(entity.getTitle());
        }
        mTvTitle.setSelected(true);
        mTvOldAndNew.setText("新旧程度：" + entity.getOldAndNewDegree());
        String imagePath = entity.getPic();
        String videoPath = entity.getVideoUrl();
        // The video URL is prepended so it becomes the first entry; for example video "v.mp4" with
        // pictures "a.jpg" gives "v.mp4,a.jpg" and the video is used as the thumbnail.
        if (StringUtils.isNotEmpty(videoPath)) {
            imagePath = videoPath + "," + imagePath;
        }
        if (StringUtils.isNotEmpty(imagePath)) {
            String[] images = imagePath.split(",");
            // The thumbnail is drawn with corner radius 15 from the first entry only, and
            // FormatUtils decides from that entry whether the play overlay appears.
            ImageLoaderManager.loadRoundImage(itemView.getContext(), images[0], mIvSupplyImg, 15);
            String fileType = FormatUtils.getFileType(images[0]);
            if ("video".equals(fileType)) {
                mIvSuspend.setVisibility(View.VISIBLE);
            } else {
                mIvSuspend.setVisibility(View.GONE);
            }
        } else {
            // No media falls back to the app logo with the overlay hidden, clearing what a reused
            // row showed.
            mIvSuspend.setVisibility(View.GONE);
            ImageLoaderManager.loadRoundImage(itemView.getContext(), R.mipmap.icon_logo, mIvSupplyImg, 15);
        }
        // The top marker is hidden on every bind regardless of isTop, so pinned items look the
        // same as others in this list.
        mIvTop.setVisibility(View.GONE);
        // The date is formatted as yyyy-MM-dd but the view is then hidden, so it is not displayed.
        mTvTime.setText("发布时间：" + DateUtils.convertToString(entity.getCreateTime(),"yyyy-MM-dd"));
        mTvTime.setVisibility(View.GONE);
        mTvTime.setVisibility(View.GONE);
        mRlSupplyImg.setVisibility(View.VISIBLE);

    }
}
