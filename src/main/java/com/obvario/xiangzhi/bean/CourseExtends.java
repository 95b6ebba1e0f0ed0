/*
 * Serializable record of one course extension item: its id, owning course, title, image, full text
 * and a shorter text, with a getter for each field.
 */
package com.obvario.xiangzhi.bean;

import java.io.Serializable;

/**
 * 课程延伸
 */
public class CourseExtends implements Serializable {
    /**
     * A plain int, so a missing id reads as 0, whereas Chapter.extendId is a boxed Integer that
     * can be null.
     */
    public int extendId;
    public int courseId;
    public String extendTitle;
    public String extendImg;  //是视频的话就是视频缩略图
    public String chapterExtend;
    public String chapterExtendShort; // 简短版

    public String getChapterExtend() {
        return chapterExtend;
    }

    public String getChapterExtendShort() {
        return chapterExtendShort;
    }

    public int getCourseId() {
        return courseId;
    }

    public int getExtendId() {
        return extendId;
    }

    public String getExtendImg() {
        return extendImg;
    }

    public String getExtendTitle() {
        return extendTitle;
    }
}
