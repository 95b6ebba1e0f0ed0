/*
 * Holds one note tied to a chapter. Only the chapter name and note text have getters, so the ids
 * are read as public fields.
 */
package com.obvario.xiangzhi.bean;

public class MyChapterNoteItem {

    public int noteId;

    public int chapterId;

    public String chapterName;

    public String note;

    public String getChapterName() {
        return chapterName;
    }

    public String getNote() {
        return note;
    }
}
