/*
 * Copies launch extras from the Intent into a CalculatorResultActivity's fields. The two ints are
 * read directly, each using the field's current value as the default, so a missing extra leaves
 * -1. The PetRes is parsed from a string extra by a SerializationService that ARouter looks up on
 * every call.
 */
package com.belderix.petmarvel.pet.tools.calculator.result

import android.util.Log

import com.alibaba.android.arouter.facade.model.TypeWrapper
import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import com.belderix.library.bean.res.PetRes

class `CalculatorResultActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute: CalculatorResultActivity = target as CalculatorResultActivity
        substitute.calculatorOne = substitute.getIntent().getIntExtra("calculatorOne", substitute.calculatorOne)
        substitute.calculatorTwo = substitute.getIntent().getIntExtra("calculatorTwo", substitute.calculatorTwo)
        if (null != serializationService) {
            // The "petImg" string extra is parsed as a nullable PetRes. If no SerializationService
            // is found, petImg is left unchanged and only an error is logged.
            substitute.petImg = serializationService!!.parseObject(substitute.getIntent().getStringExtra("petImg"), object : TypeWrapper<PetRes?>() {}.getType())
        } else {
            Log.e("ARouter::", "You want automatic inject the field 'petImg' in class 'CalculatorResultActivity' , then you should implement 'SerializationService' to support object auto inject!")
        }
    }
}
