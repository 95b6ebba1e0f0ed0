/*
 * Holds a professor's profile fields with no methods, so every value is read and written directly.
 * It has the same profile fields as Professor but lacks its course list and follow flag.
 */
package com.obvario.xiangzhi.bean;

public class TeacherInfo {
    public int professorId;

    public int attention;

    public String professorName;

    public String professorImg;
    public String professorIntroduction;

    public String professorReputation;

    public String professorIntroductionImg;

    public String professorSpeakerCourse;
}
