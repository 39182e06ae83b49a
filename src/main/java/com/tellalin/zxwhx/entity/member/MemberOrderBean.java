/*
 * Carries one membership order for display, with one getter and setter per field and no logic.
 */
package com.tellalin.zxwhx.entity.member;

/**
 * An order for a membership: payStatus "1" paid, anything else not paid yet.
 */
public class MemberOrderBean {

    private String id;
    private String memberTypeDesc;
    private String price;
    /**
     * A string, so the paid test is a match on text. Under the note above, only exactly "1" counts
     * as paid, so "01", " 1" or null all read as not paid.
     */
    private String payStatus;
    /**
     * A primitive long, so an order built without this value holds 0.
     */
    private long createTime;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getMemberTypeDesc() {
        return memberTypeDesc;
    }

    public void setMemberTypeDesc(String memberTypeDesc) {
        this.memberTypeDesc = memberTypeDesc;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getPayStatus() {
        return payStatus;
    }

    public void setPayStatus(String payStatus) {
        this.payStatus = payStatus;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }
}
