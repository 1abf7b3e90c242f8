package com.belderix.library.bean.res

data class QuestionRes(val list: QuestionBean, val page: Page)
