/*
 * A full-screen, focusable popup whose content a callback adds to a LinearLayout inside a shared
 * background layout. The content layout fades in when shown and fades out before the window
 * closes. Showing starts the show animation and then displays the window. An animated dismiss only
 * starts the dismiss animation, and the dismiss animation's end listener closes the window
 * afterwards. The two optional listeners are read from their fields whenever an animation event
 * fires, so they can be set at any time before the event.
 */
package com.miverio.tools.popwindow;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;

import com.miverio.tools.R;

/**
 * 动画popupwindow view
 */
public class AnimatedPopupWindow extends PopupWindowCompat {

    /**
     * view inflate
     */
    private OnViewInflatedListener viewInflater;
    /**
     * Current activity
     */
    private Activity activity;
    /**
     * Content view root
     */
    public View rootView;
    /**
     * Animated content layout
     */
    private LinearLayout contentLayout;
    /**
     * Animation listener on exit
     */
    private AnimationStateListener animationStateListener;
    /**
     * Animation listener on enter
     */
    private EndAnimationListener endAnimationListener;
    /**
     * Animation on popup in
     */
    private Animation showAnimation;
    /**
     * Animation on popup out
     */
    private Animation dismissAnimation;

    /**
     * initView runs during construction, so the inflation callback fills the content layout before
     * the caller can call any other method.
     */
    public AnimatedPopupWindow(Activity activity, OnViewInflatedListener viewInflater) {
        super(activity);
        this.activity = activity;
        this.viewInflater = viewInflater;
        initView();
    }

    /**
     * Initialize instance with base view
     */
    private void initView() {
        // The root is inflated without a parent; its size comes from the MATCH_PARENT width and
        // height set on the window below.
        rootView = LayoutInflater.from(activity).inflate(R.layout.layout_background_pop, null);
        contentLayout = (LinearLayout) rootView.findViewById(R.id.ll_parent);
        if (viewInflater != null) {
            viewInflater.invokeView(contentLayout);
        }

        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setContentView(rootView);
        setFocusable(true);
        // An empty ColorDrawable gives the window a transparent background, so the background
        // layout's own look shows through.
        setBackgroundDrawable(new ColorDrawable());

        showAnimation = AnimationUtils.loadAnimation(activity, R.anim.fade_in);
        dismissAnimation = AnimationUtils.loadAnimation(activity, R.anim.fade_out);
        // Binds the listeners to the default fade animations. Replacing either animation later
        // binds them again.
        bindAnimationListeners();
    }

    /**
     * Set focus
     */
    public void setFocusableState(boolean state) {
        this.setFocusable(state);
    }

    /**
     * On click
     */
    private void onBackgroundClick(View v) {
        this.dismissWithAnimation(true);
    }

    /**
     * Set if popup close on background click
     */
    public void setDismissOnBackgroundClick(boolean dismissOnClick) {
        // Passing false does not remove a listener already set. Clicks on the content layout that
        // its children do not consume start an animated dismiss.
        if (dismissOnClick) {
            contentLayout.setOnClickListener(view -> onBackgroundClick(view));
        }
    }

    /**
     * Bind listeners to animation
     */
    private void bindAnimationListeners() {
        // The end of the show animation is reported to endAnimationListener; its start and repeat
        // are ignored.
        showAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                if (endAnimationListener != null) {
                    endAnimationListener.endAnimation();
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

        dismissAnimation.setAnimationListener(new Animation.AnimationListener() {

            @Override
            public void onAnimationStart(Animation animation) {
                if (animationStateListener != null) {
                    animationStateListener.startAnimation();
                }
            }

            private void dismissPopup() {
                AnimatedPopupWindow.this.dismiss();
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // The dismiss is posted to the root view, so the window closes after this
                // animation callback has returned. As a result,
                // animationStateListener.endAnimation runs before the window is actually
                // dismissed.
                rootView.post(() -> dismissPopup());

                if (animationStateListener != null) {
                    animationStateListener.endAnimation();
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }

    /**
     * Show with animation
     */
    public void showAtCenter(View parent) {
        showAtCenterAnimated(parent, true);
    }

    /**
     * Show with animation
     */
    public void showAtCenterAnimated(View parent, boolean animate) {
        this.showAtLocationAnimated(parent, Gravity.CENTER, 0, 0, animate);
    }

    /**
     * Show with animation
     */
    public void showAtLocationAnimated(View parent, int gravity, int x, int y, boolean animate) {
        if (animate) {
            // The animation is attached before the window is shown and plays once the content is
            // first drawn.
            contentLayout.startAnimation(showAnimation);
        }
        this.showAtLocation(parent, gravity, x, y);
    }

    /**
     * Dismiss with animation
     *
     * @param animate Should animate
     */
    public void dismissWithAnimation(boolean animate) {
        if (animate) {
            // The window stays open until the dismiss animation ends. Calling this again during
            // the fade restarts the animation.
            contentLayout.startAnimation(dismissAnimation);
        } else {
            dismiss();
        }
    }

    /**
     * Set show animation
     *
     * @param animation Animation to set as show animation
     */
    public void setShowAnimation(Animation animation) {
        showAnimation = animation;
        // Rebinding attaches the same listener logic to the new animation, so its end still
        // notifies listeners or closes the window.
        bindAnimationListeners();
    }

    /**
     * Set dismiss animation
     *
     * @param animation Animation to set as dismiss animation
     */
    public void setDismissAnimation(Animation animation) {
        dismissAnimation = animation;
        bindAnimationListeners();
    }

    /**
     * Set listener for the dismiss animation
     */
    public void setAnimationStateListener(AnimationStateListener animationStateListener) {
        // This listener receives both the start and the end of the dismiss animation.
        this.animationStateListener = animationStateListener;
    }

    /**
     * Notified when the show animation finishes.
     */
    public void setEndAnimationListener(EndAnimationListener endAnimationListener) {
        this.endAnimationListener = endAnimationListener;
    }

    /**
     * Animation state listener
     */
    public interface AnimationStateListener {
        void startAnimation();
        void endAnimation();
    }

    /**
     * Animation end listener
     */
    public interface EndAnimationListener {
        void endAnimation();
    }

    /**
     * Callback to fill the content layout when the view is created
     */
    public interface OnViewInflatedListener {
        /**
         * Receives the content layout so the caller can add its views to it.
         */
        void invokeView(LinearLayout linearLayout);
    }
}
