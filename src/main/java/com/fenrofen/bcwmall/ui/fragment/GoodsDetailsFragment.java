/*
 * Shows the top part of a goods page for a GoodsDetailsEntry passed to the constructor: name,
 * subtitle, formatted price, a square image banner and a quantity picker. Tapping the description
 * row asks the host activity to show the "goods_service" fragment. The instance is retained, so
 * the entry field and the image list survive while the view is torn down and rebuilt. Each
 * onCreateView binds the views and runs initView, and onDestroyView unbinds them. getAddGoodsCount
 * reads the picker and works only while the view is bound.
 */
package com.fenrofen.bcwmall.ui.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.fenrofen.bcwmall.R;
import com.fenrofen.bcwmall.mode.GoodsDetailsEntry;
import com.fenrofen.bcwmall.ui.base.BaseActivity;
import com.fenrofen.bcwmall.ui.base.BaseCustomBarActivity;
import com.fenrofen.bcwmall.ui.base.BaseFragment;
import com.fenrofen.bcwmall.util.QiniuUtils;
import com.fenrofen.bcwmall.widget.HorizontalNumberPicker;
import com.fenrofen.bcwmall.widget.recyclerview.BannerView;

import java.util.ArrayList;

@SuppressLint("ValidFragment")
public class GoodsDetailsFragment extends BaseFragment {
    /**
     * The handle returned by ButterKnife.bind in onCreateView. onDestroyView uses it to release
     * the bound views.
     */
    private Unbinder unbinder;
    private View contentView;
    private ArrayList<String> imageUrlList = new ArrayList<>();
    @BindView(R.id.tv_subTitle)
    TextView tvSubTitle;
    @BindView(R.id.tv_goodName)
    TextView tvGoodName;
    @BindView(R.id.tv_goodPrice)
    TextView tvGoodPrice;
    @BindView(R.id.bannerView)
    BannerView bannerView;
    @BindView(R.id.numberPicker)
    HorizontalNumberPicker numberPicker;
    @BindView(R.id.rl_desc)
    RelativeLayout rlDesc;
    private GoodsDetailsEntry goodsDetailsEntry;

    /**
     * The entry is kept only in this field; no arguments bundle is set. This is why the class
     * carries the ValidFragment suppression.
     */
    public GoodsDetailsFragment(GoodsDetailsEntry goodsDetailsEntry) {
        this.goodsDetailsEntry=goodsDetailsEntry;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Retaining the instance keeps goodsDetailsEntry and imageUrlList across configuration
        // changes, because only the view is destroyed and recreated.
        setRetainInstance(true);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflate whenever contentView is null; onDestroyView clears it, so each recreated view gets
        // a fresh view tree.
        if (contentView == null) {
            contentView = inflater.inflate(R.layout.fragment_good_detail_top, container, false);
        }
        unbinder = ButterKnife.bind(this, contentView);
        initView();
        return contentView;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    private void initView() {
        // Makes the banner a square as wide as the display: a 1080 px wide screen gives a
        // 1080x1080 banner.
        Display display = getActivity().getWindowManager().getDefaultDisplay();
        int width = display.getWidth();
        int height = width;
        // The cast requires the banner's parent in the layout to be a LinearLayout. Any other
        // parent throws ClassCastException.
        LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) bannerView.getLayoutParams();
        linearParams.height = height;
        linearParams.width = width;
        bannerView.setLayoutParams(linearParams);
        if (goodsDetailsEntry != null) {
            tvGoodName.setText(goodsDetailsEntry.goods_name);
            tvSubTitle.setText(goodsDetailsEntry.subtitle);
            tvGoodPrice.setText(String.format(getActivity().getString(R.string.price_format),goodsDetailsEntry.shop_price));
            // The list is a field on a retained fragment. Clearing it stops every view re-creation
            // from appending the same images again.
            imageUrlList.clear();
            for (String imgUrl:goodsDetailsEntry.goods_imgs){
                imageUrlList.add(imgUrl);
            }
            bannerView.setScrollDragEnable(true);
            bannerView.setImageResources(imageUrlList, new BannerView.BannerViewListener() {
                @Override
                public void displayImage(String imageUrl, ImageView imageView) {
                    imageView.setScaleType(ImageView.ScaleType.CENTER);
                    // Each image is requested from QiniuUtils at 400x400 and drawn centered
                    // without scaling. It shows blank_white until it loads.
                    Glide.with(getActivity()).load(QiniuUtils.getQiniuUrl(imageUrl, 400, 400))
                            .placeholder(R.color.blank_white).into(imageView);
                }


                @Override
                public void onImageClick(int position, View imageView) {

                }
            });
        }

        initNumPicker();
    }

    // 获取购买数量
    public int getAddGoodsCount(){
        // numberPicker is null after onDestroyView unbinds, so callers may ask only while the view
        // exists.
        return numberPicker.getNumber();
    }

    private void initNumPicker() {
        numberPicker.allowInput(false);
        numberPicker.setNumber(1);
        // The picker starts at 1, and its range runs from 1 to the entry's buy_limit_count. With a
        // limit of 5, the range is 1 to 5.
        numberPicker.setRange(1, goodsDetailsEntry.buy_limit_count);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding drops the field references to the old views, so the retained fragment does not
        // keep the previous view tree.
        unbinder.unbind();
        // Clearing contentView makes the next onCreateView inflate a new tree.
        contentView = null;
    }

    @OnClick(R.id.rl_desc)
    public void onClick() {
        // Opens only when the host is a BaseCustomBarActivity. Dismissing pops the back stack through the
        // "goods_service" entry, inclusive, so both calls must use the same tag.
        if (getActivity()!=null&&getActivity() instanceof  BaseCustomBarActivity){
            ((BaseCustomBarActivity)getActivity()).displayFragment(true, "goods_service", null, new BaseFragmentListener() {
                @Override
                public void onCallBack(Object object) {

                }

                // Casts the host to BaseActivity to reach its fragmentManager for the inclusive
                // pop.
                @Override
                public void onDismiss() {
                    ((BaseActivity)getActivity()).fragmentManager.popBackStack("goods_service",
                            FragmentManager.POP_BACK_STACK_INCLUSIVE);
                }
            });
        }

    }
}
