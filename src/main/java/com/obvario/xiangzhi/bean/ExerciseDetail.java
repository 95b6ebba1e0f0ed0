/*
 * Serializable practice question: its exercise id, text, id, type and an ArrayList of
 * ExerciseOption entries whose selected flag records the current choice. It has the same shape as
 * ExamPaperQuestion but is keyed by exerciseId instead of paperId.
 */
package com.obvario.xiangzhi.bean;

import java.io.Serializable;
import java.util.ArrayList;

public class ExerciseDetail implements Serializable {

    /**
     * exerciseId : 1
     * options : [{"optionCode":"A","optionContent":"【形声字】","questionId":1},{"optionCode":"B","optionContent":"【象形字】",
     * "questionId":1},{"optionCode":"C","optionContent":"【会意字】","questionId":1},{"optionCode":"D","optionContent":"【指事字】",
     * "questionId":1}]
     * questionContent : 你认为下列哪一个汉字的构造属于形声字？
     * questionId : 1
     * questionType : 1
     */

    public int exerciseId;
    public String questionContent;
    public int questionId;
    public int questionType;
    /**
     * Null until assigned, so check it before iterating.
     */
    public ArrayList<ExerciseOption> options;


    public ArrayList<ExerciseOption> getOptions() {
        return options;
    }

    public String getQuestionContent() {
        return questionContent;
    }

    public int getQuestionId() {
        return questionId;
    }

    public int getQuestionType() {
        return questionType;
    }

    /**
     * Also Serializable, so a question can be serialized together with its option list.
     */
    public static class ExerciseOption implements Serializable {
        /**
         * optionCode : A
         * optionContent : 【形声字】
         * questionId : 1
         */
        public String optionCode; // A,B,C,D
        public String optionContent; // 文字内容
        public int questionId;

        /**
         * Not among the sample keys, so it starts false. setSelected changes only this option, so
         * handling the other options in a single-choice question is left to the caller.
         */
        public boolean selected; // 是否被选中

        public String getOptionCode() {
            return optionCode;
        }

        public String getOptionContent() {
            return optionContent;
        }

        public boolean isSelected() {
            return selected;
        }

        public void setSelected(boolean selected) {
            this.selected = selected;
        }
    }
}
