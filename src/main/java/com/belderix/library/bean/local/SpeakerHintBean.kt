package com.belderix.library.bean.local

/**
 * 首页提示
 */
class SpeakerHintBean
