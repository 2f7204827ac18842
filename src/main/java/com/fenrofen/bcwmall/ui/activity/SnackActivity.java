/*
 * Lets a logged-in user pick snack kinds from a fixed string array shown as tags, preselecting
 * those already stored in the cached user info, and saves the choice to the server. The tag grid
 * is built from label_snack, taps toggle values in selectedList, and initSelectedList marks the
 * stored ones. On save the values are joined with commas and sent through UserEditOperator; on
 * success they are written back to the Cookie cache and the screen closes with RESULT_OK.
 */
package com.fenrofen.bcwmall.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.miverio.tools.utils.StringUtils;
import com.fenrofen.bcwmall.R;
import com.fenrofen.bcwmall.api.php.UserEditOperator;
import com.fenrofen.bcwmall.entity.UserInfoEntry;
import com.fenrofen.bcwmall.router.RouterExtras;
import com.fenrofen.bcwmall.ui.base.BaseImmersionBarActivity;
import com.fenrofen.bcwmall.utils.CommonUtil;
import com.fenrofen.bcwmall.utils.Cookie;
import com.fenrofen.bcwmall.utils.TitleUtil;
import com.fenrofen.bcwmall.widget.flowLayout.FlowLayout;
import com.fenrofen.bcwmall.widget.flowLayout.TagAdapter;
import com.fenrofen.bcwmall.widget.flowLayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

@Route(path = "/bcwmall/appSnack", extras = RouterExtras.EXTRA_LOGIN)
public class SnackActivity extends BaseImmersionBarActivity {

    @BindView(R.id.flow_layout)
    TagFlowLayout flowLayout;

    /**
     * Backed by the resource array through Arrays.asList, which is fixed-size, so it is only read
     * by position.
     */
    private List<String> snackList;

    private TagAdapter<String> tagAdapter;

    /**
     * Chosen values in the order they were added; a tap appends or removes one value rather than
     * rebuilding the list.
     */
    private List<String> selectedList;

    private UserInfoEntry user;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_snack);
        ButterKnife.bind(this);
        // Read before initSnack, which needs it to preselect stored snacks.
        user = Cookie.getInstance().get();
        initTitle();
        initSnack();
    }

    private void initSnack() {
        selectedList = new ArrayList<>();
        snackList = Arrays.asList(getResources().getStringArray(R.array.label_snack));
        tagAdapter = new TagAdapter<String>(snackList) {
            @Override
            public View getView(FlowLayout parent, int position, String s) {
                TextView tv = (TextView) LayoutInflater.from(SnackActivity.this).inflate(R.layout.layout_equally_tag, SnackActivity.this.flowLayout, false);
                tv.setText(s);
                // The label string is also set as the view's tag.
                tv.setTag(s);
                return tv;
            }
        };
        flowLayout.setAdapter(tagAdapter);
        // Taps toggle membership by value: with snackList [Candy, Chips, Nuts], tapping position 2
        // adds Nuts and tapping it again removes the first Nuts entry.
        flowLayout.setOnTagClickListener((view, position, parent) -> {
            String value = snackList.get(position);
            if (selectedList.contains(value)) {
                selectedList.remove(value);
            } else {
                selectedList.add(value);
            }
            return false;
        });
        // Runs last because it needs snackList, selectedList and tagAdapter to exist already.
        initSelectedList();
    }

    private void initSelectedList() {
        String value = user.getSnack();
        if (TextUtils.isEmpty(value)) {
            return;
        }
        // Drops one trailing comma before splitting, e.g. 'Chips,Nuts,' becomes 'Chips,Nuts'.
        if (value.endsWith(",")) {
            value = value.substring(0, value.length() - 1);
        }
        String[] array = value.split(",");
        Set<Integer> selectedPositon = new HashSet<>();
        // Stored values not found in snackList are skipped. With snackList [Candy, Chips, Nuts]
        // and 'Chips,Nuts', positions {1, 2} are selected and selectedList becomes [Chips, Nuts],
        // in snackList order.
        for (int i = 0; i < snackList.size(); i++) {
            for (int j = 0; j < array.length; j++) {
                if (snackList.get(i).equals(array[j])) {
                    selectedPositon.add(i);
                    selectedList.add(array[j]);
                }
            }
        }
        tagAdapter.setSelectedList(selectedPositon);
    }

    private void initTitle() {
        TitleUtil.setBack(this);
        TitleUtil.setOkText(this, R.string.action_save);
        TitleUtil.setTitle(this, R.string.title_select_snack);
    }

    @Override
    public void onOkButtonClick() {
        // An empty selection is refused locally and no request is sent.
        if (selectedList.isEmpty()) {
            CommonUtil.showToast(this, R.string.msg_select_kind_empty);
            return;
        }
        // Joined with no trailing comma, e.g. [Nuts, Chips] gives 'Nuts,Chips'; initSelectedList
        // reads either form.
        String value = StringUtils.join(selectedList.toArray(), ",");
        UserEditOperator operator = new UserEditOperator(this);
        operator.setSnackParam(value);
        operator.onReq((isSuccess, why) -> {
            if (isSuccess) {
                // The cached user is reread and updated only after the server accepts the change,
                // so a failed save leaves the cached value unchanged.
                UserInfoEntry entry = Cookie.getInstance().get();
                entry.setSnack(value);
                Cookie.getInstance().set(entry);
                setResult(RESULT_OK);
                super.onBackPressed();
            } else {
                CommonUtil.showToast(SnackActivity.this, why.toString());
            }
        });
    }
}
