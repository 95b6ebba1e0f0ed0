/*
 * Checks daily sign-in. The first opening on a day signs the user in and shows the sign dialog
 * under tag 15155 with day 1 of the streak. Exactly one calendar item is marked signed, and the
 * month arrows move away and back. A second opening the same day shows no dialog but keeps the
 * streak text. The other test recreates the screen after signing, and the dialog must be present
 * again.
 */
package com.obvario.xiangzhi.activity.my;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import androidx.fragment.app.DialogFragment;

import android.content.Context;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.lzy.okgo.OkGo;
import com.obvario.xiangzhi.JobTest;
import com.obvario.xiangzhi.R;
import com.obvario.xiangzhi.ThisApplication;

import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import app.util.AppPrefs;

public class DailySignActivityTest extends JobTest {

    @Test
    public void openingSignsInOnceAndMarksTheDay() throws Exception {
        logInAsSeedUser();
        DailySignActivity sign = start(DailySignActivity.class);
        DialogFragment dialog = (DialogFragment) sign.getSupportFragmentManager().findFragmentByTag("15155");
        assertTrue(texts(dialog.getDialog().getWindow().getDecorView()).contains("连续签到第1天"));
        assertEquals("已连续签到1天，继续加油！", sign.binding.signDayText.getText().toString());
        // Only the day just signed counts as signed among signItems.
        assertEquals(1, sign.signItems.stream().filter(item -> item.getSigned()).count());

        String month = sign.binding.yearMonthText.getText().toString();
        sign.findViewById(R.id.iv_last_month).performClick();
        // The previous-month arrow changes the header and the next-month arrow restores it, so
        // both step by one month.
        assertFalse(month.equals(sign.binding.yearMonthText.getText().toString()));
        sign.findViewById(R.id.iv_next_month).performClick();
        assertEquals(month, sign.binding.yearMonthText.getText().toString());

        DailySignActivity again = start(DailySignActivity.class); // already signed today: no dialog
        assertEquals(null, again.getSupportFragmentManager().findFragmentByTag("15155"));
        assertEquals("已连续签到1天，继续加油！", again.binding.signDayText.getText().toString());
    }

    @Test
    public void theSignDialogIsShownAgainWhenTheScreenIsRecreated() throws Exception {
        logInAsSeedUser();
        // The controller is kept so recreate can be called on this same activity.
        ActivityController<DailySignActivity> sign = Robolectric.buildActivity(DailySignActivity.class).setup();
        settle();
        sign.recreate();
        settle();
        // After recreate, get returns the new instance, so the dialog is looked up in its fragment
        // manager.
        DialogFragment dialog = (DialogFragment) sign.get().getSupportFragmentManager().findFragmentByTag("15155");
        assertTrue(texts(dialog.getDialog().getWindow().getDecorView()).contains("连续签到第1天"));
    }
}
