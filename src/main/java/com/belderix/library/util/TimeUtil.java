/*
 * Converts between millisecond timestamps, date-time strings and display text, and builds lists of
 * per-day TimeBean ranges. Most string parsing goes through dateToStamp with the pattern
 * yyyy-MM-dd HH:mm:ss in the default time zone. The list builders take yyyy-MM-dd day strings from
 * getBeforeAnyDay, which counts back one day at a time with the newest day first. They turn each
 * day into midnight and 23:59:59 bounds, then walk the list from its last entry to its first, so
 * beans come out oldest first and the newest day, index 0, gets the true flag. The second-based
 * boundary getters adjust a current Calendar and truncate to whole seconds as int, and no state is
 * kept between calls.
 */
package com.belderix.library.util;

import android.content.Context;

import com.belderix.library.R;
import com.belderix.library.bean.local.TimeBean;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

/**
 * Holds only static helpers and no fields, so no call depends on an earlier one.
 */
public class TimeUtil {

    //毫秒转 时:分:秒 或 分:秒
    public static String formatTime4(int millis){
        // The input is milliseconds. The Long overload formatTime4(Long) formats a date instead,
        // so an int argument lands here and a boxed Long lands there.
        StringBuffer stringBuffer = new StringBuffer();
        // Integer division drops the sub-second part: 3,725,000 ms gives totalSeconds 3725, hours
        // 1, afterHours 125, minutes 2 and seconds 5.
        int totalSeconds = millis / 1000 ;
        int hours = totalSeconds / 60 / 60;
        int afterHours = totalSeconds - hours*60*60;
        int minutes = afterHours / 60 ;
        int seconds = afterHours - minutes*60 ;
        // The hour part appears only for at least one full hour, and the numbers are not padded,
        // so 3,725,000 ms gives "1:2:5".
        if (hours >=1){
            if (minutes >= 1) {
                stringBuffer.append(hours + ":" + minutes+":"+seconds);
            }else {
                // With zero minutes the literal 00 fills the minute slot, so 3,605,000 ms gives
                // "1:00:5".
                stringBuffer.append(hours + ":" + "00"+":"+seconds);
            }
        }else {
            if (minutes >= 1) {
                stringBuffer.append(minutes+":"+seconds);
            }else {
                // Under one minute the result is 00 and the seconds, so 5,000 ms gives "00:5".
                stringBuffer.append("00"+":"+seconds);
            }
        }
        return stringBuffer.toString();

    }

    //转换时间格式
    public static String formatTime(long ms) {

        // Unit sizes in milliseconds for second, minute, hour and day; the day size, 86,400,000,
        // still fits in an int.
        Integer ss = 1000;
        Integer mi = ss * 60;
        Integer hh = mi * 60;
        Integer dd = hh * 24;

        // Each unit is taken from what remains after the larger units are removed, so 90,061,001
        // ms splits into 1 day, 1 hour, 1 minute, 1 second and 1 millisecond.
        long day = ms / dd;
        long hour = (ms - day * dd) / hh;
        long minute = (ms - day * dd - hour * hh) / mi;
        long second = (ms - day * dd - hour * hh - minute * mi) / ss;
        long milliSecond = ms - day * dd - hour * hh - minute * mi - second * ss;

        // Values below 10 get a leading zero to reach two digits.
        String strDay = day < 10 ? "0" + day : "" + day; //天
        String strHour = hour < 10 ? "0" + hour : "" + hour;//小时
        String strMinute = minute < 10 ? "0" + minute : "" + minute;//分钟
        String strSecond = second < 10 ? "0" + second : "" + second;//秒
        String strMilliSecond = milliSecond < 10 ? "0" + milliSecond : "" + milliSecond;//毫秒
        // Milliseconds get a second leading zero below 100, so 5 becomes 005.
        strMilliSecond = milliSecond < 100 ? "0" + strMilliSecond : "" + strMilliSecond;

        // Only minutes and seconds are returned, and the minutes are the remainder after whole
        // hours, so 3,725,000 ms gives "02 分钟 05 秒" with the hour left out.
        return strMinute + " 分钟 " + strSecond + " 秒";
    }

    //转换时间格式
    // 用来显示 xx:xx
    public static String formatTimeSum(long ms) {

        Integer ss = 1000;
        Integer mi = ss * 60;
        Integer hh = mi * 60;
        Integer dd = hh * 24;

        long day = ms / dd;
        long hour = (ms - day * dd) / hh;
        long minute = (ms - day * dd - hour * hh) / mi;
        long second = (ms - day * dd - hour * hh - minute * mi) / ss;
        long milliSecond = ms - day * dd - hour * hh - minute * mi - second * ss;

        String strDay = day < 10 ? "0" + day : "" + day; //天
        String strHour = hour < 10 ? "0" + hour : "" + hour;//小时
        String strMinute = minute < 10 ? "0" + minute : "" + minute;//分钟
        String strSecond = second < 10 ? "0" + second : "" + second;//秒
        String strMilliSecond = milliSecond < 10 ? "0" + milliSecond : "" + milliSecond;//毫秒
        strMilliSecond = milliSecond < 100 ? "0" + strMilliSecond : "" + strMilliSecond;

        // Returns mm:ss of the remainder after whole hours, so 125,000 ms gives "02:05".
        return strMinute  + ":" + strSecond ;
    }

    //格式化时间 --》将毫秒值转换成 x天x小时x分x秒x毫秒
    public static String formatTime2(Long ms) {
        Integer ss = 1000;
        Integer mi = ss * 60;
        Integer hh = mi * 60;
        Integer dd = hh * 24;

        // The Long arithmetic unboxes ms, so a null argument throws NullPointerException here.
        Long day = ms / dd;
        Long hour = (ms - day * dd) / hh;
        Long minute = (ms - day * dd - hour * hh) / mi;
        Long second = (ms - day * dd - hour * hh - minute * mi) / ss;
        Long milliSecond = ms - day * dd - hour * hh - minute * mi - second * ss;

        StringBuffer sb = new StringBuffer();
        // Only non-zero units are appended, so 3,600,500 ms gives "1小时500毫秒" and 0 gives an empty
        // string.
        if (day > 0) {
            sb.append(day+"天");
        }
        if (hour > 0) {
            sb.append(hour+"小时");
        }
        if (minute > 0) {
            sb.append(minute+"分");
        }
        if (second > 0) {
            sb.append(second+"秒");
        }
        if (milliSecond > 0) {
            sb.append(milliSecond+"毫秒");
        }
        return sb.toString();
    }



