/*
 * Home page data: recommended professors plus course groups, each HomeTypeCourse naming a type and
 * subtype with its list of Course entries.
 */
package com.obvario.xiangzhi.bean;

import java.util.List;

public class GetHomeCourseOut {
    public List<Professor> recommendProfessors; // 推荐讲师
    public List<HomeTypeCourse> courses;

    public List<HomeTypeCourse> getCourses() {
        return courses;
    }

    public List<Professor> getRecommendProfessors() {
        return recommendProfessors;
    }

    /**
     * typeId and subTypeId have no getters and are read through the public fields.
     */
    public static class HomeTypeCourse {
        public String typeTitle;
        public int typeId;
        public int subTypeId;
        public String subTypeTitle;
        public List<Course> courseList;

        public List<Course> getCourseList() {
            return courseList;
        }

        public String getSubTypeTitle() {
            return subTypeTitle;
        }

        public String getTypeTitle() {
            return typeTitle;
        }
    }
}
