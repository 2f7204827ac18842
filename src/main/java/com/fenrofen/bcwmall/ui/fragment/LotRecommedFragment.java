/*
 * Shows a horizontal strip of recommended goods passed in through the arguments. Tapping a card
 * opens the goods detail page, and tapping its cart icon adds that goods to the cart. The list
 * travels through newInstance and the arguments into goodsList in onCreate, and initView hands it
 * to the adapter once the views are bound. addToCart first checks login, then calls the cart API,
 * and on success posts a CartChangeEvent.
 */
package com.fenrofen.bcwmall.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.alibaba.android.arouter.launcher.ARouter;
import com.miverio.tools.adapter.BaseAdapter;
import com.miverio.tools.recyclerview.decoration.SpaceItemDecoration;
import com.miverio.tools.utils.DensityUtils;
import com.fenrofen.bcwmall.App;
import com.fenrofen.bcwmall.R;
import com.fenrofen.bcwmall.api.php.CartAddOperator;
import com.fenrofen.bcwmall.entity.LotDetailEntry;
import com.fenrofen.bcwmall.event.CartChangeEvent;
import com.fenrofen.bcwmall.ui.adapter.RecommendLotAdapter;
import com.fenrofen.bcwmall.utils.CommonUtil;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

public class LotRecommedFragment extends Fragment {
    @BindView(R.id.rc_list)
    RecyclerView rcList;

    public static final String KEY_RECOMMEND_LIST = "key_lot_recommend";
    Unbinder unbinder;
    /**
     * This holds the goods that onCreate reads back from the arguments, and it is null when none
     * were given.
     */
    private ArrayList<LotDetailEntry.DrawGoodsListBean> goodsList;

    /**
     * An ArrayList is required because the list is stored as a Serializable, which the List
     * interface is not.
     */
    public static LotRecommedFragment newInstance(ArrayList<LotDetailEntry.DrawGoodsListBean> drawGoodsListBeans){
        Bundle bundle = new Bundle();
        LotRecommedFragment fragment = new LotRecommedFragment();
        bundle.putSerializable(KEY_RECOMMEND_LIST, drawGoodsListBeans);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null && getArguments().getSerializable(KEY_RECOMMEND_LIST) != null) {
            // This cast is unchecked, because getSerializable only returns Serializable; the
            // stored value is the ArrayList put there by newInstance.
            goodsList = (ArrayList<LotDetailEntry.DrawGoodsListBean>) getArguments().getSerializable(KEY_RECOMMEND_LIST);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind(); // fragment每次销毁时解绑butterknife
    }
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_goods_recommend, container, false);
        // onDestroyView needs this Unbinder to clear rcList, so it must be set on every view
        // creation.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }


    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
    }

    private void initView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rcList.setLayoutManager(layoutManager);
        // 20 dp is turned into pixels for the current screen density before it is used as the gap
        // between cards.
        rcList.addItemDecoration(new SpaceItemDecoration(DensityUtils.dpToPx(getContext(), 20.0F)));
        RecommendLotAdapter recommendLotAdapter = new RecommendLotAdapter(getContext());
        rcList.setAdapter(recommendLotAdapter);
        rcList.setNestedScrollingEnabled(false);
        recommendLotAdapter.setOnItemClickListener(new BaseAdapter.OnItemClickListener<LotDetailEntry.DrawGoodsListBean>() {
            @Override
            public void onItemClick(View view, int index, LotDetailEntry.DrawGoodsListBean data) {
                ARouter.getInstance().build("/bcwmall/data-list/detail-goods").withInt("id", data.getGoodsId()).navigation();
            }

            @Override
            public void onItemLongClick(View view, int index, LotDetailEntry.DrawGoodsListBean data) {

            }
        });
        // The cart icon has its own listener, separate from the card tap, so adding to the cart
        // does not open the detail page.
        recommendLotAdapter.setOnCartClickListener(new RecommendLotAdapter.OnCartClickListener() {
            @Override
            public void onCartClick(ImageView iv, int index, LotDetailEntry.DrawGoodsListBean data) {
                addToCart(data.getGoodsId());
            }
        });
        // A full refresh follows because setItem replaces the data without telling the
        // RecyclerView which cards changed.
        recommendLotAdapter.setItem(goodsList);
        recommendLotAdapter.notifyDataSetChanged();

    }
    /**
     * Guests are sent to the login page and nothing is requested. For logged-in users the API
     * reply decides between a success toast plus cart event and a toast showing the failure
     * result.
     */
    private void addToCart(int goodsID) {
        if (!App.getInstance().isLogin()) {
            ARouter.getInstance().build("/bcwmall/appLogin").navigation();
            return;
        }
        CartAddOperator cartAddOperator = new CartAddOperator(getContext());
        cartAddOperator.setParams(1, goodsID);
        cartAddOperator.onReq((success, result) -> {
            if (success) {
                // Posting on the default EventBus lets any subscriber to CartChangeEvent update
                // its cart state without this fragment knowing who listens.
                EventBus.getDefault().post(new CartChangeEvent());
                CommonUtil.showToast(getContext(), "加入购物车成功");
            } else {
                // On failure the result object's text is shown as the message.
                CommonUtil.showToast(getContext(), result.toString());
            }
        });
    }


}
