/*
 * Holds one membership plan as plain fields, each with a getter and setter and no logic. Nothing
 * here checks that limitType matches the field that is filled, so validDays and totalTimes can
 * both be set at once.
 */
package com.tellalin.zxwhx.entity.member;

/**
 * A membership on sale: limitType "1" lasts validDays days, "2" allows totalTimes views; the
 * price in yuan.
 */
public class MemberModelBean {

    private String id;
    private String memberType;
    private String memberTypeDesc;
    private String limitType;
    /**
     * A primitive int, so a plan that never sets it reads 0 rather than null.
     */
    private int validDays;
    /**
     * Held as text, unlike validDays, so a caller must parse it before doing any arithmetic.
     */
    private String totalTimes;
    /**
     * Text in yuan, for example "99.00". It is kept as a string, so no floating-point rounding
     * happens in this class.
     */
    private String price;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getMemberType() {
        return memberType;
    }

    public void setMemberType(String memberType) {
        this.memberType = memberType;
    }

    public String getMemberTypeDesc() {
        return memberTypeDesc;
    }

    public void setMemberTypeDesc(String memberTypeDesc) {
        this.memberTypeDesc = memberTypeDesc;
    }

    public String getLimitType() {
        return limitType;
    }

    public void setLimitType(String limitType) {
        this.limitType = limitType;
    }

    public int getValidDays() {
        return validDays;
    }

    public void setValidDays(int validDays) {
        this.validDays = validDays;
    }

    public String getTotalTimes() {
        return totalTimes;
    }

    public void setTotalTimes(String totalTimes) {
        this.totalTimes = totalTimes;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }
}
