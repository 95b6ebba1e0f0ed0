/*
 * Pins the input checks and display formats. A mobile number must be exactly eleven digits, 1 then
 * a digit from 3 to 9, with no padding and not null. Counts from 10000 switch to 万 with one
 * decimal. Durations show seconds alone under a minute, mm:ss under an hour, and h:mm:ss from an
 * hour on. A percentage drops a zero decimal.
 */
package app.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class InputUtilsTest {

    @Test
    public void mobileIsElevenDigitsStartingWithOneThenThreeToNine() {
        assertTrue(InputUtils.isValidMobile("13800000001"));
        assertTrue(InputUtils.isValidMobile("19912345678"));
        assertFalse(InputUtils.isValidMobile("12800000001"));
        assertFalse(InputUtils.isValidMobile("1380000000"));
        assertFalse(InputUtils.isValidMobile("138000000012"));
        assertFalse(InputUtils.isValidMobile("1380000000a"));
        assertFalse(InputUtils.isValidMobile(" 13800000001"));
        assertFalse(InputUtils.isValidMobile(null));
    }

    @Test
    public void countsDurationsAndPercentsAreShownShort() {
        assertEquals("9999", InputUtils.formatCount(9999));
        assertEquals("1万", InputUtils.formatCount(10000));
        // 12345 / 10000 = 1.2345, shown with one decimal as 1.2万.
        assertEquals("1.2万", InputUtils.formatCount(12345));
        assertEquals("00", InputUtils.formatDuration(0));
        assertEquals("59", InputUtils.formatDuration(59));
        assertEquals("05:00", InputUtils.formatDuration(300));
        // 3605 s is 1 h 0 min 5 s. The hour is not zero-padded, while the minutes and seconds are.
        assertEquals("1:00:05", InputUtils.formatDuration(3605));
        // 0.456f * 100f is a float close to 45.6 and is shown with one decimal.
        assertEquals("45.6", InputUtils.formatPercent(0.456f * 100.0f));
        assertEquals("50", InputUtils.formatPercent(50f));
    }
}
