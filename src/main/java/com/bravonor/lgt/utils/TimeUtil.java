/*
 * Wall-clock helpers that read the current time and compare it with time strings parsed in the
 * default time zone, using "yyyy-MM-dd HH:mm:ss" or "yyyy-MM-dd HH:mm" patterns. Some methods
 * return the gap as a dash-joined day-hour-minute-second string or as a boolean against a fixed
 * threshold. Others turn elapsed time into a Chinese "… ago" label using the static minute, hour,
 * day, month and year lengths. The class keeps no state besides those constants, and each parsing
 * method builds its own SimpleDateFormat. Parse failures are printed and give null, false or 0.
 */
package com.bravonor.lgt.utils;

import android.text.TextUtils;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class TimeUtil {

    /**
     * 获取时间戳（秒）
     */
    public static String getTimeMinStr() {
        // Integer division truncates the milliseconds, so 1700000000999 ms gives "1700000000".
        return String.valueOf(System.currentTimeMillis()/1000);
    }

    public static long getTimeMilliLong() {
        return System.currentTimeMillis();
    }

    private static long minute = 60 * 1000;
    private static long hour = 60 * minute;

    private static long day = 24 * hour;

    /**
     * A month is always taken as 31 days, so any gap over 31 days reads as at least one month.
     */
    private static long month = 31 * day;

    /**
     * A year here is 12 fixed months, i.e. 372 days, so "年前" labels count 372-day years.
     */
    private static long year = 12 * month;

    /**
     * Subtracts now from shijian and splits the difference by taking off each larger unit before
     * computing the next. For example, a target 1 day, 2 h, 3 min and 4 s ahead gives "1-2-3-4".
     * Returns null when shijian is not after now or does not parse.
     */
    public static String getDateAndDateBetween(String shijian) {
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date curDate_ = new Date();
        // Formatting now and parsing it back drops the milliseconds, so both Dates are whole
        // seconds and the second count is not off by a fraction.
        String data_ = formatter.format(curDate_);
        String time1 = data_;
        String time2 = shijian;
        DateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        SystemOutClass.syso("时间年月日时分秒当前。。。", data_);
        SystemOutClass.syso("时间年月日时分秒后台返回的。。。", shijian);
        String str = null;
        try {
            Date d1 = df.parse(time1);
            Date d2 = df.parse(time2);
            long diff = d2.getTime() - d1.getTime();
            long days = diff / (1000 * 60 * 60 * 24);
            long hours = (diff - days * (1000 * 60 * 60 * 24)) / (1000 * 60 * 60);
            long minutes = (diff - days * (1000 * 60 * 60 * 24) - hours * (1000 * 60 * 60)) / (1000 * 60);
            long second = (diff - days * (1000 * 60 * 60 * 24) - hours * (1000 * 60 * 60) - minutes * (1000 * 60)) / (1000);

            SystemOutClass.syso("时间年月日时分秒当前。。。", d2.getTime());
            SystemOutClass.syso("时间年月日时分秒最后时间。。。", d1.getTime());
            SystemOutClass.syso("时间年月日时分秒之间的差值。。。", diff);

            // A zero or negative gap leaves str null, so callers get null once the target time is
            // reached.
            if (diff > 0) {
                str = days + "-" + hours + "-" + minutes + "-" + second;
                System.out.println("两时间差---> " + days + "天" + hours + "小时" + minutes + "分" + second + "秒");
            }


        } catch (ParseException e) {
            e.printStackTrace();
        }
        return str;
    }

    //最后时间比当前时间晚N天及以上为true；
    public static boolean getDateAndDateBetweenDay(String shijian, int data) {
        // The minute-only pattern truncates now to the minute, and shijian must also be in
        // "yyyy-MM-dd HH:mm" form. A string with seconds still parses, because the parser ignores
        // trailing text.
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        Date curDate_ = new Date();
        String data_ = formatter.format(curDate_);
        String time1 = data_;
        String time2 = shijian;
        DateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        SystemOutClass.syso("时间年月日时分秒当前。。。", data_);
        SystemOutClass.syso("时间年月日时分秒参数。。。", shijian);
        boolean boole = false;
        try {
            Date d1 = df.parse(time1);
            Date d2 = df.parse(time2);
            long diff = d2.getTime() - d1.getTime();

            SystemOutClass.syso("时间年月日时分秒参数111111。。。", d2.getTime());
            SystemOutClass.syso("时间年月日时分秒当前111111。。。", d1.getTime());
            SystemOutClass.syso("时间年月日时分秒参数-当前。。。", diff);

            // The 1000L literal keeps the product in long arithmetic, so large day counts do not
            // overflow int; data=2 gives 172,800,000 ms.
            long time1s = 1000L * 60 * 60 * 24 * data;
            SystemOutClass.syso("时间年月日时分秒固定时间秒。。。", time1s);
            // Equality counts, so a target exactly data days ahead at minute precision returns
            // true.
            if (diff >= time1s) {
                boole = true;
            } else {
                boole = false;
            }

            // A negative data makes the threshold negative, and this forces false even though diff
            // would exceed it.
            if (time1s < 0) {
                boole = false;
            }

            SystemOutClass.syso("时间年月日时分秒布尔值。。。", boole);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        SystemOutClass.syso("时间年月日时分秒布尔值111111。。。", boole);
        return boole;
    }

    //最后时间比当前时间晚48小时及以上为true
    public static boolean getDateAndDateBetween48H(String lastTime) {
        boolean boole_48 = false;
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        Date curDate = new Date();
        String currentTime = formatter.format(curDate);

        DateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        SystemOutClass.syso("时间年月日时分秒当前。。。", currentTime);
        SystemOutClass.syso("时间年月日时分秒后台返回的。。。", lastTime);
        try {
            Date d1 = df.parse(currentTime);
            Date d2 = df.parse(lastTime);
            long diff = d2.getTime() - d1.getTime();

            SystemOutClass.syso("时间年月日时分秒当前。。。", d2.getTime());
            SystemOutClass.syso("时间年月日时分秒最后时间。。。", d1.getTime());
            SystemOutClass.syso("时间年月日时分秒之间的差值。。。", diff);
            SystemOutClass.syso("时间年月日时分秒h48。。。", 1000L * 60 * 60 * 48);
            if (diff >= 1000L * 60 * 60 * 48) {
                boole_48 = true;
            }

        } catch (ParseException e) {
            e.printStackTrace();
        }

        return boole_48;
    }

    //当前时间比最后时间晚7天以上为true
    public static boolean getDateAndDateBetween7Day(String lastTime) {
        boolean boole_48 = false;
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        Date curDate = new Date();
        String currentTime = formatter.format(curDate);

        DateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        SystemOutClass.syso("时间年月日时分秒is7Day当前。。。", currentTime);
        SystemOutClass.syso("时间年月日时分秒is7Day后台返回的。。。", lastTime);
        try {
            Date d1 = df.parse(currentTime);
            Date d2 = df.parse(lastTime);
            // The subtraction is reversed here: now minus lastTime, so a future lastTime gives a
            // negative diff and false.
            long diff = d1.getTime() - d2.getTime();

            SystemOutClass.syso("时间年月日时分秒is7Day当前。。。", d1.getTime());
            SystemOutClass.syso("时间年月日时分秒is7Day后台返回时间。。。", d2.getTime());
            SystemOutClass.syso("时间年月日时分秒is7Day之间的差值。。。", diff);
            SystemOutClass.syso("时间年月日时分秒is7Dayh7Day。。。", 1000L * 60 * 60 * 24 * 7);
            //当前时间-最后时间
            if (diff > 1000L * 60 * 60 * 24 * 7) {
                boole_48 = true;
            }

        } catch (ParseException e) {
            e.printStackTrace();
        }

        return boole_48;
    }

    /**
     * time is "yyyy-MM-dd HH:mm:ss". Empty or null input returns "", a time in any other form
     * is returned as it is. The largest unit whose threshold is strictly exceeded wins.
     */
    public static String getTimeFormatTextYm(String time) {
        if (TextUtils.isEmpty(time)) {
            return "";
        }
        long endTime = 0;
        long currenTimeZone = 0;
        endTime = dateToStamp(time);
        // dateToStamp uses 0 to signal a parse failure, so a string that does not match the
        // seconds pattern is echoed back unchanged.
        if (endTime == 0) {
            return time;
        }
        currenTimeZone = getTime();

        // A future time gives a negative diff, passes every check and ends as "刚刚". A 40-day-old
        // time exceeds month (31 days) and gives "1个月前".
        long diff = currenTimeZone - endTime;
        if (diff > year) {
            return diff / year + ("年前");
        }
        if (diff > month) {
            return diff / month + ("个月前");
        }
        if (diff > day) {
            return diff / day + ("天前");
        }
        if (diff > hour) {
            return diff / hour + ("小时前");
        }
        if (diff > minute) {
            return diff / minute + ("分钟前");
        }
        return "刚刚";
    }

    public static long getTime() {
        return System.currentTimeMillis();
    }

    /**
     * Returns epoch milliseconds, interpreted in the default time zone; 0 if s does not parse.
     */
    public static long dateToStamp(String s) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date date = null;
        try {
            // Parsing starts at the beginning of s and ignores any text after the seconds. A
            // string without the ":ss" part fails and returns 0.
            date = simpleDateFormat.parse(s);
        } catch (ParseException e) {
            e.printStackTrace();
            return 0;
        }
        long ts = date.getTime();

        return ts;
    }

    /**
     * The day of s ("yyyy-MM-dd", anything after it ignored) as epoch milliseconds at midnight in
     * the default time zone, so two times of one day give the same value; 0 if it does not parse.
     */
    public static long dateToStampDay(String s) {
        try {
            // Only the date part is read, so "yyyy-MM-dd HH:mm:ss" input works too. The parse is
            // not null-checked beyond what SimpleDateFormat does.
            return new SimpleDateFormat("yyyy-MM-dd").parse(s).getTime();
        } catch (ParseException e) {
            e.printStackTrace();
            return 0;
        }
    }

    /**
     * date is in epoch seconds and is scaled by 1000 to match the millisecond clock, and 0 returns
     * null instead of a label. The thresholds are the same as in getTimeFormatTextYm: a time 90 s
     * ago gives diff 90,000 > minute, so "1分钟前".
     */
    public static String getTimeFormatText(long date) {
        if (date == 0) {
            return null;
        }
        long diff = getTime() - date * 1000;

        SystemOutClass.syso("当前时间以秒为单位", getTime());
        SystemOutClass.syso("后台给的时间以秒为单位", date);

        if (diff > year) {
            return diff / year + ("年前");
        }
        if (diff > month) {
            return diff / month + ("个月前");
        }
        if (diff > day) {
            return diff / day + ("天前");
        }
        if (diff > hour) {
            return diff / hour + ("小时前");
        }
        if (diff > minute) {
            return diff / minute + ("分钟前");
        }
        return "刚刚";
    }

    /**
     * 秒转换成天、小时、分钟、秒
     */

    public static String getTimeSecondToDhms(long second) {
        long days = 0;
        long hours = 0;
        long minutes = 0;
        long miao = 0;

        if (second > 0) {
            if (second >= 60) {
                minutes = second / 60; //总共有多少分钟
                miao = second % 60; //剩余多少秒
                if (minutes >= 60) { //超过一小时
                    hours = minutes / 60;
                    minutes = minutes % 60;
                    if (hours >= 24) {
                        days = hours / 24;
                        hours = hours % 24;
                    }
                }
            } else {
                miao = second;
            }

        } else {
            second = 0;
        }


        String result = "";
        long[] temps = {days, hours, minutes, miao};
        String[] msg = {"天", "小时", "分钟", "秒"};
        // Zero-valued units are skipped, so 86400 gives "1天" and any input of zero or less gives
        // "".
        for (int i = 0; i < temps.length; i++) {
            if (temps[i] != 0) {
                result += temps[i] + msg[i];
            }

        }
        return result;
    }


}
