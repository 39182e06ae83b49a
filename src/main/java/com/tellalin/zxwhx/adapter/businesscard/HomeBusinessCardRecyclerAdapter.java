/*
 * Supplies business cards to BaseRecyclerViewAdapter and creates each row from
 * item_layout_business_card inside a HomeBusinessCardViewHolder; it does not override binding.
 */
package com.tellalin.zxwhx.adapter.businesscard;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.elvaza.framelibrary.base.BaseRecyclerViewAdapter;
import com.tellalin.zxwhx.R;
import com.tellalin.zxwhx.entity.businesscard.BusinessCardBean;

import java.util.List;

public class HomeBusinessCardRecyclerAdapter extends BaseRecyclerViewAdapter<HomeBusinessCardViewHolder, BusinessCardBean> {

    public HomeBusinessCardRecyclerAdapter(Context context, List<BusinessCardBean> datas) {
        super(context, datas);
    }

    @Override
    public HomeBusinessCardViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating against parent without attaching gives the row the parent's layout params and
        // leaves attaching to the RecyclerView.
        View itemView = LayoutInflater.from(context).inflate(R.layout.item_layout_business_card, parent, false);
        return new HomeBusinessCardViewHolder(itemView);
    }
}
