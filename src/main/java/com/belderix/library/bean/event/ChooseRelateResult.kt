/*
 * Pairs a result string with a boolean flag; both are read-only.
 */
package com.belderix.library.bean.event

class ChooseRelateResult(val relateResult: String, val isDevice: Boolean)
