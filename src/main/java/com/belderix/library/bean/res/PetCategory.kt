package com.belderix.library.bean.res

//猫狗返回category

data class PetCategory(
    val id: Int,
    val cn_name: String, //--品类名称  中文
    val en_name: String,
    val tc_name: String,
    val avatar: String,
    var isSelect: Boolean = false // 客户端专用字段，标识是否选中。
)
