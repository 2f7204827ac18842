/*
 * Shows the goods of one scene, passed in as a serializable SceneEntry.ListBean, with a countdown
 * to the scene's start or end. initData loads the goods for the scene id, fills the adapter, and
 * passes the server's start, end and current times to countDowning. Clicking an item opens goods
 * detail; the cart and remind buttons send requests, each wrapped in the host activity's loading
 * calls when that activity implements SceneInterface. When the countdown finishes, the activity is
 * asked to refresh, and onDestroyView stops the countdown.
 */
package com.fenrofen.bcwmall.ui.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.miverio.tools.adapter.BaseAdapter;
import com.miverio.tools.countdown.CountDownView;
import com.fenrofen.bcwmall.App;
import com.fenrofen.bcwmall.R;
import com.fenrofen.bcwmall.api.php.CartAddOperator;
import com.fenrofen.bcwmall.api.php.SceneGoodsOperator;
import com.fenrofen.bcwmall.api.php.SceneRemindOperator;
import com.fenrofen.bcwmall.entity.SceneEntry;
import com.fenrofen.bcwmall.entity.SceneGoodsEntry;
import com.fenrofen.bcwmall.event.CartChangeEvent;
import com.fenrofen.bcwmall.ui.adapter.SceneGoodsAdapter;
import com.fenrofen.bcwmall.ui.base.BaseAdapterFragment;
import com.fenrofen.bcwmall.utils.CommonUtil;

import org.greenrobot.eventbus.EventBus;

public class SceneFragment extends BaseAdapterFragment {
    @BindView(R.id.rc_list)
    RecyclerView rcList;
    @BindView(R.id.tv_label)
    TextView tvLabel;
    @BindView(R.id.count_down)
    CountDownView countDownView;

    private SceneGoodsAdapter sceneGoodsAdapter;

    /**
     * Set only in initViews from the arguments. requestData and remindGoods both call getId on it.
     */
    private SceneEntry.ListBean listBean;

