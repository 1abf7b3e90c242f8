/*
 * Pins library utility rules under Robolectric: hashing and hex output, dates as screens show
 * them, UTC conversion, saving snapshots to the album, the saved country's JSON round trip, and
 * product-key device families. Tests that switch the default time zone rely on the @After method
 * to restore the zone captured when the test instance was built.
 */
package com.belderix.library.util

import android.app.Application
import android.graphics.Bitmap
import android.provider.MediaStore
import com.belderix.library.bean.local.CountryBean
import com.belderix.library.bean.res.LoginRes
import com.belderix.library.config.CacheConfig
import com.belderix.library.config.ProductKeyConfig
import com.belderix.library.config.ServiceConfig
import com.belderix.library.ext.toUTCFormat
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.TimeZone

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LibCoreRulesTest {
    /**
     * JUnit builds a fresh instance for each test method, so this holds the zone as it was before
     * that test changed it.
     */
    private val zone = TimeZone.getDefault()

    @After
    fun restoreZone() = TimeZone.setDefault(zone)

    @Test
    fun md5AndSignAreHex() {
        assertEquals("900150983cd24fb0d6963f7d28e17f72", Md5Util.get("abc"))
        // Each byte becomes two uppercase hex digits, so -1 comes out as FF and 16 as 10.
        assertEquals("00FF10", SignUtil.toHexString(byteArrayOf(0, -1, 16)))
    }

    @Test
    fun datesShownOnScreens() {
        // GMT+08:00 has no daylight saving, so the UTC time 00:30 below must read as 08:30 local.
        TimeZone.setDefault(TimeZone.getTimeZone("GMT+08:00"))
        assertEquals("03/05", TimeUtil.formatTime4(TimeUtil.dateToStampLong2("2024-03-05")))
        assertEquals("2024-03-05 08:30:00", TimeUtcUtil.localTimeZone("2024-03-05T00:30:00Z"))
        // The expected 01:02 equals 3720 seconds, which is the stored 3600 added to 120.
        SpPetUtil.putString("app_local_timezone_info_m3Max", "3600")
        assertEquals("01:02", TimeUtcUtil.stampToDateSZero(TimeUtcUtil.stampToDateM3Max(120).toString(), "HH:mm"))
        // One day in milliseconds. Eight days back must count as past the 7-day line and six days
        // back must not; half a day back is not yet past one day.
        val day = 24L * 60 * 60 * 1000
        assertTrue(TimeUtil.is7DayAfter(System.currentTimeMillis() - 8 * day))
        assertFalse(TimeUtil.is7DayAfter(System.currentTimeMillis() - 6 * day))
        assertFalse(TimeUtil.is1DayAfter(System.currentTimeMillis() - day / 2))
    }

    @Test
    fun utcStampStaysUtcOnLocalZone() {
        TimeZone.setDefault(TimeZone.getTimeZone("GMT+08:00"))
        // Epoch zero must print as midnight with a Z suffix even while the default zone is eight
        // hours ahead.
        assertEquals("1970-01-01T00:00:00.000Z", Date(0).toUTCFormat())
    }

    @Test
    fun dayCountsHoldAcrossClockChange() {
        // New York's clocks jump forward on 2024-03-10, making that day 23 hours long. The range
        // must still give exactly one entry per calendar date.
        TimeZone.setDefault(TimeZone.getTimeZone("America/New_York"))
        assertEquals(listOf("2024-03-09", "2024-03-10", "2024-03-11"), TimeUtil.getStartAndEndTime("2024-03-09", "2024-03-11").map { it.time })
        val born = Calendar.getInstance().apply { add(Calendar.DAY_OF_YEAR, -362) }
        assertEquals("1 year", TimeUtil.getTwoTimeBeforeDay(SimpleDateFormat("yyyy-MM-dd").format(born.time), RuntimeEnvironment.getApplication()))
    }

    @Test
    fun snapshotGoesToAlbumUnderAccountAndDeviceName() {
        val context = RuntimeEnvironment.getApplication()
        ServiceConfig.loginRes = LoginRes("token", "identity-1")
        val path = FileSaveUtil.getPath(context) + "1700000000000.png"
        assertTrue(FileSaveUtil.bitmapToFile(Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888), path))
        assertTrue(SaveUtils.saveImgFileToAlbum(context, path, "iot-1"))
        val values = shadowOf(context.contentResolver).insertStatements.last().contentValues
        assertEquals("1700000000000_${ServiceConfig.albumPathSet("iot-1")}.png", values.getAsString(MediaStore.MediaColumns.DISPLAY_NAME))
        assertNotEquals(ServiceConfig.albumPathSet("iot-1"), ServiceConfig.albumPathSet("iot-2"))
        assertFalse(SaveUtils.saveVideoToAlbum(context, FileSaveUtil.getPath(context) + "missing.mp4"))
    }

    @Test
    fun countrySurvivesAsJsonUntilCleared() {
        val country = JsonUtil.fromJson("""{"code":"86","domain_abbreviation":"CN","area_name":"中国"}""", CountryBean::class.java)
        ServiceConfig.saveCountry(country)
        // Dropping the cached country makes getCountry read back what saveCountry stored, not the
        // object still held in memory.
        CacheConfig.country = null
        assertEquals(JsonUtil.toJson(country), JsonUtil.toJson(ServiceConfig.getCountry()!!))
        assertTrue(ServiceConfig.country!!.isZh())
        ServiceConfig.clearCountry()
        // Dropped again, so the null below comes from storage and shows that clearCountry removed
        // the stored copy as well.
        CacheConfig.country = null
        assertNull(ServiceConfig.country)
    }

    @Test
    fun productKeyGivesDeviceType() {
        // A key can sit in one device family and not another, and an unlisted key belongs to none.
        assertTrue(ProductKeyConfig.getProductKeyDeviceDataMini("a12xNw26I8x"))
        assertFalse(ProductKeyConfig.getProductKeyDeviceDataMini("a1xfUsB4xod"))
        assertTrue(ProductKeyConfig.getProductKeyDeviceDataMini2("a1xfUsB4xod"))
        assertTrue(ProductKeyConfig.isM3ProDevice("a1B7G15jEAS"))
        assertFalse(ProductKeyConfig.isHaveProductKey("unknown"))
    }
}
