/*
 * Fills one economic-data row from an EconomicDataBean. The constructor looks up the six views
 * once, and setEntityView copies the name, latest price, difference and ratio text, then colours
 * the three figures and sets the two arrow icons from the bean's status. Status 1 gives the rise
 * colour and rise icons, -1 the fall colour and fall icons, and any other value grey text with
 * both icons hidden.
 */
package com.tellalin.zxwhx.adapter.economic;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.elvaza.framelibrary.base.BaseRecyclerViewHolder;
import com.tellalin.zxwhx.R;
import com.tellalin.zxwhx.entity.economic.EconomicDataBean;

public class EconomicDataViewHolder extends BaseRecyclerViewHolder<EconomicDataBean> {
    TextView mTvLatestPrice;
    TextView mTvDifferenceRatio;
    TextView mTvDifference;
    ImageView mIvDifferenceRatio;
    ImageView mIvDifference;
    TextView mTvIndexName;


    /**
     * Views are found once here so that each later bind only writes to cached references.
     */
    public EconomicDataViewHolder(View itemView) {
        super(itemView);
        mTvIndexName = itemView.findViewById(R.id.id_tv_index_name);
        mTvLatestPrice = itemView.findViewById(R.id.id_tv_latest_price);
        mTvDifferenceRatio = itemView.findViewById(R.id.id_tv_difference_ratio);
        mTvDifference = itemView.findViewById(R.id.id_tv_difference);
        mIvDifferenceRatio = itemView.findViewById(R.id.id_iv_difference_ratio);
        mIvDifference = itemView.findViewById(R.id.id_iv_difference);

    }

    @Override
    public void setEntityView(EconomicDataBean entity) {
        mTvIndexName.setText(entity.getNameDesc());
        mTvLatestPrice.setText(entity.getLatestPrice());
        mTvDifferenceRatio.setText(entity.getDifferenceRatio());
        mTvDifference.setText(entity.getDifference());
        // Each branch sets colour and visibility on the same views, because a reused holder keeps
        // what the previous item set; dropping a setter would leave an earlier row's colour or
        // arrow showing.
        if (1 == entity.getStatus()) {
            mTvDifference.setTextColor(itemView.getContext().getResources().getColor(R.color.colorFA002C));
            mTvDifferenceRatio.setTextColor(itemView.getContext().getResources().getColor(R.color.colorFA002C));
            mTvLatestPrice.setTextColor(itemView.getContext().getResources().getColor(R.color.colorFA002C));
            mIvDifferenceRatio.setImageDrawable(itemView.getResources().getDrawable(R.mipmap.icon_home_economic_data_rise));
            mIvDifference.setImageDrawable(itemView.getResources().getDrawable(R.mipmap.icon_home_economic_data_rise));
            mIvDifferenceRatio.setVisibility(View.VISIBLE);
            mIvDifference.setVisibility(View.VISIBLE);
        } else if (-1 == entity.getStatus()) {
            mTvDifference.setTextColor(itemView.getContext().getResources().getColor(R.color.color22BF18));
            mTvDifferenceRatio.setTextColor(itemView.getContext().getResources().getColor(R.color.color22BF18));
            mTvLatestPrice.setTextColor(itemView.getContext().getResources().getColor(R.color.color22BF18));
            mIvDifferenceRatio.setImageDrawable(itemView.getResources().getDrawable(R.mipmap.icon_home_economic_data_fall));
            mIvDifference.setImageDrawable(itemView.getResources().getDrawable(R.mipmap.icon_home_economic_data_fall));
            mIvDifferenceRatio.setVisibility(View.VISIBLE);
            mIvDifference.setVisibility(View.VISIBLE);
        } else {
            mTvDifference.setTextColor(itemView.getContext().getResources().getColor(R.color.gray3));
            mTvLatestPrice.setTextColor(itemView.getContext().getResources().getColor(R.color.gray3));
            mTvDifferenceRatio.setTextColor(itemView.getContext().getResources().getColor(R.color.gray3));
            mIvDifferenceRatio.setVisibility(View.GONE);
            mIvDifference.setVisibility(View.GONE);
        }
    }
}
