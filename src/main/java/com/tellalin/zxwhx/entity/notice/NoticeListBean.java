/*
 * Wraps the notices for one module. Code and message give the outcome, and the nested DataBean
 * holds the NoticeBean lines.
 */
package com.tellalin.zxwhx.entity.notice;

import java.util.List;

/**
 * The notices of one module, from /ann/getList.
 */
public class NoticeListBean {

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
         * Null until it is set. Nothing beside it marks a last page, so the wrapper carries no
         * paging state.
         */
        private List<NoticeBean> content;

        public List<NoticeBean> getContent() {
            return content;
        }

        public void setContent(List<NoticeBean> content) {
            this.content = content;
        }
    }
}
