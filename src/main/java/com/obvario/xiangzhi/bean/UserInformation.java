/*
 * Holds a user's profile, account details and counters in public fields, and implements
 * Serializable for Java serialization. Most numbers are boxed Integer, so each can be null and
 * must be checked before unboxing to int. Only some fields have getters, and setUserImg is the
 * only setter, so the avatar image can be replaced in place.
 */
package com.obvario.xiangzhi.bean;

import java.io.Serializable;

public class UserInformation implements Serializable {

    /**
     * openid and openId are separate fields. getOpenId reads only openId, so a value stored in
     * openid is not returned through it.
     */
    public String openid;
    public String userEmail;
    public String openId;
    public Integer userId;
    public Integer collectNumber;
    public Integer praiseNumber;
    public Integer memberState;
    public String studentCode;
    public String userAddress;
    public String userImg;
    public String userMobile;
    public String lastLoginTime;
    public Integer schoolYear;
    public String schoolCode;
    public String userName;
    public String token;
    public String userRealName;
    public Integer userIntegral;
    public String userSignature;
    public String userWechat;
    public Integer userSex;
    public Integer fansNumber;
    public String registerTime;
    public Integer attentionNumber;
    public Integer schoolId;
    public Integer status;
    public String updateTime;

    public Integer getAttentionNumber() {
        return attentionNumber;
    }

    public Integer getCollectNumber() {
        return collectNumber;
    }

    public String getOpenId() {
        return openId;
    }

    public String getToken() {
        return token;
    }

    public String getUserImg() {
        return userImg;
    }

    public String getUserMobile() {
        return userMobile;
    }

    public String getUserName() {
        return userName;
    }

    /**
     * Returns the boxed value as is, so the result can be null.
     */
    public Integer getUserSex() {
        return userSex;
    }

    public String getUserSignature() {
        return userSignature;
    }

    public void setUserImg(String s) {
        userImg = s;
    }
}
