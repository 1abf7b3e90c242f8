package com.belderix.library.bean.event

/**
 * 扫码后的扫码结果
 */
class ZxingResult(val zxingResult: String)
