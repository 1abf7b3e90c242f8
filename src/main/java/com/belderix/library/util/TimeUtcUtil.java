/*
 * Converts between UTC ISO strings ("yyyy-MM-dd'T'HH:mm:ss'Z'"), local "yyyy-MM-dd HH:mm:ss"
 * strings and millisecond timestamps, and builds day lists and day boundaries. UTC strings go
 * through utc2LocalTime, which uses a time-zone offset in seconds saved under
 * "app_local_timezone_info" when one is present and the device zone otherwise. TimeUtil then turns
 * the result into a stamp, which is formatted or compared with the current time. getBeforeAnyDay
 * produces day strings, and get30Day expands them into one TimeBean per day. Many methods catch
 * parse errors and return false, an empty string, null or a partial list instead of throwing.
 */
package com.belderix.library.util;

import android.text.TextUtils;

import com.belderix.library.bean.local.TimeBean;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public class TimeUtcUtil {

    /**
     * 判断是否为同一天
     *
     * @param day1
     * @param day2
     * @return
     */
    public static boolean isSameDay(Calendar day1, Calendar day2) {
        // Each Calendar is read in its own zone, so the same instant held in two different zones
        // can count as two days; a null on either side returns false.
        if (day1 == null || day2 == null) {
            return false;
        }

        return (day1.get(Calendar.ERA) == day2.get(Calendar.ERA)
                && day1.get(Calendar.YEAR) == day2.get(Calendar.YEAR)
                && day1.get(Calendar.DAY_OF_YEAR) == day2.get(Calendar.DAY_OF_YEAR));
    }


    /**
     * 获取一个日期前num天的数组
     *
     * @param num
     * @return
     */
    public static ArrayList<String> getBeforeAnyDay(int num) {
        // Returns num "yyyy-MM-dd" strings, newest first, starting at today in the device zone;
        // num of zero or less gives an empty list, and num 3 gives today, yesterday and the day
        // before.
        ArrayList<String> beforeData = new ArrayList<>();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
        // Formatting and parsing back drops the time of day, so c starts at local midnight.
        String date = sdf.format(new Date(System.currentTimeMillis()));
        Calendar c = Calendar.getInstance();
        try {
            c.setTime(formatter.parse(date));
            for (int i = 0; i < num; i++) {
                // The first pass moves nothing, so the start day itself is the first entry; every
                // later pass steps back one day before formatting.
                if (i == 0) {
                    c.add(Calendar.DATE, 0);
                } else {
                    c.add(Calendar.DATE, -1);// 日期向前推一天
                }
                String day = formatter.format(c.getTime());
                beforeData.add(day);
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return beforeData;
    }

    /**
     * 获取一个日期前num天的数组
     *
     * @param num
     * @return
     */
    public static ArrayList<String> getBeforeAnyDay(int num, long stamp) {
        // Same walk as the no-argument version, but it starts from the local day that contains
        // stamp, in milliseconds, instead of today.
        ArrayList<String> beforeData = new ArrayList<>();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
        String date = sdf.format(new Date(stamp));
        Calendar c = Calendar.getInstance();
        try {
            c.setTime(formatter.parse(date));
            for (int i = 0; i < num; i++) {
                if (i == 0) {
                    c.add(Calendar.DATE, 0);
                } else {
                    c.add(Calendar.DATE, -1);// 日期向前推一天
                }
                String day = formatter.format(c.getTime());
                beforeData.add(day);
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return beforeData;
    }

    /**
     * UTC时间字符串转指定格式的时间字符串
     *
     * @param time
     * @return
     */
    public static String stampToDateSUtc(String time, String formatType) {
        // If localising gives nothing, the raw input goes to TimeUtil.dateToStamp as it is; the
        // milliseconds are formatted with formatType in the device zone, and a ParseException
        // returns an empty string.
        try {
            String localTime = TimeUtcUtil.utc2LocalTime(time);
            if (TextUtils.isEmpty(localTime)) {
                localTime = time;
            }
            String stamp = TimeUtil.dateToStamp(localTime);
            SimpleDateFormat sdf = new SimpleDateFormat(formatType);
            long lt = new Long(stamp);
            Date date = new Date(lt);
            return sdf.format(date);
        } catch (ParseException e) {
            return "";
        }
    }


    /**
     * 时间戳转时间字符串
     *
     * @param time
     * @return
     */
    private static String stampToDateS(String time, String formatType) {
        // time must be a decimal millisecond string, otherwise NumberFormatException reaches the
        // caller; output uses the device zone.
        String res;
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(formatType);
        long lt = new Long(time);
        Date date = new Date(lt);
        res = simpleDateFormat.format(date);
        return res;
    }


    /**
     * 获取最近30天（由早到晚），最后一天为今天
     *
     * @return
     */
    public static ArrayList<TimeBean> get30Day() {
        // Each bean spans one local day from "00:00:00" to "23:59:59", shown as MM/dd; only
        // today's bean gets true, and the remaining fields get -1.
        ArrayList<TimeBean> timeBeans = new ArrayList<>();
        // The list is newest first; walking it backwards makes timeBeans run oldest to newest, so
        // index 0 (today) is added last.
        ArrayList<String> list = TimeUtcUtil.getBeforeAnyDay(30);
        // Any exception, such as a failed dateToStamp, ends the loop silently, so fewer than 30
        // beans may be returned.
        try {
            if (list.size() > 0) {
                for (int i = list.size() - 1; i >= 0; i--) {
                    String date = list.get(i);
                    String startTime = date + " 00:00:00";
                    String endTime = date + " 23:59:59";
                    String startStamp = TimeUtil.dateToStamp(startTime);
                    String endStamp = TimeUtil.dateToStamp(endTime);
                    String dateShow = TimeUtcUtil.stampToDateS(startStamp, "MM/dd");
                    if (i == 0) {
                        timeBeans.add(new TimeBean(date, dateShow, Long.parseLong(startStamp), Long.parseLong(endStamp),
                                true, -1L, -1L, -1, -1L, -1L));
                    } else {
                        timeBeans.add(new TimeBean(date, dateShow, Long.parseLong(startStamp), Long.parseLong(endStamp)
                                , false, -1L, -1L, -1, -1L, -1L));
                    }
                }
            }
        } catch (Exception e1) {
        }
        return timeBeans;
    }

    /**
     * 判断当前时间之前
     *
     * @param utcTime
     * @return
     */
    public static boolean isTodayBefore(String utcTime) {
        // True only when the converted time is strictly earlier than now; an empty or unparseable
        // input, or a time equal to now, returns false.
        try {
            String localTime = utc2LocalTime(utcTime);
            if (TextUtils.isEmpty(localTime)) {
                return false;
            }
            String stamp1 = TimeUtil.dateToStamp(localTime);
            long time1 = Long.parseLong(String.valueOf(System.currentTimeMillis()));
            long time2 = Long.parseLong(stamp1);
            return time1 - time2 > 0;
        } catch (ParseException e) {
            e.printStackTrace();
            return false;
        }
    }


    /**
     * 距当前时间是否已超过30天
     *
     * @return
     */
    public static boolean isMore30Day(String utcTime) {
        try {
            String localTime = utc2LocalTime(utcTime);
            if (TextUtils.isEmpty(localTime)) {
                return false;
            }
            String stamp1 = TimeUtil.dateToStamp(localTime);
            long time1 = Long.parseLong(String.valueOf(System.currentTimeMillis()));
            long time2 = Long.parseLong(stamp1);
            // The 1000L keeps the product in long: 2,592,000,000 ms is above Integer.MAX_VALUE and
            // would wrap in int math. Exactly 30 days returns true.
            return time1 - time2 >= 1000L * 60 * 60 * 24 * 30;
        } catch (ParseException e) {
            e.printStackTrace();
            return false;
        }
    }


    /**
     * 距当前时间是否已超过1分钟
     *
     * @return
     */
    public static boolean isMore1Min(String utcTime) {
        try {
            String localTime = utc2LocalTime(utcTime);
            if (TextUtils.isEmpty(localTime)) {
                return false;
            }
            String stamp1 = TimeUtil.dateToStamp(localTime);
            long time1 = Long.parseLong(String.valueOf(System.currentTimeMillis()));
            long time2 = Long.parseLong(stamp1);
            // 60,000 ms fits in int; the check is inclusive, so a time exactly one minute old
            // returns true.
            return time1 - time2 >= 60 * 1000;
        } catch (ParseException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * UTC时间转本地时间字符串（yyyy-MM-dd HH:mm:ss）
     *
     * @param uctTime
     */
    public static String utc2LocalTime(String uctTime) {
        // With a saved offset, the UTC wall time from utc2Local goes through
        // TimeUtil.dateToStampLong, gets offset × 1000 added and is formatted back, so an offset
        // of "3600" adds 3,600,000 ms. If utc2Local cannot parse the input, the device-zone path
        // is used.
        try {
            String timeZoneUtc = SpPetUtil.INSTANCE.getString("app_local_timezone_info");

            //有保存的时区偏移（秒），按该偏移转换
            if (!TextUtils.isEmpty(timeZoneUtc)) {
                String time = utc2Local(uctTime);
                if (!TextUtils.isEmpty(time)) {
                    long utcStamp = TimeUtil.dateToStampLong(time);
                    long localStamp = utcStamp + Long.parseLong(timeZoneUtc) * 1000;
                    return TimeUtil.stampToDateS(String.valueOf(localStamp), "yyyy-MM-dd HH:mm:ss");
                } else {
                    return localTimeZone(uctTime);
                }
            }

            //否则按系统时区转换
            return localTimeZone(uctTime);

        } catch (Exception e) {
            // Any failure, including a non-numeric saved offset, falls back to the device zone;
            // the result is still null if localTimeZone cannot parse the input.
            return localTimeZone(uctTime);
        }
    }


    /**
     * Input is read as UTC and written in the device default zone, because outputFormat has no
     * zone set; on a UTC+8 device "T12:05:53Z" becomes "20:05:53". Returns null when the input
     * does not match.
     */
    public static String localTimeZone(String utc) {
        SimpleDateFormat inputFormat = new SimpleDateFormat("yyyy-MM-dd\'T\'HH:mm:ss\'Z\'", Locale.getDefault());
        SimpleDateFormat outputFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        inputFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
        String output = null;
        try {
            output = outputFormat.format(inputFormat.parse(utc));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return output;
    }


    /**
     * 把UTC时间转为 yyyy-MM-dd HH:mm:ss 格式（仍为UTC时间）
     *
     * @param utcTime 2019-02-10T12:05:53Z
     */
    public static String utc2Local(String utcTime) {
        try {
            // Both formats use UTC, so only the layout changes and "T12:05:53Z" keeps "12:05:53";
            // any failure, null input included, returns null.
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'");//UTC时间格式
            sdf.setTimeZone(TimeZone.getTimeZone("UTC"));
            Date gpsUTCDate = sdf.parse(utcTime);

            SimpleDateFormat localFormater = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            localFormater.setTimeZone(TimeZone.getTimeZone("UTC"));

            return localFormater.format(gpsUTCDate.getTime());
        } catch (Exception e) {
            return null;
        }
    }


    /**
     * 获取本时间当天的开始时间
     */
    public static Long getDailyStartTime(Long currentTime) {
        // currentTime is unboxed, so null throws; zeroing hour, minute, second and millisecond in
        // the device zone gives local midnight.
        Calendar calendar = Calendar.getInstance();
        TimeZone timeZone = TimeZone.getDefault();
        calendar.setTimeZone(timeZone);
        calendar.setTimeInMillis(currentTime);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTimeInMillis();
    }

    /**
     * 获取本时间当天的结束时间
     *
     */
    public static Long getDailyEndTime(Long currentTime) {
        // Gives 23:59:59.999 local time, so together with getDailyStartTime the whole day is
        // covered inclusively.
        Calendar calendar = Calendar.getInstance();
        TimeZone timeZone = TimeZone.getDefault();
        calendar.setTimeZone(timeZone);
        calendar.setTimeInMillis(currentTime);
        calendar.set(Calendar.HOUR_OF_DAY, 23);
        calendar.set(Calendar.MINUTE, 59);
        calendar.set(Calendar.SECOND, 59);
        calendar.set(Calendar.MILLISECOND, 999);
        return calendar.getTimeInMillis();
    }


    /**
     * 秒转毫秒，并加上保存的时区偏移
     *
     * @param sec
     * @return
     */
    public static long stampToDate(long sec) {
        // The offset comes from the "app_local_timezone_info_m3Pro" key in seconds: sec 100 with
        // "3600" gives 100,000 + 3,600,000 = 3,700,000. An empty or non-numeric value returns the
        // plain milliseconds.
        long timestamp = sec * 1000;
        try {
            String timeZoneUtc = SpPetUtil.INSTANCE.getString("app_local_timezone_info_m3Pro");
            if (!TextUtils.isEmpty(timeZoneUtc)) {
                Long timeZoneUtcLong = Long.parseLong(timeZoneUtc);
                //时区偏移为秒值
                return timestamp + timeZoneUtcLong * 1000;
            }
        } catch (Exception e) {
            return timestamp;
        }
        return timestamp;
    }


    /**
     * 秒转毫秒，并加上M3Max保存的时区偏移（秒）
     */
    public static long stampToDateM3Max(int sec) {
        // 1000L widens before multiplying; in int the product would overflow once sec passes
        // 2,147,483. A missing or non-numeric "m3Max" offset leaves the plain milliseconds.
        long timestamp = sec * 1000L;
        try {
            String timeZoneUtc = SpPetUtil.INSTANCE.getString("app_local_timezone_info_m3Max");
            if (!TextUtils.isEmpty(timeZoneUtc)) {
                return timestamp + Long.parseLong(timeZoneUtc) * 1000;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return timestamp;
    }


    /**
     * 时间戳转时间字符串
     *
     * @param time
     * @return
     */
    public static String stampToDateSZero(String time, String formatType) {
        // Formats in GMT whatever the device zone is, so "0" with "HH:mm" gives "00:00";
        // non-numeric time throws NumberFormatException.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(formatType);
        simpleDateFormat.setTimeZone(TimeZone.getTimeZone("GMT"));
        long lt = Long.parseLong(time);
        Date date = new Date(lt);
        return simpleDateFormat.format(date);
    }


    /**
     * Returns the device offset east of UTC in seconds, daylight saving included, and a negative
     * value west of it. For UTC-5, c moves forward 300 minutes and 300 ms, so diff is about
     * -18,000,300 and the division truncates toward zero to -18000.
     */
    public static int getTimeZone() {
        Date curDate = new Date();
        Calendar c = Calendar.getInstance();
        // Zone and DST offsets are each counted in whole minutes. UTC+5:30 gives 330.
        int timezoneoffset = -(c.get(Calendar.ZONE_OFFSET) / 60000 + c.get(Calendar.DST_OFFSET) / 60000);
        c.add(Calendar.MILLISECOND, timezoneoffset);
        c.add(Calendar.MINUTE, timezoneoffset);
        Long longLocal = c.getTimeInMillis();
        Long diff = Long.valueOf(curDate.getTime()).longValue() - longLocal;
        // For UTC+8, c moves back 480 minutes and 480 ms. diff is then about 28,800,480 ms, which
        // becomes 28800 seconds.
        return (int) (diff / 1000);
    }


}
