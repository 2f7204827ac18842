/*
 * Copies int extras from the launching intent into OrderCommentsActivity: the extra named "id"
 * goes to orderId and "type" goes to type, and each field keeps its current value when its extra
 * is absent.
 */
package com.fenrofen.bcwmall.ui.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class OrderCommentsActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    OrderCommentsActivity substitute = (OrderCommentsActivity)target;
    substitute.orderId = substitute.getIntent().getIntExtra("id", substitute.orderId);
    substitute.type = substitute.getIntent().getIntExtra("type", substitute.type);
  }
}
