/*
 * Centered popup that starts the app update download and shows its progress. The constructor
 * inflates and binds the layout and registers with EventBus. It makes the popup closable only for
 * optional updates, then starts DownloadPackgetService with the UpdateEntry as the "entry" extra.
 * DownloadingUpdateEvent posts received while registered update the bar and the percentage text.
 * dismiss unregisters before hiding, so events stop reaching the popup.
 */
package com.fenrofen.bcwmall.widget.pop;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.miverio.tools.popwindow.AnimatedPopupWindow;
import com.miverio.tools.utils.ScreenUtils;
import com.fenrofen.bcwmall.R;
import com.fenrofen.bcwmall.entity.UpdateEntry;
import com.fenrofen.bcwmall.event.DownloadingUpdateEvent;
import com.fenrofen.bcwmall.widget.service.DownloadPackgetService;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ApkDownloadPop implements AnimatedPopupWindow.OnViewInflatedListener {

    private AnimatedPopupWindow mPop;
    private View rootView;

    @BindView(R.id.pb_download)
    ProgressBar pbDownload;
    @BindView(R.id.tv_download)
    TextView tvDownload;
    @BindView(R.id.img_close)
    ImageView imgClose;
    @BindView(R.id.tv_desc)
    TextView tvDesc;

    public ApkDownloadPop(Activity context, UpdateEntry entry) {
        rootView = LayoutInflater.from(context).inflate(R.layout.layout_apk_download, null);
        ButterKnife.bind(this, rootView);
        mPop = new AnimatedPopupWindow(context, this);
        // Stays registered until dismiss, which is the only place it unregisters.
        EventBus.getDefault().register(this);

        // A mandatory update makes the window non-focusable and hides the close button, so the
        // user has no close control.
        mPop.setFocusableState(!entry.isMust());
        imgClose.setVisibility(entry.isMust()?View.GONE:View.VISIBLE);
        tvDesc.setText(entry.isMust()? R.string.install_loading_must: R.string.install_loading_closenote);
        // Width is 3/4 of the screen width, e.g. 1080 px gives 810 px.
        rootView.getLayoutParams().width = (int) (ScreenUtils.getScreenWidth((Context) context) * 3d/ 4);

        Intent intent = new Intent(context, DownloadPackgetService.class);
        // The whole UpdateEntry goes to the service under the key "entry".
        intent.putExtra("entry", entry);
        context.startService(intent);
    }

    public void show(View show) {
        mPop.showAtCenterAnimated(show, false);
    }

    public void dismiss() {
        EventBus.getDefault().unregister(this);
        if (mPop != null) {
            mPop.dismissWithAnimation(false);
        }
    }

    @Override
    public void invokeView(LinearLayout layout) {
        layout.setGravity(Gravity.CENTER);
        layout.addView(rootView);
    }

    /**
     * MAIN thread mode runs the view updates on the UI thread whatever thread posts the event.
     * Progress is shown as, e.g., "42%"; a failed download keeps the bar and says so.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDownloadUpdateEvent(DownloadingUpdateEvent event) {
        int percent = event.getPercent();
        // The FAILED sentinel is checked before setProgress, so it never reaches the bar, which
        // keeps its last value.
        if (percent == DownloadingUpdateEvent.FAILED) {
            tvDownload.setText(R.string.install_download_failed);
            return;
        }
        pbDownload.setProgress(percent);

        tvDownload.setText(percent + "%");
    }

    @OnClick(R.id.img_close)
    public void onViewClicked(View view) {
        dismiss();
    }


}
