/*
 * ARouter field injector for ProductQuestionActivity: inject takes the "productGuideBean" string
 * extra from the activity's intent, parses it with the registered SerializationService and stores
 * the ProductGuideBean in productGuideBean. If no such service is registered, the field keeps its
 * old value and only an error is logged.
 */
package com.belderix.petmarvel.feedback.product

import android.util.Log
import com.alibaba.android.arouter.facade.model.TypeWrapper
import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import com.belderix.library.bean.res.ProductGuideBean

/**
 * Fills ProductQuestionActivity.productGuideBean by parsing the "productGuideBean" string extra into a ProductGuideBean.
 */
class `ProductQuestionActivity$$ARouter$$Autowired`: ISyringe {
    /**
     * Overwritten on each inject call and not otherwise used in this class.
     */
    private var serializationService: SerializationService? = null
    override fun inject(target: Any) {
        // Returns null when no SerializationService implementation is registered, which selects
        // the logging branch below.
        val service = ARouter.getInstance().navigation(SerializationService::class.java)
        serializationService = service
        // Unchecked cast; inject must be given a ProductQuestionActivity or it throws
        // ClassCastException.
        val substitute = target as ProductQuestionActivity
        if (service != null) {
            substitute.productGuideBean =
                service.parseObject(
                    substitute.intent.getStringExtra("productGuideBean"),
                    object : TypeWrapper<ProductGuideBean>() {}.type)
        } else {
            Log.e(
                "ARouter::", "You want automatic inject the field 'productGuideBean' " +
                        "in class 'ProductQuestionActivity' , then you should implement 'SerializationService' " +
                        "to support object auto inject!"
            )
        }
    }
}
