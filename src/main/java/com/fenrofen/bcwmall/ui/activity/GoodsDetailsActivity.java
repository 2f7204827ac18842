/*
 * Product details screen for the goods id passed in the goods_id extra. onCreate styles the
 * toolbar and requests the details; only after a successful response does initView set the collect
 * state and add the summary and graphic-detail fragments to the two panes of the drag layout,
 * whose page notifier restyles the toolbar. The bottom bar uses that loaded entry and the summary
 * fragment to collect, uncollect, add to cart or contact service. The cart badge is refreshed on
 * every resume and after each successful add, and sharing sends the entry's name, subtitle, icon
 * and link through the Umeng share panel.
 */
package com.fenrofen.bcwmall.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.fenrofen.bcwmall.R;
import com.fenrofen.bcwmall.App;
import com.fenrofen.bcwmall.config.ShareConfig;
import com.fenrofen.bcwmall.mode.GoodsDetailsEntry;
import com.fenrofen.bcwmall.operator.AddCartOperator;
import com.fenrofen.bcwmall.operator.AddCollectOperator;
import com.fenrofen.bcwmall.operator.BaseOperator;
import com.fenrofen.bcwmall.operator.CartListOperator;
import com.fenrofen.bcwmall.operator.DelCollectOperator;
import com.fenrofen.bcwmall.operator.GoodsDetailsOperator;
import com.fenrofen.bcwmall.ui.base.BaseCustomBarActivity;
import com.fenrofen.bcwmall.ui.fragment.BaseFragmentListener;
import com.fenrofen.bcwmall.ui.fragment.GoodsDetailsFragment;
import com.fenrofen.bcwmall.ui.fragment.GoodsGraphicDetailFragment;
import com.fenrofen.bcwmall.utils.ActionUtil;
import com.fenrofen.bcwmall.utils.CommonUtil;
import com.fenrofen.bcwmall.widget.BadgeView;
import com.fenrofen.bcwmall.widget.CustomDrawableTextView;
import com.fenrofen.bcwmall.widget.draglayout.DragLayout;

/**
 * 商品详情页
 */
public class GoodsDetailsActivity extends BaseCustomBarActivity {
    /**
     * Intent extra key under which callers pass the goods id as a long.
     */
    public static String GOODSID = "goods_id";
    /**
     * Stays -1 when the extra is absent, and that -1 is then sent as the id in the details,
     * collect and cart requests.
     */
    private long goodId = -1;
    @BindView(R.id.dragLayout)
    DragLayout dragLayout;
    private GoodsDetailsFragment goodsDetailsFragment;
    private GoodsGraphicDetailFragment v_goodsGraphicDetailFragment;
    private GoodsGraphicDetailFragment h_goodsGraphicDetailFragment;

    /**
     * Null until the details request succeeds; sharing, customer service and initView check it
     * before use.
     */
    private GoodsDetailsEntry goodsDetailsEntry;
    @BindView(R.id.tv_customer_service)
    CustomDrawableTextView tvCustomerService;
    @BindView(R.id.tv_collect)
    CustomDrawableTextView tvCollect;
    @BindView(R.id.tv_cart)
    CustomDrawableTextView tvCart;
    @BindView(R.id.btn_add_cart)
    Button btnAddCart;

