package com.belderix.library.bean.event

/**
 * 厂商推送token，交给MobPush
 */
class MobToken(val token: String)
