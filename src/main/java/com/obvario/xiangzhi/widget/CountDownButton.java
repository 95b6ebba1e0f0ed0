/*
 * Runs a countdown on the button itself. A click starts it when none is running, tick counts down
 * once a second, and reset restores the saved text. Callbacks are removed on reset and on detach.
 */
package com.obvario.xiangzhi.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;

/**
 * The "get verification code" button. A click starts a 60 second countdown before the click
 * listener runs; the button is disabled and shows the seconds left until the countdown ends or
 * reset() is called (the listener calls it when no SMS is requested).
 */
public class CountDownButton extends AppCompatButton {

    public static final int COUNT_DOWN_SECONDS = 60;

    public CharSequence normalText;
    /**
     * Above zero only while a countdown runs; performClick relies on that to skip a restart.
     */
    public int secondsLeft;

    public final Runnable tick = new Runnable() {
        @Override
        public void run() {
            secondsLeft--;
            // Counting from 60, the sixtieth tick, about a minute after the click, reaches 0 and
            // resets instead of showing "0s".
            if (secondsLeft <= 0) {
                reset();
            } else {
                setText(secondsLeft + "s后重新获取");
                postDelayed(this, 1000);
            }
        }
    };

    public CountDownButton(Context context) {
        super(context);
    }

    public CountDownButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CountDownButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean performClick() {
        if (secondsLeft <= 0) {
            // Saved here so reset can restore whatever text the button had before the countdown.
            normalText = getText();
            secondsLeft = COUNT_DOWN_SECONDS;
            setEnabled(false);
            setText(secondsLeft + "s后重新获取");
            postDelayed(tick, 1000);
        }
        return super.performClick();
    }

    /**
     * Stops the countdown and shows the button's own text again, clickable.
     */
    public void reset() {
        removeCallbacks(tick);
        // normalText stays null until the first click, so a reset before then leaves the text
        // alone.
        if (normalText != null) {
            setText(normalText);
        }
        secondsLeft = 0;
        setEnabled(true);
    }

    @Override
    public void onDetachedFromWindow() {
        removeCallbacks(tick);
        super.onDetachedFromWindow();
    }
}
