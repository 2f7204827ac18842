package com.fenrofen.bcwmall.ui.base;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;

import com.alibaba.android.arouter.launcher.ARouter;

import com.fenrofen.bcwmall.ui.fragment.BaseFragmentListener;
import com.fenrofen.bcwmall.utils.CommonUtil;

/**
 * Base of the app's screens: a main-thread handler, the fragment manager and small view helpers.
 */
public class BaseActivity extends AppCompatActivity {

    protected Context context;
    public Handler handler = new Handler(Looper.getMainLooper());
    public FragmentManager fragmentManager;
    /**
     * Whether back may leave the screen; a screen with unsaved picks keeps it false.
     */
    public boolean isReadyFinishFragment = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        fragmentManager = getSupportFragmentManager();
        // Fills the screen's @Autowired fields from the route's extras.
        ARouter.getInstance().inject(this);
    }

    @Override
    protected void onDestroy() {
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T findView(int id) {
        return (T) findViewById(id);
    }

    public void showToast(String text) {
        CommonUtil.showToast(this, text);
    }

    /**
     * A message with OK and cancel: OK hands the listener true, cancel false; it hears onDismiss
     * when the dialog closes.
     */
    public void showTipDialog(String message, final BaseFragmentListener listener) {
        new AlertDialog.Builder(this)
                .setMessage(message)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> listener.onCallBack(true))
                .setNegativeButton(android.R.string.cancel, (dialog, which) -> listener.onCallBack(false))
                .setOnDismissListener(dialog -> listener.onDismiss())
                .show();
    }

    /**
     * The title bar's right button; screens that have one override this.
     */
    public void onOkButtonClick() {
    }
}
