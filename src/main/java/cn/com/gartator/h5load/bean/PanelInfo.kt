package cn.com.gartator.h5load.bean

import com.belderix.library.bean.res.PanelInfoRes

// 定义一个数据类 PanelInfo，该类用于表示面板信息。
// 数据类是 Kotlin 中的一种特殊类型，主要用于存储数据和提供一些常用方法如 equals()、hashCode() 和 copy()。
data class PanelInfo(
    var code: Int = 0,        // 数据类的属性：响应状态码。
    var message: String = "",  // 数据类的属性：描述信息或错误消息。
    var data: PanelInfoRes? // 数据类的属性：具体的面板信息数据。这是一个可以为null的属性，表示该数据可能为空。
)
