/*
 * Injects the route argument into LotDetailActivity. drawId takes the "id" int extra from the
 * launching intent, and keeps its current value when that extra is absent. It also looks up the
 * router's SerializationService into a field.
 */
package com.fenrofen.bcwmall.ui.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class LotDetailActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    LotDetailActivity substitute = (LotDetailActivity)target;
    substitute.drawId = substitute.getIntent().getIntExtra("id", substitute.drawId);
  }
}
