/*
 * Reads the "id", "goodsId" and "refundId" int extras of the intent that opened an
 * ApplyRefundActivity into its orderId, goodsId and refundId fields, after fetching the router's
 * serialization service.
 */
package com.fenrofen.bcwmall.ui.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class ApplyRefundActivity$$ARouter$$Autowired implements ISyringe {
    private SerializationService serializationService;

    @Override
    public void inject(Object target) {
        serializationService = ARouter.getInstance().navigation(SerializationService.class);
        ApplyRefundActivity substitute = (ApplyRefundActivity) target;
        // Each field's current value serves as the default, so a missing extra leaves that field
        // as it was (0 if nothing set it).
        substitute.orderId = substitute.getIntent().getIntExtra("id", substitute.orderId);
        substitute.goodsId = substitute.getIntent().getIntExtra("goodsId", substitute.goodsId);
        substitute.refundId = substitute.getIntent().getIntExtra("refundId", substitute.refundId);
    }
}
