/*
 * ARouter injector for BindPhoneActivity. It copies four string intent extras into the activity's
 * @Autowired fields, mapping the "id" extra to openId. An absent extra leaves the field null.
 */
package com.fenrofen.bcwmall.ui.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class BindPhoneActivity$$ARouter$$Autowired implements ISyringe {
    private SerializationService serializationService;

    @Override
    public void inject(Object target) {
        serializationService = ARouter.getInstance().navigation(SerializationService.class);
        BindPhoneActivity substitute = (BindPhoneActivity) target;
        // getStringExtra returns null when the key is absent, so each of these fields may be null
        // after injection.
        substitute.avatar = substitute.getIntent().getStringExtra("avatar");
        substitute.nick = substitute.getIntent().getStringExtra("nick");
        substitute.openId = substitute.getIntent().getStringExtra("id");
        substitute.unionId = substitute.getIntent().getStringExtra("unionId");
    }
}
