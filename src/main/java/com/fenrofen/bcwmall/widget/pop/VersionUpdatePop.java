/*
 * A centred update dialog that lists the release notes in a RecyclerView and offers an update
 * button. The constructor sizes the card and header image from the screen width and splits the
 * notes into list rows. When the update is mandatory, it also hides the close icon and makes the
 * popup non-focusable. Clicking update dismisses the dialog and then calls the CallBack, if one
 * was set with setBack.
 */
package com.fenrofen.bcwmall.widget.pop;

import android.app.Activity;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.miverio.tools.popwindow.AnimatedPopupWindow;
import com.miverio.tools.recyclerview.decoration.SpaceItemDecoration;
import com.miverio.tools.utils.DensityUtils;
import com.miverio.tools.utils.ScreenUtils;
import com.fenrofen.bcwmall.R;
import com.fenrofen.bcwmall.entity.UpdateEntry;
import com.fenrofen.bcwmall.ui.adapter.UpdateAdapter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class VersionUpdatePop implements AnimatedPopupWindow.OnViewInflatedListener{
    @BindView(R.id.img_top)
    ImageView imgTop;
    @BindView(R.id.img_close)
    ImageView imgClose;
    @BindView(R.id.rc_list)
    RecyclerView rcList;
    private View rootView;
    private AnimatedPopupWindow mPop;

    public VersionUpdatePop(Activity context, UpdateEntry entry){
        rootView = LayoutInflater.from(context).inflate(R.layout.layout_version_update, null);
        ButterKnife.bind(this, rootView);
        mPop = new AnimatedPopupWindow(context, this);
        // The popup is focusable only for optional updates, and a mandatory update also loses its
        // close icon below.
        mPop.setFocusableState(!entry.isMust());
        // The card is three quarters of the screen width, truncated: a 1080-pixel screen gives
        // 810.
        rootView.getLayoutParams().width = (int)(ScreenUtils.getScreenWidth(context) * 3.0 / 4.0);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rcList.setLayoutManager(layoutManager);
        rcList.addItemDecoration(new SpaceItemDecoration(DensityUtils.dpToPx(context, 10.0F)));
        // The header keeps a width-to-height ratio of 855 to 225 over the screen width less 80dp.
        // At 1080 px and density 3, 80dp is 240 px, so the height is (1080 − 240) × 225 / 855 ≈
        // 221 px.
        imgTop.getLayoutParams().height = (int)((ScreenUtils.getScreenWidth(context) - DensityUtils.dpToPx(context, 80.0F)) * 225.0 / 855.0);
        imgClose.setVisibility(entry.isMust() ? View.GONE : View.VISIBLE);
        // One list item per line or separator in the update notes
        String [] updates = entry.getInfo().split("\\\\n|\n|///|\\\\|;|。");
        List<String> update = new ArrayList<>(Arrays.asList(updates));
        UpdateAdapter adapter = new UpdateAdapter(context);
        adapter.setItem(update);
        rcList.setAdapter(adapter);
    }

    public void show(View root) {
        mPop.showAtCenterAnimated(root, false);
    }

    public void dismiss() {
        if (mPop != null) {
            mPop.dismissWithAnimation(false);
        }
    }

    @Override
    public void invokeView(LinearLayout linearLayout) {
        linearLayout.setGravity(Gravity.CENTER);
        linearLayout.addView(rootView);
    }

    @OnClick({R.id.img_close, R.id.btn_update})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_close:
                dismiss();
                break;
            case R.id.btn_update:
                dismiss();
                if (callBack != null) {
                    callBack.update();
                }
                break;
        }
    }

    public interface CallBack{
        void update();
    }

    public CallBack callBack;

    public void setBack(CallBack back){
        this.callBack = back;
    }
}
