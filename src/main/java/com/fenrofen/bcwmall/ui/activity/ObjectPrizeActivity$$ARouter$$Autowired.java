/*
 * Fills the activity's goodsId, awardId and drawId fields from int extras of the same names on its
 * launching intent; when an extra is absent, the field's current value is passed as the default,
 * so the field stays unchanged.
 */
package com.fenrofen.bcwmall.ui.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class ObjectPrizeActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ObjectPrizeActivity substitute = (ObjectPrizeActivity)target;
    substitute.goodsId = substitute.getIntent().getIntExtra("goodsId", substitute.goodsId);
    substitute.awardId = substitute.getIntent().getIntExtra("awardId", substitute.awardId);
    substitute.drawId = substitute.getIntent().getIntExtra("drawId", substitute.drawId);
  }
}
