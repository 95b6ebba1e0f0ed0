/*
 * Holds the lecture notes text of one chapter, keyed by its chapter id; only the text has a
 * getter.
 */
package com.obvario.xiangzhi.bean;

/**
 * 章节讲义 对象
 */
public class ChapterLecture {
    public int  chapterId;	   //章节ID
    public String chapterLecture; //讲义

    public String getChapterLecture() {
        return chapterLecture;
    }
}
