/*
 * Injects ARouter arguments into NormalActivity: inject reads the "type" int extra from the
 * target's intent into its type field, keeping the current value when the extra is absent.
 */
package com.fenrofen.bcwmall.ui.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class NormalActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    NormalActivity substitute = (NormalActivity)target;
    substitute.type = substitute.getIntent().getIntExtra("type", substitute.type);
  }
}
