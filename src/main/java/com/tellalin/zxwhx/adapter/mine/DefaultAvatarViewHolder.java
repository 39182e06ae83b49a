/*
 * Finds the image view once, then on each bind loads the avatar round and colours the cell's
 * background from the bean's checked flag.
 */
package com.tellalin.zxwhx.adapter.mine;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import com.elvaza.framelibrary.base.BaseRecyclerViewHolder;
import com.elvaza.framelibrary.utils.imageloader.ImageLoaderManager;
import com.tellalin.zxwhx.R;
import com.tellalin.zxwhx.entity.mine.DefaultAvatarBean;

/**
 * One avatar of the grid; the picked one is framed in the app colour.
 */
public class DefaultAvatarViewHolder extends BaseRecyclerViewHolder<DefaultAvatarBean> {

    ImageView mIvDefaultAvatar;

    public DefaultAvatarViewHolder(View itemView) {
        super(itemView);
        mIvDefaultAvatar = itemView.findViewById(R.id.id_iv_default_avatar);
    }

    @Override
    public void setEntityView(DefaultAvatarBean entity) {
        ImageLoaderManager.loadRoundImage(itemView.getContext(), entity.getAvatarUrl(), mIvDefaultAvatar, 100);
        // The holder keeps no selection of its own: the frame follows isChecked, so moving it
        // takes changing the beans and rebinding. Unchecked cells are set transparent explicitly,
        // which clears a recycled frame.
        itemView.setBackgroundColor(entity.isChecked() ? ContextCompat.getColor(itemView.getContext(), R.color.colorPrimary) : Color.TRANSPARENT);
    }
}
