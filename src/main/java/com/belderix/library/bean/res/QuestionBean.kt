package com.belderix.library.bean.res

data class QuestionBean(val faq: List<QuestionItemBean>, val video: List<QuestionItemVideoBean>)
