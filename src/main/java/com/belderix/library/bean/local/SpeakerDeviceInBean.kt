/*
 * Pairs a device name with an icon drawable that may be null.
 */
package com.belderix.library.bean.local

import android.graphics.drawable.Drawable

data class SpeakerDeviceInBean(val name:String, val icon: Drawable?)
