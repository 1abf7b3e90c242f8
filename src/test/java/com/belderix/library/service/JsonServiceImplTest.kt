/*
 * Checks under Robolectric, with a plain Application, that JsonServiceImpl turns a ConfigBean into
 * JSON and parseObject rebuilds an equal bean. It also checks that json2Object gives null, rather
 * than throwing, for an empty string.
 */
package com.belderix.library.service

import com.belderix.library.bean.ConfigBean
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class JsonServiceImplTest {
    private val service = JsonServiceImpl()

    @Test
    fun autowiredObjectsRoundTripAndEmptyInputGivesNull() {
        val bean = ConfigBean("http://localhost/", "id", "key")
        assertEquals(bean, service.parseObject<ConfigBean>(service.object2Json(bean), ConfigBean::class.java))
        assertNull(service.json2Object("", ConfigBean::class.java))
    }
}
