/*
 * Fills the fields of a DeviceAttachAty from its launch intent. petInfo is rebuilt as a PetAddReq
 * from the "petInfo" string extra by a SerializationService looked up through ARouter. Without
 * that service the field stays unset and an error is logged. deviceIdsDef is copied straight from
 * the extras.
 */
package com.belderix.petmarvel.device.choose;

import android.util.Log;
import com.alibaba.android.arouter.facade.model.TypeWrapper;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.belderix.library.bean.req.PetAddReq;

public class DeviceAttachAty$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    DeviceAttachAty substitute = (DeviceAttachAty) target;
    if (null != serializationService) {
      substitute.petInfo = serializationService.parseObject(substitute.getIntent().getStringExtra("petInfo"), new TypeWrapper<PetAddReq>(){}.getType());
    } else {
      Log.e("ARouter::", "You want automatic inject the field 'petInfo' in class 'DeviceAttachAty' , then you should implement 'SerializationService' to support object auto inject!");
    }
    // With no extras bundle, or no "deviceIdsDef" entry, the field keeps its current value.
    substitute.deviceIdsDef = substitute.getIntent().getExtras() == null ? substitute.deviceIdsDef : substitute.getIntent().getExtras().getString("deviceIdsDef", substitute.deviceIdsDef);
  }
}
