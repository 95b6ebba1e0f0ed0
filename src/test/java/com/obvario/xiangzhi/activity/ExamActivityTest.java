/*
 * Opens the exercise screen for one chapter with type 1. It checks that the seed chapter's two
 * exercises appear once each, with their options, under the chapter name passed in the intent.
 */
package com.obvario.xiangzhi.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.obvario.xiangzhi.JobTest;
import com.obvario.xiangzhi.R;

import java.util.List;

import org.junit.Test;

public class ExamActivityTest extends JobTest {

    @Test
    public void chapterExercisesAreListedOnceWithTheirOptions() {
        ExamActivity activity = start(ExamActivity.class, new Intent()
                .putExtra("type", 1).putExtra("chapterId", 1).putExtra("chapterName", "第一节 认识HTML"));
        RecyclerView list = activity.findViewById(R.id.rv_exam);
        assertEquals(2, list.getAdapter().getItemCount());
        List<String> shown = texts(activity.getWindow().getDecorView());
        assertTrue(shown.contains("习题"));
        assertTrue(shown.contains("第一节 认识HTML"));
        assertTrue(shown.contains("超文本标记语言"));
        // The question text follows a one-digit number and a dot, since the list numbers its
        // items.
        assertTrue(shown.stream().anyMatch(t -> t.matches("\\d\\.以下哪些是块级元素？")));
    }
}
