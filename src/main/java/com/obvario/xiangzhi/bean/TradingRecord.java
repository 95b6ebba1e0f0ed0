/*
 * Holds one wallet change: an amount, a time, an event id and name, and a change id.
 */
package com.obvario.xiangzhi.bean;

public class TradingRecord {

    public int changeAmount;

    /**
     * Boxed Long, so it can be null. The getter returns it unchanged, and unboxing it without a
     * check throws.
     */
    public Long changeTime;

    public Integer eventId;

    public String eventName;

    public int walletChangeId;

    public int getChangeAmount() {
        return changeAmount;
    }

    public Long getChangeTime() {
        return changeTime;
    }

    public String getEventName() {
        return eventName;
    }
}
