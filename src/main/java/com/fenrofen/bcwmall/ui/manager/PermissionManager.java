/*
 * Requests one Android runtime permission at a time and reports the outcome through a
 * PermissionListener. checkAndRegistPermission reports success at once, asks the system, or, after
 * an earlier denial, first shows a confirm dialog on a BaseActivity. The system's answer must be
 * passed to checkPermissionResult, which reports it for the permission remembered in the shared
 * field.
 */
package com.fenrofen.bcwmall.ui.manager;

import android.app.Activity;
import android.content.pm.PackageManager;
import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.fenrofen.bcwmall.ui.base.BaseActivity;
import com.fenrofen.bcwmall.ui.fragment.BaseFragmentListener;
import com.fenrofen.bcwmall.util.OSUtils;

/**
 * 运行时权限帮助类
 */
public class PermissionManager {
    private String permission = "";
    private PermissionListener listener;
    private Activity activity;

    public PermissionManager(Activity activity, PermissionListener listener) {
        this.listener = listener;
        this.activity = activity;
    }

    /**
     * 动态权限申请,在Activity中调用onRequestPermissionsResult处理结果
     *
     * @param requestCode 请求码
     * @param permission  权限（单个权限才有效)
     */
    public boolean checkAndRegistPermission(final int requestCode, final String permission) {
        // Returns false without calling the listener when OSUtils.hasMMR() is false. Every other
        // path returns true and reports through the listener, so true doesn't mean the permission
        // was granted.
        if (!OSUtils.hasMMR()) {
            //版本过低不需要动态权限申请
            return false;
        }

        // Only the latest permission is kept, so a second request made before the first result
        // arrives makes checkPermissionResult report the second name.
        this.permission = permission;

        if (ContextCompat.checkSelfPermission(activity, permission)
                != PackageManager.PERMISSION_GRANTED) {
            // If the activity isn't a BaseActivity, this branch shows nothing, requests nothing
            // and calls no listener method.
            if (ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)) {
                //用户曾经拒绝过该权限，可以在这里添加一个展示窗口说明我们主动申请该权限的用途
                if(activity != null && activity instanceof BaseActivity){
                    ((BaseActivity) activity).showTipDialog("优选商城正在申请"+permission+"权限，是否允许？", new BaseFragmentListener() {
                        @Override
                        public void onCallBack(Object object) {
                            // Only a Boolean true from the dialog leads to the system request; any
                            // other value sends nothing from here.
                            if(object instanceof Boolean && (Boolean)object){
                                requestPermission(requestCode,permission);
                            }
                        }

                        @Override
                        public void onDismiss() {
                            // Dismissing the dialog reports cancelPermission rather than
                            // failedPermission, so callers can tell the two outcomes apart.
                            if(listener!=null){
                                listener.cancelPermission(permission);
                            }
                        }
                    });
                }
            } else {
                //申请权限
                requestPermission(requestCode,permission);
            }
        } else {
            //已有权限
            if (listener != null) {
                listener.successPermission(permission);
            }
        }

        return true;
    }

    /**
     * 权限请求
     */
    private void requestPermission(int requestCode,String permission){
        ActivityCompat.requestPermissions(activity, new String[]{permission}, requestCode);
    }

    /**
     * 权限申请的结果回来处理
     */
    public void checkPermissionResult(@NonNull int[] grantResults){
        // Only the first result is read, matching the single-permission request, and an empty
        // array counts as failure.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            if (listener != null) {
                listener.successPermission(permission);
            }
        } else {
            if (listener != null) {
                listener.failedPermission(permission);
            }
        }
    }

    /**
     * 权限回调
     */
    public interface PermissionListener {
        void successPermission(String permission);

        void failedPermission(String permission);

        void cancelPermission(String permission);
    }
}
