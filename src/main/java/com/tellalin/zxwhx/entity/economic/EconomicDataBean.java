/*
 * Holds one futures row as delivered, with price, change and change ratio kept as strings so their
 * formatting stays as given, and a status code plus update time as numbers.
 */
package com.tellalin.zxwhx.entity.economic;

/**
 * One futures row: the index, its latest price and the change since the last close.
 */
public class EconomicDataBean {

    private String nameDesc;
    private String latestPrice;
    private String differenceRatio;
    private String difference;
    /**
     * 1 a rise, -1 a fall, anything else unchanged.
     */
    private int status;
    /**
     * Primitive long: a missing value reads as 0; its unit is not fixed here.
     */
    private long updateTime;

    public String getNameDesc() {
        return nameDesc;
    }

    public void setNameDesc(String nameDesc) {
        this.nameDesc = nameDesc;
    }

    public String getLatestPrice() {
        return latestPrice;
    }

    public void setLatestPrice(String latestPrice) {
        this.latestPrice = latestPrice;
    }

    public String getDifferenceRatio() {
        return differenceRatio;
    }

    public void setDifferenceRatio(String differenceRatio) {
        this.differenceRatio = differenceRatio;
    }

    public String getDifference() {
        return difference;
    }

    public void setDifference(String difference) {
        this.difference = difference;
    }

    public int getStatus() {
        return status;
    }

    /**
     * Any int is accepted; every value other than 1 or -1, including the default 0, counts as
     * unchanged, so 2 would show as no change.
     */
    public void setStatus(int status) {
        this.status = status;
    }

    public long getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }
}
