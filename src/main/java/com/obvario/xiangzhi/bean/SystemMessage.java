/*
 * Holds one message with a title, body, image and creation time, and implements Serializable for
 * Java serialization. It carries two int ids, messageId and id, and neither has a getter.
 */
package com.obvario.xiangzhi.bean;

import java.io.Serializable;

public class SystemMessage implements Serializable {

    public String createTime;

    public String image;

    public String message;

    public int messageId;

    public String title;

    public int id;

    public String getCreateTime() {
        return createTime;
    }

    public String getImage() {
        return image;
    }

    public String getMessage() {
        return message;
    }

    public String getTitle() {
        return title;
    }
}
