/*
 * Lists five fixed report reasons, each row showing the reason text and a blue icon for the
 * selected row or a white one for the rest. The selected index pos starts at 0, so the first
 * reason shows as selected until setSelectedPosition changes it.
 */
package com.tellalin.zxwhx.adapter.other;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.tellalin.zxwhx.R;

public class CircleReportAdapter extends BaseAdapter {

    public String[] mReportContent = {"色情", "谣言", "恶意营销", "侮辱诋毁", "其他"};
    private Context mContext;
    private int pos;

    public CircleReportAdapter(Context context) {
        mContext = context;
    }

    @Override
    public int getCount() {
        return mReportContent.length;
    }

    @Override
    public Object getItem(int position) {
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        // A fresh row is inflated on every call whether or not convertView is given. The reason
        // string is stored as the row's tag, so a click handler can read the chosen text straight
        // from the clicked view.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_circle_report_list, null);
        TextView titleTv = view.findViewById(R.id.report_list_item_titile_tv);
        ImageView titleIv = view.findViewById(R.id.report_list_item_titile_iv);

        titleTv.setText(mReportContent[position]);
        view.setTag(mReportContent[position]);

        if (pos == position) {
            titleIv.setBackgroundResource(R.mipmap.icon_report_blue);
        } else {
            titleIv.setBackgroundResource(R.mipmap.icon_report_white);
        }
        return view;
    }

    /**
     * Only stores the index and does not redraw anything, so the caller has to refresh the list
     * (for example notifyDataSetChanged) before the icons change. An index outside 0 to 4 leaves
     * every row white.
     */
    public void setSelectedPosition(int position) {
        pos = position;
    }
}