    //格式化时间 --》将毫秒值转换成 时:分:秒
    public static String formatTime3(long milliSecond) {
        Integer ss = 1000;
        Integer mi = ss * 60;
        Integer hh = mi * 60;

        // There is no day unit, so the hours can go past 23: 90,000,000 ms gives hour 25.
        long hour = milliSecond / hh;
        long minute = (milliSecond - hour * hh) / mi;
        long second = (milliSecond - hour * hh - minute * mi) / ss;
        long ms = milliSecond - hour * hh - minute * mi - second * ss;

        String strHour = hour < 10 ? "0" + hour : "" + hour;//小时
        String strMinute = minute < 10 ? "0" + minute : "" + minute;//分钟
        String strSecond = second < 10 ? "0" + second : "" + second;//秒
        String strMilliSecond = ms < 10 ? "0" + ms : "" + ms;//毫秒
        strMilliSecond = ms < 100 ? "0" + strMilliSecond : "" + strMilliSecond;
        // Returns HH:mm:ss, so 3,725,000 ms gives "01:02:05"; hours of 100 or more print in full.
        return strHour  + ":" + strMinute+ ":" + strSecond ;
    }




    /**
     * Both arguments are decimal millisecond timestamps held as strings; any parse or format
     * failure is caught and the result stays false.
     */
    public static boolean isSameData(String start,String end){
        boolean isSame = false;
        try {
            Calendar startCalendar = Calendar.getInstance();
            Calendar endCalendar = Calendar.getInstance();
            //设置要解析的日期格式
            SimpleDateFormat sdf1 = new SimpleDateFormat("yyyy-MM-dd  HH:mm:ss");
            SimpleDateFormat sdf2 = new SimpleDateFormat("yyyy-MM-dd  HH:mm:ss");
            // 传入要解析的字符串
            Long time1 = new Long(start);
            Long time2 = new Long(end);
            // Formatting to second precision and parsing back drops the milliseconds before the
            // calendars are compared, which leaves the day unchanged.
            String d1 = sdf1.format(time1);
            String d2 = sdf2.format(time2);
            //将解析后的字符串生成Date类型
            Date startDate = sdf1.parse (d1);
            Date endDate = sdf2.parse (d2);

            startCalendar.setTime(startDate);
            endCalendar.setTime(endDate);

            // Delegates to the Calendar overload, which compares era, year and day of year.
            isSame = isSameDay(startCalendar,endCalendar);
        }catch (Exception e){
            e.printStackTrace();
        }
        return isSame;
    }


    //13位时间戳转MM/DD
    public static String formatTime4(Long time){
        // Formats month and day in the default time zone and drops the year; a boxed Long argument
        // selects this overload rather than the millisecond one.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("MM/dd");
        return  simpleDateFormat.format(new Date(time));

    }

    //13位时间戳转0000/00/00
    public static String formatTime5(Long time){
        // Four-digit year, month and day joined by slashes, in the default time zone.
        SimpleDateFormat startSimpleDateFormat = new SimpleDateFormat("yyyy/MM/dd");
        return  startSimpleDateFormat.format(new Date(time));

    }

    //13位时间戳转00:00
    public static String formatTime6(Long time){
        // 24-hour hour and minute in the default time zone.
        SimpleDateFormat startSimpleDateFormat = new SimpleDateFormat("HH:mm");
        return  startSimpleDateFormat.format(new Date(time));

    }

    /**
     * 方法说明: 判断两个日期是否为同一天?
     */
    public static boolean isSameDay(Calendar cal1, Calendar cal2) {
        // A null on either side gives false instead of throwing.
        if (cal1 != null && cal2 != null) {
            // Era, year and day of year together pin one calendar day, each read in that
            // calendar's own time zone.
            return cal1.get(Calendar.ERA) == cal2.get(Calendar.ERA) && cal1.get(Calendar.YEAR) == cal2.get(Calendar.YEAR) && cal1.get(Calendar.DAY_OF_YEAR) == cal2.get(Calendar.DAY_OF_YEAR);
        } else {
            return false;
        }
    }

    /**
     * 判断两个时间戳是否为同一天
     * @param timeOne 时间戳
     * @param timeTwo 时间戳
     * @return true 是同一天
     */
    public static boolean isSameDay(long timeOne, long timeTwo) {

        Date date = new Date(timeOne);
        Date date2 = new Date(timeTwo);

        // Compares the two instants as yyyy-MM-dd strings in the default zone, so two instants one
        // minute apart across midnight give false.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        String str = sdf.format(date);
        String str2 = sdf.format(date2);
        if (str.equals(str2)) {
            return true;
        }
        return false;
    }

    /**
     *  获取从今天起往前的若干天日期
     */
    public static ArrayList<String> getBeforeAnyDay(int day) {
        ArrayList<String> arrayList = new ArrayList<String>();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        SimpleDateFormat sdf2 = new SimpleDateFormat("yyyy-MM-dd");
        // Today's date is formatted and parsed back so the calendar starts at local midnight.
        String times = sdf.format(new Date(System.currentTimeMillis()));
        Calendar ca = Calendar.getInstance();
        try {
            ca.setTime(sdf2.parse(times));
            // The first entry is the start day and each later entry one day earlier, so day 3
            // gives today, yesterday and the day before, newest first; day 0 or less gives an
            // empty list.
            for (int i = 0; i < day; i++) {
                if (i == 0) {
                    // Adding zero leaves the first entry on the start day.
                    ca.add(ca.DATE, 0);
                } else {
                    ca.add(ca.DATE, -1);// 日期减1
                }

                arrayList.add(sdf2.format(ca.getTime()));
            }
        } catch (ParseException e) {
            // A parse failure leaves the list empty.
            e.printStackTrace();
        }


        return arrayList;
    }

