/*
 * Copies the "id" int extra of the launching intent into GoodsDetailActivity.goodsId when ARouter
 * injects the activity; a missing extra leaves the field at its current value, because that value
 * is passed as the default.
 */
package com.fenrofen.bcwmall.ui.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class GoodsDetailActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    GoodsDetailActivity substitute = (GoodsDetailActivity)target;
    substitute.goodsId = substitute.getIntent().getIntExtra("id", substitute.goodsId);
  }
}
