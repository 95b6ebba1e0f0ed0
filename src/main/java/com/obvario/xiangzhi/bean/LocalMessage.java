/*
 * Holds one message as four mutable fields, each with a getter and a setter, so it can be filled
 * and read one field at a time.
 */
package com.obvario.xiangzhi.bean;

public class LocalMessage {

    // 消息创建时间
    public String messageTime;

    // 消息内容
    public String notificationContent;

    // 推送类别
    public String pushType;

    // 是否点击（控制消息提醒显示或隐藏）
    public boolean newArrival;

    public String getMessageTime() {
        return messageTime;
    }

    public String getNotificationContent() {
        return notificationContent;
    }

    public String getPushType() {
        return pushType;
    }

    /**
     * Uses a get prefix for a boolean. It pairs with setNewArrival, so a caller can clear the
     * reminder flag once the message has been handled.
     */
    public boolean getNewArrival(){
        return newArrival;
    }

    public void setMessageTime(String s) {
        this.messageTime = s;
    }

    public void setNewArrival(boolean flag) {
        this.newArrival = flag;
    }

    public void setNotificationContent(String s) {
        this.notificationContent = s;
    }

    public void setPushType(String s) {
        this.pushType = s;
    }
}
