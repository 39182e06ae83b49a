/*
 * Holds the answer of the ad list request: a code, a message and a DataBean whose content is the
 * ordered list of AdvertisementBean items for one banner position.
 */
package com.tellalin.zxwhx.entity.advertisement;

import java.util.List;

/**
 * The ads of one banner position, from /ad/getList.
 */
public class AdvertisementListBean {

    private String code;
    private String message;
    private DataBean data;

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

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * Null until set; an empty banner can arrive as null or as an empty list.
         */
        private List<AdvertisementBean> content;

        public List<AdvertisementBean> getContent() {
            return content;
        }

        public void setContent(List<AdvertisementBean> content) {
            this.content = content;
        }
    }
}
