/*
 * Binds a list of InformationBean rows to a RecyclerView: the base adapter holds the context and
 * the data, and each new row inflates item_layout_information and wraps it in an
 * InformationViewHolder, which fills it.
 */
package com.tellalin.zxwhx.adapter.news;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.elvaza.framelibrary.base.BaseRecyclerViewAdapter;
import com.tellalin.zxwhx.R;
import com.tellalin.zxwhx.entity.news.InformationBean;

import java.util.List;

public class InformationRecyclerAdapter extends BaseRecyclerViewAdapter<InformationViewHolder, InformationBean> {

    public InformationRecyclerAdapter(Context context, List<InformationBean> datas) {
        super(context, datas);
    }

    @Override
    public InformationViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating against parent with attachToRoot false applies the parent's layout params
        // while leaving the RecyclerView to attach the view itself.
        View itemView = LayoutInflater.from(context).inflate(R.layout.item_layout_information, parent, false);
        return new InformationViewHolder(itemView);
    }

}
