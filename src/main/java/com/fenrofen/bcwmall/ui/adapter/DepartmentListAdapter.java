/*
 * Lists department names with exactly one row marked selected. onBindViewHolder marks the row
 * whose position equals selectedPos and remembers that holder in currSelectedItem. Tapping a
 * different row posts a SwitchDepartmentEvent, unmarks the remembered holder, marks the tapped one
 * and updates selectedPos. Binding and clicks share these two fields, and clicks change the views
 * directly instead of rebinding.
 */
package com.fenrofen.bcwmall.ui.adapter;

import android.content.Context;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fenrofen.bcwmall.R;
import com.fenrofen.bcwmall.event.SwitchDepartmentEvent;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * 分类列表适配器
 */
public class DepartmentListAdapter extends RecyclerView.Adapter<DepartmentListAdapter.DepartmentListItemHolder> {
    private Context context;
    /**
     * Starts empty; setDepartmentList swaps the reference and does not notify.
     */
    private List<String> departmentList = new ArrayList<>();
    private int itemWidth = 0;
    /**
     * Set only when the selected row is bound, and dereferenced by setSelection when another row
     * is tapped.
     */
    private DepartmentListItemHolder currSelectedItem;
    /**
     * Starts at 0, so the first row is selected until the user picks another.
     */
    private int selectedPos = 0;

    public DepartmentListAdapter(Context context) {
        this.context = context;
    }

    public void setDepartmentList(List<String> departmentList) {
        this.departmentList = departmentList;
    }

    public void setItemWidth(int itemWidth) {
        this.itemWidth = itemWidth;
    }

    @Override
    public DepartmentListItemHolder onCreateViewHolder(ViewGroup viewGroup, int pos) {
        View convertView = LayoutInflater.from(context).inflate(R.layout.item_department_list, viewGroup, false);
        if (itemWidth > 0) {
            // A positive itemWidth overrides the inflated row width; 0 keeps the layout's width.
            convertView.getLayoutParams().width = itemWidth;
        }
        return new DepartmentListItemHolder(convertView);
    }

    @Override
    public void onBindViewHolder(DepartmentListItemHolder holder, int pos) {
        // The name is kept on the holder so a later click can send it with the event.
        holder.data = departmentList.get(pos);
        holder.tvItem.setText(holder.data);

        // Position 0 is the default selection until another row is chosen.
        boolean selected = pos == selectedPos;
        holder.tvItem.setSelected(selected);
        // INVISIBLE rather than GONE keeps the shadow's space, so rows do not change height when
        // selection moves.
        holder.shadowBottom.setVisibility(selected ? View.VISIBLE : View.INVISIBLE);
        if (selected) {
            // With selectedPos 2, binding row 2 stores its holder here; binding other rows leaves
            // the reference alone.
            currSelectedItem = holder;
        }
    }

    @Override
    public int getItemCount() {
        return departmentList.size();
    }


    class DepartmentListItemHolder extends RecyclerView.ViewHolder {
        public String data;
        public TextView tvItem;
        public View shadowBottom;

        public DepartmentListItemHolder(View itemView) {
            super(itemView);
            // Views are looked up directly here, not through ButterKnife.
            tvItem = (TextView) itemView.findViewById(R.id.tvItem);
            shadowBottom = itemView.findViewById(R.id.shadowBottom);
            // One listener per holder; the row's position is read at click time through
            // getAdapterPosition, so it follows recycling.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    setSelection();
                }
            });
        }

        //设置选择的item为当前选择item，并显示该item的内容
        private void setSelection() {
            // Tapping the row that is already selected does nothing and posts no event.
            if (getAdapterPosition() != selectedPos) {
                // The event carries the new position and department name and is posted before the
                // views change.
                EventBus.getDefault().post(new SwitchDepartmentEvent(getAdapterPosition(), data));
                // The previous row is cleared and the tapped row marked by hand, without notifying
                // the adapter.
                currSelectedItem.tvItem.setSelected(false);
                currSelectedItem.shadowBottom.setVisibility(View.INVISIBLE);
                tvItem.setSelected(true);
                shadowBottom.setVisibility(View.VISIBLE);
                currSelectedItem = this;
                // Keeps later bindings consistent, so the marked row stays marked when it scrolls
                // out and back.
                selectedPos = getAdapterPosition();
            }
        }
    }
}
