/*
 * Wraps a list of EventVideoBean entries, which equality compares element by element.
 */
package com.belderix.library.bean.iot.res

data class LVCloudEventIDBean(val vodList: List<EventVideoBean>)
