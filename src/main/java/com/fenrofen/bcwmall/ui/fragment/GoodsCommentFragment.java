/*
 * Shows the comment summary for one goods item passed in as a serialized DataBean: the praise
 * rate, the comment count capped at "99+", the comments already in the entry, and a "more
 * comments" row when the entry holds fewer comments than the total. The bean is read in onCreate,
 * views are bound in onCreateView and filled in onViewCreated, so initView relies on both earlier
 * steps. onDestroyView releases the bindings. Tapping the praise rate or the more-comments text
 * opens the full comment list for the goods id.
 */
package com.fenrofen.bcwmall.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.alibaba.android.arouter.launcher.ARouter;
import com.miverio.tools.utils.NumberFormatUtils;
import com.fenrofen.bcwmall.R;
import com.fenrofen.bcwmall.entity.GoodsDetailEntry;
import com.fenrofen.bcwmall.ui.adapter.CommentsAdapter;

/**
 * Description: 评论
 */
public class GoodsCommentFragment extends Fragment {

    Unbinder unbinder;
    @BindView(R.id.rc_list)
    RecyclerView rcList;
    @BindView(R.id.tv_comment)
    TextView tvComment;
    @BindView(R.id.tv_praise_rate)
    TextView tvPraiseRate;
    @BindView(R.id.ll_more_comments)
    LinearLayout llMoreComments;

    /**
     * Set from the arguments in onCreate; it stays null when the argument is absent.
     */
    private GoodsDetailEntry.DataBean goodsDetailEntry;

    private static final String KEY_GOODS_DETAIL = "key_goods_detail";

    public static GoodsCommentFragment newInstance(GoodsDetailEntry.DataBean dataBean) {
        GoodsCommentFragment fragment = new GoodsCommentFragment();
        Bundle args = new Bundle();
        args.putSerializable(KEY_GOODS_DETAIL, dataBean);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            if (getArguments().getSerializable(KEY_GOODS_DETAIL) != null) {
                goodsDetailEntry = (GoodsDetailEntry.DataBean) getArguments().getSerializable(KEY_GOODS_DETAIL);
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
        View view = inflater.inflate(R.layout.fragment_goods_comment, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
    }

    private void initView() {
        tvPraiseRate.setText("好评率" + NumberFormatUtils.formatNumber(goodsDetailEntry.getPraise_rate()) + "%");

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rcList.setLayoutManager(linearLayoutManager);

        CommentsAdapter adapter = new CommentsAdapter(getContext());
        rcList.setAdapter(adapter);
        // Turns off nested scrolling for this list, so its scrolls are not passed on to a
        // nested-scrolling parent.
        rcList.setNestedScrollingEnabled(false);
        adapter.setItem(goodsDetailEntry.getComments().getComments_list());
        adapter.notifyDataSetChanged();
        // Totals above 99 are capped for display: 150 shows "99+" and 99 shows "99".
        String countText = goodsDetailEntry.getComments().getComments_count() > 99 ? "99+" : String.valueOf(goodsDetailEntry.getComments().getComments_count());
        tvComment.setText(String.format(getResources().getString(R.string.goods_commnet_format_s), countText));
        // The more row appears only when the list is non-null and the total exceeds what the list
        // holds. A total of 12 with 3 listed shows it, a total of 3 with 3 listed hides it, and a
        // null list hides it as well.
        if (goodsDetailEntry.getComments().getComments_list() != null && goodsDetailEntry.getComments().getComments_count() > goodsDetailEntry.getComments().getComments_list().size()) {
            llMoreComments.setVisibility(View.VISIBLE);
        } else {
            llMoreComments.setVisibility(View.GONE);
        }
    }


    /**
     * Both ids share one branch, which opens the comment list route with this goods id.
     */
    @OnClick({R.id.tv_more_comments, R.id.tv_praise_rate})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_more_comments:
            case R.id.tv_praise_rate:
                ARouter.getInstance().build("/bcwmall/goodComments").withInt("id", goodsDetailEntry.getGoods_id()).navigation();
                break;
        }
    }
}
