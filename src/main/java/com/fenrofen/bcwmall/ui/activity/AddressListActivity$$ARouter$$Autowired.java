/*
 * Copies the "from" string extra of the intent that opened an AddressListActivity into its from
 * field, after fetching the router's serialization service.
 */
package com.fenrofen.bcwmall.ui.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class AddressListActivity$$ARouter$$Autowired implements ISyringe {
    private SerializationService serializationService;

    @Override
    public void inject(Object target) {
        serializationService = ARouter.getInstance().navigation(SerializationService.class);
        AddressListActivity substitute = (AddressListActivity) target;
        // getStringExtra returns null when the extra is absent, so from stays null for launches
        // that don't pass it.
        substitute.from = substitute.getIntent().getStringExtra("from");
    }
}
