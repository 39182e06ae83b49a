package com.tellalin.zxwhx.adapter.offer;

import android.content.Context;

import com.tellalin.zxwhx.entity.offer.OfferBean;

import java.util.List;

/**
 * The latest offers on the home page, in the rows of the offer list.
 */
public class HomeOfferRecyclerAdapter extends OfferRecyclerAdapter {

    public HomeOfferRecyclerAdapter(Context context, List<OfferBean> datas) {
        super(context, datas);
    }
}
