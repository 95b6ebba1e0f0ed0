package com.obvario.xiangzhi.bean;

/**
 * 章节笔记 对象
 */
public class ChapterNotes {
    /**
     * Only noteContent has a getter; noteId, chapterId and noteTime are read directly.
     */
    public int  noteId;	       //笔记id
    public int  chapterId;	       //章节ID
    public String noteContent;    //笔记内容
    public String noteTime;       //创建时间

    public String getNoteContent() {
        return noteContent;
    }
}
