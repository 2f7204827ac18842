/*
 * Shows the comments of one LotDetailEntry as a horizontal strip with a count label. newInstance
 * stores the entry under KEY_LOT_DETAIL, and onCreate reads it back. onCreateView inflates the
 * layout and binds views through ButterKnife, and onViewCreated then configures the list, loads
 * the comments and formats the count. The Unbinder kept from onCreateView is released in
 * onDestroyView, so the bound view fields hold views only between those two callbacks.
 */
package com.fenrofen.bcwmall.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.miverio.tools.recyclerview.decoration.SpaceItemDecoration;
import com.miverio.tools.utils.DensityUtils;
import com.fenrofen.bcwmall.R;
import com.fenrofen.bcwmall.entity.LotDetailEntry;
import com.fenrofen.bcwmall.ui.adapter.LotCommentsAdapter;

public class LotCommentFragment extends Fragment {


    /**
     * Argument key shared by newInstance and onCreate; both sides must use the same key for the
     * entry to round-trip through the bundle.
     */
    public static final String KEY_LOT_DETAIL = "key_lot_detail";
    @BindView(R.id.rc_list)
    RecyclerView rcList;
    @BindView(R.id.tv_comment)
    TextView tvComment;
    Unbinder unbinder;
    private LotDetailEntry lotDetailEntry;

    public LotCommentFragment() {
        // Required empty public constructor
    }


    public static LotCommentFragment newInstance(LotDetailEntry lotDetailEntry) {
        LotCommentFragment fragment = new LotCommentFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable(KEY_LOT_DETAIL, lotDetailEntry);
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The entry is taken only when arguments exist and hold a non-null value under the key;
        // otherwise lotDetailEntry keeps its null default.
        if (getArguments() != null && getArguments().getSerializable(KEY_LOT_DETAIL) != null){
            lotDetailEntry = (LotDetailEntry) getArguments().getSerializable(KEY_LOT_DETAIL);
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
        View rootView = inflater.inflate(R.layout.fragment_lot_comment, container, false);
        // The returned Unbinder is kept so that onDestroyView can clear the bound view fields.
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initView runs here rather than in onCreateView because it needs the views that
        // onCreateView has just bound.
        initView();
    }

    private void initView(){
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rcList.setLayoutManager(linearLayoutManager);
        LotCommentsAdapter lotCommentsAdapter = new LotCommentsAdapter(getContext());
        rcList.setAdapter(lotCommentsAdapter);
        // The 20 dp gap is converted to pixels for the current screen density before it is applied
        // between items.
        rcList.addItemDecoration(new SpaceItemDecoration(DensityUtils.dp2px(getContext(), 20.0F)));
        rcList.setNestedScrollingEnabled(false);

        lotCommentsAdapter.setItem(lotDetailEntry.getDrawCommentDtoList());
        lotCommentsAdapter.notifyDataSetChanged();

        // Counts above 99 are capped in the label, so 100 comments show as "99+" while exactly 99
        // shows "99".
        String commentSize;
        if (lotDetailEntry.getDrawCommentDtoList().size() > 99){
            commentSize = "99+";
        } else {
            commentSize = String.valueOf(lotDetailEntry.getDrawCommentDtoList().size());
        }

        // The capped count text fills the single string placeholder of the lot_commnet_format_s
        // resource.
        tvComment.setText(String.format(getResources().getString(R.string.lot_commnet_format_s),  commentSize));
    }
}
