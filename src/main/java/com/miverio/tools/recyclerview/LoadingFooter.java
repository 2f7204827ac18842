/*
 * A list footer that shows one of three panels (loading, end, load more) or none of them in the
 * Normal state, according to FooterMode. Each panel comes from a ViewStub in list_footer and is
 * inflated the first time its state is entered; later entries only toggle its visibility.
 * applyState records the new state, hides the other panels and shows its own, and does nothing
 * when the state has not changed.
 */
package com.miverio.tools.recyclerview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.miverio.tools.R;
import com.miverio.tools.enums.FooterMode;

/**
 * 加载尾部
 */

public class LoadingFooter extends RelativeLayout {

    /**
     * The footer starts in Normal, with no panel inflated.
     */
    protected FooterMode state = FooterMode.Normal;
    private View loadingView;
    private View endView;
    private View loadMoreView;
    private ImageView progressImage;
    private TextView loadingText;

    public LoadingFooter(Context context) {
        super(context);
        init(context);
    }


    public LoadingFooter(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public LoadingFooter(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public void init(Context context) {
        inflate(context, R.layout.list_footer, this);
        setOnClickListener(null);
        applyState(FooterMode.Normal, true);
    }

    public FooterMode getState() {
        return state;
    }

    public void setState(FooterMode status) {
        applyState(status, true);
    }

    public void applyState(FooterMode status, boolean animate) {
        // A repeated state is ignored, so calling again does not reapply the text or the
        // visibility, even with a different animate value.
        if (this.state == status) {
            return;
        }
        this.state = status;
        // The state is recorded before the switch, so an unknown value still replaces the old
        // state.
        switch (status) {
            case Normal:
                setOnClickListener(null);
                if (loadingView != null) {
                    loadingView.setVisibility(View.GONE);
                }
                if (endView != null) {
                    endView.setVisibility(View.GONE);
                }
                if (loadMoreView != null) {
                    loadMoreView.setVisibility(View.GONE);
                }
                break;
            case Loading:
                setOnClickListener(null);
                if (endView != null) {
                    endView.setVisibility(View.GONE);
                }
                if (loadMoreView != null) {
                    loadMoreView.setVisibility(View.GONE);
                }
                // A ViewStub removes itself when inflated, so the result is cached in a field, and
                // later entries reuse it instead of looking up the stub again.
                if (loadingView == null) {
                    ViewStub viewStub = findViewById(R.id.viewstub_loading);
                    loadingView = viewStub.inflate();
                    progressImage = loadingView.findViewById(R.id.img_progress);
                    loadingText = loadingView.findViewById(R.id.loading_text);
                } else {
                    loadingView.setVisibility(View.VISIBLE);
                }
                // With animate false the panel ends hidden although the state has changed; with
                // true it stays visible. The same rule applies to the end and load-more panels.
                loadingView.setVisibility(animate ? View.VISIBLE : View.GONE);
                // Resets the interpolator on the progress image's property animator before the
                // image is shown.
                progressImage.animate().setInterpolator(null);
                progressImage.setVisibility(View.VISIBLE);
                loadingText.setText(R.string.list_footer_loading);
                break;
            case TheEnd:
                setOnClickListener(null);
                if (loadingView != null) {
                    loadingView.setVisibility(View.GONE);
                }
                if (loadMoreView != null) {
                    loadMoreView.setVisibility(View.GONE);
                }
                if (endView == null) {
                    ViewStub viewStub = findViewById(R.id.viewstub_end);
                    endView = viewStub.inflate();
                } else {
                    endView.setVisibility(View.VISIBLE);
                }
                endView.setVisibility(animate ? View.VISIBLE : View.GONE);
                break;
            // Unlike the other states, this one keeps any click listener on the footer, so a
            // tap-to-load handler set elsewhere stays active.
            case LoadMore:
                if (loadingView != null) {
                    loadingView.setVisibility(View.GONE);
                }
                if (endView != null) {
                    endView.setVisibility(View.GONE);
                }
                if (loadMoreView == null) {
                    ViewStub viewStub = findViewById(R.id.viewstub_load_more);
                    loadMoreView = viewStub.inflate();
                } else {
                    loadMoreView.setVisibility(View.VISIBLE);
                }
                loadMoreView.setVisibility(animate ? View.VISIBLE : View.GONE);
                break;
            default:
                break;
        }
    }
}
