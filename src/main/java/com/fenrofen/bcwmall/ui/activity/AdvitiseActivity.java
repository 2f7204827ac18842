/*
 * Shows a splash ad image passed in the intent, counts down three seconds on a skip label, then
 * opens MainActivity and finishes. A Timer thread posts message 100 once a second and the handler,
 * on the main thread, either updates the label or leaves; tapping the label leaves at once.
 */
package com.fenrofen.bcwmall.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.fenrofen.bcwmall.R;
import com.fenrofen.bcwmall.mode.SplashAdvEntry;
import com.fenrofen.bcwmall.ui.base.BaseActivity;

import java.util.Timer;
import java.util.TimerTask;

public class AdvitiseActivity extends BaseActivity {

    /**
     * Intent extra key under which a Serializable SplashAdvEntry is expected.
     */
    public static final String ADV = "advitise";

    @BindView(R.id.img_adv)
    ImageView imgAdv;
    @BindView(R.id.tv_time)
    TextView tvTime;
    private int count = 3;
    private Timer timer;
    /**
     * Created on the main thread when the activity is constructed, so its messages run there and
     * may touch views, which the Timer thread may not.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 100) {
                // Trace from count 3: the ticks show 3s, 2s and 1s and leave count at 0; the
                // fourth tick takes this branch, about three seconds after start because the first
                // tick fires at once.
                if (count > 3 || count <= 0) {
                    if (timer != null) {
                        timer.cancel();
                    }
                    // Reset before leaving; the count-- below still runs afterwards.
                    count = 3;
                    startActivity(new Intent(AdvitiseActivity.this, MainActivity.class));
                    finish();
                } else {
                    tvTime.setText("跳过 " + count + "s");
                }
                count--;
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_advitise);
        ButterKnife.bind(AdvitiseActivity.this);
        intView();
    }

    private void intView() {
        SplashAdvEntry advEntry = (SplashAdvEntry) getIntent().getSerializableExtra(ADV);
        // Without an ad entry the image stays empty but the countdown still runs.
        if (advEntry != null) {
            Glide.with(this).load(advEntry.ad.image).into(imgAdv);
        }
        timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                handler.sendEmptyMessage(100);
            }
        }, 0, 1000);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the ticks when the activity is closed without the countdown or the skip tap.
        if (timer != null) {
            timer.cancel();
        }
    }

    @OnClick(R.id.tv_time)
    public void onClick() {
        startActivity(new Intent(this, MainActivity.class));
        finish();
        if (timer != null) {
            timer.cancel();
        }
    }
}
