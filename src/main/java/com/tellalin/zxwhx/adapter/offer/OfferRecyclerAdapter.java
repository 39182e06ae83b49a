/*
 * Binds a list of OfferBean rows to a RecyclerView. Each new row inflates item_layout_offer and is
 * handed to an OfferViewHolder, which writes the offer's fields into it.
 */
package com.tellalin.zxwhx.adapter.offer;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.elvaza.framelibrary.base.BaseRecyclerViewAdapter;
import com.tellalin.zxwhx.R;
import com.tellalin.zxwhx.entity.offer.OfferBean;

import java.util.List;

public class OfferRecyclerAdapter extends BaseRecyclerViewAdapter<OfferViewHolder, OfferBean> {

    public OfferRecyclerAdapter(Context context, List<OfferBean> datas) {
        super(context, datas);
    }

    @Override
    public OfferViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing parent with attachToRoot false gives the row its layout params while leaving the
        // attaching to the RecyclerView.
        View itemView = LayoutInflater.from(context).inflate(R.layout.item_layout_offer, parent, false);
        return new OfferViewHolder(itemView);
    }

}
