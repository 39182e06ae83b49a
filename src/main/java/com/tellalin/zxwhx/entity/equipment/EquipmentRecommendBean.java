/*
 * Wraps a flat, unpaged list of EquipmentBean rows with a code and message; the rows are the same
 * type the paged list uses, so one row renderer can take both.
 */
package com.tellalin.zxwhx.entity.equipment;

import java.util.List;

/**
 * Equipment rows suggested for an item ("guess you like").
 */
public class EquipmentRecommendBean {

    private String code;
    private String message;
    private List<EquipmentBean> data;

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

    public List<EquipmentBean> getData() {
        return data;
    }

    public void setData(List<EquipmentBean> data) {
        this.data = data;
    }
}
