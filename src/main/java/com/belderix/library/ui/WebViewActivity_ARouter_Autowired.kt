/*
 * Copies the "url" and "title" extras from the launching intent into a WebViewActivity's fields. A
 * field keeps its current value when there are no extras or the key is missing.
 */
package com.belderix.library.ui

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

// ARouter looks this class up by name when injecting into WebViewActivity
class `WebViewActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(`object`: Any) {
        serializationService =
            ARouter.getInstance().navigation(SerializationService::class.java)
        val target = `object` as WebViewActivity
        // getString with a default returns the field's existing value when the extras lack that
        // key.
        target.url = if (target.intent.extras == null) target.url
        else target.intent.extras!!.getString("url", target.url)
        target.title = if (target.intent.extras == null) target.title
        else target.intent.extras!!.getString("title", target.title)
    }
}
