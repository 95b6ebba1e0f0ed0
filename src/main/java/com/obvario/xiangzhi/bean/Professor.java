/*
 * Holds a professor's profile, follow state and course list, reusing HomeChapter.HomeCourse for
 * the courses. Fields are public and the getters return them unchanged. setIsFocused lets the
 * follow state change in place while the rest stays as it was filled.
 */
package com.obvario.xiangzhi.bean;

import java.util.List;

public class Professor {

    public List<HomeChapter.HomeCourse> courseList;

    /**
     * An int flag, not a boolean. It is the only field here with a setter.
     */
    public int isFocused;

    public int professorId;

    public String professorImg;

    public String professorIntroduction;

    public String professorIntroductionImg;

    public String professorName;

    public String professorReputation;

    /**
     * Has no getter, unlike most profile fields, so it is read directly. The same applies to
     * professorSpeakerCourse.
     */
    public int attention;

    public String professorSpeakerCourse;

    public List<HomeChapter.HomeCourse> getCourseList() {
        return courseList;
    }

    public int getIsFocused() {
        return isFocused;
    }

    public int getProfessorId() {
        return professorId;
    }

    public String getProfessorImg() {
        return professorImg;
    }

    public String getProfessorIntroduction() {
        return professorIntroduction;
    }

    public String getProfessorIntroductionImg() {
        return professorIntroductionImg;
    }

    public String getProfessorName() {
        return professorName;
    }

    public String getProfessorReputation() {
        return professorReputation;
    }

    public void setIsFocused(int i) {
        isFocused = i;
    }
}
