/*
 * Fills RelatedPetActivity.relate_pet from the launching intent's extras under the key
 * "relate_pet". If the intent has no extras, or the key is absent, getString's default keeps the
 * field's current value, so the field stays null unless it was set elsewhere.
 */
package com.belderix.petmarvel.pet.tools.reminders.create.pet;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class RelatedPetActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    RelatedPetActivity substitute = (RelatedPetActivity)target;
    substitute.relate_pet = substitute.getIntent().getExtras() == null ? substitute.relate_pet : substitute.getIntent().getExtras().getString("relate_pet", substitute.relate_pet);
  }
}
