/*
 * Holds one favourited course: its id, name, description, horizontal and vertical images, and
 * learner and visit counts.
 */
package com.obvario.xiangzhi.bean;

/**
 * 我的收藏-课程收藏实体类
 */
public class CollectCourse {
    public int courseId; // 课程ID
    public String name; // 课程名称
    public String courseDesc;   //课程描述
    /**
     * courseImg and learnNumber have no getters and are read only through the public fields.
     */
    public String courseImg; // 课程图片
    public String courseImgVertical; // 课程图片（竖）
    public int learnNumber; // 学习人数
    public int visitNumber; // 访问次数

    public String getCourseDesc() {
        return courseDesc;
    }

    public int getCourseId() {
        return courseId;
    }

    public String getCourseImgVertical() {
        return courseImgVertical;
    }

    public String getName() {
        return name;
    }

    public int getVisitNumber() {
        return visitNumber;
    }
}
