/*
 * Fills one home-page demand row from a SupplyDemandBean. It finds the same child views as
 * DemandViewHolder and binds them the same way, with one difference: the top marker is always
 * hidden.
 */
package com.tellalin.zxwhx.adapter.demand;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.elvaza.framelibrary.base.BaseRecyclerViewHolder;
import com.elvaza.framelibrary.utils.StringUtils;
import com.tellalin.zxwhx.R;
import com.tellalin.zxwhx.entity.supply.SupplyDemandBean;
import com.tellalin.zxwhx.utlis.DateUtils;

/**
 * desc   : 首页需求信息ViewHolder
 */
public class HomeDemandViewHolder extends BaseRecyclerViewHolder<SupplyDemandBean> {
    private TextView mTvTitle,mTvNumber,mTvAddress,mTvCategory,mTvTime,mTvDetailsType;
    private ImageView mIvSupplyImg,mIvSuspend,mIvTop;


    public HomeDemandViewHolder(View itemView) {
        super(itemView);
        mIvSupplyImg = itemView.findViewById(R.id.id_iv_supplyImg);
        mIvSuspend = itemView.findViewById(R.id.id_iv_suspend);
        mTvTitle = itemView.findViewById(R.id.id_tv_title);
        mIvTop = itemView.findViewById(R.id.id_iv_top);
        mTvNumber = itemView.findViewById(R.id.id_tv_number);
        mTvAddress = itemView.findViewById(R.id.id_tv_address);
        mTvCategory = itemView.findViewById(R.id.id_tv_category);
        mTvTime = itemView.findViewById(R.id.id_tv_time);
        mTvDetailsType = itemView.findViewById(R.id.id_tv_details_type);
    }

    @Override
    public void setEntityView(SupplyDemandBean entity) {
        mTvCategory.setText(entity.getCategoryDesc());
        mTvDetailsType.setText("采购");
        mTvTitle.setText(entity.getTitle());
        mTvAddress.setText("到货地址："+entity.getDistrict());
        // Quantity text: count "5" with type "X" gives "采购数量：5吨/月(X)"; a count alone omits the
        // brackets; without a count, the type alone follows the label.
        if (StringUtils.isNotEmpty(entity.getCount())){
            if (StringUtils.isNotEmpty(entity.getType())){
                mTvNumber.setText("采购数量："+entity.getCount()+"吨"+"/"+"月"+"("+entity.getType()+")");
            }else {
                mTvNumber.setText("采购数量："+entity.getCount()+"吨"+"/"+"月");
            }

        }else {
            mTvNumber.setText("采购数量："+entity.getType());
        }

        // isTop is not read, so the top marker stays hidden for every entity and a reused row
        // cannot carry one over.
        mIvTop.setVisibility(View.GONE);

        // createTime is rendered as a yyyy-MM-dd date only, with no label.
        mTvTime.setText(DateUtils.convertToString(entity.getCreateTime(),"yyyy-MM-dd"));
    }
}
