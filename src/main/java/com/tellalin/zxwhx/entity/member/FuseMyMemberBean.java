/*
 * Holds one fused membership of the user: its name, an open status string, and a start and an
 * expiry time.
 */
package com.tellalin.zxwhx.entity.member;

/**
 * One fused membership of the user (several modules in one), always dated; openStatus "1" means
 * opened.
 */
public class FuseMyMemberBean {

    private String memberFuseName;
    /**
     * Compared as text, so "1" matches but " 1" or "01" would not.
     */
    private String openStatus;
    /**
     * Primitive longs, so a missing time reads 0; the unit is not fixed here, and nothing checks
     * that expireTime comes after startTime.
     */
    private long startTime;
    private long expireTime;

    public String getMemberFuseName() {
        return memberFuseName;
    }

    public void setMemberFuseName(String memberFuseName) {
        this.memberFuseName = memberFuseName;
    }

    public String getOpenStatus() {
        return openStatus;
    }

    public void setOpenStatus(String openStatus) {
        this.openStatus = openStatus;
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
}
