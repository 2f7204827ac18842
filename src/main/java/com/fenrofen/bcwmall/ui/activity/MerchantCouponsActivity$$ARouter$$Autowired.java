/*
 * Copies the launch intent's extras "id", "couponLimitAmount" and "couponId" into
 * MerchantCouponsActivity's fields. When an extra is absent, the field's current value is passed
 * as the default, so it stays unchanged.
 */
package com.fenrofen.bcwmall.ui.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class MerchantCouponsActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    MerchantCouponsActivity substitute = (MerchantCouponsActivity)target;
    // The extra key is "id", but it fills merchantId.
    substitute.merchantId = substitute.getIntent().getIntExtra("id", substitute.merchantId);
    substitute.couponLimitAmount = substitute.getIntent().getDoubleExtra("couponLimitAmount", substitute.couponLimitAmount);
    substitute.currentCouponId = substitute.getIntent().getIntExtra("couponId", substitute.currentCouponId);
  }
}
