package com.tellalin.zxwhx.ui.activity.mine;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.tellalin.zxwhx.adapter.mine.NoticeRecyclerAdapter;
import com.tellalin.zxwhx.base.PagedListActivity;
import com.tellalin.zxwhx.entity.notice.PushMessage;
import com.tellalin.zxwhx.entity.notice.SystemMessageListBean;

/**
 * 我的消息: the system messages, newest first, under the title the caller passes (extra "title").
 * The server counts the messages it hands out here as read, which clears the Mine tab's badge.
 */
public class NoticeActivity extends PagedListActivity<PushMessage> {

    private String title;

    @Override
    protected void initBundle() {
        title = getIntent().getStringExtra("title");
    }

    @Override
    protected String title() {
        return title;
    }

    @Override
    protected String path() {
        return "/systemMessage/getMessageList";
    }

    @Override
    protected RecyclerView.Adapter<?> createAdapter() {
        return new NoticeRecyclerAdapter(mActivity, items);
    }

    @Override
    protected void onAnswer(String response) {
        SystemMessageListBean listBean = JSON.parseObject(response, SystemMessageListBean.class);
        if (isOk(listBean.getCode(), listBean.getMessage())) {
            showPage(listBean.getData().getContent(), listBean.getData().isLast());
        }
    }
}
