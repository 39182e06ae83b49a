/*
 * Wraps the answer listing the user's memberships. Code and message give the outcome, and data is
 * an unpaged list of MyMemberBean that stays null until it is set.
 */
package com.tellalin.zxwhx.entity.member;

import java.util.List;

/**
 * The answer of /mine/getMemberList.
 */
public class MyMemberListBean {

    private String code;
    private String message;
    private List<MyMemberBean> data;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public List<MyMemberBean> getData() {
        return data;
    }

    public void setData(List<MyMemberBean> data) {
        this.data = data;
    }
}
