package com.belderix.library.bean.iot.res

/**
 * Unread message count; no caller reads it.
 */
class DeviceMsgCountRes
