/*
 * Plain holder for one on-screen bullet comment: its text, display time in seconds, pool, colour,
 * type, size and sender; only the text and the display time have getters.
 */
package com.obvario.xiangzhi.bean;

public class BulletBean {
    public String content;
    public long bulletId;  //弹幕ID
    public float bulletTime; // 弹幕展示时间，单位秒
    public long timestamp;
    public long bulletPool;  // 弹幕池ID，该值决定了弹幕的弹幕池，一般情况下，弹幕池ID和弹幕ID是一样的值
    public long color; // 弹幕颜色,代表一个颜色值
    public int type; // 弹幕类型  滚动弹幕1  顶部弹幕5  底部弹幕4
    public int userId; // 弹幕发送者ID
    public int fontSize; // 字体大小

    public float getBulletTime() {
        return bulletTime;
    }

    public String getContent() {
        return content;
    }
}
