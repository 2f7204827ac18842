/*
 * A frame layout that switches between four overlays (state, loading, empty, no-login) and the
 * caller's own content. The constructor inflates the four overlay layouts as the first children,
 * which can be replaced through XML attributes, and then tags them by index. onFinishInflate hides
 * every child. Each show method then walks all children and sets visibility by tag. Any child
 * without one of the four tags, such as views declared inside this layout in XML, counts as
 * content and is shown only by showContentView or by a refresh-style loading view.
 */
package com.miverio.tools.loading;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.miverio.tools.R;

/**
 * 加载控件
 */
public class LoadingLayout extends FrameLayout {

    public LoadingLayout(Context context) {
        this(context, null);
    }

    public LoadingLayout(Context context, AttributeSet attrs) {
        this(context, attrs, -1);
    }

    /**
     * The overlays are inflated here, before the inflater adds any XML-declared children. The
     * overlays therefore sit at indices 0 to 3, and content children come after them.
     */
    public LoadingLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // 初始化自定义属性
        TypedArray typedArray = context.getTheme().obtainStyledAttributes(attrs, R.styleable.LoadingLayout, 0, 0);
        try {
            // 状态View布局
            int stateLayoutId = typedArray.getResourceId(R.styleable.LoadingLayout_stateView, R.layout.layout_base_state);
            // 加载中View布局
            int loadingLayoutId = typedArray.getResourceId(R.styleable.LoadingLayout_loadingView, R.layout.layout_base_loading);
            // 暂无数据View布局
            int emptyLayoutId = typedArray.getResourceId(R.styleable.LoadingLayout_emptyView, R.layout.layout_base_empty);
            // 未登录View布局
            int noLoginLayoutId = typedArray.getResourceId(R.styleable.LoadingLayout_nologinView, R.layout.layout_base_no_login);
            // 是否支持在加载中点击
            boolean canClickIfLoading = typedArray.getBoolean(R.styleable.LoadingLayout_canClickIfLoading, false);
            // 设置自定义属性值
            LayoutInflater inflater = LayoutInflater.from(getContext());
            // The order of these four calls must match the index-to-tag mapping in tagChildViews.
            // Swapping two calls would swap the tags, so the show methods would reveal the wrong
            // overlay.
            inflater.inflate(stateLayoutId, this, true);
            inflater.inflate(loadingLayoutId, this, true);
            inflater.inflate(emptyLayoutId, this, true);
            inflater.inflate(noLoginLayoutId, this, true);
            // 默认由加载布局拦截点击
            if (!canClickIfLoading) {
                View loading = findViewById(R.id.loading_view);
                loading.setOnClickListener(v -> onLoadingClick(v));
            }
        } finally {
            typedArray.recycle();
        }
        tagChildViews();
    }

    /**
     * 给每个子View设置一个tag，方便后边操作
     */
    protected void tagChildViews() {

        // Only indices 0 to 3 get a tag. Every later child stays untagged, and the show methods
        // treat those children as content.
        for (int i = 0; i < getChildCount(); i++) {
            if (i == 0) {
                getChildAt(i).setTag("state");
            } else if (i == 1) {
                getChildAt(i).setTag("loading");
            } else if (i == 2) {
                getChildAt(i).setTag("empty");
            } else if (i == 3) {
                getChildAt(i).setTag("nologin");
            }
        }
    }

    /**
     * 加载View之后默认隐藏所有子View，可以通过{@link #showLoadingView()}或{@link #showEmptyView()}
     * 等方法调节
     */
    @Override
    protected void onFinishInflate() {
        // This runs after the XML children have been added. Nothing is visible, content included,
        // until one of the show methods is called.
        super.onFinishInflate();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            child.setVisibility(View.GONE);
        }
    }

    /**
     * 点击空布局监听
     */
    public void setEmptyClickListener(OnClickListener listener) {
        // A null listener is ignored, so this cannot clear a listener that was set before. The
        // empty layout must contain R.id.empty_retry.
        if (listener != null) {
            View emptyRetry = findViewById(R.id.empty_retry);
            emptyRetry.setOnClickListener(listener);
        }
    }

    /**
     * 点击状态布局监听
     */
    public void setStateClickListener(OnClickListener listener) {
        if (listener != null) {
            View stateRetry = findViewById(R.id.state_retry);
            stateRetry.setOnClickListener(listener);
        }
    }

    /**
     * set onClickListener by specified view id
     *
     * @param viewId       specified view id
     * @param clickListner onClickListener
     */
    public void setOnClickListenerById(int viewId, OnClickListener clickListner) {
        // The lookup searches the overlays and the content alike. An id that is not found makes
        // the next line fail.
        View view = findViewById(viewId);
        view.setOnClickListener(clickListner);
    }

    /**
     * set text for specified view which must be a TextView
     *
     * @param textViewId specified TextView id
     * @param content    text content
     */
    public void setTextById(int textViewId, String content) {
        TextView textView = (TextView) findViewById(textViewId);
        textView.setText(content);
    }

    /**
     * set image resource for specified view which must be an ImageView
     *
     * @param viewId     specified ImageView id
     * @param resourceId resource id
     */
    public void setImageById(int viewId, int resourceId) {
        ImageView imageView = (ImageView) findViewById(viewId);
        imageView.setImageResource(resourceId);
    }

    /**
     * 显示空布局
     */
    public void showEmptyView() {
        showEmpty(null);
    }

    /**
     * 显示空布局并且改变空布局文本显示
     *
     * @param text 空布局显示文本
     */
    public void showEmpty(String text) {
        // Every child except the empty overlay is hidden, including the content.
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getTag() == "empty") {
                child.setVisibility(View.VISIBLE);
                // A null or empty text keeps whatever the empty overlay showed last.
                if (!TextUtils.isEmpty(text)) {
                    TextView textView = (TextView) child.findViewById(R.id.tv_empty);
                    textView.setText(String.valueOf(text));
                }
            } else {
                child.setVisibility(View.GONE);
            }
        }
    }

    /**
     * 显示加载布局
     */
    public void showLoadingView() {
        // The default keeps the content visible under the loading overlay.
        showLoadingView(null, true);
    }

    /**
     * 显示加载布局
     *
     * @param showRefreshLayout 是否保留内容布局并将加载布局置于最前
     */
    public void showLoadingView(boolean showRefreshLayout) {
        showLoadingView(null, showRefreshLayout);
    }

    /**
     * 显示加载布局
     *
     * @param showRefreshLayout 是否保留内容布局并将加载布局置于最前
     */
    public void showLoadingView(String text, boolean showRefreshLayout) {
        // Tags, not indices, identify the overlays. bringChildToFront can therefore reorder the
        // children without breaking this lookup or any later one.
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getTag() == "loading") {
                child.setVisibility(View.VISIBLE);
                // Moving the loading overlay to the end of the child order makes it draw above the
                // content that stays visible. Relaying it out applies the new order.
                if (showRefreshLayout) {
                    bringChildToFront(child);
                    updateViewLayout(child, child.getLayoutParams());
                }
            } else {
                if (child.getTag() == "empty" || child.getTag() == "state" || child.getTag() == "nologin") {
                    child.setVisibility(View.GONE);
                } else {
                    // Untagged content children follow the flag: they stay visible behind the
                    // loading overlay when it is true and are hidden when it is false.
                    child.setVisibility(showRefreshLayout ? View.VISIBLE : View.GONE);
                }
            }
        }
    }

    /**
     * 显示状态布局
     */
    public void showStateView() {
        showStateView(null);
    }

    /**
     * 显示状态布局并且改变状态布局显示
     *
     * @param text 状态布局显示文本
     */
    public void showStateView(String text) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getTag() == "state") {
                child.setVisibility(View.VISIBLE);
                if (!TextUtils.isEmpty(text)) {
                    TextView textView = (TextView) child.findViewById(R.id.tv_load_state);
                    textView.setText(String.valueOf(text));
                }
            } else {
                child.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Shows only the no-login overlay and hides everything else, content included.
     */
    public void showNoLoginView() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getTag() == "nologin") {
                child.setVisibility(View.VISIBLE);
            } else {
                child.setVisibility(View.GONE);
            }
        }
    }

    /**
     * 显示内容布局
     */
    public void showContentView() {
        // The reverse of the overlay methods: all four tagged overlays are hidden and every
        // untagged child is shown.
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getTag() == "loading" || child.getTag() == "empty" || child.getTag() == "state" || child.getTag() == "nologin") {
                child.setVisibility(View.GONE);
            } else {
                child.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * 加载点击监听
     */
    private static void onLoadingClick(View v) {
    }
}
