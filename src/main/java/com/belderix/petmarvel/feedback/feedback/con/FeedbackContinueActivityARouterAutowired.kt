/*
 * Fills FeedbackContinueActivity's faqBean from its launch intent by parsing the "faqBean" string
 * extra with ARouter's SerializationService, using a TypeWrapper subclass so the FaqBean type
 * reaches the parser. Without a registered service the field is left as it was and only an error
 * is logged.
 */
package com.belderix.petmarvel.feedback.feedback.con

import android.util.Log
import com.alibaba.android.arouter.facade.model.TypeWrapper
import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import com.belderix.library.bean.res.FaqBean

// ARouter resolves this injector by its class name, so the name must stay as it is.
class `FeedbackContinueActivity$$ARouter$$Autowired` : ISyringe {

    private var serializationService: SerializationService? = null

    override fun inject(target: Any?) {
        val service = ARouter.getInstance().navigation(SerializationService::class.java)
        serializationService = service
        // A target that is not this activity makes the cast throw.
        val substitute = target as FeedbackContinueActivity
        if (null != service) {
            substitute.faqBean = service.parseObject(
                substitute.intent.getStringExtra("faqBean"),
                object : TypeWrapper<FaqBean>() {}.type
            )
        } else {
            Log.e("ARouter::", "You want automatic inject the field 'faqBean' in class 'FeedbackContinueActivity' , then you should implement 'SerializationService' to support object auto inject!")
        }
    }

}
