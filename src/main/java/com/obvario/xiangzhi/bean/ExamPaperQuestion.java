/*
 * Serializable exam question from a paper: its text, id, type and an ArrayList of
 * ExamQuestionOptions. Each option's selected flag holds the current choice for that option, and
 * the fields mirror the keys in the sample in the class comment.
 */
package com.obvario.xiangzhi.bean;

import java.io.Serializable;
import java.util.ArrayList;

public class ExamPaperQuestion implements Serializable {

    /**
     * options : [{"optionCode":"A","optionContent":"【形声字】","questionId":1},{"optionCode":"B","optionContent":"【象形字】",
     * "questionId":1},{"optionCode":"C","optionContent":"【会意字】","questionId":1},{"optionCode":"D","optionContent":"【指事字】",
     * "questionId":1}]
     * paperId : 1
     * questionContent : 你认为下列哪一个汉字的构造属于形声字？
     * questionId : 1
     * questionType : 1
     */

    public int paperId;
    public String questionContent;
    public int questionId;
    public int questionType;
    /**
     * Null until assigned, so check it for null before iterating.
     */
    public ArrayList<ExamQuestionOptions> options;

    public ArrayList<ExamQuestionOptions> getOptions() {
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
     * Serializable as well, which is required to serialize a question together with its options.
     */
    public static class ExamQuestionOptions implements Serializable{
        /**
         * optionCode : A
         * optionContent : 【形声字】
         * questionId : 1
         */

        public int questionId;
        public String optionContent;
        public String optionCode; // A B C D

        /**
         * Not among the sample keys, so it starts false and is set through setSelected.
         * setSelected changes only this option, so for a single-choice question the caller has to
         * clear the other options' flags.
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
