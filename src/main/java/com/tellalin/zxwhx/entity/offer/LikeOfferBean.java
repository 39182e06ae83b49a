/*
 * Wraps the latest offers. Code and message give the outcome, and data is a bare list of OfferBean
 * with no page wrapper and no last flag.
 */
package com.tellalin.zxwhx.entity.offer;

import java.util.List;

/**
 * The latest offers, as a plain list.
 */
public class LikeOfferBean {

    private String code;
    private String message;
    private List<OfferBean> data;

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

    public List<OfferBean> getData() {
        return data;
    }

    public void setData(List<OfferBean> data) {
        this.data = data;
    }
}
