/*
 * Non-cancelable loading dialog with a message and an image that plays the loading_animation set
 * while it shows. show starts the animation and a TimerHandler built with 60, and the dialog
 * closes itself when an update reports time 0. dismiss stops the timer and closes the dialog only
 * if it is open, so repeated calls do no harm.
 */
package com.fenrofen.bcwmall.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.animation.AnimationSet;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenrofen.bcwmall.R;
import com.fenrofen.bcwmall.ui.manager.TimerHandler;

public class BCWProgressDialog extends Dialog {
    private ImageView mImageView;
    private TextView mMessage;
    private TimerHandler timerHandler = null;//定义计时器

    public BCWProgressDialog(Context context) {
        super(context, R.style.bcwProgressDialog);
        setContentView(R.layout.bcw_progress_dialog);
        mImageView = (ImageView) this.findViewById(R.id.rotate_image);
        mMessage = (TextView) this.findViewById(R.id.pregross_message);
        this.setCancelable(false);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    public void setMessage(int id) {
        this.mMessage.setText(id);
    }

    public void setMessage(String text) {
        this.mMessage.setText(text);
    }

    @Override
    public void show() {
        // A second show while the dialog is open neither restarts the animation nor adds another
        // timer.
        if (!isShowing()) {
            super.show();
            // The cast requires the loading_animation resource to have a set as its root; any
            // other root throws ClassCastException.
            AnimationSet animationSet = (AnimationSet) AnimationUtils
                    .loadAnimation(getContext(), R.anim.loading_animation);
            mImageView.startAnimation(animationSet);

            timerHandler = new TimerHandler(60, new TimerHandler.OnUpdateTimeListener() {
                @Override
                public void onUpdate(int time) {
                    //计时结束，对话框自行关闭
                    if(time == 0){
                        BCWProgressDialog.this.dismiss();
                    }
                }
            });
            timerHandler.startTimer();
        }
    }

    @Override
    public void dismiss() {

        if (timerHandler != null) {
            timerHandler.stopTimer();
        }
        if (isShowing()) {
            super.dismiss();
        }

    }
}
