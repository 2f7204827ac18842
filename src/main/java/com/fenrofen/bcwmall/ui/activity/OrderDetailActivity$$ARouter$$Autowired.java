/*
 * Reads the order id from the launching intent into an OrderDetailActivity field; the navigation
 * layer calls inject with that activity as target.
 */
package com.fenrofen.bcwmall.ui.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class OrderDetailActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    // Fetched on every inject, but only the int id below is read, so this service is not used
    // further here.
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    OrderDetailActivity substitute = (OrderDetailActivity)target;
    // If the intent has no "id" extra, the field keeps its current value (0 for a fresh activity).
    substitute.id = substitute.getIntent().getIntExtra("id", substitute.id);
  }
}
