/*
 * Wraps the answer listing the plans on sale. Code and message report the outcome, and data holds
 * every MemberModelBean in one list with no pages; data is null until it is set.
 */
package com.tellalin.zxwhx.entity.member;

import java.util.List;

/**
 * The answer of /member/model/getList.
 */
public class MemberModelListBean {

    private String code;
    private String message;
    private List<MemberModelBean> data;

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

    public List<MemberModelBean> getData() {
        return data;
    }

    public void setData(List<MemberModelBean> data) {
        this.data = data;
    }
}
