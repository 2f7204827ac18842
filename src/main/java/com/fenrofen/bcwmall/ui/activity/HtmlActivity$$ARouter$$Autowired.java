/*
 * Copies the "url" intent extra into HtmlActivity.htmlUrl when ARouter injects the activity's
 * autowired fields.
 */
package com.fenrofen.bcwmall.ui.activity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;

public class HtmlActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    // Looks up the serialization service through ARouter; the string field below does not use it.
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    HtmlActivity substitute = (HtmlActivity)target;
    // getStringExtra returns null when no "url" extra was passed, so htmlUrl can be null after
    // injection.
    substitute.htmlUrl = substitute.getIntent().getStringExtra("url");
  }
}
