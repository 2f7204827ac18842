/*
 * Shows a custom dialog with a QR code image and a label chosen by the type passed in. The dialog
 * cannot be cancelled, so it closes through its close icon or its save text. The view fields are
 * filled inside the dialog's layout callback, so they stay null until show has built the dialog.
 * The save listener is read at click time, so setting it after show still takes effect.
 */
package com.fenrofen.bcwmall.widget.pop;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.kongzue.dialog.v3.CustomDialog;
import com.fenrofen.bcwmall.R;
import com.fenrofen.bcwmall.utils.ImageUtil;

public class ScanQrcodePop {
    private AppCompatActivity context;

    private TextView tvLabel;

    private ImageView imgClose;
    private ImageView imgQrcode;
    private TextView tvSave;

    private OnSaveClickListner onSaveClickListner;

    private int type;

    public ScanQrcodePop(AppCompatActivity context, int type){
        this.context = context;
        this.type = type;
    }

    public void show(){
        CustomDialog.build(context, R.layout.dialog_scan_qrcode_pop, (dialog, view) -> {
            imgQrcode = (ImageView) view.findViewById(R.id.img_qrcode);
            tvLabel = (TextView) view.findViewById(R.id.tv_label);
            tvSave = (TextView) view.findViewById(R.id.tv_save);
            imgClose = (ImageView) view.findViewById(R.id.img_close);
            ImageUtil.getInstance().loadNormalImage(context, "https://oss.shop.example/wx-app/user/cicode.png", imgQrcode);
            // Type 1 gets the first label, and every other value, including 0 or a negative
            // number, gets the second.
            if (type == 1) {
                tvLabel.setText(R.string.qrcode_text1);
            } else {
                tvLabel.setText(R.string.qrcode_text2);
            }
            imgClose.setOnClickListener(view1 -> {
                dialog.doDismiss();
            });
            tvSave.setOnClickListener(view1 -> {
                // The dialog is dismissed before the listener is notified, so the listener runs
                // with the dialog already closing.
                dialog.doDismiss();
                if (onSaveClickListner != null) {
                    onSaveClickListner.save();
                }
            });
        }).setAlign(CustomDialog.ALIGN.DEFAULT).setCancelable(false).show();
    }

    public void setOnSaveClickListner(OnSaveClickListner listner) {
        this.onSaveClickListner = listner;
    }

    public interface OnSaveClickListner {
        void save();
    }
}
