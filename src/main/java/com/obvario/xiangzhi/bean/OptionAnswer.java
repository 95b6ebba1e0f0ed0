/*
 * Pairs a question id with the list of chosen option strings.
 */
package com.obvario.xiangzhi.bean;

import java.util.ArrayList;

public class OptionAnswer {
    public int questionId;
    public ArrayList<String> options;


    public void setQuestionId(int id) {
        questionId = id;
    }

    /**
     * Stores the given list itself rather than a copy, so later changes to that list show through
     * here.
     */
    public void setOptions(ArrayList<String> options) {
        this.options = options;
    }
}
