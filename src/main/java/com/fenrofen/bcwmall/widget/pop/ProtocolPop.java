/*
 * Shows an agreement dialog with CustomDialog. show inflates the layout and sets its width. It
 * builds the message from three string resources, with two tappable agreement titles between them,
 * and wires the cancel and confirm buttons. Each button closes the dialog and then calls the
 * listener set through setOnButtonClickListner, if there is one.
 */
package com.fenrofen.bcwmall.widget.pop;

import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.miverio.tools.utils.DensityUtils;
import com.miverio.tools.utils.ScreenUtils;
import com.kongzue.dialog.v3.CustomDialog;
import com.fenrofen.bcwmall.R;
import com.fenrofen.bcwmall.utils.ActionUtil;
import com.fenrofen.bcwmall.widget.ProtocolClickSpan;

public class ProtocolPop {

    private AppCompatActivity context;
    /**
     * These three views are assigned inside the builder callback in show and are null before it
     * runs.
     */
    private TextView tvMessage;
    private TextView tvCancel;
    private TextView tvConfirm;
    private OnButtonClickListner onButtonClickListner;

    public ProtocolPop(AppCompatActivity context) {
        this.context = context;
    }

    public void show() {
        // The lambda receives the dialog and its inflated view. setCancelable(false) on the chain
        // below leaves the two buttons as the way to close it.
        CustomDialog.build(context,  R.layout.dialog_protocol_pop, (dialog, v) -> {
            int dp290 = DensityUtils.dp2px(context, 290.0F);
            // Width scales 290 of a 375-wide design to the screen but never drops below 290 dp;
            // e.g. 1080 px at density 3 gives 835 against 870, so 870 px is used.
            int dp = (int) (ScreenUtils.getScreenWidth(context) * 290.0 / 375);
            v.findViewById(R.id.ll_container).getLayoutParams().width = Math.max(dp, dp290);
            tvMessage = v.findViewById(R.id.tv_message);
            tvCancel = v.findViewById(R.id.tv_cancel);
            tvConfirm = v.findViewById(R.id.tv_confirm);

            // LinkMovementMethod makes the TextView pass taps to clickable spans, and the
            // transparent highlight hides the tap highlight.
            tvMessage.setMovementMethod(LinkMovementMethod.getInstance());
            tvMessage.setHighlightColor(Color.TRANSPARENT);

            SpannableString userProtocol = new SpannableString("《示例商城用户服务协议》");
            SpannableString privacyProtocol = new SpannableString("《示例商城隐私协议》");
            // Each span covers its whole title, from index 0 to its length, and opens a page
            // through ActionUtil.goWeb with a relative path.
            userProtocol.setSpan(new ProtocolClickSpan(context) {
                @Override
                public void onClick(View widget) {
                    ActionUtil.goWeb("act/registerProtocol");
                }
            }, 0, userProtocol.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            privacyProtocol.setSpan(new ProtocolClickSpan(context) {
                @Override
                public void onClick(View widget) {
                    ActionUtil.goWeb("act/protocol");
                }
            }, 0, privacyProtocol.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            // The order of appends sets the message: text1, the user agreement, text2, the privacy
            // agreement, then text3.
            tvMessage.append(context.getString(R.string.protocol_text1));
            tvMessage.append(userProtocol);
            tvMessage.append(context.getString(R.string.protocol_text2));
            tvMessage.append(privacyProtocol);
            tvMessage.append(context.getString(R.string.protocol_text3));

            tvCancel.setOnClickListener(view -> {
                dialog.doDismiss();
                if (onButtonClickListner != null) {
                    onButtonClickListner.cancel();
                }
            });
            tvConfirm.setOnClickListener(view -> {
                dialog.doDismiss();
                if (onButtonClickListner != null) {
                    onButtonClickListner.confirm();
                }
            });


        }).setAlign(CustomDialog.ALIGN.DEFAULT).setCancelable(false).show();
    }


    public void setOnButtonClickListner(OnButtonClickListner onButtonClickListner) {
        this.onButtonClickListner = onButtonClickListner;
    }

    public interface OnButtonClickListner {
        void cancel();

        void confirm();
    }

}
