/*
 * Serializable review of one answered exercise question: its text, type and analysis, whether it
 * was answered correctly, and the answers in two forms. Choice answers are single strings, fill-in
 * answers are string lists, and each option flags whether it is correct and whether it was
 * selected.
 */
package com.obvario.xiangzhi.bean;

import java.io.Serializable;
import java.util.ArrayList;

public class ExerciseReviewDetail implements Serializable {

    public String correctAnswer; // 正确答案 选择题
    public int exerciseHistoryId; // 练习历史记录ID
    public int exerciseId; // 练习 ID
    /**
     * isCorrect has no getter and is read through the public field.
     */
    public int isCorrect; // 是否正确  0--错误  1--正确 判断题
    public String questionAnalyze; // 题目解析
    public String questionContent; // 题目内容
    public int questionId; // 题目ID
    public int questionType; // 题型: 1，2，3，4分别代表单选，多选，填空，判断
    public String submitAnswer; // 提交的选择题答案
    // 选项列表
    public ArrayList<ExerciseReviewOption> options;
    public ArrayList<String > correctAnswers; // 填空题正确答案列表
    public ArrayList<String > submitAnswers; // 提交的填空题答案

    public ArrayList<String> getCorrectAnswers() {
        return correctAnswers;
    }

    public ArrayList<ExerciseReviewOption> getOptions() {
        return options;
    }

    public String getQuestionAnalyze() {
        return questionAnalyze;
    }

    public String getQuestionContent() {
        return questionContent;
    }

    public int getQuestionType() {
        return questionType;
    }

    public ArrayList<String> getSubmitAnswers() {
        return submitAnswers;
    }

    public static class ExerciseReviewOption implements Serializable {
        public String optionCode; // 选项编码 A,B,C,D
        public String optionContent; //选项内容
        public int questionId; // 问题ID
        /**
         * correctAnswer and selected are independent flags, so an option can be correct but
         * unselected, or selected but wrong. The four combinations separate missed correct picks
         * from wrong picks.
         */
        public boolean correctAnswer; // 是否为正确答案
        public boolean selected; // 是否被选中

        public boolean isSelected() {
            return selected;
        }

        public void setSelected(boolean selected) {
            this.selected = selected;
        }

        public String getOptionCode() {
            return optionCode;
        }

        public String getOptionContent() {
            return optionContent;
        }

        public boolean isCorrectAnswer() {
            return correctAnswer;
        }

        public void setCorrectAnswer(boolean correctAnswer) {
            this.correctAnswer = correctAnswer;
        }
    }
}
