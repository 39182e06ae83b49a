/*
 * Plain holder for one coupon, with accessors and no logic.
 */
package com.tellalin.zxwhx.entity.mine;

/**
 * A coupon of the user, worth amount yuan until expireTime; status as in ClassificationModule:
 * 0 not used, 1 used, 2 expired.
 */
public class CouponBean {

    private String id;
    private String couponName;
    /**
     * Text in yuan, for example "5". It must be parsed before it is added to another amount or
     * compared with one.
     */
    private String amount;
    private long expireTime;
    /**
     * A primitive int, so a coupon built without a status reads 0, which under the codes above
     * means not used.
     */
    private int status;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getCouponName() {
        return couponName;
    }

    public void setCouponName(String couponName) {
        this.couponName = couponName;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public long getExpireTime() {
        return expireTime;
    }

    public void setExpireTime(long expireTime) {
        this.expireTime = expireTime;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
