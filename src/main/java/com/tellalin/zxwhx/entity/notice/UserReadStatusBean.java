/*
 * Wraps the read status answer. Code and message give the outcome, and the nested DataBean holds
 * two ints: the read flag and the number of unread messages.
 */
package com.tellalin.zxwhx.entity.notice;

/**
 * Whether the user has unread system messages (readStatus 1: all read), from
 * /systemMessage/getUserReadStatus.
 */
public class UserReadStatusBean {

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
         * A primitive int, so an answer without it reads 0, which is not the all-read value 1.
         */
        private int readStatus;
        /**
         * Also reads 0 when absent. Nothing ties it to readStatus, so, for example, readStatus 1
         * together with unreadQuantity 3 is held as it arrives.
         */
        private int unreadQuantity;

        public int getReadStatus() {
            return readStatus;
        }

        public void setReadStatus(int readStatus) {
            this.readStatus = readStatus;
        }

        public int getUnreadQuantity() {
            return unreadQuantity;
        }

        public void setUnreadQuantity(int unreadQuantity) {
            this.unreadQuantity = unreadQuantity;
        }
    }
}
