/*
 * Serializable record of one course chapter: its ids, name, image, video path and thumbnail, video
 * and watched durations in seconds, comment and play counts, sort order and introduction, with
 * getters for most fields.
 */
package com.obvario.xiangzhi.bean;

import java.io.Serializable;

public class Chapter implements Serializable {
    public int  chapterId;	       //章节ID
    public int  courseId;	       //课程ID
    public String  chapterName;   //章节名称
    public String  chapterImg;	   //章节图片
    public String  chapterVideoPath;    //章节视频
    public long videoDuration;   //视频时长(单位：秒)
    public long watchDuration;    //观看时长(单位：秒)
    public int  commentNumber;    //评论数量
    public int  videoPlayNumber;  //播放次数
    public String  createTime;    //创建时间
    public String  videoThumbnailUrl;    // 视频缩略图
    /**
     * Boxed, so it is null when unset, unlike the int fields that default to 0; unboxing a null
     * here into an int throws NullPointerException.
     */
    public Integer extendId;
    /**
     * Has no getter, so it is read through the public field.
     */
    public int chapterSort; // 章节排序
    /**
     * Also a boxed Integer that may be null, so check it before unboxing.
     */
    public Integer exerciseId; // 课后练习ID
    public String chapterIntroduction; // 章节简介


    public int getChapterId() {
        return chapterId;
    }

    public int getCourseId() {
        return courseId;
    }

    public String getChapterName() {
        return chapterName;
    }

    public String getChapterImg() {
        return chapterImg;
    }


    public String getChapterVideoPath() {
        return chapterVideoPath;
    }

    public long getVideoDuration() {
        return videoDuration;
    }

    public long getWatchDuration() {
        return watchDuration;
    }

    public int getCommentNumber() {
        return commentNumber;
    }

    public int getVideoPlayNumber() {
        return videoPlayNumber;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getVideoThumbnailUrl() {
        return videoThumbnailUrl;
    }

    public Integer getExerciseId() {
        return exerciseId;
    }

    public Integer getExtendId() {
        return extendId;
    }

}
