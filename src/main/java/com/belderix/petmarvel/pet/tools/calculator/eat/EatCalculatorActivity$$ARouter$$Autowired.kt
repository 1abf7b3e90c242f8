/*
 * Fills EatCalculatorActivity from its launch intent. calculatorOne is read as an int and keeps
 * its current value when the extra is absent. petImg and calculatorReq arrive as strings that
 * ARouter's SerializationService parses into PetRes and CalculatorReq. Each parsed field checks
 * for the service on its own, so without the service both fields stay as they were and two errors
 * are logged.
 */
package com.belderix.petmarvel.pet.tools.calculator.eat

import android.util.Log

import com.alibaba.android.arouter.facade.model.TypeWrapper
import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import com.belderix.library.bean.req.CalculatorReq
import com.belderix.library.bean.res.PetRes

class `EatCalculatorActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        // Any target that is not an EatCalculatorActivity makes this cast throw.
        val substitute: EatCalculatorActivity = target as EatCalculatorActivity
        // Read ahead of the service checks and independent of them, so calculatorOne is set even
        // when parsing is impossible.
        substitute.calculatorOne = substitute.getIntent().getIntExtra("calculatorOne", substitute.calculatorOne)
        if (null != serializationService) {
            substitute.petImg = serializationService!!.parseObject(substitute.getIntent().getStringExtra("petImg"), object : TypeWrapper<PetRes?>() {}.getType())
        } else {
            Log.e("ARouter::", "You want automatic inject the field 'petImg' in class 'EatCalculatorActivity' , then you should implement 'SerializationService' to support object auto inject!")
        }
        if (null != serializationService) {
            substitute.calculatorReq = serializationService!!.parseObject(substitute.getIntent().getStringExtra("calculatorReq"), object : TypeWrapper<CalculatorReq?>() {}.getType())
        } else {
            Log.e("ARouter::", "You want automatic inject the field 'calculatorReq' in class 'EatCalculatorActivity' , then you should implement 'SerializationService' to support object auto inject!")
        }
    }
}
