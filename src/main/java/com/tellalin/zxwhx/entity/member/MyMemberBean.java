/*
 * Describes one membership the user holds, as plain fields with accessors. Which fields matter
 * depends on limitType, and the class enforces none of those rules itself.
 */
package com.tellalin.zxwhx.entity.member;

/**
 * One membership of the user: limitType "1" runs from startTime to expireTime, "2" counts
 * totalTimes of which remainTimes are left; openStatus "1" means opened (paid).
 */
public class MyMemberBean {

    private String memberType;
    private String memberTypeDesc;
    /**
     * Held as a string. Only "1" marks the membership as opened, so null or any other value does
     * not.
     */
    private String openStatus;
    private String limitType;
    /**
     * Both times are primitive longs, so a count-based membership without dates holds 0 for
     * startTime and for expireTime.
     */
    private long startTime;
    private long expireTime;
    /**
     * Both counts arrive as text. For example, totalTimes "10" with remainTimes "3" means 7 views
     * used, and that figure can only be worked out after parsing both.
     */
    private String totalTimes;
    private String remainTimes;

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

    public String getOpenStatus() {
        return openStatus;
    }

    public void setOpenStatus(String openStatus) {
        this.openStatus = openStatus;
    }

    public String getLimitType() {
        return limitType;
    }

    public void setLimitType(String limitType) {
        this.limitType = limitType;
    }

    public long getStartTime() {
        return startTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public long getExpireTime() {
        return expireTime;
    }

    public void setExpireTime(long expireTime) {
        this.expireTime = expireTime;
    }

    public String getTotalTimes() {
        return totalTimes;
    }

    public void setTotalTimes(String totalTimes) {
        this.totalTimes = totalTimes;
    }

    public String getRemainTimes() {
        return remainTimes;
    }

    public void setRemainTimes(String remainTimes) {
        this.remainTimes = remainTimes;
    }
}