    /**
     *  获取从指定时间起往前的若干天日期
     */
    public static ArrayList<String> getBeforeAnyDay(int day,long starttime) {
        ArrayList<String> arrayList = new ArrayList<String>();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        SimpleDateFormat sdf2 = new SimpleDateFormat("yyyy-MM-dd");
        // Same as the one-argument form, but counting back from the local day that starttime falls
        // on.
        String times = sdf.format(new Date(starttime));
        Calendar ca = Calendar.getInstance();
        try {
            // Parsing the formatted day gives local midnight, so the time of day in starttime does
            // not carry into the entries.
            ca.setTime(sdf2.parse(times));
            for (int i = 0; i < day; i++) {
                if (i == 0) {
                    ca.add(ca.DATE, 0);
                } else {
                    ca.add(ca.DATE, -1);// 日期减1
                }

                arrayList.add(sdf2.format(ca.getTime()));
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }


        return arrayList;
    }

    /*
     * 将时间转换为时间戳
     */
    public static String dateToStamp(String s) throws ParseException {
        String res;
        // Parses in the default time zone; text not matching yyyy-MM-dd HH:mm:ss throws
        // ParseException to the caller.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date date = simpleDateFormat.parse(s);
        long ts = date.getTime();
        // The millisecond count is returned as decimal text, which callers in this class read back
        // with Long.parseLong.
        res = String.valueOf(ts);
        return res;
    }

    /**
     * yyyy-MM-dd HH:mm:ss 时间转13位时间戳
     */
    public static long dateToStampLong(String s) throws ParseException {
        // Same parse as dateToStamp, but the count is returned as a long.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date date = simpleDateFormat.parse(s);
        return date.getTime();
    }

    /**
     * yyyy-MM-dd 日期转13位时间戳
     */
    public static long dateToStampLong2(String s) throws ParseException {
        // The date is read as local midnight of that day.
        return new SimpleDateFormat("yyyy-MM-dd").parse(s).getTime();
    }

    /**
     * yyyy/MM/dd 日期转13位时间戳
     * @param s yyyy/MM/dd
     */
    public static long dateToStampLongYMD(String s) throws ParseException {
        // Slash-separated date, read as local midnight.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy/MM/dd");
        Date date = simpleDateFormat.parse(s);

        return date.getTime();
    }

    /**
     * HH:mm 转毫秒数，不含 ":" 时返回 -1
     * @param s HH:mm
     */
    public static long dateToStampLongHM(String s) throws ParseException {
        long ts = -1;
        // Only hours and minutes count, so "01:30" gives 5,400,000; text after a second colon is
        // ignored and a non-numeric part throws NumberFormatException.
        if (s.contains(":")){
            String[] split = s.split(":");
            ts = Integer.parseInt(split[0])*60*60*1000+Integer.parseInt(split[1])*60*1000;
        }
        return ts;
    }

    /*
     * 将时间戳转换为时间
     */
    public static String stampToDateS(String s,String pattern){
        String res;
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(pattern);
        // s must be decimal milliseconds; non-numeric text throws NumberFormatException, which
        // this method does not catch.
        long lt = new Long(s);
        Date date = new Date(lt);
        res = simpleDateFormat.format(date);
        return res;
    }


    //      获取近 30天的天数
    static public ArrayList<TimeBean> get30Day() {

        ArrayList<TimeBean> timeBeans = new ArrayList<>();
        // Thirty yyyy-MM-dd strings, today first.
        ArrayList<String> beforeAnyDay = getBeforeAnyDay(30);
        try{
            if (beforeAnyDay.size()>0) {
                // Walking from the last index makes the beans run oldest first.
                for (int i=beforeAnyDay.size()-1;i >= 0;i--) {
                    String time = beforeAnyDay.get(i);
                    String startTime = time + " 00:00:00";
                    String endTime = time + " 23:59:59";
                    String startTime1 = TimeUtil.dateToStamp(startTime);
                    String endTime1 = TimeUtil.dateToStamp(endTime);

                    SimpleDateFormat startSimpleDateFormat = new SimpleDateFormat("MM/dd");

                    String start = startSimpleDateFormat.format(new Date(Long.parseLong(startTime1)));
                    if (i == 0) {
                        // Only index 0, today, is flagged true; this builder passes -1 as the
                        // eighth argument where the other builders pass 1.
                        timeBeans.add(new TimeBean(time, start, Long.parseLong(startTime1), Long.parseLong(endTime1),true,-1L,-1L,-1,-1L,-1L));
                    } else {
                        timeBeans.add(new TimeBean(time, start, Long.parseLong(startTime1), Long.parseLong(endTime1),false,-1L,-1L,-1,-1L,-1L));
                    }
                }
            }
        }catch (Exception e){}
        // A failure inside the loop is swallowed, so the caller gets whatever beans were built
        // before it, possibly none.
        return timeBeans;
    }


    //      获取当前的所有天数
    static public ArrayList<TimeBean> getCurrentDay(String startTime,int number) {

        // Days are counted back from today, not from startTime. sinceDayEnd is the time from the
        // end of startTime's day to now.
        boolean isMore = false;
        ArrayList<TimeBean> timeBeans = new ArrayList<>();
        try{
            // startTime must match yyyy-MM-dd HH:mm:ss; it is reduced to its day and then moved to
            // 23:59:59 of that day.
            String currentStart = TimeUtil.dateToStamp(startTime);
            String currentDay = TimeUtil.stampToDateS(currentStart, "yyyy-MM-dd");
            currentDay = currentDay + " 23:59:59";
            currentDay = TimeUtil.dateToStamp(currentDay);

            Long now = Long.parseLong(String.valueOf(System.currentTimeMillis()));
            Long dayEnd = Long.parseLong(currentDay);
            //c为当前时间与 选择周期结束时间的时间差
            Long sinceDayEnd = now-dayEnd;
            int dayCount;
            // While startTime's day has not yet ended, only today is listed.
            if (sinceDayEnd<=0){
                dayCount = 1;
            }else {
                // Whole days elapsed plus 2 covers startTime's day and today. With startTime
                // yesterday at 10:00 and now today at 08:00, sinceDayEnd is about 8 hours, which is
                // 0 whole days, so dayCount is 2. When the count reaches number, isMore is set and
                // the oldest bean starts at midnight instead of at startTime.
                dayCount = (int) (sinceDayEnd/1000/60/60/24+1+1);
                if (dayCount>number){
                    dayCount = number;
                    isMore = true;
                }else {
                    isMore = false;
                }
            }
            // Caps the single-day branch as well, so number 0 gives a day count of 0 and an empty
            // list.
            if (dayCount>number){
                dayCount = number;
            }
            ArrayList<String> beforeAnyDay = getBeforeAnyDay(dayCount);

            if (beforeAnyDay.size()>0) {
                for (int i=beforeAnyDay.size()-1;i >= 0;i--) {
                    String time = beforeAnyDay.get(i);
                    String startTime2 = time + " 00:00:00";
                    // The oldest bean starts at startTime itself unless the count was capped.
                    if ((i == beforeAnyDay.size()-1) && !isMore){
                        startTime2 = startTime;
                    }
                    String endTime2 = time + " 23:59:59";
                    String startTime1 = TimeUtil.dateToStamp(startTime2);
                    String endTime1 = TimeUtil.dateToStamp(endTime2);
                    String startTimeStr = TimeUtil.stampToDateS(startTime1, "MM/dd");

                    if (i == 0) {
                        // Today's bean, at index 0, is flagged true.
                        timeBeans.add(new TimeBean(time, startTimeStr, Long.parseLong(startTime1), Long.parseLong(endTime1),true,-1L,-1L,1,-1L,-1L));
                    } else {
                        timeBeans.add(new TimeBean(time, startTimeStr, Long.parseLong(startTime1), Long.parseLong(endTime1),false,-1L,-1L,1,-1L,-1L));
                    }
                }
            }
        }catch (Exception e){}
        return timeBeans;
    }

    //      获取当前的所有天数
    static public ArrayList<TimeBean> getCurrentAfterDay(String startTime,int number) {
        // The window is number whole days in milliseconds, so number 3 gives 259,200,000.
        long windowMillis = Long.parseLong("86400000");
        windowMillis = windowMillis * number;
        ArrayList<TimeBean> timeBeans = new ArrayList<>();
        try{
            String currentStart = TimeUtil.dateToStamp(startTime);
            String currentDay = TimeUtil.stampToDateS(currentStart, "yyyy-MM-dd");
            currentDay = currentDay + " 00:00:00";
            currentDay = TimeUtil.dateToStamp(currentDay);

            Long now = Long.parseLong(String.valueOf(System.currentTimeMillis()));
            Long start = Long.parseLong(currentStart);
            Long dayStart = Long.parseLong(currentDay);
            //c为当前时间与 选择周期结束时间的时间差
            Long sinceStart = now-start;
            Long sinceDayStart = now-dayStart;
            // A list is built only while less than the window has passed since startTime;
            // otherwise the result is empty.
            if (sinceStart<windowMillis){
                int dayCount ;
                // Once the window has passed since startTime's midnight, though not since
                // startTime itself, a single day is listed.
                if (sinceDayStart>windowMillis){
                    dayCount = 1;
                }else {
                    // With number 3, startTime today at 06:00 and now 08:00: sinceDayStart is 8
                    // hours, (72h - 8h) / 24h is 2, plus 2 gives 4, which is capped to 3. Days run
                    // back from startTime's day.
                    dayCount = (int) ((windowMillis-sinceDayStart)/1000/60/60/24+1+1);
                }
                if (dayCount>number){
                    dayCount = number;
                }
                // The day list is newest first, so index 0 is startTime's own day.
                ArrayList<String> beforeAnyDay = getBeforeAnyDay(dayCount,Long.parseLong(currentStart));

                if (beforeAnyDay.size()>0) {
                    for (int i=beforeAnyDay.size()-1;i >= 0;i--) {
                        String time = beforeAnyDay.get(i);
                        String startTime2 = time + " 00:00:00";
                        String endTime2 = time + " 23:59:59";
                        // The newest day, startTime's own, ends at startTime instead of 23:59:59.
                        if (i == 0){
                            endTime2 = startTime;
                        }
                        String startTime1 = TimeUtil.dateToStamp(startTime2);
                        String endTime1 = TimeUtil.dateToStamp(endTime2);
                        String startTimeStr = TimeUtil.stampToDateS(startTime1, "MM/dd");

                        if (i == 0) {
                            timeBeans.add(new TimeBean(time, startTimeStr, Long.parseLong(startTime1), Long.parseLong(endTime1),true,-1L,-1L,1,-1L,-1L));
                        } else {
                            timeBeans.add(new TimeBean(time, startTimeStr, Long.parseLong(startTime1), Long.parseLong(endTime1),false,-1L,-1L,1,-1L,-1L));
                        }
                    }
                }
            }
        }catch (Exception e){}
        // Swallowed failures leave the beans built so far.
        return timeBeans;
    }

    //      获取近 7天的天数
    static public ArrayList<TimeBean> get7Day() {

        ArrayList<TimeBean> timeBeans = new ArrayList<>();
        // Seven days back from today, newest first, walked backwards so the beans run oldest to
        // newest.
        ArrayList<String> beforeAnyDay = getBeforeAnyDay(7);
        try{
            if (beforeAnyDay.size()>0) {
                for (int i=beforeAnyDay.size()-1;i >= 0;i--) {
                    String time = beforeAnyDay.get(i);
                    String startTime = time + " 00:00:00";
                    String endTime = time + " 23:59:59";
                    String startTime1 = TimeUtil.dateToStamp(startTime);
                    String endTime1 = TimeUtil.dateToStamp(endTime);

                    SimpleDateFormat startSimpleDateFormat = new SimpleDateFormat("MM/dd");

                    String start = startSimpleDateFormat.format(new Date(Long.parseLong(startTime1)));
                    if (i == 0) {
                        // Only today's bean, at index 0, is flagged true.
                        timeBeans.add(new TimeBean(time, start, Long.parseLong(startTime1), Long.parseLong(endTime1),true,-1L,-1L,1,-1L,-1L));
                    } else {
                        timeBeans.add(new TimeBean(time, start, Long.parseLong(startTime1), Long.parseLong(endTime1),false,-1L,-1L,1,-1L,-1L));
                    }
                }
            }
        }catch (Exception e){}
        return timeBeans;
    }


    //      获两个时间的差
    static public String getTimeTwo(String  startTime,String endTime) {
       String timeStamp = "0";
       String allTime = "";
        try {
            // Both strings use yyyy-MM-dd HH:mm:ss, and the gap goes through formatTime3, so
            // 10:00:00 to 11:30:15 on one day gives "01:30:15".
            timeStamp = dateToStamp(startTime);
        long times = Long.parseLong(dateToStamp(endTime)) - Long.parseLong(timeStamp);
        allTime = formatTime3(times);
        } catch (ParseException e) {
            e.printStackTrace();
            // A parse failure gives 00:00:00.
            allTime = "00:00:00";
        }
        return allTime;
    }

    //    --- 获取上次时间与当前时间天数查
    static public String getTwoTimeDay(String  nextTime) {
        String currentTime = String.valueOf(System.currentTimeMillis());//当前时间 时间戳
        String days;
        try {
            Long next = Long.parseLong(dateToStamp(nextTime));
            Long now = Long.parseLong(currentTime);
            // Milliseconds from now until nextTime, which uses yyyy-MM-dd HH:mm:ss.
            Long untilNext = next-now;
            // A time already reached gives "-1", as does text that does not parse.
            if (untilNext<=0){
                return "-1";
            }else {
                // Whole days are counted up by one, so anything from 1 ms to just under 24 hours
                // ahead gives "1" and exactly 24 hours gives "2".
                days = String.valueOf(untilNext/1000/60/60/24+1);
            }
        } catch (ParseException e) {
            e.printStackTrace();
            return "-1";
        }
        return days;
    }

    //    --- 获取上次生日日期与当前时间天数差
    static public String getTwoTimeBeforeDay(String nextTime, Context context) {
        // Today's date as yyyy-MM-dd, used below at midnight so that only whole days count.
        String currentTime = stampToDateS(String.valueOf(System.currentTimeMillis()), "yyyy-MM-dd");
        String month = "0";
        try {
            Long today = Long.parseLong(dateToStamp(currentTime + " 00:00:00"));//当前时间 时间戳
            // nextTime must be a bare yyyy-MM-dd, since the time part is added here.
            Long nextDay = Long.parseLong(dateToStamp(nextTime + " 00:00:00"));
            Long elapsed = today - nextDay;
            // Rounding turns the midnight-to-midnight gap into whole days even when a day in
            // between is an hour short or long.
            long day = Math.round(elapsed/(24*60*60*1000.0));
            Long afterDays = elapsed-day*24*60*60*1000;//day 到当前的毫秒差
            Long hour = afterDays / 60/60/1000;
            Long afterHours =  afterDays-hour * 60*60 * 1000;
            Long min = afterHours/1000/60;
            Long sec = (afterHours - min * 60 * 1000)/1000;

            // Under 30 days, including a nextTime in the future, gives the less-than-a-month text.
            if (day < 30) {
                month = context.getString(R.string.PPBirthday_text_lessThanOneMonth);
            } else if (day < 360) {
                day = (int)Math.floor(day / 30.0);
                if (day ==1){
                    month = day + context.getString(R.string.month_single);
                }else {
                    month = day + context.getString(R.string.month_more);
                }
            } else {
                // From 360 days on, years are whole 365-day spans with a floor of 1, so 360 to 364
                // days count as one year, and mo2 is the leftover days, never below 0.
                int year = Math.max(1, (int)Math.floor(day / 365.0));
                long mo2 = Math.max(0, day - year * 365);
                // A leftover under 30 days shows the years only.
                if(mo2 < 30){
                    if (year == 1){
                        month = year +context.getString(R.string.year_single) ;
                    }else {
                        month = year + context.getString(R.string.year_more);
                    }

                }else {
                    // Leftover days become whole 30-day months, so 800 days gives year 2, mo2 70
                    // and month2 2.
                    int month2 = (int)Math.floor(mo2/30.0);
                    // Singular or plural text is picked separately for the year and month parts,
                    // joined by the spacing string.
                    if(year == 1 && month2 == 1){
                        month = year +context.getString(R.string.year_single) + context.getString(R.string.time_space) + month2 + context.getString(R.string.month_single);
                    }else if(year == 1 && month2 > 1){
                        month = year +context.getString(R.string.year_single) + context.getString(R.string.time_space) + month2 + context.getString(R.string.month_more);
                    }else if(year > 1 && month2 == 1){
                        month = year +context.getString(R.string.year_more) + context.getString(R.string.time_space) + month2 + context.getString(R.string.month_single);
                    }else {
                        month = year + context.getString(R.string.year_more) +context.getString(R.string.time_space) + month2 + context.getString(R.string.month_more);
                    }
                }
            }
            return month;
        } catch (ParseException e) {
            e.printStackTrace();
            return "-1";
        }
    }

    //    --- 当前时间是否在两个时间之间
    static public boolean isTwoTime(String  startTime,String endTime) {
        boolean isCFun = false;
        try {
            Long start = Long.parseLong(dateToStamp(startTime));//开始 时间戳
            Long end = Long.parseLong(dateToStamp(endTime));//结束 时间戳
            Long now = System.currentTimeMillis();//当前 时间戳
            Long sinceStart = now - start;
            Long untilEnd = end - now;
            // Both bounds are inclusive, so now equal to either bound gives true.
            if (sinceStart>=0 && untilEnd>=0) {
                isCFun = true;
            }else {
                isCFun = false;
            }
        } catch (ParseException e) {
            // Text that does not parse gives false.
            e.printStackTrace();
        }
        return isCFun;
    }

    //    --- 获取当前时间与传过来的时间大于30天
    static public boolean isOut30Day(Long dizeTime) {
        long timeStamp = System.currentTimeMillis() - dizeTime;
        // Thirty days is 2,592,000,000 ms, beyond int range, so the 30L keeps the product in long
        // arithmetic.
        long thirtyDay = 30L*24*60*60*1000;
        // Strictly greater, so exactly 30 days gives false.
        return timeStamp>thirtyDay;
    }
    //    --- 当前时间距传入时间是否已满7天
    static public boolean is7DayAfter(long time) {
        // True from exactly 7 days (604,800,000 ms) onward; a future time gives false.
        return System.currentTimeMillis() - time >= 7L * 24 * 60 * 60 * 1000;
    }

    //    --- 当前时间距传入时间是否已满1天
    static public boolean is1DayAfter(long time) {
        // True from exactly 24 hours (86,400,000 ms) onward.
        return System.currentTimeMillis() - time >= 24L * 60 * 60 * 1000;
    }

    //    --- 今天是否为本月1号
    static public boolean isFirstDayOfMonth() {
        // Reads the day of month in the default time zone.
        return Calendar.getInstance().get(Calendar.DAY_OF_MONTH) == 1;
    }

    //    ---获取当前年份
    static public String getCurrentYear() {
        Calendar calendar  = Calendar.getInstance();
        // The year of the current moment in the default time zone, as text.
        return String.valueOf(calendar.get(Calendar.YEAR));
    }

//    --- 是否早于当前时间
    static public boolean isTodayBefore(String nextTime) {
        String currentTime = String.valueOf(System.currentTimeMillis());//当前时间 时间戳
        try {
            String next = dateToStamp(nextTime);
            Long now = Long.parseLong(currentTime);
            Long sinceNext = now -  Long.parseLong(next);
            // Only a time strictly before now gives true; the same millisecond and text that does
            // not parse give false.
            if (sinceNext>0){
                return true;
            }else {
                return false;
            }
        } catch (ParseException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * 判断当前时间是否相差一月
     * @param nextTime yyyy-MM-dd HH:mm:ss
     */
    static public boolean isMore30Day(String nextTime) {
        String currentTime = String.valueOf(System.currentTimeMillis());//当前时间 时间戳
        try {
            String next = dateToStamp(nextTime);
            Long now = Long.parseLong(currentTime);
            Long sinceNext = now -  Long.parseLong(next);
            // Inclusive, unlike isOut30Day: exactly 30 days gives true.
            if (sinceNext>=30L*24*60*60*1000){
                return true;
            }else {
                return false;
            }
        } catch (ParseException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * 判断当前时间是否相差一分钟
     * @param nextTime yyyy-MM-dd HH:mm:ss
     */
    static public boolean isMore1Min(String nextTime) {
        String currentTime = String.valueOf(System.currentTimeMillis());//当前时间 时间戳
        try {
            String next = dateToStamp(nextTime);
            Long now = Long.parseLong(currentTime);
            Long sinceNext = now -  Long.parseLong(next);
            // Inclusive at exactly 60,000 ms; a future nextTime gives a negative gap and false.
            if (sinceNext>=1*60*1000){
                return true;
            }else {
                return false;
            }
        } catch (ParseException e) {
            e.printStackTrace();
            return false;
        }
    }


    //    --- 根据传入时间戳获取上次时间与结束天到某个时间戳天数内的所有天数
    static public ArrayList<TimeBean> twoTimeDay(String  nextTime, String endTime) {
        SimpleDateFormat sdf1 = new SimpleDateFormat("yyyy-MM-dd");
        ArrayList<TimeBean> timeBeans = new ArrayList<>();
        int day2 = 0;
        try {
            // Both strings are read as yyyy-MM-dd, and parse ignores any text after the date.
            long next = sdf1.parse(nextTime).getTime();
            long end = sdf1.parse(endTime).getTime();
            long gap = end-next;
            // Only an endTime after nextTime counts, and the gap is rounded to whole days, so
            // three days apart gives day2 3.
            if (gap>0) {
                day2 = (int)Math.round(gap/(24*60*60*1000.0));
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
        if (day2>0) {
            // endTime must be a bare yyyy-MM-dd here, since midnight is added, and the result is
            // empty once day2 days have passed since that midnight.
            ArrayList<TimeBean> currentDay = getCurrentAfterDay(endTime+" 00:00:00", day2);
            timeBeans.addAll(currentDay);
            if (timeBeans.size()>0) {
                // Drops the last bean, which is endTime's own day, so the list covers only the
                // days before it.
                timeBeans.remove(timeBeans.size()-1);
            }
            if (timeBeans.size()>0){
                // Start and end stamps are set to -1 on every remaining bean.
                for (TimeBean  timeBean: timeBeans){
                    timeBean.setStartTime(-1L);
                    timeBean.setEndTime(-1L);
                }
            }
        }

        return timeBeans;
    }

    //    --- 获取上次时间与结束天到某个时间戳天数差
    static public int twoTimeDay2(String  nextTime,String endTime) {
        SimpleDateFormat sdf1 = new SimpleDateFormat("yyyy-MM-dd");
        ArrayList<TimeBean> timeBeans = new ArrayList<>();
        int day = 0;
        try {
            // Same rounded day gap as twoTimeDay, giving 0 when endTime is not after nextTime or
            // parsing fails.
            long next = sdf1.parse(nextTime).getTime();
            long end = sdf1.parse(endTime).getTime();
            long gap = end-next;
            if (gap>0){
                day = (int)Math.round(gap/(24*60*60*1000.0));
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return day;
    }

    //      判断是否在两者时间区间内
    static public boolean isTwoTime(Long  startTime,Long endTime,String nextTime) {
        boolean isCFun = false;
        try {
            String next = dateToStamp(nextTime);
            Long nextStamp = Long.parseLong(next);
            // Both bounds are inclusive; startTime and endTime are milliseconds and nextTime uses
            // yyyy-MM-dd HH:mm:ss.
            if (nextStamp>=startTime && nextStamp<=endTime) {
                isCFun = true;
            }else {
                isCFun = false;
            }
        } catch (ParseException e) {
            isCFun = false;
            e.printStackTrace();
        }
        return isCFun;
    }

    //    判断是否在两者时间区间内
    static public boolean isTwoTime(String  startTime,String endTime,Long nextTime) {
        boolean isCFun = false;
        try {
            String start = dateToStamp(startTime);
            Long startStamp = Long.parseLong(start);
            String end = dateToStamp(endTime);
            Long endStamp = Long.parseLong(end);
            // Both bounds are inclusive; here the bounds are strings and nextTime is milliseconds.
            if (nextTime>=startStamp && nextTime<=endStamp) {
                isCFun = true;
            }else {
                isCFun = false;
            }
        } catch (ParseException e) {
            isCFun = false;
            e.printStackTrace();
        }
        return isCFun;
    }

    /**
     * 根据开始时间与结束时间获取两个时间之间所有天数
     * @param startTime yyyy-MM-dd
     * @param endTime yyyy-MM-dd
     */
    static public ArrayList<TimeBean> getStartAndEndTime(String  startTime,String endTime) {
        SimpleDateFormat sdf1 = new SimpleDateFormat("yyyy-MM-dd");
        ArrayList<TimeBean> timeBeans = new ArrayList<>();
        ArrayList<String> beforeAnyDay = new ArrayList<>();
        int day2 = 0;
        long start,end,gap;
        try {
            start = sdf1.parse(startTime).getTime();
            end = sdf1.parse(endTime).getTime();
            gap = end-start;
            // The range counts both ends, so equal dates give 1 day, a two-day gap gives 3, and a
            // start after the end gives 0 and an empty list.
            if (gap>=0) {
                day2 = (int)Math.round(gap/(24*60*60*1000.0))+1;
            }else {
                day2 = 0;
            }
            // Days count back from endTime, so day2 of them reach back to startTime.
            beforeAnyDay = getBeforeAnyDay(day2,Long.parseLong(TimeUtil.dateToStamp(endTime + " 00:00:00")));

            if (beforeAnyDay.size()>0) {
                // Walking backwards makes the beans run from startTime to endTime, with endTime's
                // day at index 0 flagged true.
                for (int i=beforeAnyDay.size()-1;i >= 0;i--) {
                    String time = beforeAnyDay.get(i);
                    String startTime2 = time + " 00:00:00";
                    String endTime2 = time + " 23:59:59";
                    String startTime1 = TimeUtil.dateToStamp(startTime2);
                    String endTime1 = TimeUtil.dateToStamp(endTime2);
                    String startTimeStr = TimeUtil.stampToDateS(startTime1, "MM/dd");

                    if (i == 0) {
                        timeBeans.add(new TimeBean(time, startTimeStr, Long.parseLong(startTime1), Long.parseLong(endTime1),true,-1L,-1L,1,-1L,-1L));
                    } else {
                        timeBeans.add(new TimeBean(time, startTimeStr, Long.parseLong(startTime1), Long.parseLong(endTime1),false,-1L,-1L,1,-1L,-1L));
                    }
                }
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return timeBeans;
    }

    //    获取当天的起始时间秒数
    static public int getDayBeginTime(){
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        // Epoch milliseconds of local midnight, truncated to whole seconds and narrowed to int.
        return (int) (calendar.getTime().getTime() / 1000 );
    }

    /**
     * 获取当天的结束时间秒数
     */
    static public int getDayEndTime(){
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, 23);
        calendar.set(Calendar.MINUTE, 59);
        calendar.set(Calendar.SECOND, 59);
        calendar.set(Calendar.MILLISECOND, 99);
        // Division by 1000 drops the milliseconds, giving today's 23:59:59 in seconds.
        return (int) (calendar.getTime().getTime() / 1000 );
    }

    /**
     * 获取一周的起始时间秒数
     */
    static public int getWeekStartDay() {
        Calendar calendar = Calendar.getInstance();
        //设置周开始第一天为星期日
        calendar.setFirstDayOfWeek(Calendar.SUNDAY);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        // 设置为本周第一天
        calendar.set(Calendar.DAY_OF_WEEK,calendar.getFirstDayOfWeek());
        return (int) (calendar.getTime().getTime() / 1000 );
    }

    /**
     * 获取当月的起始时间秒数
     */
    static public int getMothStartDay() {
        Calendar calendar = Calendar.getInstance();
        // Day 1 with the time zeroed gives local midnight on the first of this month.
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return (int) (calendar.getTime().getTime() / 1000 );
    }

    /**
     * 获取一年的起始时间秒数
     */
    static public int getYearStart() {
        Calendar calendar = Calendar.getInstance();
        // Month 0 is January in Calendar, so this is local midnight at the start of this year.
        calendar.set(Calendar.MONTH, 0);
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return (int) (calendar.getTime().getTime() / 1000 );
    }

    /**
     * 获取截止时间秒数
     */
    static public Integer getEndDay() {

        Calendar calendar = Calendar.getInstance();
        // The current time in whole seconds.
        calendar.setTimeInMillis(System.currentTimeMillis());
        return (int) (calendar.getTime().getTime() / 1000 );
    }

    /**
     * 获取昨日的起始时间秒数
     */
    static public Integer getYesterdayStart() {

        Calendar calendar = Calendar.getInstance();
        // Stepping back one date before zeroing the time gives yesterday's midnight, also across a
        // month or year boundary.
        calendar.add(Calendar.DATE, - 1);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return (int) (calendar.getTime().getTime() / 1000 );
    }

    /**
     * 获取昨日的结束时间秒数
     */
    static public Integer getYesterdayEnd() {
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DATE, - 1);
        calendar.set(Calendar.HOUR_OF_DAY, 23);
        calendar.set(Calendar.MINUTE, 59);
        calendar.set(Calendar.SECOND, 59);
        calendar.set(Calendar.MILLISECOND, 999);
        // The 999 ms is dropped by the division, so the result is yesterday's 23:59:59 in seconds.
        return (int) (calendar.getTime().getTime() / 1000 );
    }

    /**
     * 获取30天的起始时间秒数
     */
    static public Integer get30DayStart() {
        Calendar calendar = Calendar.getInstance();
        // Goes back 31 days; with get30DayEnd, which ends two days back, this spans 30 whole days
        // from day -31 to day -2.
        calendar.add(Calendar.DATE, - 31);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return (int) (calendar.getTime().getTime() / 1000 );
    }


    /**
     * 获取30天的结束时间秒数
     */
    static public Integer get30DayEnd() {

        Calendar calendar = Calendar.getInstance();
        // Ends at 23:59:59 two days back, the last day of the get30DayStart window.
        calendar.add(Calendar.DATE, - 2);
        calendar.set(Calendar.HOUR_OF_DAY, 23);
        calendar.set(Calendar.MINUTE, 59);
        calendar.set(Calendar.SECOND, 59);
        calendar.set(Calendar.MILLISECOND, 999);
        return (int) (calendar.getTime().getTime() / 1000 );
    }

    /**
     * 获取7天的起始时间秒数
     */
    static public int get7DayStart() {
        Calendar calendar = Calendar.getInstance();
        // Local midnight seven days back.
        calendar.add(Calendar.DATE, - 7);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return (int) (calendar.getTime().getTime() / 1000 );
    }

    //    根据时间戳获取具体星期
    public static String getTimeWeek(long timeStamp, boolean is) {
        Date date = new Date(timeStamp);
        Calendar cal = Calendar.getInstance();
        // When is is true the weekday is taken in GMT instead of the default zone, which can move
        // it by one day near midnight.
        if (is) {
            cal.setTimeZone(TimeZone.getTimeZone("GMT"));
        }
        cal.setTime(date);
        // Calendar numbers Sunday as 1, so subtracting 1 maps Sunday to 0 through Saturday to 6.
        int dayofweek = cal.get(cal.DAY_OF_WEEK) - 1;
        String week = "";
        switch (dayofweek) {
            case 0:
                // Each case fetches the matching weekday string through
                // SysUtil.INSTANCE.getStringLocal.
                week = SysUtil.INSTANCE.getStringLocal(R.string.petCenter_eating_sunday, "petCenter_eating_sunday");
                break;
            case 1:
                week = SysUtil.INSTANCE.getStringLocal(R.string.petCenter_eating_monday, "petCenter_eating_monday");
                break;
            case 2:
                week = SysUtil.INSTANCE.getStringLocal(R.string.petCenter_eating_tuesday, "petCenter_eating_tuesday");
                break;
            case 3:
                week = SysUtil.INSTANCE.getStringLocal(R.string.petCenter_eating_wednesday, "petCenter_eating_wednesday");
                break;
            case 4:
                week = SysUtil.INSTANCE.getStringLocal(R.string.petCenter_eating_thursday, "petCenter_eating_thursday");
                break;
            case 5:
                week = SysUtil.INSTANCE.getStringLocal(R.string.petCenter_eating_friday, "petCenter_eating_friday");
                break;
            case 6:
                week = SysUtil.INSTANCE.getStringLocal(R.string.petCenter_eating_saturday, "petCenter_eating_saturday");
                break;
        }
        return week;
    }

    //      获取昨天前7天 是周几
    static public ArrayList<String> getBefore7Day() {
        ArrayList<String> dateList = new ArrayList<>();
        long nowDay = System.currentTimeMillis();
        Calendar cal = Calendar.getInstance();
        cal.setTime(new Date(nowDay));
        // Starts at yesterday, so today's weekday is not in the list.
        cal.add(Calendar.DAY_OF_MONTH,-1);
        // Seven names, newest first: yesterday, then each day before it, read in the default zone.
        for (int i=0;i<7;i++){
            String  dateTime= getTimeWeek(cal.getTimeInMillis(),false);
            dateList.add(dateTime);
            cal.add(Calendar.DAY_OF_MONTH,-1);
        }
        return dateList;
    }

    /**
     * 获取不含今天的30天的起始时间秒数
     */
    static public Integer get30DayNoYesterdayStart() {
        Calendar calendar = Calendar.getInstance();
        // Local midnight 30 days back; with get30DayNoYesterdayEnd, which ends yesterday, this
        // spans 30 whole days from day -30 to day -1.
        calendar.add(Calendar.DATE, - 30);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return (int) (calendar.getTime().getTime() / 1000 );
    }

    /**
     * 获取不含今天的30天的结束时间秒数
     */
    static public Integer get30DayNoYesterdayEnd() {
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DATE, - 1);
        calendar.set(Calendar.HOUR_OF_DAY, 23);
        calendar.set(Calendar.MINUTE, 59);
        calendar.set(Calendar.SECOND, 59);
        calendar.set(Calendar.MILLISECOND, 999);
        // The 999 ms is dropped by the division, so this is yesterday's 23:59:59 in seconds.
        return (int) (calendar.getTime().getTime() / 1000 );
    }

    //日常喂食时长格式化时间
    public static String formatTime(int seconds) {

        // An int argument selects this overload, which takes seconds, while a long selects
        // formatTime(long), which takes milliseconds; hours have no day limit, so 3,725 seconds
        // gives 1 hour, 2 minutes and 5 seconds.
        int hour = seconds / 3600;
        int minute = (seconds % 3600) / 60;
        int second = seconds % 60;

        StringBuilder timeStr = new StringBuilder();

        // Zero units are skipped, so 3,605 seconds shows hours and seconds only and 0 gives an
        // empty string.
        if (hour > 0) {
            timeStr.append(hour).append(SysUtil.INSTANCE.getStringLocal(R.string.petCenter_chartUnit_h, "petCenter_chartUnit_h"));
        }
        if (minute > 0) {
            timeStr.append(minute).append(SysUtil.INSTANCE.getStringLocal(R.string.petCenter_chartUnit_m, "petCenter_chartUnit_m"));
        }
        if (second > 0) {
            timeStr.append(second).append(SysUtil.INSTANCE.getStringLocal(R.string.petCenter_chartUnit_s, "petCenter_chartUnit_s"));
        }

        return timeStr.toString();

    }

}
