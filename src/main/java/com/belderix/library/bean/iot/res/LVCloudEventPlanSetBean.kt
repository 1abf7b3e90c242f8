/*
 * One time section: a day of the week with integer begin and end bounds.
 */
package com.belderix.library.bean.iot.res

class LVCloudEventPlanSetBean(val dayOfWeek: Int, val begin: Int, val end: Int)
