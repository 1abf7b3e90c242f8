/*
 * Fills a QuestionNormalActivity's title and content fields from the string extras of the intent
 * that launched it. Each field keeps its current value when its extra is missing or null.
 */
package com.belderix.petmarvel.feedback.question

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

// ARouter locates this injector by the "$$ARouter$$Autowired" class name suffix
class `QuestionNormalActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(target: Any?) {
        // Looks up ARouter's SerializationService and keeps it in the field above.
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        // The cast throws if target is null or any type other than QuestionNormalActivity.
        var substitute = target as QuestionNormalActivity
        substitute?.content = substitute.intent.extras?.getString("content", null) ?: substitute.content
        substitute?.title = substitute.intent.extras?.getString("title", null) ?: substitute.title
    }
}
