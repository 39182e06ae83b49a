/*
 * Holds the answer for the fuse member list. Beside code and message, data is a bare list of
 * FuseMyMemberBean items with no page wrapper, so there is no last-page flag to read.
 */
package com.tellalin.zxwhx.entity.member;

import java.util.List;

/**
 * The answer of /mine/getMemberFuseList.
 */
public class FuseMyMemberListBean {

    private String code;
    private String message;
    private List<FuseMyMemberBean> data;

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

    public List<FuseMyMemberBean> getData() {
        return data;
    }

    public void setData(List<FuseMyMemberBean> data) {
        this.data = data;
    }
}
