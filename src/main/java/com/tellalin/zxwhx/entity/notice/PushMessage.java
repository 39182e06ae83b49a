/*
 * Plain mutable holder for a push notice: a send value, a send type and two notification
 * identifiers. Each is a String read and written through its own getter and setter with no checks
 * or defaults, so unset fields stay null.
 */
package com.tellalin.zxwhx.entity.notice;

public class PushMessage {
    private String sendValue;

    private String sendType;

    public String getSendValue() {
        return sendValue;
    }

    public void setSendValue(String sendValue) {
        this.sendValue = sendValue;
    }

    public String getSendType() {
        return sendType;
    }

    public void setSendType(String sendType) {
        this.sendType = sendType;
    }

    /**
     * The accessor names repeat this field name exactly, underscores included, rather than taking
     * the usual capitalized bean form.
     */
    private String  _ALIYUN_NOTIFICATION_MSG_ID_;

    public String get_ALIYUN_NOTIFICATION_MSG_ID_() {
        return _ALIYUN_NOTIFICATION_MSG_ID_;
    }

    public void set_ALIYUN_NOTIFICATION_MSG_ID_(String _ALIYUN_NOTIFICATION_MSG_ID_) {
        this._ALIYUN_NOTIFICATION_MSG_ID_ = _ALIYUN_NOTIFICATION_MSG_ID_;
    }

    private String  _ALIYUN_NOTIFICATION_ID_;

    public String get_ALIYUN_NOTIFICATION_ID_() {
        return _ALIYUN_NOTIFICATION_ID_;
    }

    public void set_ALIYUN_NOTIFICATION_ID_(String _ALIYUN_NOTIFICATION_ID_) {
        this._ALIYUN_NOTIFICATION_ID_ = _ALIYUN_NOTIFICATION_ID_;
    }


}