    public static SceneFragment newInstance(SceneEntry.ListBean bean) {
        SceneFragment fragment = new SceneFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("bean", bean);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int onCreateFragmentView() {
        return R.layout.fragment_scene;
    }

    @Override
    public void initViews() {
        // Both the arguments and the bean must be present; otherwise listBean stays null.
        if (getArguments() != null && getArguments().getSerializable("bean") != null) {
            listBean = (SceneEntry.ListBean) getArguments().getSerializable("bean");
        }

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rcList.setLayoutManager(linearLayoutManager);
        sceneGoodsAdapter = new SceneGoodsAdapter(getContext());
        rcList.setAdapter(sceneGoodsAdapter);
        rcList.setNestedScrollingEnabled(false);
    }

    @Override
    public void initListener() {
        sceneGoodsAdapter.setOnItemClickListener(new BaseAdapter.OnItemClickListener<SceneGoodsEntry.GoodsBean>() {
            @Override
            public void onItemClick(View view, int position, SceneGoodsEntry.GoodsBean bean) {
                // Opens the goods detail route and passes the goods id as the int extra "id".
                ARouter.getInstance().build("/bcwmall/data-list/detail-goods").withInt("id", bean.getGoods_id()).navigation();
            }

            @Override
            public void onItemLongClick(View view, int position, SceneGoodsEntry.GoodsBean bean) {

            }
        });

        sceneGoodsAdapter.setOnSceneClickListener(new SceneGoodsAdapter.OnSceneClickListener() {
            @Override
            public void onCartClick(ImageView imageView, int position, SceneGoodsEntry.GoodsBean bean) {
                addCart(bean.getGoods_id());
            }

            @Override
            public void onRemindClick(SceneGoodsEntry.GoodsBean bean) {
                remindGoods(bean.getGoods_id());
            }
        });

        countDownView.setCountDownStatusChange(new CountDownView.OnStatusChangeListener() {
            @Override
            public void onTick() {

            }

            @Override
            public void onFinish() {
                // Clearing the bindings nulls countDownView, so a finish that arrives after that
                // does not ask for a refresh.
                if (countDownView == null) {
                    return;
                }
                // The fragment does not reload itself; reloading is left to the host activity's
                // refresh.
                if (getActivity() instanceof SceneInterface) {
                    ((SceneInterface) getActivity()).refresh();
                }
            }
        });
    }

    @Override
    public void initData() {
        requestData();
    }

    /**
     * 添加到购物车
     */
    private void addCart(int goodsId) {
        if (getActivity() instanceof SceneInterface) {
            ((SceneInterface) getActivity()).startLoadingForActivity();
        }

        CartAddOperator cartAddOperator = new CartAddOperator(getContext());
        cartAddOperator.setParams(1, goodsId);
        cartAddOperator.onReq((success, msg) -> {
            if (getActivity() instanceof SceneInterface) {
                ((SceneInterface) getActivity()).endLoadingForActivity();
            }
            if (success) {
                // The event is posted only on success, so that other subscribers can update their
                // cart state.
                EventBus.getDefault().post(new CartChangeEvent());
                CommonUtil.showToast(getContext(), "加入购物车成功");
            } else if (cartAddOperator.getCode() == 1003) {
                ARouter.getInstance().build("/bcwmall/appLogin").navigation();
            } else {
                CommonUtil.showToast(getContext(), msg.toString());
            }
        });
    }

    private void remindGoods(int goodsId) {
        // Login is checked locally before any request, so a logged-out user never reaches the
        // server call.
        if (!App.getInstance().isLogin()) {
            ARouter.getInstance().build("/bcwmall/appLogin").navigation();
        } else {
            if (getActivity() instanceof SceneInterface) {
                ((SceneInterface) getActivity()).startLoadingForActivity();
            }

            SceneRemindOperator sceneRemindOperator = new SceneRemindOperator(getContext());
            // Sends the scene id from listBean together with the goods id.
            sceneRemindOperator.setParams(listBean.getId(), goodsId);
            sceneRemindOperator.onReq((success, msg) -> {
                if (getActivity() instanceof SceneInterface) {
                    ((SceneInterface) getActivity()).endLoadingForActivity();
                }
                if (success) {
                    CommonUtil.showToast(getContext(), "设置成功，开抢前3分钟提醒您哦~");
                } else if (sceneRemindOperator.getCode() == 1003) {
                    ARouter.getInstance().build("/bcwmall/appLogin").navigation();
                } else {
                    CommonUtil.showToast(getContext(), msg.toString());
                }
            });
        }
    }

    /**
     * 暂停倒计时,停止定时任务
     */
    @Override
    public void onDestroyView() {
        // Stops the countdown before the base class releases the views.
        if (countDownView != null) {
            countDownView.stop();
        }
        super.onDestroyView();
    }

    private void requestData() {
        if (getActivity() instanceof SceneInterface) {
            ((SceneInterface) getActivity()).startLoadingForActivity();
        }

        SceneGoodsOperator sceneGoodsOperator = new SceneGoodsOperator(getContext());
        sceneGoodsOperator.setParams(listBean.getId());
        sceneGoodsOperator.onReq((success, msg) -> {
            if (getActivity() instanceof SceneInterface) {
                ((SceneInterface) getActivity()).endLoadingForActivity();
            }
            if (success) {
                // An empty goods list leaves the adapter as it was, but the countdown below is
                // still set. A failed request only ends the loading indicator.
                if (!sceneGoodsOperator.getSceneGoodsEntry().getGoods().isEmpty()) {
                    sceneGoodsAdapter.setItem(sceneGoodsOperator.getSceneGoodsEntry().getGoods());
                    sceneGoodsAdapter.notifyDataSetChanged();
                }
                countDowning(sceneGoodsOperator.getSceneGoodsEntry());
            }
        });
    }

    /**
     * Takes times from the server entry. For example, with start 1000 and end 2000: now 900 counts
     * down 100 to the start; now 1500 counts down 500 to the end; now 2000 still counts 0 to the
     * end because the check is <=; now 2100 hides the countdown and shows the ended label.
     */
    private void countDowning(SceneGoodsEntry sceneEntry) {
        if (countDownView == null) {
            return;
        }
        // A zero start, end or current time is treated as missing. The countdown stops, and the
        // label and visibility are left as they were.
        if (sceneEntry == null || sceneEntry.getStart_time() == 0 || sceneEntry.getEnd_time() == 0 || sceneEntry.getNow_time() == 0) {
            countDownView.stop();
            return;
        }
        if (sceneEntry.getNow_time() < sceneEntry.getStart_time()) {
            countDownView.setVisibility(View.VISIBLE);
            tvLabel.setText("距离本场开始还剩");
            countDownView.setTime(sceneEntry.getStart_time() - sceneEntry.getNow_time()).start();
        } else if (sceneEntry.getNow_time() <= sceneEntry.getEnd_time()) {
            countDownView.setVisibility(View.VISIBLE);
            tvLabel.setText("距离本场结束还剩");
            countDownView.setTime(sceneEntry.getEnd_time() - sceneEntry.getNow_time()).start();
        } else {
            countDownView.stop();
            countDownView.setVisibility(View.GONE);
            tvLabel.setText("本场已结束");
        }
    }

    /**
     * Contract for the host activity. Every call site checks instanceof, so an activity without it
     * simply gets no loading indicator and no refresh.
     */
    public interface SceneInterface {
        void refresh();

        void startLoadingForActivity();

        void endLoadingForActivity();
    }
}
