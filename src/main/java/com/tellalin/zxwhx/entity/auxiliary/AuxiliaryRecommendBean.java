/*
 * Wraps a flat list of AuxiliaryBean rows with a code and message; unlike the paged accessory list
 * there is no DataBean and no last flag, so the whole result arrives as one list.
 */
package com.tellalin.zxwhx.entity.auxiliary;

import java.util.List;

/**
 * Accessory rows suggested for an item ("guess you like"), and the newest ones.
 */
public class AuxiliaryRecommendBean {

    private String code;
    private String message;
    private List<AuxiliaryBean> data;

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

    public List<AuxiliaryBean> getData() {
        return data;
    }

    public void setData(List<AuxiliaryBean> data) {
        this.data = data;
    }
}
