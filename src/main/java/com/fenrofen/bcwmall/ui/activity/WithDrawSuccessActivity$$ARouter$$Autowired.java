/*
 * Fills WithDrawSuccessActivity's cashAmount from the launching intent's "cashAmount" double
 * extra. If the extra is absent, the field keeps its current value. inject therefore needs the
 * activity's intent to be available.
 */
package com.fenrofen.bcwmall.ui.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class WithDrawSuccessActivity$$ARouter$$Autowired implements ISyringe {
    private SerializationService serializationService;

    @Override
    public void inject(Object target) {
        serializationService = ARouter.getInstance().navigation(SerializationService.class);
        WithDrawSuccessActivity substitute = (WithDrawSuccessActivity) target;
        substitute.cashAmount = substitute.getIntent().getDoubleExtra("cashAmount", substitute.cashAmount);
    }
}
