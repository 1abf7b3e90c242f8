/*
 * Formats Date values, and Long counts of seconds since the epoch, as display strings, each
 * through a new SimpleDateFormat with a fixed pattern and a time zone. Most functions default to
 * defTimeZone, which is read once when these top-level values are initialized, so later device
 * zone changes don't reach those defaults. toWeek and toDateForChat compare against the current
 * clock to produce relative labels. The Long extensions multiply by 1000 and delegate to the Date
 * formatters.
 */
package com.belderix.library.ext

import com.belderix.library.R
import com.belderix.library.util.SysUtil
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.TimeZone

private val DATE_TIME_LINE_FORMAT = "yyyy-MM-dd HH:mm:ss"

private val DATE_TIME_LINE_YMDHM = "yyyy-MM-dd HH:mm"

private val UTC_DATE_FORMAT = "yyyyMMdd"

private val DATE_FORMAT = "yyyy/MM/dd"

private val DATE_FORMAT_LINE = "yyyy-MM-dd"

private val DATE_FORMAT_POINT = "yyyy.MM.dd"

private val DATE_FORMAT_POINT_MINUTE = "yyyy.MM.dd HH:mm"

private val TIME_FORMAT = "HH:mm"

private val TIME_FORMAT_HMS = "HH:mm:ss"

private val DAY_FORMAT = "dd"

private val DATE_TIME_FORMAT = "yyyy/MM/dd HH:mm:ss"

private val UTC_FORMAT = "yyyyMMddHHmmss"

private val UTC_FORMAT_FORMAT = "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'"

/**
 * Indexed by Calendar.DAY_OF_WEEK minus one, so Sunday (value 1) maps to the first entry.
 */
private val weekDays = listOf("周日", "周一", "周二", "周三", "周四", "周五", "周六")

private val TOMORROW = "明天"

private val TODAY = "今天"

private val defTimeZone = TimeZone.getDefault()

/**
 * 一分钟等于多少毫秒
 */
private val minuteMS = 1000L * 60

/**
 * 一小时等于多少毫秒
 */
private val hourMS = 1000L * 60 * 60

/**
 * 一天多少毫秒
 */
private val dayMS: Long = 1000 * 60 * 60 * 24

/**
 * dd
 */
fun Date.toDay(timeZone: TimeZone = defTimeZone): String {
    // A new formatter per call means no SimpleDateFormat, which is not thread-safe, is shared;
    // every formatter below does the same.
    val dateFormat = SimpleDateFormat(DAY_FORMAT)
    dateFormat.timeZone = timeZone

    return dateFormat.format(this)
}

/**
 * Gives the today label for the current calendar day in timeZone, the tomorrow label for the next
 * day, and the weekday label for any other day, past ones included.
 */
fun Date.toWeek(timeZone: TimeZone = defTimeZone): String {
    val date = Calendar.getInstance(timeZone)
    date.time = this
    date.eraseTime()
    val now = Calendar.getInstance(timeZone)
    now.time = Date(System.currentTimeMillis())
    now.eraseTime()
    // Both sides sit on midnight, so tomorrow gives 86,400,000 / 86,400,000 = 1; the division
    // truncates toward zero.
    val diff = (date.timeInMillis - now.timeInMillis) / dayMS

    return when (diff) {
        0L -> TODAY
        1L -> TOMORROW
        else -> weekDays[date[Calendar.DAY_OF_WEEK] - 1]
    }
}

/**
 * Mutates the receiver and returns it for chaining; HOUR_OF_DAY clears afternoon hours too.
 */
fun Calendar.eraseTime() : Calendar {
    this[Calendar.HOUR_OF_DAY] = 0
    this[Calendar.MINUTE] = 0
    this[Calendar.SECOND] = 0
    this[Calendar.MILLISECOND] = 0
    return this
}

/**
 * yyyy-MM-dd
 */
