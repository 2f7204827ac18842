/*
 * When ARouter injects PlatformCouponsActivity, this sets currentCouponId from the int intent
 * extra "couponId". If the extra is absent, the field keeps the value it already had.
 */
package com.fenrofen.bcwmall.ui.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class PlatformCouponsActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    PlatformCouponsActivity substitute = (PlatformCouponsActivity)target;
    substitute.currentCouponId = substitute.getIntent().getIntExtra("couponId", substitute.currentCouponId);
  }
}
