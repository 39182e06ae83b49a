/*
 * Fills a shopping row with the title, the first picture and the stock count. Unlike the supply
 * rows it never looks at the video address, draws the picture unrounded and has no play overlay.
 * An entity with no pictures gets the app logo instead.
 */
package com.tellalin.zxwhx.adapter.supply;

import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.elvaza.framelibrary.base.BaseRecyclerViewHolder;
import com.elvaza.framelibrary.utils.StringUtils;
import com.elvaza.framelibrary.utils.imageloader.ImageLoaderManager;
import com.tellalin.zxwhx.R;
import com.tellalin.zxwhx.entity.supply.SupplyDemandBean;

public class ShoppingViewHolder extends BaseRecyclerViewHolder<SupplyDemandBean> {

    ImageView mIvSupplyImg;
    TextView mTvTitle;
    TextView mTvPrice;


    public ShoppingViewHolder(View itemView) {
        super(itemView);
        mIvSupplyImg = itemView.findViewById(R.id.id_iv_supplyImg);
        mTvTitle = itemView.findViewById(R.id.id_tv_title);
        mTvPrice = itemView.findViewById(R.id.id_tv_price);

    }

    @Override
    public void setEntityView(SupplyDemandBean entity) {
        mTvTitle.setText(entity.getTitle());
        String pic = entity.getPic();//所有图片视频
        if (StringUtils.isNotEmpty(pic)) {
            // Only the first comma-separated address is shown, so "a.jpg,b.jpg" displays a.jpg.
            String[] photoArr = pic.split(",");
            ImageLoaderManager.loadImage(itemView.getContext(), photoArr[0], mIvSupplyImg);
        } else {
            ImageLoaderManager.loadImage(itemView.getContext(), R.mipmap.icon_logo, mIvSupplyImg);
        }
        // A non-empty count renders as 库存数量：count 吨 with the number coloured, while an empty count
        // leaves the label with nothing after it.
        if (StringUtils.isNotEmpty(entity.getCount())) {
            String priceTxt = "库存数量：<font color=\"#027A8A\">" + entity.getCount() + "</font> 吨";
            mTvPrice.setText(Html.fromHtml(priceTxt));
        } else {
            mTvPrice.setText("库存数量：");
        }
    }
}
