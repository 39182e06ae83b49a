/*
 * Asks /ann/getList for the first page of up to 20 notices of one module. When the answer arrives,
 * it either hides the container or shows it with the notice titles scrolling in the ticker. A
 * request error, a code other than "000" or an empty list all hide the container, so the strip
 * appears only when there is something to show. The nested adapter turns each notice into one
 * single-line text row. The ticker is started only after its layout manager and adapter are set.
 */
package com.tellalin.zxwhx.utlis;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.elvaza.framelibrary.utils.LogUtils;
import com.tellalin.zxwhx.config.InterfaceUrl;
import com.tellalin.zxwhx.entity.notice.NoticeBean;
import com.tellalin.zxwhx.entity.notice.NoticeListBean;
import com.tellalin.zxwhx.view.AutoPollRecyclerView;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

/**
 * The notice strip of a screen: the notices of a module ("7" home, "2" supply, "11" equipment,
 * "16" accessories, "1" offers) scroll in the ticker; without notices the strip is hidden.
 */
public class NoticeUtil {

    public static void setNoticeView(LinearLayout container, AutoPollRecyclerView noticeView, Activity activity, String module) {
        HashMap<String, String> params = new HashMap<>();
        params.put("module", module);
        // Page numbering starts at 0 here, so this asks for the first page.
        params.put("page", "0");
        params.put("size", "20");
        OkHttpUtils.get()
                .url(InterfaceUrl.getInterfaceUrl("/ann/getList"))
                .params(params)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        LogUtils.i("公告" + e.toString());
                        container.setVisibility(View.GONE);
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        LogUtils.i("公告" + response);
                        NoticeListBean bean = JSON.parseObject(response, NoticeListBean.class);
                        // The code check comes first, so the content list is read only from an
                        // answer the server marked as successful.
                        if (!"000".equals(bean.getCode()) || bean.getData().getContent().isEmpty()) {
                            container.setVisibility(View.GONE);
                            return;
                        }
                        container.setVisibility(View.VISIBLE);
                        // The ticker needs a layout manager before it can lay out or scroll rows;
                        // a new one is set on each successful answer.
                        noticeView.setLayoutManager(new LinearLayoutManager(activity));
                        noticeView.setAdapter(new NoticeAdapter(bean.getData().getContent()));
                        noticeView.start();
                    }
                });
    }

    private static class NoticeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private final List<NoticeBean> notices;

        NoticeAdapter(List<NoticeBean> notices) {
            this.notices = notices;
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // Rows are built in code and kept to a single line, so a long title is cut rather than
            // wrapped and every row has one line's height for the ticker.
            TextView row = new TextView(parent.getContext());
            row.setSingleLine(true);
            row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            return new RecyclerView.ViewHolder(row) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            ((TextView) holder.itemView).setText(notices.get(position).getTitle());
        }

        @Override
        public int getItemCount() {
            return notices.size();
        }
    }
}
