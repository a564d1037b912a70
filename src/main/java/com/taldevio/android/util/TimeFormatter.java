/*
 * Handles timestamps stored as text in the pattern yyyy-MM-dd HH:mm:ss, read and written in the
 * device's default time zone. getCurrentTime produces that text, isOlderThanTwoDays tests its age,
 * and formatRelativeTime turns it into a phrase from plural resources or fixed English words. The
 * unit is picked by fixed elapsed-time cutoffs.
 */
package com.taldevio.android.util;

import android.content.Context;
import android.text.format.DateUtils;

import com.taldevio.android.cn.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class TimeFormatter {

    public static String getCurrentTime(){
        Date currentDate = new Date();
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        return simpleDateFormat.format(currentDate);
    }

    public static boolean isOlderThanTwoDays(String dateStr) {
        boolean isOld = false;
        try {
            // An unparseable string leaves the result false.
            Date createTime = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(dateStr);
            long period = new Date().getTime() - createTime.getTime();
            // Exactly 48 hours already counts as old.
            if (period >= DateUtils.DAY_IN_MILLIS * 2) {
                isOld = true;
            }
        } catch (ParseException ignore) {
        }
        return isOld;
    }

    public static String formatRelativeTime(String str, Context context) {
        Date createTime = null;
        try {
            createTime = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(str);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        String relativeTime;
        long count;
        // A string that fails to parse is shown as "just now".
        if (createTime == null) {
            relativeTime = "just now";
        } else {
            long createMillis = createTime.getTime();

            long currentMillis = new Date().getTime();

            long period = currentMillis - createMillis;
            // A future time gives a negative period that lands here, and the count is raised to 1
            // second.
            if (period < DateUtils.MINUTE_IN_MILLIS) {
                long seconds = toSeconds(period);
                count = seconds > 0 ? seconds : 1;
                relativeTime = context.getResources().getQuantityString(R.plurals.dealed_time_second,
                        (int) count, (int) count);
            } else if (period < DateUtils.MINUTE_IN_MILLIS * 45) {
                // Used from 1 minute up to 44 minutes; from 45 minutes on, hours are shown.
                long minutes = toMinutes(period);
                count = minutes > 0 ? minutes : 1;
                relativeTime = context.getResources().getQuantityString(R.plurals.dealed_time_minute,
                        (int) count, (int) count);
            } else if (period < DateUtils.DAY_IN_MILLIS) {
                // 50 minutes divides down to 0 hours, so the count is raised to 1.
                long hours = toHours(period);
                count = hours > 0 ? hours : 1;
                relativeTime = context.getResources().getQuantityString(R.plurals.dealed_time_hour,
                        (int) count, (int) count);
            /* if within two days, say yesterday*/
            } else if (period < 2 * DateUtils.DAY_IN_MILLIS) {
                relativeTime = "yesterday";
            } else if (period < DateUtils.DAY_IN_MILLIS * 30) {
                // From 2 up to 29 days, for example 10 days gives 10.
                long days = toDays(period);
                count = days > 0 ? days : 1;
                relativeTime = context.getResources().getQuantityString(R.plurals.dealed_time_day,
                        (int) count, (int) count);
            } else if (period < DateUtils.DAY_IN_MILLIS * 336) {
                // Months of 30 days, from 30 up to 335 days: 50 days gives 1 and 335 days gives
                // 11.
                long months = toMonths(period);
                count = months > 0 ? months : 1;
                relativeTime = context.getResources().getQuantityString(R.plurals.dealed_time_month,
                        (int) count, (int) count);
            } else {
                // Years of 365 days: 340 days divides to 0 and is raised to 1, and 800 days gives
                // 2.
                long years = toYears(period);
                count = years > 0 ? years : 1;
                relativeTime = context.getResources().getQuantityString(R.plurals.dealed_time_year,
                        (int) count, (int) count);
            }
        }
        return relativeTime;
    }

    /**
     * Each step truncates, so 119 seconds is 1 minute; months and years are counted from whole
     * days.
     */
    private static long toSeconds(long date) {
        return date / DateUtils.SECOND_IN_MILLIS;
    }

    private static long toMinutes(long date) {
        return toSeconds(date) / 60L;
    }

    private static long toHours(long date) {
        return toMinutes(date) / 60L;
    }

    private static long toDays(long date) {
        return toHours(date) / 24L;
    }

    private static long toMonths(long date) {
        return toDays(date) / 30L;
    }

    private static long toYears(long date) {
        return toDays(date) / 365L;
    }
}
