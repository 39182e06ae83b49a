/*
 * Holds the category list of one module: a code and message around a DataBean whose content lists
 * AllClassificationContentBean entries, each an id and a name.
 */
package com.tellalin.zxwhx.entity.classification;

import java.util.List;

/**
 * The categories of one module.
 */
public class AllClassificationBean {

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

    /**
     * Has no last flag, unlike the paged list beans, so this bean cannot signal further pages.
     */
    public static class DataBean {

        private List<AllClassificationContentBean> content;

        public List<AllClassificationContentBean> getContent() {
            return content;
        }

        public void setContent(List<AllClassificationContentBean> content) {
            this.content = content;
        }
    }
}
