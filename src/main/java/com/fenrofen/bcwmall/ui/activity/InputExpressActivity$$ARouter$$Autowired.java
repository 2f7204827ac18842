/*
 * Copies route extras into InputExpressActivity's fields when ARouter injects it. The int extras
 * "refundId", "goodsId" and "id" go to refundId, goodsId and orderId, and each keeps the field's
 * current value when its extra is absent.
 */
package com.fenrofen.bcwmall.ui.activity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;

public class InputExpressActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    InputExpressActivity substitute = (InputExpressActivity)target;
    substitute.refundId = substitute.getIntent().getIntExtra("refundId", substitute.refundId);
    substitute.goodsId = substitute.getIntent().getIntExtra("goodsId", substitute.goodsId);
    // The extra is keyed "id" but fills orderId.
    substitute.orderId = substitute.getIntent().getIntExtra("id", substitute.orderId);
  }
}
