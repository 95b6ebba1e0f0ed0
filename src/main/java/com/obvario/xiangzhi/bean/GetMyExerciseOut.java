/*
 * Summary of one after-class exercise: its duration, total score, title, question count and type,
 * and rule text. It also says whether the exercise can still be taken and how many times, and
 * lists past attempts as ExerciseHistory entries.
 */
package com.obvario.xiangzhi.bean;

import java.util.List;

public class GetMyExerciseOut {

    public int exerciseDuration; //时长
    public int exerciseId; // 练习ID
    public int exerciseScore; //课后练习总分数
    public String exerciseTitle; // 课后练习标题
    public int questionNum; // 试题数量
    public String questionType; // 试题类型描述
    public boolean canExercise;   //是否能考试
    /**
     * Boxed, so it may be null, and getLeftExerciseTimes returns that null; unboxing it into an
     * int then throws NullPointerException.
     */
    public Integer leftExerciseTimes;  //剩余可考试次数
    public String rule;  //规则描述
    public List<ExerciseHistory> exerciseHistory;  //练习历史列表

    public int getExerciseDuration() {
        return exerciseDuration;
    }

    public List<ExerciseHistory> getExerciseHistory() {
        return exerciseHistory;
    }

    public int getExerciseId() {
        return exerciseId;
    }

    public int getExerciseScore() {
        return exerciseScore;
    }

    public String getExerciseTitle() {
        return exerciseTitle;
    }

    public Integer getLeftExerciseTimes() {
        return leftExerciseTimes;
    }

    public int getQuestionNum() {
        return questionNum;
    }

    public String getQuestionType() {
        return questionType;
    }

    public boolean isCanExercise() {
        return canExercise;
    }

    public static class ExerciseHistory {

        public int exerciseHistoryId; // 练习历史ID
        public String submitTime; // 提交时间
        /**
         * Under the rule in this comment, a score of 40 against an exerciseScore of 50 shows as 40
         * / 50 × 100 = 80; an exerciseScore of 0 must be checked before dividing.
         */
        public int totalScore; // 得分 这里的得分 除以 练习总分 比得出一个百分比  然后再乘以100，最终显示

        public int getExerciseHistoryId() {
            return exerciseHistoryId;
        }

        public String getSubmitTime() {
            return submitTime;
        }

        public int getTotalScore() {
            return totalScore;
        }
    }
}
