/*
 * Fills one offer row from an OfferBean. The constructor finds the four text views once, and
 * setEntityView writes title, category description, price with unit, and the update day into them.
 */
package com.tellalin.zxwhx.adapter.offer;

import android.view.View;
import android.widget.TextView;

import com.elvaza.framelibrary.base.BaseRecyclerViewHolder;
import com.tellalin.zxwhx.R;
import com.tellalin.zxwhx.entity.offer.OfferBean;
import com.tellalin.zxwhx.utlis.DateUtils;

/**
 * Offer row: product, category, price per unit and the day of the last update.
 */
public class OfferViewHolder extends BaseRecyclerViewHolder<OfferBean> {

    TextView mTvTitle;
    TextView mTvDetailsType;
    TextView mTvPrice;
    TextView mTvTime;

    public OfferViewHolder(View itemView) {
        super(itemView);
        mTvTitle = itemView.findViewById(R.id.id_tv_title);
        mTvDetailsType = itemView.findViewById(R.id.id_tv_details_type);
        mTvPrice = itemView.findViewById(R.id.id_tv_price);
        mTvTime = itemView.findViewById(R.id.id_tv_time);
    }

    @Override
    public void setEntityView(OfferBean entity) {
        mTvTitle.setText(entity.getTitle());
        mTvDetailsType.setText(entity.getCategoryDesc());
        // String concatenation joins price and unit with one space, so a price of 12.5 with unit
        // "kg" shows "12.5 kg"; a null on either side is shown as the text "null".
        mTvPrice.setText(entity.getPrice() + " " + entity.getUnit());
        // This row uses updateTime rather than a creation time, formatted to the day only.
        mTvTime.setText(DateUtils.convertToString(entity.getUpdateTime(), "yyyy-MM-dd"));
    }
}
