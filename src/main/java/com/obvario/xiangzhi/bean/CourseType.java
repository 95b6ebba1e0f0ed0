/*
 * Serializable course category with id, name, image and title, plus a checked flag that holds
 * selection state.
 */
package com.obvario.xiangzhi.bean;

import java.io.Serializable;

public class CourseType implements Serializable {
    public int courseTypeId;
    public String courseTypeName; // 如短剧、实习课、动画片等
    public String courseTypeImg;
    public String courseTypeTitle;

    /**
     * An int rather than a boolean; getChecked returns it unchanged, and setChecked stores any int
     * without checking that it is 0 or 1.
     */
    public int checked; // 标注 选择框是否被点击过 1-点击过  0-没被点击过

    public int getChecked() {
        return checked;
    }

    public int getCourseTypeId() {
        return courseTypeId;
    }

    public String getCourseTypeImg() {
        return courseTypeImg;
    }

    public String getCourseTypeName() {
        return courseTypeName;
    }

    public void setChecked(int checked) {
        this.checked = checked;
    }
}
