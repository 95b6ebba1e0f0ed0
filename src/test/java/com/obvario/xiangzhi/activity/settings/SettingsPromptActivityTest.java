/*
 * Starts the settings prompt screen and checks that its alarm and shake switches take clicks only
 * once the study prompt switch is on, that checking shake unchecks a checked alarm, and that
 * turning the prompt off again unchecks and locks them.
 */
package com.obvario.xiangzhi.activity.settings;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.CheckBox;

import com.obvario.xiangzhi.JobTest;

import org.junit.Test;

public class SettingsPromptActivityTest extends JobTest {

    @Test
    public void soundOptionsUnlockWithThePromptAndExcludeEachOther() {
        SettingsPromptActivity activity = start(SettingsPromptActivity.class);
        assertTrue(texts(activity.binding.getRoot()).contains("声音和震动"));
        CheckBox prompt = activity.binding.studyPrompt.getSwitch();
        CheckBox alarm = activity.binding.alarm.getSwitch();
        CheckBox shake = activity.binding.shake.getSwitch();
        assertFalse(alarm.isClickable());

        prompt.performClick();
        assertTrue(alarm.isClickable());
        // Checking alarm first lets the asserts below show shake's click clearing it.
        alarm.performClick();
        shake.performClick();
        assertFalse(alarm.isChecked());
        assertTrue(shake.isChecked());

        prompt.performClick();
        assertFalse(shake.isChecked());
        assertFalse(shake.isClickable());
    }
}
