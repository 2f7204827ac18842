/*
 * Shows recommended goods, passed in as a serialized list, in a horizontal row. Tapping an item
 * opens that goods' detail route, and tapping its cart control sends an add-to-cart request. The
 * list is read in onCreate, views are bound in onCreateView and filled in onViewCreated, and
 * onDestroyView releases the bindings. Adding to the cart first checks login and sends guests to
 * the login route. A successful add posts a CartChangeEvent on the default EventBus for any
 * subscribers and then shows a toast.
 */
package com.fenrofen.bcwmall.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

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
import com.miverio.tools.recyclerview.decoration.EdgeSpaceItemDecoration;
import com.miverio.tools.utils.DensityUtils;
import com.fenrofen.bcwmall.App;
import com.fenrofen.bcwmall.R;
import com.fenrofen.bcwmall.api.php.CartAddOperator;
import com.fenrofen.bcwmall.entity.GoodsDetailEntry;
import com.fenrofen.bcwmall.event.CartChangeEvent;
import com.fenrofen.bcwmall.ui.adapter.RecommendGoodsAdapter;
import com.fenrofen.bcwmall.utils.CommonUtil;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

/**
 * Description:商品推荐界面
 */
public class GoodsRecommedFragment extends Fragment {
    @BindView(R.id.rc_list)
    RecyclerView rcList;
    Unbinder unbinder;

    /**
     * Null when the argument is missing; it is handed to the adapter unchanged.
     */
    private ArrayList<GoodsDetailEntry.DataBean.RecommendGoodsBean> goodsList;
    public static final String KEY_RECOMMEND_LIST = "key_goods_recommend";

    public static GoodsRecommedFragment newInstance(ArrayList<GoodsDetailEntry.DataBean.RecommendGoodsBean> recommendGoods) {
        GoodsRecommedFragment fragment = new GoodsRecommedFragment();
        Bundle args = new Bundle();
        args.putSerializable(KEY_RECOMMEND_LIST, recommendGoods);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            if (getArguments().getSerializable(KEY_RECOMMEND_LIST) != null) {
                // The cast is unchecked: the Bundle returns a Serializable, and this relies on
                // newInstance having stored an ArrayList of this bean type.
                goodsList = (ArrayList<GoodsDetailEntry.DataBean.RecommendGoodsBean>) getArguments().getSerializable(KEY_RECOMMEND_LIST);
            }
        }
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_goods_recommend, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
    }


    private void initView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rcList.setLayoutManager(linearLayoutManager);
        // Spacing is 20dp, converted to pixels, applied through EdgeSpaceItemDecoration.
        rcList.addItemDecoration(new EdgeSpaceItemDecoration(DensityUtils.dp2px(getContext(), 20)));

        RecommendGoodsAdapter adapter = new RecommendGoodsAdapter(getContext());
        rcList.setAdapter(adapter);
        // Nested scrolling is off for this list, so its scrolls are not passed on to a
        // nested-scrolling parent.
        rcList.setNestedScrollingEnabled(false);
        adapter.setOnItemClickListener(new BaseAdapter.OnItemClickListener<GoodsDetailEntry.DataBean.RecommendGoodsBean>() {
            @Override
            public void onItemClick(View view, int position, GoodsDetailEntry.DataBean.RecommendGoodsBean data) {
                ARouter.getInstance().build("/bcwmall/data-list/detail-goods").withInt("id", data.getGoods_id()).navigation();
            }

            // Long clicks do nothing; the empty method only satisfies the listener interface.
            @Override
            public void onItemLongClick(View view, int position, GoodsDetailEntry.DataBean.RecommendGoodsBean data) {

            }
        });

        adapter.setOnCartClickListener((view, position, data) -> {
            addToCart(data.getGoods_id());
        });
        adapter.setItem(goodsList);
        adapter.notifyDataSetChanged();
    }


    /**
     * Guests are sent to the login route and no request is made. Logged-in users get a
     * CartAddOperator request with 1 and the goods id.
     */
    private void addToCart(int goodsId) {
        if (!App.getInstance().isLogin()) {
            ARouter.getInstance().build("/bcwmall/appLogin").navigation();
            return;
        }
        CartAddOperator operator = new CartAddOperator(getContext());
        operator.setParams(1, goodsId);
        operator.onReq((isSuccess, errstr) -> {
            if (isSuccess) {
                // The event is posted only on success and before the toast. A failure shows the
                // returned error text instead.
                EventBus.getDefault().post(new CartChangeEvent());
                CommonUtil.showToast(getContext(), "加入购物车成功");
            } else {
                CommonUtil.showToast(getContext(), errstr.toString());
            }
        });

    }
}
