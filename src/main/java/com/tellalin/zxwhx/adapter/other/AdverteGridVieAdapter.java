/*
 * Supplies a list of image address strings to an adapter view and shows each one as a circular
 * image in an item_imageview row. Each row's view lookup is cached in a ViewHolder kept as the
 * view's tag, so a recycled row skips inflation and only the image load repeats. A null list
 * reports zero items.
 */
package com.tellalin.zxwhx.adapter.other;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.elvaza.framelibrary.utils.imageloader.ImageLoaderManager;
import com.tellalin.zxwhx.R;

import java.util.List;

public class AdverteGridVieAdapter extends BaseAdapter {
    private Context mContext;
    private List<String> mDatas;

    public AdverteGridVieAdapter(Context context, List<String> list) {
        mContext = context;
        mDatas = list;
    }

    @Override
    public int getCount() {
        return mDatas == null ? 0 : mDatas.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the position itself rather than the address string, so a caller that needs the
        // address must read it from its own copy of the list.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_imageview, parent, false);
            holder = new ViewHolder();
            holder.mShowIv = convertView.findViewById(R.id.item_imageview);
            convertView.setTag(holder);
        } else {
            // A recycled view always carries a ViewHolder, because every view this adapter
            // inflates gets one set as its tag.
            holder = (ViewHolder) convertView.getTag();
        }
        ImageLoaderManager.loadCircleImage(mContext, mDatas.get(position), holder.mShowIv);
        return convertView;
    }

    public class ViewHolder {
        private ImageView mShowIv;
    }
}
