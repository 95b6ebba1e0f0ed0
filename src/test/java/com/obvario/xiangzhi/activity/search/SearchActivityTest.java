/*
 * Exercises the search screen. Typing into keywordInput searches as the text changes, while the
 * search button or a hot-word tap also stores the word in the history kept by AppPrefs. A result
 * opens CourseInfoActivity, and clearing the text swaps the result panel back for the keyword
 * panels. Only the committed word reaches the history: typing J then Ja and pressing search keeps
 * just Ja.
 */
package com.obvario.xiangzhi.activity.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.obvario.xiangzhi.JobTest;
import com.obvario.xiangzhi.R;
import com.obvario.xiangzhi.activity.CourseInfoActivity;

import java.util.List;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import app.util.AppPrefs;

public class SearchActivityTest extends JobTest {

    @Test
    public void searchCourses() {
        SearchActivity search = start(SearchActivity.class);
        search.binding.searchButton.performClick();
        // An empty keyword is refused with a toast instead of being searched.
        assertEquals("请输入关键字", toastText());

        search.binding.keywordInput.setText("java");
        settle();
        // Results appear from typing alone, before the search button is pressed.
        assertTrue(texts(search.binding.searchResultList).containsAll(List.of("JavaScript基础", "Java编程")));
        search.binding.searchButton.performClick();
        settle();
        assertEquals(List.of("java"), AppPrefs.getSearchHistory(search));

        search.binding.searchResultList.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent next = shadowOf(search).getNextStartedActivity();
        assertEquals(CourseInfoActivity.class.getName(), next.getComponent().getClassName());
        // The id extra carries the first result's course id.
        assertEquals(search.courses.get(0).getCourseId(), next.getIntExtra("id", 0));

        search.binding.keywordInput.setText("量子力学");
        settle();
        // A word with no matches shows noDataLayout.
        assertEquals(View.VISIBLE, search.binding.noDataLayout.getVisibility());
    }

    @Test
    public void clearingTheKeywordShowsTheKeywordPanelsAgain() {
        SearchActivity search = start(SearchActivity.class);
        search.binding.keywordInput.setText("java");
        settle();
        search.binding.keywordInput.setText("");
        settle();
        assertEquals(View.VISIBLE, search.binding.keywordsLayout.getVisibility());
        assertEquals(View.GONE, search.binding.searchResultLayout.getVisibility());
    }

    @Test
    public void typedTextIsSearchedButOnlyASearchedWordIsKept() {
        SearchActivity search = start(SearchActivity.class);
        search.binding.keywordInput.setText("J");
        search.binding.keywordInput.setText("Ja");
        settle();
        search.binding.searchButton.performClick();
        settle();
        assertEquals(List.of("Ja"), AppPrefs.getSearchHistory(search));
    }

    @Test
    public void aLateReplyForAnEarlierWordDoesNotShow() {
        // Delays the reply for Java by 500 ms so it lands after the reply for JavaS; if it were
        // shown, Java编程 would appear among the results.
        server.delay("/api/home/search?keyword=Java", 500);
        SearchActivity search = start(SearchActivity.class);
        search.binding.keywordInput.setText("Java");
        search.binding.keywordInput.setText("JavaS");
        settle();
        assertTrue(texts(search.binding.searchResultList).contains("JavaScript基础"));
        assertFalse(texts(search.binding.searchResultList).contains("Java编程"));
    }

    @Test
    public void historyAndHotWords() {
        AppPrefs.setSearchHistory(RuntimeEnvironment.getApplication(), List.of("HTML"));
        SearchActivity search = start(SearchActivity.class);
        assertTrue(texts(search.binding.searchHistoryLayout).contains("HTML"));
        assertEquals(List.of("Java", "英语", "Excel"), texts(search.binding.hotSearchLayout));

        withText(search.binding.hotSearchLayout, "Excel").performClick();
        settle();
        // A tapped hot word is appended after the existing history entry, so HTML stays first.
        assertEquals(List.of("HTML", "Excel"), AppPrefs.getSearchHistory(search));
        assertEquals("Excel高效办公", texts(search.binding.searchResultList).get(0));

        // A fresh screen shows the kept history; clearing it empties the stored list and hides the
        // history title.
        search = start(SearchActivity.class);
        search.binding.clearHistoryIcon.performClick();
        assertEquals(List.of(), AppPrefs.getSearchHistory(search));
        assertEquals(View.GONE, search.binding.historyTitleLayout.getVisibility());
    }
}
