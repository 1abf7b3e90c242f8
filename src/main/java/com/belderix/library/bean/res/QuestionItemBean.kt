/*
 * One question entry: a title and its content text, both non-null.
 */
package com.belderix.library.bean.res

data class QuestionItemBean(val title: String, val content: String)
