package com.belderix.library.bean.res

data class QuestionItemVideoBean(val title: String, val url: String)
