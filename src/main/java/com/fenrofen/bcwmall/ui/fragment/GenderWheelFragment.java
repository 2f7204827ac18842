/*
 * Shows a dialog with a vertical wheel of two gender options and reports the chosen text to a
 * BaseFragmentListener. OK and cancel do nothing while the wheel is scrolling: the scroll
 * callbacks clear and restore readyToFinish and copy it into the host BaseActivity's
 * isReadyFinishFragment. OK passes the selected text to onCallBack before dismissing, and
 * dismissing unbinds the views and calls onDismiss on the listener at most once per created view.
 */
package com.fenrofen.bcwmall.ui.fragment;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;
import butterknife.OnClick;

import com.fenrofen.bcwmall.R;
import com.fenrofen.bcwmall.spinnerwheel.AbstractWheel;
import com.fenrofen.bcwmall.spinnerwheel.OnWheelScrollListener;
import com.fenrofen.bcwmall.spinnerwheel.WheelVerticalView;
import com.fenrofen.bcwmall.ui.adapter.GenderListAdapter;
import com.fenrofen.bcwmall.ui.base.BaseActivity;

import java.util.ArrayList;

@SuppressLint("ValidFragment")
public class GenderWheelFragment extends DialogFragment {
	private Unbinder unbinder;

	@BindView(R.id.gender_wheel)
	WheelVerticalView genderWheel;

	private GenderListAdapter adapter = null;
	/**
	 * True while the wheel is idle; OK and cancel act only when it is true.
	 */
	private boolean readyToFinish = true;
	private BaseFragmentListener listener = null;
	/**
	 * Keeps listener.onDismiss from running twice when both dismiss paths fire; it is reset in
	 * onCreateView so a re-created view can notify again.
	 */
	private boolean dismissNotified = false;
	
	/**
	 * The no-argument constructor leaves listener null, so the dialog then closes without any
	 * callback.
	 */
	public GenderWheelFragment() {}
	public GenderWheelFragment(BaseFragmentListener listener) {
		this.listener = listener;
	}


	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
			@Nullable Bundle savedInstanceState) {
		// Inflated with no parent, then bound; the Unbinder is kept so the dismiss paths can
		// release the bindings later.
		View view = View.inflate(getActivity(), R.layout.gender_dialog_fragment, null);
		unbinder = ButterKnife.bind(this, view);
		dismissNotified = false;
		initView();
		return view;
	}

	private void initView() {
		ArrayList<String> genderList = new ArrayList<>();
		genderList.add("男");
		genderList.add("女");
		initAdapter(genderList);
	}

	private void initAdapter(ArrayList<String> data) {
		adapter = new GenderListAdapter(getActivity());
		adapter.setData(data);
		genderWheel.setViewAdapter(adapter);
		// Two visible items, matching the two options added in initView.
		genderWheel.setVisibleItems(2);

		OnWheelScrollListener scrollListener = new OnWheelScrollListener() {
			@Override
			public void onScrollingStarted(AbstractWheel wheel) {
				// Copied into the host activity so it can tell whether the fragment may be closed;
				// the copy is skipped when the host is not a BaseActivity.
				readyToFinish = false;
				if(getActivity() != null && getActivity() instanceof  BaseActivity){
					((BaseActivity) getActivity()).isReadyFinishFragment = readyToFinish;
				}
			}

			@Override
			public void onScrollingFinished(AbstractWheel wheel) {
				readyToFinish = true;
				if(getActivity() != null && getActivity() instanceof  BaseActivity){
					((BaseActivity) getActivity()).isReadyFinishFragment = readyToFinish;
				}
			}
		};

		genderWheel.addScrollingListener(scrollListener);
	}

	@OnClick({R.id.btn_ok, R.id.btn_cancel})
	void onClickView(View v) {
		if (readyToFinish) {
			switch (v.getId()) {
				case R.id.btn_ok:
					if(listener != null){
						// Reads the wheel's current index while the views are still bound, before
						// dismissAllowingStateLoss unbinds them.
						listener.onCallBack(adapter.getItemText(genderWheel.getCurrentItem()).toString());
					}
					dismissAllowingStateLoss();
					break;
				case R.id.btn_cancel:
					dismissAllowingStateLoss();
					break;
			}
		}
	}
	
	/**
	 * Both dismiss paths unbind the views; whichever runs first notifies the listener.
	 */
	@Override
	public void dismissAllowingStateLoss() {
		// The super call runs first, and unbinder is nulled after unbinding so that if the other
		// dismiss path runs it does not unbind again.
		super.dismissAllowingStateLoss();
		if (unbinder != null) {
			unbinder.unbind();
			unbinder = null;
		}
		if(listener != null && !dismissNotified){
			dismissNotified = true;
			listener.onDismiss();
		}
	}
	
	@Override
	public void onDismiss(DialogInterface dialog) {
		super.onDismiss(dialog);
		if (unbinder != null) {
			unbinder.unbind();
			unbinder = null;
		}
		if(listener != null && !dismissNotified){
			dismissNotified = true;
			listener.onDismiss();
		}
	}

	@OnClick(R.id.back_click)
	void onBackGroundClick() {
		dismissAllowingStateLoss();
	}
}
