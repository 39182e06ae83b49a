/*
 * Wraps the avatar list answer: code and message give the outcome, and the nested DataBean holds
 * the avatars. Unlike the other page wrappers here, it has no last flag, so nothing in it says
 * whether more pages follow.
 */
package com.tellalin.zxwhx.entity.mine;

import java.util.List;

/**
 * One page of /defaultAvatar/getList.
 */
public class DefaultAvatarListBean {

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
         * The getter returns this list as it is, not a copy, so setting checked on a bean taken
         * from it changes the stored item.
         */
        private List<DefaultAvatarBean> content;

        public List<DefaultAvatarBean> getContent() {
            return content;
        }

        public void setContent(List<DefaultAvatarBean> content) {
            this.content = content;
        }
    }
}
