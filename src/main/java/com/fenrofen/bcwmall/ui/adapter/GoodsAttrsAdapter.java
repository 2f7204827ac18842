package com.fenrofen.bcwmall.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.miverio.tools.adapter.BaseAdapter;
import com.miverio.tools.adapter.ViewHolder;
import com.fenrofen.bcwmall.R;
import com.fenrofen.bcwmall.entity.CartSkuEntry;
import com.fenrofen.bcwmall.widget.SKUInterface;
import com.wefika.flowlayout.FlowLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 商品规格列表
 * One row per attribute, one tag per value. The rows come from the stock names: stock_sn_str
 * "红色,XL" puts 红色 in row 0 and XL in row 1. A value that no stock has together with the values
 * chosen in the other rows is disabled. Every change reports the chosen names (joined with ","
 * they equal a stock_sn_str once every row is chosen) and their labels, "" for a row not chosen.
 */
public class GoodsAttrsAdapter extends BaseAdapter<List<String>> {

    private SKUInterface skuInterface;
    private List<CartSkuEntry.StockBean> stocks = new ArrayList<>();
    /** 每一行已选的值，未选为null */
    private String[] selected = new String[0];

    public GoodsAttrsAdapter(Context context) {
        super(context);
    }

    public void setSKUInterface(SKUInterface skuInterface) {
        this.skuInterface = skuInterface;
    }

    /**
     * The values of the stock whose goods_id is goodsId start chosen.
     */
    public void setDatas(int goodsId, CartSkuEntry entry) {
        stocks = entry.getStock() == null ? new ArrayList<>() : entry.getStock();
        List<List<String>> rows = new ArrayList<>();
        String[] initial = new String[0];
        for (CartSkuEntry.StockBean stock : stocks) {
            String[] names = stock.getStock_sn_str().split(",");
            for (int i = 0; i < names.length; i++) {
                if (rows.size() <= i) {
                    rows.add(new ArrayList<>());
                }
                if (!rows.get(i).contains(names[i])) {
                    rows.get(i).add(names[i]);
                }
            }
            if (stock.getGoods_id() == goodsId) {
                initial = names;
            }
        }
        setItem(rows);
        selected = new String[rows.size()];
        System.arraycopy(initial, 0, selected, 0, initial.length);
        notifyDataSetChanged();
        report(true);
    }

    /**
     * Whether some stock has value in row and the values chosen in every other row.
     */
    private boolean isAvailable(int row, String value) {
        for (CartSkuEntry.StockBean stock : stocks) {
            String[] names = stock.getStock_sn_str().split(",");
            boolean match = row < names.length && names[row].equals(value);
            for (int i = 0; match && i < selected.length; i++) {
                if (i != row && selected[i] != null) {
                    match = i < names.length && names[i].equals(selected[i]);
                }
            }
            if (match) {
                return true;
            }
        }
        return false;
    }

    private void report(boolean checked) {
        if (skuInterface == null) {
            return;
        }
        String[] names = new String[selected.length];
        String[] labels = new String[selected.length];
        for (int i = 0; i < selected.length; i++) {
            names[i] = selected[i] == null ? "" : selected[i];
            labels[i] = selected[i] == null ? "" : " " + selected[i];
        }
        if (checked) {
            skuInterface.selectedAttribute(names, labels);
        } else {
            skuInterface.uncheckAttribute(names, labels);
        }
    }

    @Override
    protected void showViewHolder(ViewHolder holder, int position) {
        AttrsHolder attrsHolder = (AttrsHolder) holder;
        // Holders are reused, so the previous row's tags are cleared first.
        attrsHolder.flowAttrs.removeAllViews();
        for (String value : getItem(position)) {
            TextView tvValue = (TextView) mInflater.inflate(R.layout.item_goods_attr_value, attrsHolder.flowAttrs, false);
            tvValue.setText(value);
            tvValue.setSelected(value.equals(selected[position]));
            tvValue.setEnabled(isAvailable(position, value));
            tvValue.setOnClickListener(v -> {
                boolean checked = !value.equals(selected[position]);
                selected[position] = checked ? value : null;
                notifyDataSetChanged();
                report(checked);
            });
            attrsHolder.flowAttrs.addView(tvValue);
        }
    }

    @Override
    protected ViewHolder createViewHolder2(ViewGroup parent, int viewType) {
        return new AttrsHolder(mInflater.inflate(R.layout.item_goods_attrs, parent, false));
    }

    static class AttrsHolder extends ViewHolder {
        FlowLayout flowAttrs;

        AttrsHolder(View view) {
            super(view);
            flowAttrs = view.findViewById(R.id.flow_attrs);
        }
    }
}
