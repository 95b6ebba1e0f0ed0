/*
 * Lightweight chapter summary with id, name, image, learner count and introduction, held in public
 * fields with no getters.
 */
package com.obvario.xiangzhi.bean;

public class CourseChapter {
    public int chapterId;
    public String chapterName;
    public String chapterImg;
    public int learnNumber;
    public String chapterIntroduction; //章节介绍

}
