/*
 * Holds sign-in history: a count of continuous days, a seven-day bonus value, a list of date
 * strings and a seven-day boolean. It implements Serializable and has getters only, so the fields
 * are set directly.
 */
package com.obvario.xiangzhi.bean;

import java.io.Serializable;
import java.util.List;

public class SignHistoryOut implements Serializable {
    public int continuousDays;

    public int sevenBonus;

    /**
     * Dates are kept as strings, so any parsing or ordering is left to callers.
     */
    public List<String> signDateList;

    public boolean isSevenDays;

    public int getContinuousDays() {
        return continuousDays;
    }

    public int getSevenBonus() {
        return sevenBonus;
    }

    public List<String> getSignDateList() {
        return signDateList;
    }

    public boolean getIsSevenDays() {
        return isSevenDays;
    }
}