fun Date.toDateLine(timeZone: TimeZone = defTimeZone): String {
    val dateFormat = SimpleDateFormat(DATE_FORMAT_LINE)
    dateFormat.timeZone = timeZone

    return dateFormat.format(this)
}




/**
 * yyyy.MM.dd
 */
fun Date.toDatePoint(timeZone: TimeZone = defTimeZone): String {
    val dateFormat = SimpleDateFormat(DATE_FORMAT_POINT)
    dateFormat.timeZone = timeZone

    return dateFormat.format(this)
}

/**
 * yyyy.MM.dd HH:mm
 */
fun Date.toDatePointMinute(timeZone: TimeZone = defTimeZone): String {
    val dateFormat = SimpleDateFormat(DATE_FORMAT_POINT_MINUTE)
    dateFormat.timeZone = timeZone

    return dateFormat.format(this)
}

/**
 * yyyy/MM/dd
 */
fun Date.toDate(timeZone: TimeZone = defTimeZone): String {
    val dateFormat = SimpleDateFormat(DATE_FORMAT)
    dateFormat.timeZone = timeZone

    return dateFormat.format(this)
}

fun Date.toDateYMD(timeZone: TimeZone = defTimeZone): String {
    // The resource strings go in unquoted, so any ASCII letters in them would be read as pattern
    // letters.
    val data = "yyyy" + SysUtil.getString(R.string.year) + "MM" + SysUtil.getString(R.string.month) + "dd" + SysUtil.getString(R.string.day)

    val dateFormat = SimpleDateFormat(data)
    dateFormat.timeZone = timeZone

    return dateFormat.format(this)
}

/**
 * Picks the largest unit reached: 30-day months, then weeks, days, hours, minutes, else the
 * just-now label.
 */
fun Date.toDateForChat(): String {
    val minute = 60 * 1000.toLong()			// 1分钟
    val hour = 60 * minute				// 1小时
    val day  = 24 * hour				// 1天
    val month = 30 * day				// 30天

    val now = Date(System.currentTimeMillis())
    // A future date makes diff negative, so no quotient reaches 1 and the just-now label is
    // returned.
    val diff = now.time - time

    val mon = diff / month
    val wek = diff / (7*day)
    val days = diff / day
    val hou  = diff / hour
    val min  = diff / minute

    // Up to 12 months prints months, from 13 it prints mon / 12 years: 400 days gives mon = 13 and
    // 13 / 12 = 1 year, 360 days gives 12 months.
    if (mon >= 1) {
        if (mon <= 12) {
            return "${mon.toInt()}月前"
        }else {
            return "${(mon/12).toInt()}年前"
        }
    }
    if (wek >= 1) {
        return "${wek.toInt()}周前"
    }
    if (days >= 1) {
        return "${days.toInt()}天前"
    }
    if (hou >= 1) {
        return "${hou.toInt()}小时前"
    }
    if (min >= 1) {
        return "${min.toInt()}分钟前"
    }
    return "刚刚"
}

/**
 * HH:mm
 */
fun Date.toTime(timeZone: TimeZone = defTimeZone): String {
    val dateFormat = SimpleDateFormat(TIME_FORMAT)
    dateFormat.timeZone = timeZone

    return dateFormat.format(this)
}

/**
 * HH:mm:ss
 */
fun Date.toTimeHMS(timeZone: TimeZone = defTimeZone): String {
    val dateFormat = SimpleDateFormat(TIME_FORMAT_HMS)
    dateFormat.timeZone = timeZone

    return dateFormat.format(this)
}

/**
 * yyyy/MM/dd HH:mm:ss
 */
fun Date.toDateTime(timeZone: TimeZone = defTimeZone): String {

    val dateFormat = SimpleDateFormat(DATE_TIME_FORMAT)
    dateFormat.timeZone = timeZone

    return dateFormat.format(this)
}

/**
 * yyyy-MM-dd HH:mm:ss
 */
