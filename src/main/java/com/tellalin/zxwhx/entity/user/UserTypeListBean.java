/*
 * Holds the identity list response as a status code, a message and a list of id/name pairs. The
 * list keeps whatever order and entries the response gives, because nothing here sorts, filters or
 * removes duplicates.
 */
package com.tellalin.zxwhx.entity.user;

import java.util.List;

/**
 * The identities a card may show (/user/userType/getList).
 */
public class UserTypeListBean {

    /**
     * "000" on success.
     */
    private String code;
    private String message;
    private List<DataBean> data;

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

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * One id/name pair, both held as strings. Numeric-looking ids are therefore compared as text,
     * so "01" and "1" differ.
     */
    public static class DataBean {

        private String id;
        private String name;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
