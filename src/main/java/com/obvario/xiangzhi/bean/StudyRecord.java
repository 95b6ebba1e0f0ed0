/*
 * Holds study totals and a list of daily entries, each pairing a date string with an int duration.
 * Every counter is an int with a getter except recentSevenTimeCount, which is read as a field.
 */
package com.obvario.xiangzhi.bean;

import java.util.ArrayList;

public class StudyRecord {
    public int totalTimeCount;
    public int totalExerciseCount;
    public int completeExerciseCount;
    public int totalCouseCount;
    /**
     * Kept as an int, so no fractional part is stored.
     */
    public int corretPercent;
    public int continueDaysCount;
    public int recentSevenTimeCount;
    /**
     * Declared as ArrayList rather than List, so any other List implementation must be copied into
     * an ArrayList before it can be assigned here.
     */
    public ArrayList<StudyRecordData> datas;

    public int getCompleteExerciseCount() {
        return completeExerciseCount;
    }

    public int getContinueDaysCount() {
        return continueDaysCount;
    }

    public int getCorretPercent() {
        return corretPercent;
    }

    public ArrayList<StudyRecordData> getDatas() {
        return datas;
    }

    public int getTotalCouseCount() {
        return totalCouseCount;
    }

    public int getTotalExerciseCount() {
        return totalExerciseCount;
    }

    public int getTotalTimeCount() {
        return totalTimeCount;
    }

    public static class StudyRecordData {
        public String studyDate;

        public int studyDuration;

        public String getStudyDate() {
            return studyDate;
        }

        public int getStudyDuration() {
            return studyDuration;
        }
    }
}
