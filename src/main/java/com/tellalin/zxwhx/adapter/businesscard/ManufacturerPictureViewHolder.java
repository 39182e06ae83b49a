/*
 * Finds the picture and caption views once, then on each bind loads the bean's picture and sets
 * its text.
 */
package com.tellalin.zxwhx.adapter.businesscard;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.elvaza.framelibrary.base.BaseRecyclerViewHolder;
import com.elvaza.framelibrary.utils.imageloader.ImageLoaderManager;
import com.tellalin.zxwhx.R;
import com.tellalin.zxwhx.entity.businesscard.ManufacturerPictureBean;

/**
 * A picture of the manufacturer page's grid with its caption below.
 */
public class ManufacturerPictureViewHolder extends BaseRecyclerViewHolder<ManufacturerPictureBean> {

    ImageView mIvPic;
    TextView mTvText;

    public ManufacturerPictureViewHolder(View itemView) {
        super(itemView);
        mIvPic = itemView.findViewById(R.id.id_iv_pic);
        mTvText = itemView.findViewById(R.id.id_tv_text);
    }

    @Override
    public void setEntityView(ManufacturerPictureBean entity) {
        // The picture and the caption are both rewritten on every bind, so a recycled cell keeps
        // nothing from its previous item.
        ImageLoaderManager.loadImage(itemView.getContext(), entity.getPic(), mIvPic);
        mTvText.setText(entity.getText());
    }
}
