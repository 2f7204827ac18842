/*
 * Fills GoodsCommentsActivity.goodsId from the launching Intent's int extra named id and keeps the
 * field's current value when that extra is absent. The target must be a GoodsCommentsActivity or
 * the cast fails.
 */
package com.fenrofen.bcwmall.ui.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class GoodsCommentsActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    GoodsCommentsActivity substitute = (GoodsCommentsActivity)target;
    substitute.goodsId = substitute.getIntent().getIntExtra("id", substitute.goodsId);
  }
}
