/*
 * Paged list of membership orders, shown through MemberOrderRecyclerAdapter over the base's items
 * list.
 */
package com.tellalin.zxwhx.ui.activity.mine;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.tellalin.zxwhx.adapter.member.MemberOrderRecyclerAdapter;
import com.tellalin.zxwhx.base.PagedListActivity;
import com.tellalin.zxwhx.entity.member.MemberOrderBean;
import com.tellalin.zxwhx.entity.member.MemberOrderListBean;

/**
 * 会员订单: the user's membership orders, newest first, paid or waiting for payment.
 */
public class MemberOrderListActivity extends PagedListActivity<MemberOrderBean> {

    @Override
    protected String title() {
        return "会员订单";
    }

    @Override
    protected String path() {
        return "/mine/getMemberOrderList";
    }

    @Override
    protected RecyclerView.Adapter<?> createAdapter() {
        return new MemberOrderRecyclerAdapter(mActivity, items);
    }

    @Override
    protected void onAnswer(String response) {
        MemberOrderListBean listBean = JSON.parseObject(response, MemberOrderListBean.class);
        // When isOk passes, the page content and its last flag go to showPage; otherwise this
        // reply adds nothing.
        if (isOk(listBean.getCode(), listBean.getMessage())) {
            showPage(listBean.getData().getContent(), listBean.getData().isLast());
        }
    }
}
