package com.belderix.library.bean.local

/**
 * 吃喝柱状图的一根柱子：日期标签和数值
 */
data class EatBarViewBean(val date: String, val value: Float)