fun Date.toDateLineTime(timeZone: TimeZone = defTimeZone): String {

    val dateFormat = SimpleDateFormat(DATE_TIME_LINE_FORMAT)
    dateFormat.timeZone = timeZone

    return dateFormat.format(this)
}

fun Date.toDateLineYMDHM(timeZone: TimeZone = defTimeZone): String {

    val dateFormat = SimpleDateFormat(DATE_TIME_LINE_YMDHM)
    dateFormat.timeZone = timeZone

    return dateFormat.format(this)
}

/**
 * yyyyMMddHHmmss
 */
fun Date.toUTC(timeZone: TimeZone = defTimeZone): String {

    // Uses defTimeZone unless a zone is passed; no UTC conversion happens by default, and
    // toDateUTC follows the same rule.
    val dateFormat = SimpleDateFormat(UTC_FORMAT)
    dateFormat.timeZone = timeZone

    return dateFormat.format(this)
}

/**
 * yyyyMMdd
 */
fun Date.toDateUTC(timeZone: TimeZone = defTimeZone): String {

    val dateFormat = SimpleDateFormat(UTC_DATE_FORMAT)
    dateFormat.timeZone = timeZone

    return dateFormat.format(this)
}

/**
 *yyyy-MM-dd'T'HH:mm:ss.SSS'Z'
 */
fun Date.toUTCFormat(timeZone: TimeZone = TimeZone.getTimeZone("UTC")): String {

    // 'Z' is quoted literal text, printed whatever timeZone is passed.
    val dateFormat = SimpleDateFormat(UTC_FORMAT_FORMAT)
    dateFormat.timeZone = timeZone

    return dateFormat.format(this)
}

/**
 * pattern has no default, so callers keeping the default zone must name it, as in format(pattern =
 * ...).
 */
fun Date.format(timeZone: TimeZone = defTimeZone, pattern: String): String {
    val dateFormat = SimpleDateFormat(pattern)
    dateFormat.timeZone = timeZone
    return dateFormat.format(this)
}

/**
 * 拿到年月日和合并指定时分秒赋值
 */
fun Date.setTimeHMS(date: Date, timeZone: TimeZone = defTimeZone): Date {
    // Hour, minute and second are read and written in timeZone. Milliseconds come from the
    // receiver.
    val hmsCalendar = Calendar.getInstance(timeZone)
    hmsCalendar.time = date
    val calendar = Calendar.getInstance(timeZone)
    calendar.time = this
    // Only these three fields change, so year, month and day stay from the receiver; calendar.time
    // returns a new Date and the receiver is untouched.
    calendar[Calendar.HOUR_OF_DAY] = hmsCalendar[Calendar.HOUR_OF_DAY]
    calendar[Calendar.MINUTE] = hmsCalendar[Calendar.MINUTE]
    calendar[Calendar.SECOND] = hmsCalendar[Calendar.SECOND]

    return calendar.time
}

/**
 * 秒转yyyyMMdd
 */
fun Long.toDateUnderLine(): String {
    // The receiver counts seconds, so the product overflows above Long.MAX_VALUE / 1000; every
    // Long extension below works the same way.
    return Date(this * 1000).toDateUTC()
}

/**
 * 秒转yyyy-MM-dd
 */
fun Long.toDateStr(): String {
    return Date(this * 1000).toDateLine()
}

/**
 * 秒转yyyy-MM-dd HH:mm:ss
 */
fun Long.toDateAllStr(): String {
    return Date(this * 1000).toDateLineTime()
}

fun Long.toDateYMDHM(): String {
    return Date(this * 1000).toDateLineYMDHM()
}

fun Long.toDateYMD(): String {
    return Date(this * 1000).toDateYMD()
}

fun Long.toDateHour(): String {
    return Date(this * 1000).toTime()
}

fun Long.toDateHMS(): String {
    return Date(this * 1000).toTimeHMS()
}
