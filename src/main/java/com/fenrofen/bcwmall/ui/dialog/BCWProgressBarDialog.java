/*
 * Non-cancelable dialog with a progress bar, a percentage label and a tip line. show resets
 * progress to 0 and starts a TimerHandler built with 60. At each timer update the dialog closes
 * itself if progress is still 0, so callers must raise progress before the first update. dismiss
 * stops that timer.
 */
package com.fenrofen.bcwmall.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.fenrofen.bcwmall.R;
import com.fenrofen.bcwmall.ui.manager.TimerHandler;

public class BCWProgressBarDialog extends Dialog {

    private ProgressBar mProgressBar;
    private TextView mProgressText;
    private TextView mTipText;
    private TimerHandler timerHandler = null;//定义计时器

    public BCWProgressBarDialog(Context context) {
        super(context, R.style.bcwProgressDialog);

        setContentView(R.layout.bcw_progress_bar_dialog);
        mProgressBar = (ProgressBar) this.findViewById(R.id.progress_bar);
        mProgressText = (TextView) this.findViewById(R.id.progress_text);
        mTipText = (TextView) this.findViewById(R.id.tip_text);
        this.setCancelable(false);
    }

    @Override
    public void show() {
        // Calling show while the dialog is already showing does nothing, so no second timer is
        // started.
        if (!isShowing()) {
            setProgress(0);
            super.show();

            timerHandler = new TimerHandler(60, new TimerHandler.OnUpdateTimeListener() {
                @Override
                public void onUpdate(int time) {
                    //计时更新时进度仍为0，对话框自行关闭
                    if(mProgressBar.getProgress() == 0){
                        BCWProgressBarDialog.this.dismiss();
                    }
                }
            });
            timerHandler.startTimer();
        }
    }

    @Override
    public void dismiss() {
        // The timer is null until the first show, so dismissing earlier only checks isShowing.
        if(timerHandler != null){
            timerHandler.stopTimer();
        }
        if (isShowing()) {
            super.dismiss();
        }
    }

    public void setProgress(int progress) {
        this.mProgressBar.setProgress(progress);
        // For example, 42 sets the bar to 42 and the label to "42%".
        mProgressText.setText(progress + "%");
    }

    public void setTipText(int resid) {
        mTipText.setText(resid);
    }
}
