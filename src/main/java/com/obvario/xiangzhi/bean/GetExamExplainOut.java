/*
 * Serializable exam paper summary: title, notes, duration, question count and type, submission end
 * time, score, and whether the exam can still be taken.
 */
package com.obvario.xiangzhi.bean;

import java.io.Serializable;

public class GetExamExplainOut implements Serializable {
    public String examEnd;  //提交结束时间
    public int examScore;  //考试成绩
    public int paperDuration;  //试卷时长
    public int paperId;  //试卷ID
    public String paperNote;  //试卷注意事项
    public String paperTitle;  //试卷名称
    public int questionNum;  //试题数量
    public String questionType;  //试题类型描述
    /**
     * A plain boolean defaults to false when never assigned, so the true default described in the
     * comment has to be set by whatever fills the object.
     */
    public boolean canExam; // 是否能考试  true 尚可考试  false 不可考试 默认为true--可考试

    public String getExamEnd() {
        return examEnd;
    }

    public int getExamScore() {
        return examScore;
    }

    public int getPaperDuration() {
        return paperDuration;
    }

    public int getPaperId() {
        return paperId;
    }

    public String getPaperNote() {
        return paperNote;
    }

    public String getPaperTitle() {
        return paperTitle;
    }

    public int getQuestionNum() {
        return questionNum;
    }

    public String getQuestionType() {
        return questionType;
    }

    public boolean isCanExam() {
        return canExam;
    }
}
