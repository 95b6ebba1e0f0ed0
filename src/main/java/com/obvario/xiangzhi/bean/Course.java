/*
 * Holds one course with its professor, counts, the user's own progress and enrolment fields, and
 * exam and collection state. Setters cover only the favourite state, the course state and the
 * professor follow state, so those three can be updated in place.
 */
package com.obvario.xiangzhi.bean;

public class Course {
    public String professorImg;
    public String professorName;
    public String professorIntroduction;
    public int professorId;
    /**
     * Read through the public field. Paired with totalChapterNumber it gives a ratio such as 3 /
     * 12 = 25%, where a totalChapterNumber of 0 has to be checked before dividing.
     */
    public int chapterCompleteNumber;
    public int collectionNumber;
    public int totalChapterNumber;  // 章节总数
    public int paperId;
    public int examState;
    public String courseName;
    public String courseImg;
    public String courseImgVertical;
    public String professorReputation;
    public int learnNumber;
    public String courseDescription;
    public int courseId;
    public int courseTypeId;
    public int isCollection;
    public int isUnlock;
    public int userCourseId;
    public int userId;
    public long watchDuration;
    public float progress;
    public int professorFollowState;
    public int courseFavState;
    public int visitNumber;
    public int buyNumber;
    public int courseState;  // 课程状态 0--失效，1--休学，2--进行
    public String endTime; //结束时间
    /**
     * Boxed, so it is null when no score is set, unlike the int fields that default to 0;
     * getTotalScore returns that null as is.
     */
    public Integer totalScore;

    public int getBuyNumber() {
        return buyNumber;
    }

    public String getCourseDescription() {
        return courseDescription;
    }

    public int getCourseFavState() {
        return courseFavState;
    }

    public int getCourseId() {
        return courseId;
    }

    public String getCourseImg() {
        return courseImg;
    }

    public String getCourseImgVertical() {
        return courseImgVertical;
    }

    public String getCourseName() {
        return courseName;
    }

    public int getCourseState() {
        return courseState;
    }

    public String getEndTime() {
        return endTime;
    }

    public int getExamState() {
        return examState;
    }

    public int getProfessorFollowState() {
        return professorFollowState;
    }

    public int getProfessorId() {
        return professorId;
    }

    public String getProfessorImg() {
        return professorImg;
    }

    public String getProfessorName() {
        return professorName;
    }

    public String getProfessorReputation() {
        return professorReputation;
    }

    public float getProgress() {
        return progress;
    }

    public int getTotalChapterNumber() {
        return totalChapterNumber;
    }

    public Integer getTotalScore() {
        return totalScore;
    }

    public int getVisitNumber() {
        return visitNumber;
    }

    /**
     * Changes only the field in this object; nothing else is notified.
     */
    public void setCourseFavState(int courseFavState) {
        this.courseFavState = courseFavState;
    }

    public void setCourseState(int courseState) {
        this.courseState = courseState;
    }

    public void setProfessorFollowState(int professorFollowState) {
        this.professorFollowState = professorFollowState;
    }
}