    @BindView(R.id.badgeCart)
    BadgeView badgeCart;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_goods_details);
        ButterKnife.bind(this);
        initToolBar();
        initData();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refreshes the badge each time the screen returns to the front, so cart changes made on
        // other screens show up here.
        getCartCount();
    }

    @Override
    protected void doBarRightClick() {
        super.doBarRightClick();
        // The right toolbar image is the share icon set in initToolBar, so its click opens the
        // share panel.
        shareAction();
    }

    private void initData() {
        Intent intent = getIntent();
        goodId = intent.getLongExtra(GOODSID, -1);
        final GoodsDetailsOperator goodsDetailsOperator = new GoodsDetailsOperator(this);
        goodsDetailsOperator.setParams(goodId);
        // On success the entry is stored before initView runs, because initView reads it; on
        // failure a tip dialog shows the operator's message and the screen closes whether the user
        // confirms or dismisses it.
        goodsDetailsOperator.onReq(new BaseOperator.RspListener() {

            @Override
            public void onRsp(boolean b, Object o) {
                if (b) {
                    goodsDetailsEntry = goodsDetailsOperator.getGoodsDetailsEntry();
                    initView();
                } else {
                    showTipDialog(goodsDetailsOperator.getResultInfo(), new BaseFragmentListener() {
                        @Override
                        public void onCallBack(Object object) {
                            finish();
                        }

                        @Override
                        public void onDismiss() {
                            finish();
                        }
                    });
                }
            }
        });

    }

    private void shareAction() {
        if (goodsDetailsEntry == null) {
            showToast("没有商品数据");
            return;
        }
        UMImage umImage = new UMImage(context, goodsDetailsEntry.goods_icon);
        // The panel offers the platforms in ShareConfig.displayList; each listener callback only
        // shows a toast for success, failure or cancel.
        ShareAction shareAction = new ShareAction(this).setDisplayList(ShareConfig.displayList)
                .withTitle(goodsDetailsEntry.goods_name).withText(goodsDetailsEntry.subtitle)
                .withTargetUrl(goodsDetailsEntry.goods_title_url)
                .withMedia(umImage)
                .setListenerList(new UMShareListener() {
                    @Override
                    public void onResult(SHARE_MEDIA platform) {
                        showToast("分享成功");
                    }

                    @Override
                    public void onError(SHARE_MEDIA platform, Throwable t) {
                        showToast("分享失败");
                    }

                    @Override
                    public void onCancel(SHARE_MEDIA platform) {
                        showToast("分享取消");
                    }
                });
        shareAction.open();
    }

    private void initToolBar() {
        // Starts transparent with the circled icons to match the top page; onDragTop in initView
        // restores exactly this look.
        toolbar.setBackgroundColor(getResources().getColor(R.color.transparent));
        setRightImg(R.drawable.ic_share_cir_grey);
        setLeftImg(R.drawable.ic_back_cir_grey);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        UMShareAPI.get(context).onActivityResult(requestCode, resultCode, data);
    }

    public void initView() {
        // A collection value other than 0 or 1 leaves the collect label and selected state
        // unchanged.
        if (goodsDetailsEntry == null) {
            showToast("没有商品数据");
            return;
        } else if (goodsDetailsEntry.collection == 1) {
            tvCollect.setText(R.string.already_collect);
            tvCollect.setSelected(true);
        } else if (goodsDetailsEntry.collection == 0) {
            tvCollect.setText(R.string.collect);
            tvCollect.setSelected(false);
        }
        // The summary fragment receives the whole entry through its constructor, while the graphic
        // fragment gets only the info text and info URL as arguments.
        goodsDetailsFragment = new GoodsDetailsFragment(goodsDetailsEntry);
        v_goodsGraphicDetailFragment = new GoodsGraphicDetailFragment();
        Bundle bundle = new Bundle();
        bundle.putString("goods_info", goodsDetailsEntry.goods_info);
        bundle.putString("goods_info_url", goodsDetailsEntry.goods_info_url);
        v_goodsGraphicDetailFragment.setArguments(bundle);
        // Each call adds new fragment instances; in this class initView is called only from the
        // details success callback.
        getSupportFragmentManager().beginTransaction()
                .add(R.id.fl_one, goodsDetailsFragment, "goodsDetailsFragment")
                .add(R.id.fl_two, v_goodsGraphicDetailFragment, "v_goodsGraphicDetailFragment")
                .commit();
        // Dragging to the second page switches the toolbar to the primary colour, plain icons and
        // the graphic detail title; dragging back to the top restores the transparent style with
        // an empty title.
        DragLayout.ShowNextPageNotifier nextIntf = new DragLayout.ShowNextPageNotifier() {
            @Override
            public void onDragNext() {
                toolbar.setBackgroundColor(getResources().getColor(
                        R.color.colorPrimary));
                setRightImg(R.drawable.ic_share_gray);
                setLeftImg(R.drawable.ic_back_gray);
                setToolbarTitle("图文详情");
            }

            @Override
            public void onDragTop() {
                toolbar.setBackgroundColor(getResources().getColor(
                        R.color.transparent));
                setRightImg(R.drawable.ic_share_cir_grey);
                setLeftImg(R.drawable.ic_back_cir_grey);
                setToolbarTitle("");
            }
        };
        dragLayout.setNextPageListener(nextIntf);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @OnClick({R.id.tv_customer_service, R.id.tv_collect, R.id.tv_cart, R.id.btn_add_cart})
    public void onClick(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.tv_customer_service:
                if (goodsDetailsEntry == null) {
                    showToast("没有商品数据");
                    return;
                }
                CommonUtil.contactService(this);
                break;
            case R.id.tv_collect:
                // The collect state is read back from the label: the collect text adds, the
                // already-collect text removes, and any other label does nothing.
                if (tvCollect.getText().toString().equals(getString(R.string.collect))) {
                    addCollect(goodId);
                } else if (tvCollect.getText().toString().equals(getString(R.string.already_collect))) {
                    delCollect(goodId);
                }
                break;
            case R.id.tv_cart:
                ActionUtil.go(this, "user-event/list-cart");
                break;
            case R.id.btn_add_cart:
                if (goodsDetailsFragment == null) {
                    showToast("没有商品数据");
                    return;
                }
                // The count comes from the summary fragment, and zero or less only prompts for a
                // quantity; for example a count of 2 sends addCart(2, goodId).
                if (goodsDetailsFragment.getAddGoodsCount() > 0) {
                    addCart(goodsDetailsFragment.getAddGoodsCount(), goodId);
                } else {
                    showToast("请选择购买数量");
                }
                break;

        }
    }

    /**
     * Only success changes the label, which is what later taps compare against; a failed request
     * leaves it as it was and shows nothing here.
     */
    private void addCollect(long goods_id) {
        AddCollectOperator addCollectOperator = new AddCollectOperator(context);
        addCollectOperator.setParams(goods_id);
        addCollectOperator.onReq(new BaseOperator.RspListener() {
            @Override
            public void onRsp(boolean b, Object o) {
                if (b) {
                    CommonUtil.showToast(context, "收藏成功!");
                    tvCollect.setText(R.string.already_collect);
                    tvCollect.setSelected(true);
                }
            }
        });

    }

    /**
     * Mirrors addCollect: success resets the label to the collect text, so the next tap adds
     * again.
     */
    private void delCollect(long goods_id) {
        DelCollectOperator delCollectOperator = new DelCollectOperator(context);
        delCollectOperator.setParams(goods_id);
        delCollectOperator.onReq(new BaseOperator.RspListener() {
            @Override
            public void onRsp(boolean b, Object o) {
                if (b) {
                    CommonUtil.showToast(context, "取消收藏成功!");
                    tvCollect.setText(R.string.collect);
                    tvCollect.setSelected(false);
                }
            }
        });
    }

    /**
     * On success the badge is refreshed by a new cart list request rather than updated locally; on
     * failure the operator shows its own message.
     */
    private void addCart(int count, long goods_id) {
        final AddCartOperator addCartOperator = new AddCartOperator(context);
        addCartOperator.setParams(count, goods_id);
        addCartOperator.onReq(new BaseOperator.RspListener() {
            @Override
            public void onRsp(boolean b, Object o) {
                if (b) {
                    showToast("加入购物车成功");
                    getCartCount();
                } else {
                    addCartOperator.showResultInfo();
                }

            }
        });
    }

    /**
     * The badge shows the number of entries in the cart list, so a list of 3 entries shows "3".
     * Logged-out users, failed requests and empty lists all hide it.
     */
    private void getCartCount() {
        if (App.getInstance().isLogin()) {
            final CartListOperator cartListOperator = new CartListOperator(this);
            cartListOperator.onReq(new BaseOperator.RspListener() {
                @Override
                public void onRsp(boolean b, Object o) {
                    if (b) {
                        if (cartListOperator.getCartEntry().cartList.size() > 0) {
                            badgeCart.setVisibility(View.VISIBLE);
                            badgeCart.setText(String.valueOf(cartListOperator.getCartEntry().cartList.size()));
                        } else {
                            badgeCart.setVisibility(View.GONE);
                        }
                    } else {
                        badgeCart.setVisibility(View.GONE);
                    }
                }
            });
        }else{
            badgeCart.setVisibility(View.GONE);
        }

    }

}
