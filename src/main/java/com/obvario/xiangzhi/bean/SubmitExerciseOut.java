/*
 * Holds the result of submitting an exercise: a score, correct and wrong counts and a correct
 * percentage, all ints read through getters.
 */
package com.obvario.xiangzhi.bean;

public class SubmitExerciseOut {
    public int score;

    public int correctNum;

    public int wrongNum;

    /**
     * Stored as given rather than computed from correctNum and wrongNum in this class.
     */
    public int correctPercentage;

    public int getScore() {
        return score;
    }

    public int getCorrectNum() {
        return correctNum;
    }

    public int getWrongNum() {
        return wrongNum;
    }

    public int getCorrectPercentage() {
        return correctPercentage;
    }
}
