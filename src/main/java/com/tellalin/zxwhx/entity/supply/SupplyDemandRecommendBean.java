/*
 * Wraps a recommendation response as a status code, a message and a flat list of SupplyDemandBean
 * rows in data. Unlike SupplyDemandListBean, it has no paging fields.
 */
package com.tellalin.zxwhx.entity.supply;

import java.util.List;

/**
 * Rows suggested for an item ("guess you like").
 */
public class SupplyDemandRecommendBean {

    private String code;
    private String message;
    private List<SupplyDemandBean> data;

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

    public List<SupplyDemandBean> getData() {
        return data;
    }

    public void setData(List<SupplyDemandBean> data) {
        this.data = data;
    }
}
