/*
 * Fills the three intent-driven fields of CreateRemindersActivity when inject is called with that
 * activity. The two object fields are read as string extras and parsed by ARouter's
 * SerializationService. When no such service is found, each object field keeps its current value
 * and an error is logged. isEdit is read directly as a boolean extra.
 */
package com.belderix.petmarvel.pet.tools.reminders.create

import android.util.Log
import com.alibaba.android.arouter.facade.model.TypeWrapper
import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import com.belderix.library.bean.req.RemindersCreateReq
import com.belderix.library.bean.res.RemindersAddRes

public class `CreateRemindersActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(`object`: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = `object` as CreateRemindersActivity?
        substitute!!.itemReminders = (if (null != serializationService) serializationService!!.parseObject(substitute.intent.getStringExtra("itemReminders"), object : TypeWrapper<RemindersAddRes?>() {}.type) else substitute.itemReminders)
        if (null == serializationService) {
            Log.e(
                "ARouter::", "You want automatic inject the field '" + "itemReminders" + "' in class '" + "CreateRemindersActivity" + "' , then you should implement 'SerializationService' to support object auto inject!"
            )
        }

        substitute.remindersCreateReq = (if (null != serializationService) serializationService!!.parseObject(substitute.intent.getStringExtra("remindersCreateReq"), object : TypeWrapper<RemindersCreateReq?>() {}.type) else substitute.remindersCreateReq)
        if (null == serializationService) {
            Log.e(
                "ARouter::", "You want automatic inject the field '" + "remindersCreateReq" + "' in class '" + "CreateRemindersActivity" + "' , then you should implement 'SerializationService' to support object auto inject!"
            )
        }

        // The field's current value, false unless set earlier, is the default when the extra is
        // absent.
        substitute.isEdit = substitute.intent.getBooleanExtra("isEdit", substitute.isEdit)
    }
}
