/*
 * A list footer that switches between hidden, loading, end-of-data, network-error and load-more
 * displays. Each display except Normal lives in its own ViewStub and is inflated only the first
 * time its state is entered, then cached in a field. setState hides every other cached view, then
 * shows or creates the one for the new state, and the showView flag decides whether that view ends
 * up visible. Calling setState with the current state does nothing.
 */
package com.fenrofen.bcwmall.widget.recyclerview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewStub;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fenrofen.bcwmall.R;

public class LoadingFooter extends RelativeLayout {

    public enum State {
        Normal, //底部正常显示时的形式
        TheEnd, //当没有数据显示
        Loading,//加载中的提示
        NetWorkError,//网络错误的形式
        LoadMore
    }

    /**
     * Starts as Normal, so the setState(Normal) call in init returns early and no stub is inflated
     * until another state is set.
     */
    protected State mState = State.Normal;

    /**
     * The four sub-views stay null until their state is first entered, which is why each branch
     * null-checks them before hiding.
     */
    private View mLoadingView;
    private ProgressBar mLoadingProgress;
    private TextView mLoadingText;

    private View mNetworkErrorView;

    private View mTheEndView;

    private View mLoadMoreView;

    public LoadingFooter(Context context) {
        super(context);
        init(context);
    }

    public LoadingFooter(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public LoadingFooter(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    public void init(Context context) {
        inflate(context, R.layout.list_footer, this);
        // Clears any click listener.
        setOnClickListener(null);
        setState(State.Normal, true);
    }

    public State getState() {
        return mState;
    }

    public void setState(State status) {
        setState(status, true);
    }

    public void setState(State status, boolean showView) {
        // The early return also ignores a change of showView alone. To show or hide the same
        // state's view again, the state has to change first.
        if (mState == status)
            return;
        mState = status;
        switch (status) {

            case Normal:
                setOnClickListener(null);
                if (mLoadingView != null) {
                    mLoadingView.setVisibility(GONE);
                }
                if (mTheEndView != null) {
                    mTheEndView.setVisibility(GONE);
                }

                if (mNetworkErrorView != null) {
                    mNetworkErrorView.setVisibility(GONE);
                }

                if (mLoadMoreView != null){
                    mLoadMoreView.setVisibility(GONE);
                }

                break;
            // Like Normal and TheEnd, this state clears the click listener. NetWorkError and
            // LoadMore leave any listener the caller set in place.
            case Loading:
                setOnClickListener(null);
                if (mTheEndView != null) {
                    mTheEndView.setVisibility(GONE);
                }
                if (mNetworkErrorView != null) {
                    mNetworkErrorView.setVisibility(GONE);
                }

                if (mLoadMoreView != null){
                    mLoadMoreView.setVisibility(GONE);
                }

                if (mLoadingView == null) {
                    ViewStub viewStub = (ViewStub) findViewById(R.id.viewstub_loading);
                    // A ViewStub can be inflated only once, so the result is kept in a field and
                    // later calls only change its visibility.
                    mLoadingView = viewStub.inflate();
                    mLoadingProgress = (ProgressBar) mLoadingView.findViewById(R.id.loading_progress);
                    mLoadingText = (TextView) mLoadingView.findViewById(R.id.loading_text);
                } else {
                    mLoadingView.setVisibility(View.VISIBLE);
                }

                // With showView false, the loading view is still created and cached but left GONE.
                mLoadingView.setVisibility(showView ? View.VISIBLE : View.GONE);

                mLoadingProgress.setVisibility(View.VISIBLE);

                // The progress bar and text are set on every entry into Loading, whether the view
                // was just inflated or reused.
                mLoadingText.setText(R.string.list_footer_loading);
                break;

            case TheEnd:
                setOnClickListener(null);
                if (mLoadingView != null) {
                    mLoadingView.setVisibility(GONE);
                }
                if (mNetworkErrorView != null) {
                    mNetworkErrorView.setVisibility(GONE);
                }

                if (mLoadMoreView != null){
                    mLoadMoreView.setVisibility(GONE);
                }

                if (mTheEndView == null) {
                    ViewStub viewStub = (ViewStub) findViewById(R.id.viewstub_end);
                    mTheEndView = viewStub.inflate();
                } else {
                    mTheEndView.setVisibility(View.VISIBLE);
                }

                mTheEndView.setVisibility(showView ? View.VISIBLE : View.GONE);
                break;

            // The click listener is not cleared here, unlike Loading and TheEnd.
            case NetWorkError:
                if (mLoadingView != null) {
                    mLoadingView.setVisibility(GONE);
                }
                if (mTheEndView != null) {
                    mTheEndView.setVisibility(GONE);
                }

                if (mLoadMoreView != null){
                    mLoadMoreView.setVisibility(GONE);
                }

                if (mNetworkErrorView == null) {
                    ViewStub viewStub = (ViewStub) findViewById(R.id.viewstub_network_error);
                    mNetworkErrorView = viewStub.inflate();
                } else {
                    mNetworkErrorView.setVisibility(View.VISIBLE);
                }

                mNetworkErrorView.setVisibility(showView ? View.VISIBLE : View.GONE);
                break;

            // Inflates the viewstub_load_more stub on first use. The click listener is left as it
            // was.
            case LoadMore:
                if (mLoadingView != null) {
                    mLoadingView.setVisibility(GONE);
                }
                if (mTheEndView != null) {
                    mTheEndView.setVisibility(GONE);
                }

                if (mNetworkErrorView != null){
                    mNetworkErrorView.setVisibility(GONE);
                }

                if (mLoadMoreView == null) {
                    ViewStub viewStub = (ViewStub) findViewById(R.id.viewstub_load_more);
                    mLoadMoreView = viewStub.inflate();
                } else {
                    mLoadMoreView.setVisibility(View.VISIBLE);
                }

                mLoadMoreView.setVisibility(showView ? View.VISIBLE : View.GONE);
                break;

            // Not reached for any of the five State values, since each has its own case.
            default:
                break;
        }
    }
}
