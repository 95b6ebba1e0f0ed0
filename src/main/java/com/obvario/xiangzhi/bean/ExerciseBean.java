/*
 * Titled list of questions, each a text with a checked flag, held in public fields with no
 * getters.
 */
package com.obvario.xiangzhi.bean;

import java.util.List;

public class ExerciseBean {
    public String title;
    public List<ExerciseQuestion> questions;

    public static class ExerciseQuestion {
        public String text;
        public boolean checked;
    }
}
