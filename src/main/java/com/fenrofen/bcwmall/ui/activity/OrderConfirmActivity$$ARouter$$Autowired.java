/*
 * Copies the "id" intent extra into OrderConfirmActivity.goodsId when ARouter injects the
 * activity, keeping the field's current value if the extra is absent.
 */
package com.fenrofen.bcwmall.ui.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class OrderConfirmActivity$$ARouter$$Autowired implements ISyringe {
    private SerializationService serializationService;

    @Override
    public void inject(Object target) {
        serializationService = ARouter.getInstance().navigation(SerializationService.class);
        OrderConfirmActivity substitute = (OrderConfirmActivity)target;
        // With no extra, goodsId stays 0, which the activity's goodsId > 0 checks treat as no
        // single item.
        substitute.goodsId = substitute.getIntent().getIntExtra("id", substitute.goodsId);

    }
}
