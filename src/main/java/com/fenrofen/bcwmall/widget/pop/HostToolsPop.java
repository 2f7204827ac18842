/*
 * Offers a centered dialog with a two-row list for choosing between two pairs of server base URLs,
 * the first pair being the test hosts. The constructor inflates and binds the layout, sizes it and
 * fills the list through initData. initData preselects the row that matches the current
 * Constants.ENVP and Constants.ENVJ values. Choosing the other row stores that pair in shared
 * preferences, logs the user out, posts ExitAppEvent and dismisses the dialog.
 */
package com.fenrofen.bcwmall.widget.pop;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.miverio.tools.popwindow.AnimatedPopupWindow;
import com.miverio.tools.recyclerview.decoration.DividerItemDecoration;
import com.miverio.tools.utils.DensityUtils;
import com.miverio.tools.utils.ScreenUtils;
import com.fenrofen.bcwmall.App;
import com.fenrofen.bcwmall.R;
import com.fenrofen.bcwmall.config.Constants;
import com.fenrofen.bcwmall.event.ExitAppEvent;
import com.fenrofen.bcwmall.ui.adapter.ServerAdapter;
import com.fenrofen.bcwmall.utils.Cookie;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class HostToolsPop implements AnimatedPopupWindow.OnViewInflatedListener, ServerAdapter.ViewHolder.ClickListener {
    @BindView(R.id.rc_list)
    RecyclerView rcList;
    private View rootView;
    private AnimatedPopupWindow mPop;
    private Activity context;
    private ServerAdapter adapter;


    public HostToolsPop(Activity context) {
        this.context = context;
        rootView = LayoutInflater.from(context).inflate(R.layout.layout_host_tools, null);
        ButterKnife.bind(this, rootView);
        mPop = new AnimatedPopupWindow(context, this);
        mPop.setDismissOnBackgroundClick(true);
        // Four fifths of the screen width, truncated by the int cast; a 1080px-wide screen gives
        // 864.
        rootView.getLayoutParams().width = (int) (ScreenUtils.getScreenWidth((Context) context) * 4.0 / 5);
        initData();
    }

    private void initData() {
        LinearLayoutManager manager = new LinearLayoutManager(context);
        manager.setOrientation(RecyclerView.VERTICAL);
        rcList.setLayoutManager(manager);
        rcList.addItemDecoration(new DividerItemDecoration(DensityUtils.dp2px(context, 1f)));
        adapter = new ServerAdapter(context, this);
        rcList.setAdapter(adapter);
        List<String> items = new ArrayList<>();
        items.add("测试环境");
        items.add("线上环境");
        adapter.setData(items);
        adapter.notifyDataSetChanged();
        // Clearing first means the toggle below starts from no selection.
        adapter.clearSelection();
        // Row 0 is chosen only when both constants equal the test URLs. Any other mix, including
        // one test value and one non-test value, selects row 1.
        if (Constants.ENVP.equals("https://php-test.example/") && Constants.ENVJ.equals("https://java-test.example/")) {
            adapter.toggleSelection(0);
        } else {
            adapter.toggleSelection(1);
        }
    }

    public void show(View anchorView) {
        mPop.showAtCenterAnimated(anchorView, true);
    }

    public void dismiss() {
        if (mPop != null) {
            mPop.dismissWithAnimation(true);
        }
    }

    @Override
    public void invokeView(LinearLayout view) {
        view.setGravity(Gravity.CENTER);
        view.addView(rootView);
    }


    @Override
    public void onItemClicked(int position) {
        // Tapping the row that is already selected does nothing, so no logout or exit happens when
        // the choice is unchanged.
        if (adapter.isSelected(position)) {
            return;
        }
        adapter.clearSelection();
        adapter.toggleSelection(position);
        // Position 0 stores the test PHP and Java URLs under env_php_url and env_java_url; any
        // other position stores the second pair under the same keys.
        if (position == 0) {
            App.mSharePref.putSharePrefString("env_php_url", "https://php-test.example/");
            App.mSharePref.putSharePrefString("env_java_url", "https://java-test.example/");
        } else {
            App.mSharePref.putSharePrefString("env_php_url", "https://php.example/");
            App.mSharePref.putSharePrefString("env_java_url", "https://java.example/");
        }
        // The preferences are written before logout and the exit event, so the new hosts are
        // already stored when the app is told to exit.
        Cookie.getInstance().logout();
        //退出APP
        EventBus.getDefault().post(new ExitAppEvent());
        //关闭弹窗
        dismiss();
    }
}
