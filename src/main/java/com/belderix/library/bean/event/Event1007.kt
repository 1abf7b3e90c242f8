package com.belderix.library.bean.event

/**
 * 接口返回10007（账号未注册）
 */
class Event1007(val msg: String)
