/*
 * Copies an AddressEditActivity's launch extras into its autowired fields: the Intent's
 * serializable "mode" extra into mode and its "entry" extra into addressEntry. An extra that is
 * missing leaves its field null, and the activity then fills in its own defaults.
 */
package com.fenrofen.bcwmall.ui.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.fenrofen.bcwmall.entity.AddressEntry;

public class AddressEditActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    AddressEditActivity substitute = (AddressEditActivity)target;
    substitute.mode = (AddressEditActivity.EditMode)substitute.getIntent().getSerializableExtra("mode");
    substitute.addressEntry = (AddressEntry) substitute.getIntent().getSerializableExtra("entry");
  }
}
