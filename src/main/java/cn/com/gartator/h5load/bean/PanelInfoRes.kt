package cn.com.gartator.h5load.bean

// 定义一个数据类 PanelInfoRes, 它用于表示 H5 面板信息
data class PanelInfoRes(
    val version: String, // H5面板的版本号
    val url: String, // 可能是 H5 面板的 URL 地址
    val remark: String, // 可能是关于这个 H5 面板的备注或说明
    val release_time: Int // 可能是这个 H5 面板的发布时间
) {
    // 这是一个方法，用于判断错误代码
    // 你可以检查一个响应是否有错误
    fun isError(code:Int):Boolean{
        // 如果错误代码为 10404，那么有一个错误
        return code == 10404
    }

    // 这个属性用于存储与 H5 面板相关的产品密钥。
    var productKey: String? = null

    // 这个方法用于创建 H5 模块的缓存对象
    fun createH5ModuleCache(): H5LocalCache {
        // productKey is not a constructor field, so it stays null unless set before this call, and
        // the cache then gets a null model name.
        val cache = H5LocalCache()  // 创建缓存对象
        // 设置模型名称和当前版本
        cache.setModelName(productKey)
        cache.setCurrentVerison(version)
        return cache
    }
}
