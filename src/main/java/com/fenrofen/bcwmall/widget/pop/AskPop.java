/*
 * Shows a confirm/cancel dialog built from the dialog_ask_pop layout through CustomDialog. Callers
 * pick a constructor to set the title, message, button texts and button colour resources. They can
 * register a listener with setOnButtonClickListner, then call show. A button only notifies a
 * listener that was set before the tap. Any text left null or empty keeps whatever the layout
 * already shows.
 */
package com.fenrofen.bcwmall.widget.pop;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.miverio.tools.utils.DensityUtils;
import com.miverio.tools.utils.ScreenUtils;
import com.kongzue.dialog.v3.CustomDialog;
import com.fenrofen.bcwmall.R;

public class AskPop {

    private   AppCompatActivity context;
    private String messageText;
    private  String cancelText;
    private String confirmText;
    private  String titleText;
    /**
     * These are colour resource ids, not colour values; show resolves them with
     * getResources().getColor.
     */
    private int cancelColor = R.color.color_black4;
    private int confirmColor = R.color.color_black2;
    /**
     * When true the title view is hidden, even if a title text was given.
     */
    private boolean isHideTitle = false;
    private OnButtonClickListner onButtonClickListner;
    /**
     * Assigned each time show builds the dialog view, and null until then.
     */
    private TextView tvTitle,tvMessage,tvCancel,tvConfirm;

    public AskPop(AppCompatActivity context, String messageText) {
        this.context = context;
        this.messageText = messageText;
    }

    public AskPop(AppCompatActivity context, String titleText,String messageText) {
        this.context = context;
        this.titleText = titleText;
        this.messageText = messageText;
    }

    public AskPop(AppCompatActivity context, String titleText, String messageText,String confirmText,int confirmColor) {
        this.context = context;
        this.titleText = titleText;
        this.messageText = messageText;
        this.confirmText = confirmText;
        this.confirmColor = confirmColor;
    }

    public AskPop(AppCompatActivity context, String titleText, String messageText,String cancelText, String confirmText) {
        this.context = context;
        this.titleText = titleText;
        this.messageText = messageText;
        this.cancelText = cancelText;
        this.confirmText = confirmText;
    }

    public AskPop(AppCompatActivity context, String titleText, String messageText, String cancelText, String confirmText, int cancelColor, int confirmColor) {
        this.context = context;
        this.titleText = titleText;
        this.messageText = messageText;
        this.cancelText = cancelText;
        this.confirmText = confirmText;
        this.cancelColor = cancelColor;
        this.confirmColor = confirmColor;
    }

    /**
     * Message-only variant that can hide the title row; the title and button texts stay at the
     * layout defaults.
     */
    public AskPop(AppCompatActivity context, String messageText,boolean isHideTitle) {
        this.context = context;
        this.messageText = messageText;
        this.isHideTitle = isHideTitle;
    }

    public void show(){
        // This callback runs when CustomDialog inflates the layout, so the TextView fields are
        // only valid from this point on.
        CustomDialog.build(context,R.layout.dialog_ask_pop,(dialog, v) -> {
            // The container width is the larger of 250dp and two thirds of the screen width, so
            // narrow screens still get a readable dialog. For example, a 1080px screen gives
            // 720px, while 250dp at density 3 is 750px, so 750px is used.
            int minWidth = DensityUtils.dp2px(context, 250f);
            int maxWidth = (int) (ScreenUtils.getScreenWidth((Context) context) * 2/3d);
            v.findViewById(R.id.ll_container).getLayoutParams().width = Math.max(maxWidth, minWidth);

            tvTitle = v.findViewById(R.id.tv_title);
            tvMessage = v.findViewById(R.id.tv_message);
            tvCancel = v.findViewById(R.id.tv_cancel);
            tvConfirm = v.findViewById(R.id.tv_confirm);
            
            if(isHideTitle){
                // Any title text set below has no visible effect once the view is gone.
                tvTitle.setVisibility(View.GONE);
            }
            if(!TextUtils.isEmpty(titleText)){
                tvTitle.setText(titleText);
            }
            // The message is set whether or not it is empty, so a null message clears the layout's
            // text.
            tvMessage.setText(messageText);
            if(!TextUtils.isEmpty(cancelText)){
                tvCancel.setText(cancelText);
            }
            if(!TextUtils.isEmpty(confirmText)){
                tvConfirm.setText(confirmText);
            }

            tvCancel.setTextColor(context.getResources().getColor(cancelColor));
            tvConfirm.setTextColor(context.getResources().getColor(confirmColor));

            // Both buttons call dialog.doDismiss() before the listener runs. With no listener set, a click
            // does nothing more.
            tvCancel.setOnClickListener(view->{
                dialog.doDismiss();

                if(onButtonClickListner!=null){
                    onButtonClickListner.cancel();
                }
            });

            tvConfirm.setOnClickListener(view->{
                dialog.doDismiss();
                if(onButtonClickListner!=null){
                    onButtonClickListner.confirm();
                }
            });

        }).setAlign(CustomDialog.ALIGN.DEFAULT).show();
    }

    public void setOnButtonClickListner(OnButtonClickListner onButtonClickListner) {
        this.onButtonClickListner = onButtonClickListner;
    }

    /**
     * Each callback fires after the dialog has been dismissed: cancel for tv_cancel and confirm
     * for tv_confirm.
     */
    public interface OnButtonClickListner{
        void cancel();
        void confirm();
    }
}
