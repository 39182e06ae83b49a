/*
 * Supplies manufacturer pictures to BaseRecyclerViewAdapter and creates each cell from
 * item_layout_manufacturer_picture inside a ManufacturerPictureViewHolder; binding is not
 * overridden here.
 */
package com.tellalin.zxwhx.adapter.businesscard;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.elvaza.framelibrary.base.BaseRecyclerViewAdapter;
import com.tellalin.zxwhx.R;
import com.tellalin.zxwhx.entity.businesscard.ManufacturerPictureBean;

import java.util.List;

public class ManufacturerPictureRecyclerAdapter extends BaseRecyclerViewAdapter<ManufacturerPictureViewHolder, ManufacturerPictureBean> {

    public ManufacturerPictureRecyclerAdapter(Context context, List<ManufacturerPictureBean> datas) {
        super(context, datas);
    }

    @Override
    public ManufacturerPictureViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated against parent without attaching, so the cell takes the parent's layout params
        // and the RecyclerView attaches it.
        View itemView = LayoutInflater.from(context).inflate(R.layout.item_layout_manufacturer_picture, parent, false);
        return new ManufacturerPictureViewHolder(itemView);
    }
}
