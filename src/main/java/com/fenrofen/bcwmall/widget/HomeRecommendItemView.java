/*
 * A home-page recommendation card built from the item_home_recommend layout: a title, a
 * description, an icon, a theme image and a horizontal goods list. Every constructor calls
 * initView, which inflates the layout into this FrameLayout, binds the fields and sets up the list
 * with a GoodsAdapter. Callers then fill in the text, the theme colour and the goods data through
 * the public setters. The stored Context is only set in initView, so the colour-resource setter
 * depends on a constructor having run.
 */
package com.fenrofen.bcwmall.widget;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import androidx.annotation.ColorRes;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenrofen.bcwmall.R;
import com.fenrofen.bcwmall.mode.GoodsItemEntry;
import com.fenrofen.bcwmall.ui.adapter.GoodsAdapter;
import com.fenrofen.bcwmall.ui.divider.VerticalDecoration;
import com.miverio.tools.utils.DensityUtils;

import java.util.Arrays;
import java.util.List;

public class HomeRecommendItemView extends FrameLayout {

    private GoodsAdapter adapter;
    private Context context;

    @BindView(R.id.tvRecommendTitle)
    TextView tvRecommendTitle;
    @BindView(R.id.tvRecommendDesc)
    TextView tvRecommendDesc;
    @BindView(R.id.ivRecommendIcon)
    ImageView ivRecommendIcon;
    @BindView(R.id.ivRecommendTheme)
    ImageView ivRecommendTheme;
    @BindView(R.id.rcvGoodsList)
    RecyclerView rcvGoodsList;

    public HomeRecommendItemView(Context context) {
        super(context);
        initView(context);
    }

    public HomeRecommendItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public HomeRecommendItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public HomeRecommendItemView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context);
    }

    /**
     * Order matters here: the fields are null until ButterKnife.bind runs, so the RecyclerView
     * setup must come after it.
     */
    private void initView(Context context) {
        // inflate with this as root attaches the layout's children to this view and returns this
        // view. bind therefore searches this view's own hierarchy.
        ButterKnife.bind(this,LayoutInflater.from(context).inflate(R.layout.item_home_recommend,this));
        this.context = context;


        // Goods scroll sideways in a single row, not stacking vertically.
        rcvGoodsList.setLayoutManager(new LinearLayoutManager(context,LinearLayoutManager.HORIZONTAL,false));
        rcvGoodsList.setItemAnimator(new DefaultItemAnimator());
        // Adds an 8dp gap between items (16px at density 2.0) drawn with a fully transparent
        // colour, so only the spacing shows.
        rcvGoodsList.addItemDecoration(new VerticalDecoration(DensityUtils.dip2px(context,8),new ColorDrawable(0x00000000)));

        adapter = new GoodsAdapter(context);
        rcvGoodsList.setAdapter(adapter);
        // Starts the list with three default-constructed entries, so the row shows three items
        // before setGoodsData is ever called.
        adapter.addItemTop(Arrays.asList(new GoodsItemEntry(),new GoodsItemEntry(),new GoodsItemEntry()));
        adapter.notifyDataSetChanged();

    }

    /**
     * A null argument is ignored and the previous text stays. An empty string still replaces it.
     */
    public void setRecommendTitle(CharSequence charSequence){
        if (charSequence != null){
            tvRecommendTitle.setText(charSequence);
        }
    }

    public void setRecommendDesc(CharSequence charSequence){
        if (charSequence != null){
            tvRecommendDesc.setText(charSequence);
        }
    }


    /**
     * Resolves the colour resource through the Context stored in initView. The same colour is used
     * for both the title text and the icon background.
     */
    public void setThemeColor(@ColorRes int colorRes){
        tvRecommendTitle.setTextColor(ContextCompat.getColor(context,colorRes));
        ivRecommendIcon.setBackgroundColor(ContextCompat.getColor(context,colorRes));
    }

    /**
     * Color.parseColor accepts strings such as "#RRGGBB" or "#AARRGGBB" and throws
     * IllegalArgumentException for text it cannot parse. Nothing here catches that exception.
     */
    public void setThemeColor(String hexString){
        tvRecommendTitle.setTextColor(Color.parseColor(hexString));
        ivRecommendIcon.setBackgroundDrawable(new ColorDrawable(Color.parseColor(hexString)));
    }

    public void setRecommendIcon(String url){

    }

    public void setRecommendTheme(String url){

    }
    /**
     * Hands the list to the adapter's addItemTop and then redraws the whole list with
     * notifyDataSetChanged, not a ranged update.
     */
    public void setGoodsData(List<GoodsItemEntry> datas){
        adapter.addItemTop(datas);
        adapter.notifyDataSetChanged();
    }

}
