/*
 * Groups a sign-in status, one summary bean and a list of detail beans. The detail bean is the
 * only type here with a constructor that sets all its fields, so it can be built in one call
 * instead of field by field.
 */
package com.obvario.xiangzhi.bean;

import java.util.List;

public class SignIn {

    public int status;
    public SignInRespBean signInResp;
    public List<SignInDetailRespListBean> signInDetailRespList;

    public static class SignInRespBean {

        public int signInType;
        public int continuousSignInNumber;
        /**
         * Boxed Long, so it can be null, and unboxing it to long without a check throws.
         */
        public Long recentlySignInDate;
        public String signInTime;
    }

    public static class SignInDetailRespListBean {

        /**
         * Typed Object, so it can hold a value of any type, and callers must cast or convert it
         * before use.
         */
        public Object integralNumber;
        public String integerImg;
        public int signInStatus;

        public SignInDetailRespListBean(Object integralNumber, String integerImg, int signInStatus) {
            this.integralNumber = integralNumber;
            this.integerImg = integerImg;
            this.signInStatus = signInStatus;
        }

        public String getIntegerImg() {
            return integerImg;
        }

        public int getSignInStatus() {
            return signInStatus;
        }
    }
}
