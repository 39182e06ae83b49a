/*
 * Finds a card row's four views once in the constructor, then fills all of them from a
 * BusinessCardBean on every bind. Because each bind writes every view, a recycled row never shows
 * the previous card's data.
 */
package com.tellalin.zxwhx.adapter.businesscard;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.elvaza.framelibrary.base.BaseRecyclerViewHolder;
import com.elvaza.framelibrary.utils.StringUtils;
import com.elvaza.framelibrary.utils.imageloader.ImageLoaderManager;
import com.tellalin.zxwhx.R;
import com.tellalin.zxwhx.entity.businesscard.BusinessCardBean;

/**
 * One card of a card grid: avatar (the app logo when there is none), company, name and identity.
 */
public class HomeBusinessCardViewHolder extends BaseRecyclerViewHolder<BusinessCardBean> {

    ImageView mIvHeadPortrait;
    TextView mTvCompanyName;
    TextView mTvName;
    TextView mTvIdentity;

    public HomeBusinessCardViewHolder(View itemView) {
        super(itemView);
        mIvHeadPortrait = itemView.findViewById(R.id.id_iv_head_portrait);
        mTvCompanyName = itemView.findViewById(R.id.id_tv_company_name);
        mTvName = itemView.findViewById(R.id.id_tv_name);
        mTvIdentity = itemView.findViewById(R.id.id_tv_identity);
    }

    @Override
    public void setEntityView(BusinessCardBean entity) {
        // A null or empty avatar URL falls back to the app logo. Both branches load an image, so a
        // recycled row never keeps an old avatar.
        if (StringUtils.isNotEmpty(entity.getAvatarUrl())) {
            ImageLoaderManager.loadRoundImage(itemView.getContext(), entity.getAvatarUrl(), mIvHeadPortrait, 100);
        } else {
            ImageLoaderManager.loadRoundImage(itemView.getContext(), R.mipmap.icon_share_logo, mIvHeadPortrait, 100);
        }
        mTvCompanyName.setText(entity.getCompanyName());
        mTvName.setText(entity.getName());
        // The user type is shown as the raw text the bean holds.
        mTvIdentity.setText(entity.getUserType());
    }
}
