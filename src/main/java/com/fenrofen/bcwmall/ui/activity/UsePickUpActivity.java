/*
 * Screen for using a pickup card: it inflates its layout, binds a password field, a card field and
 * a next button, sets the toolbar title from a string resource, and routes taps on the next button
 * to onClick.
 */
package com.fenrofen.bcwmall.ui.activity;

import android.os.Bundle;
import android.widget.Button;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fenrofen.bcwmall.R;
import com.fenrofen.bcwmall.ui.base.BaseCustomBarActivity;
import com.fenrofen.bcwmall.widget.ClearButtonEditText;

public class UsePickUpActivity extends BaseCustomBarActivity {


    @BindView(R.id.etPwd)
    ClearButtonEditText etPwd;
    @BindView(R.id.etCard)
    ClearButtonEditText etCard;
    @BindView(R.id.btn_next)
    Button btnNext;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_use_pickup);
        // Binding has to come after setContentView, because the views are looked up in the layout
        // that call inflates.
        ButterKnife.bind(this);
        setToolbarTitle(R.string.use_pick_up_card);


    }

    @OnClick(R.id.btn_next)
    public void onClick() {
    }
}
