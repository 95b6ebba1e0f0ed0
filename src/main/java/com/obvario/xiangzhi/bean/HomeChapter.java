/*
 * Holds three levels of plain data: a chapter has a type id and a list of sub-type groups, each
 * group has a name, a title and a list of courses, and each course has its display fields and
 * counters. All fields are public and every getter returns its field unchanged, so values are set
 * either directly or, for the professor name, through its setter. Professor and SearchResult reuse
 * the course type for their own course lists.
 */
package com.obvario.xiangzhi.bean;

import java.util.List;

/**
 * 章节
 */
public class HomeChapter {
    public int typeId;

    /**
     * Starts as null until something assigns it, and the getter passes that null through with no
     * default.
     */
    public List<HomeTypeCourse> subTypeCourseList;

    public List<HomeTypeCourse> getSubTypeCourseList() {
        return subTypeCourseList;
    }

    public static class HomeTypeCourse{
        public int subTypeId;

        public String subTypeName;

        public String subTypeTitle;

        public List<HomeCourse> courseList;

        public List<HomeCourse> getCourseList() {
            return courseList;
        }

        public String getSubTypeName() {
            return subTypeName;
        }

        public String getSubTypeTitle() {
            return subTypeTitle;
        }
    }

    public static class HomeCourse{
        public int courseId;

        public String courseName;

        public String courseImg;

        public String courseImgVertical;

        public String courseDescription;

        public String professorName;

        public int visitNumber;

        /**
         * Has no getter, unlike most course fields, so callers read it directly.
         */
        public int learnNumber;

        /**
         * An int flag rather than a boolean, with no getter, so it is read and written as a field.
         */
        public int isCollection;

        public String getCourseDescription() {
            return courseDescription;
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

        public String getProfessorName() {
            return professorName;
        }

        public int getVisitNumber() {
            return visitNumber;
        }
        /**
         * The only setter in this file, so the professor name can be overwritten after the course
         * object is filled.
         */
        public void setProfessorName(String s){
            professorName = s;
        }
    }
}
