/*
 * Pins the default time zone around each test, so DateFormatUtils' conversions give fixed strings
 * and epoch values. The zone is saved before each test and restored after it, so later tests in
 * the same JVM keep their own zone.
 */
package com.dorverel.app.lib_common_ui.utils.date;

import static org.junit.Assert.assertEquals;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.TimeZone;

/** J10: dates of orders and fans, in the default time zone (fixed here to Beijing time). */
@RunWith(RobolectricTestRunner.class)
public class DateFormatUtilsTest {
    private static final long MORNING = 1709597229000L; // 2024-03-05 08:07:09 +08:00
    private static final long EVENING = 1732537800000L; // 2024-11-25 20:30:00 +08:00
    private TimeZone saved;

    @Before
    public void fixTimeZone() {
        // The previous default is kept so that restoreTimeZone can put it back.
        saved = TimeZone.getDefault();
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Shanghai"));
    }

    @After
    public void restoreTimeZone() {
        TimeZone.setDefault(saved);
    }

    @Test
    public void long2Str() {
        // true selects the day pattern and false the month pattern, for both formatting and
        // parsing.
        assertEquals("2024-03-05", DateFormatUtils.long2Str(MORNING, true));
        assertEquals("2024-03", DateFormatUtils.long2Str(MORNING, false));
        assertEquals("2024-11-25 20:30:00", DateFormatUtils.long2Str(EVENING, DateFormatUtils.DATE_FORMAT_PATTERN_YMD_HMS));
    }

    @Test
    public void long2StrFormatPadsAndKeeps24Hours() {
        assertEquals("2024-03-05 08:07:09", DateFormatUtils.long2Str_format(MORNING, "yyyy-MM-dd HH:mm:ss"));
        // A pattern with hh still yields 20 for an evening time, so the output keeps a 24-hour
        // clock whatever the pattern asks.
        assertEquals("11月25日 20:30", DateFormatUtils.long2Str_format(EVENING, "MM月dd日 hh:mm"));
        // An empty pattern returns the raw millisecond value as text.
        assertEquals(String.valueOf(MORNING), DateFormatUtils.long2Str_format(MORNING, ""));
    }

    @Test
    public void str2Long() {
        assertEquals(1709568000000L, DateFormatUtils.str2Long("2024-03-05", true)); // 2024-03-05 00:00
        assertEquals(1709222400000L, DateFormatUtils.str2Long("2024-03", false)); // 2024-03-01 00:00
        // Text that doesn't match the pattern, and null, both give 0 instead of an exception.
        assertEquals(0, DateFormatUtils.str2Long("5 March", true));
        assertEquals(0, DateFormatUtils.str2Long(null, false));
    }
}
