/*
 * ARouter field injector for FeedbackDetailActivity: inject fetches the SerializationService,
 * reads the "faqBean" string extra from the activity's intent and assigns the parsed FaqBean to
 * faqBean. With no SerializationService registered, faqBean is left as it was and an error is
 * logged.
 */
package com.belderix.petmarvel.feedback.detail

import android.util.Log
import com.alibaba.android.arouter.facade.model.TypeWrapper
import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import com.belderix.library.bean.res.FaqBean

/**
 * Fills FeedbackDetailActivity.faqBean by parsing the "faqBean" string extra into a FaqBean.
 */
class `FeedbackDetailActivity$$ARouter$$Autowired`: ISyringe {
    /**
     * Holds the service from the last inject call; this class does not read it back.
     */
    private var serializationService: SerializationService? = null
    override fun inject(target: Any) {
        // Lookup by class returns the registered implementation, or null when none is registered.
        val service = ARouter.getInstance().navigation(SerializationService::class.java)
        serializationService = service
        // A target of any other class makes this cast throw ClassCastException.
        val substitute = target as FeedbackDetailActivity
        if (service != null) {
            substitute.faqBean =
                service.parseObject(
                    substitute.intent.getStringExtra("faqBean"),
                    object : TypeWrapper<FaqBean>() {}.type)
        } else {
            Log.e(
                "ARouter::", "You want automatic inject the field 'faqBean' " +
                        "in class 'FeedbackDetailActivity' , then you should implement 'SerializationService' " +
                        "to support object auto inject!"
            )
        }
    }
}
