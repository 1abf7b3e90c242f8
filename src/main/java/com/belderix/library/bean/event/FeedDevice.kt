/*
 * Carries an integer count and a success flag, both read-only after construction.
 */
package com.belderix.library.bean.event

class FeedDevice(val num: Int, val isSuccess: Boolean)
