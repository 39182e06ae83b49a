/*
 * Wraps the futures rows in a code and message; the rows sit in DataBean.content, one
 * EconomicDataBean each.
 */
package com.tellalin.zxwhx.entity.economic;

import java.util.List;

/**
 * The futures rows of the home page, from /futures/getList.
 */
public class EconomicDataBeanList {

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
     * Carries no last flag, so this bean cannot signal further pages; content is null until set.
     */
    public static class DataBean {

        private List<EconomicDataBean> content;

        public List<EconomicDataBean> getContent() {
            return content;
        }

        public void setContent(List<EconomicDataBean> content) {
            this.content = content;
        }
    }
}
