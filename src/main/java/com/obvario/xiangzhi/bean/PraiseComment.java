/*
 * Holds one liked comment: its text, id, time and author, the chapter or course id it belongs to,
 * and who liked it and when.
 */
package com.obvario.xiangzhi.bean;

public class PraiseComment {

 public String commentContent;

 public int commentId;

 public String commentTime;

 public int commentUserid;

 /**
  * Boxed, so unlike the int ids it can be null. Unboxing it to int without a null check throws a
  * NullPointerException, and the same holds for courseId.
  */
 public Integer chapterId;

 public Integer courseId;

 public String starTime;

 public int starUserId;

 public String starUserImg;

 public String starUserName;

 public Integer getChapterId() {
  return chapterId;
 }

 public String getCommentContent() {
  return commentContent;
 }

 public Integer getCourseId() {
  return courseId;
 }

 public String getStarTime() {
  return starTime;
 }

 public String getStarUserImg() {
  return starUserImg;
 }

 public String getStarUserName() {
  return starUserName;
 }
}
