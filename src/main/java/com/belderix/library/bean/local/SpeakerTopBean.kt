/*
 * Carries one nullable video URL string and no other data.
 */
package com.belderix.library.bean.local

data class SpeakerTopBean(val videoUrl:String?)
