/*
 * Holds a school's id, name and logo. It implements Serializable, so its instances can go through
 * Java serialization.
 */
package com.obvario.xiangzhi.bean;

import java.io.Serializable;

public class School implements Serializable {

    public String schoolLogo;

    public String schoolName;

    public int schoolId;

    public int getSchoolId() {
        return schoolId;
    }

    public String getSchoolName() {
        return schoolName;
    }
}
