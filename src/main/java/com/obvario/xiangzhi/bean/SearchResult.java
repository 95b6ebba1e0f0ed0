/*
 * Wraps a search response holding a list of HomeChapter.HomeCourse entries and an int existMore
 * field. Reaching the courses takes two getters, and either level is null until assigned.
 */
package com.obvario.xiangzhi.bean;

import java.util.List;

public class SearchResult {
    public SearchCourseResp searchCourseResp;

    public SearchCourseResp getSearchCourseResp() {
        return searchCourseResp;
    }

    public static class SearchCourseResp {
        public int existMore;

        public List<HomeChapter.HomeCourse> courses;

        public List<HomeChapter.HomeCourse> getCourses() {
            return courses;
        }
    }
}
