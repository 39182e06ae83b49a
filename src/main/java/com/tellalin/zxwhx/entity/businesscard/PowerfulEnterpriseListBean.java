/*
 * Wraps a flat list of BusinessCardBean cards with a code and message; the list is not paged, so
 * there is no last flag.
 */
package com.tellalin.zxwhx.entity.businesscard;

import java.util.List;

/**
 * A list of cards (/card/getList, /card/getRecommendAllList, /manufactor/getRecommend2AllList).
 */
public class PowerfulEnterpriseListBean {

    /**
     * "000" on success.
     */
    private String code;
    private String message;
    /**
     * Null until set; an empty list and a missing one are different states, so callers should
     * check both.
     */
    private List<BusinessCardBean> data;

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

    public List<BusinessCardBean> getData() {
        return data;
    }

    public void setData(List<BusinessCardBean> data) {
        this.data = data;
    }
}
