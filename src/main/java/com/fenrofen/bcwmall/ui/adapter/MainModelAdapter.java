/*
 * Builds the home page as a vertical list of modules, each MainModelParentEntry becoming one row
 * whose look is picked from its type id. getItemViewType turns type_id, and for type 2 also
 * type_show, into a view type. createViewHolder2 inflates the matching layout and holder, and
 * showViewHolder routes the same view type to one loadType method that sizes the row and fills it,
 * mostly by giving a fresh child adapter to the holder's inner RecyclerView. Child clicks open the
 * child's skip URL through ActionUtil, a goods detail page through ARouter, or a fixed web page.
 * Cart buttons go through addCart, which checks login, calls the cart operator and posts an
 * animation event on success.
 */
package com.fenrofen.bcwmall.ui.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.miverio.tools.adapter.BaseAdapter;
import com.miverio.tools.adapter.ViewHolder;
import com.miverio.tools.recyclerview.decoration.GridSpacingItemDecoration;
import com.miverio.tools.recyclerview.decoration.SpaceItemDecoration;
import com.miverio.tools.utils.DensityUtils;
import com.miverio.tools.utils.ScreenUtils;
import com.miverio.tools.utils.StringUtils;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.request.RequestOptions;
import com.fenrofen.bcwmall.App;
import com.fenrofen.bcwmall.R;
import com.fenrofen.bcwmall.api.php.CartAddOperator;
import com.fenrofen.bcwmall.entity.IndexSaleEntry;
import com.fenrofen.bcwmall.entity.MainModelChildEntry;
import com.fenrofen.bcwmall.entity.MainModelParentEntry;
import com.fenrofen.bcwmall.event.AddCartAnimEvent;
import com.fenrofen.bcwmall.ui.adapter.homeholder.ModelHolder1;
import com.fenrofen.bcwmall.ui.adapter.homeholder.ModelHolderDefault;
import com.fenrofen.bcwmall.ui.adapter.homeholder.ModelHolderGoodList;
import com.fenrofen.bcwmall.ui.adapter.homeholder.ModelHolderList;
import com.fenrofen.bcwmall.ui.adapter.homeholder.ModelHolderListModel2;
import com.fenrofen.bcwmall.ui.adapter.homeholder.ModelHolderListModelRelix;
import com.fenrofen.bcwmall.ui.adapter.homeholder.ModelHolderListWithBottomRadius;
import com.fenrofen.bcwmall.ui.adapter.homeholder.ModelHolderListWithLabel;
import com.fenrofen.bcwmall.ui.adapter.homeholder.ModelHolderSale;
import com.fenrofen.bcwmall.ui.adapter.homeholder.ModelHolderTopNews;
import com.fenrofen.bcwmall.utils.ActionUtil;
import com.fenrofen.bcwmall.utils.CommonUtil;
import com.fenrofen.bcwmall.utils.ImageUtil;
import com.fenrofen.bcwmall.widget.BcwBanner;
import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

import org.greenrobot.eventbus.EventBus;

/**
 * Adapter over the home page modules. It keeps no state of its own beyond what BaseAdapter holds.
 * Every bind rebuilds the row's child adapter and click listeners, so a recycled holder never
 * shows a previous module's items.
 */
public class MainModelAdapter extends BaseAdapter<MainModelParentEntry> {

    public MainModelAdapter(Context context) {
        super(context);
    }

    /**
     * Maps each view type from getItemViewType to a holder and layout. Types 201 and 202 share the
     * hot-button holder. Types 4, 6, 7 and 20006 all inflate item_main_model_list into a
     * ModelHolderList and differ only in how they are bound. Any type not listed, including the -1
     * produced for an unknown type_show, gets the deprecated-module layout.
     */
    @Override
    public ViewHolder createViewHolder2(ViewGroup parent, int viewType) {
        ViewHolder viewHolder;
        switch (viewType) {
            case 1:
                viewHolder = new ModelHolder1(LayoutInflater.from(mContext).inflate(R.layout.item_main_model_1,
                        parent, false));
                break;
            case 201:
            case 202:
                viewHolder = new ModelHolderListModel2(LayoutInflater.from(mContext).inflate(R.layout
                        .item_main_model_list_hot_button, parent, false));
                break;
            case 203:
                viewHolder = new ModelHolderListModelRelix(LayoutInflater.from(mContext).inflate(R.layout
                        .item_main_model_list_relix, parent, false));
                break;
            case 4:
                viewHolder = new ModelHolderList(LayoutInflater.from(mContext).inflate(R.layout
                        .item_main_model_list, parent, false));
                break;
            case 5:
                viewHolder = new ModelHolderListWithBottomRadius(LayoutInflater.from(mContext).inflate(R.layout
                        .item_main_model_list_with_bottom_radius, parent, false));
                break;
            case 6:
            case 7:
                viewHolder = new ModelHolderList(LayoutInflater.from(mContext).inflate(R.layout
                        .item_main_model_list, parent, false));
                break;
            case 10004:
                viewHolder = new ModelHolderGoodList(LayoutInflater.from(mContext).inflate(R.layout
                        .item_main_model_good_list, parent, false));
                break;
            case 20001:
                viewHolder = new ModelHolderListWithLabel(LayoutInflater.from(mContext).inflate(R.layout
                        .item_main_model_list_with_label, parent, false));
                break;
            case 20002:
                viewHolder = new ModelHolderSale(LayoutInflater.from(mContext).inflate(R.layout
                        .item_main_model_sale, parent, false));
                break;
            case 20006:
                viewHolder = new ModelHolderList(LayoutInflater.from(mContext).inflate(R.layout
                        .item_main_model_list, parent, false));
                break;
            case 20007:
                viewHolder = new ModelHolderTopNews(LayoutInflater.from(mContext).inflate(R.layout
                        .item_main_model_topnews, parent, false));
                break;
            default:
                viewHolder = new ModelHolderDefault(LayoutInflater.from(mContext).inflate(R.layout
                        .item_main_model_deprecated, parent, false));
                break;
        }
        return viewHolder;
    }


    /**
     * Binds the module at the position by view type. The type is recomputed through
     * getItemViewType here, so the loader it picks is the one for the holder createViewHolder2
     * built. Each loader still checks the holder class with instanceof and does nothing on a
     * mismatch instead of throwing.
     */
    @Override
    public void showViewHolder(ViewHolder viewHolder, int position) {
        MainModelParentEntry entry = getItem(position);
        switch (getItemViewType(position)) {
            case 1:
                loadType1(viewHolder, entry);
                break;
            case 201:
                loadType201(viewHolder, entry);
                break;
            case 202:
                loadType202(viewHolder, entry);
                break;
            case 203:
                loadType203(viewHolder, entry);
                break;
            case 4:
                loadType4(viewHolder, entry);
                break;
            case 5:
                loadType5(viewHolder, entry);
                break;
            case 6:
                loadType6(viewHolder, entry);
                break;
            case 7:
                loadType7(viewHolder, entry);
                break;
            case 10004:
                loadType10004(viewHolder, entry);
                break;
            case 20001:
                loadType20001(viewHolder, entry);
                break;
            case 20002:
                loadType20002(viewHolder, entry);
                break;
            case 20006:
                loadType20006(viewHolder, entry);
                break;
            case 20007:
                loadType20007(viewHolder, entry);
                break;
            default:
                loadTypeDefault(viewHolder, entry);
                break;
        }
    }

    /**
     * The view type is the module's type_id, except for type 2, which is split by type_show. For
     * example, type_id 2 with type_show 1 gives 202, the four-column rectangle grid. Type_id 2
     * with type_show 5 gives -1, which createViewHolder2 and showViewHolder both send to the
     * default branch. Any other type_id, such as 4, passes through unchanged.
     */
    @Override
    public int getItemViewType(int position) {
        int type = getItem(position).getType_id();
        // type 2 is split into sub types by its show style
        if (type == 2)
            switch (getItem(position).getType_show()) {
                case 0:
                    type = 201;
                    break;
                case 1:
                    type = 202;
                    break;
                case 2:
                    type = 203;
                    break;
                default:
                    type = -1;
                    break;
            }
        return type;
    }

    /**
     * Binds the scrolling top-news row. The module's margins go on the container. The switcher
     * gets a callback that, each time it moves on, fills the given item view with tags for the
     * current child and the next child.
     */
    private void loadType20007(ViewHolder viewHolder, MainModelParentEntry entry) {
        if (viewHolder instanceof ModelHolderTopNews) {
            ModelHolderTopNews holder = (ModelHolderTopNews) viewHolder;
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);
            params.setMargins(0, entry.getMargin_up(), 0,
                    entry.getMargin_down());
            holder.llContainer.setLayoutParams(params);
            // The lambda captures this bind's entry, so the children it shows come from the module
            // bound most recently to this holder, as long as setSwitcheNextViewListener replaces
            // any earlier listener. Indexes arriving from the switcher are reduced modulo the list
            // size, so they may grow without bound.
            holder.updownSwitcher.setSwitcheNextViewListener((itemView, curIndex, curColor, nextIndex, nextColor) -> {
                if (itemView == null) {
                    return;
                }
                // With num fixed at 1, the check further down adds the second, next tag only when
                // the module holds at least two children.
                final int num = 1;
                // An empty child list returns here, before any modulo by zero and before any tag
                // is built.
                final int listNum = entry.getData_list().size();
                if (listNum == 0) {
                    return;
                }
                // 当前
                LinearLayout llTag = itemView.findViewById(R.id.ll_tag);
                // The same item view is handed back on later switches, so old tags are removed
                // first; without this each switch would append two more tags.
                llTag.removeAllViews();
                // Wraps the switcher's running index onto the list. With three children and
                // curIndex 7, 7 % 3 gives child 1.
                int curNumIndex = curIndex % listNum;
                MainModelChildEntry curItem = entry.getData_list().get(curNumIndex);
                TextView tv_tag = (TextView) LayoutInflater.from(mContext).inflate(R.layout.item_tag2, llTag, false);
                // Each tag is 24dp high, with 10dp of space on its right to separate it from the
                // next tag.
                LinearLayout.LayoutParams params2 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, DensityUtils.dp2px(mContext, 24));
                params2.setMargins(0, 0, DensityUtils.dp2px(mContext, 10), 0);
                tv_tag.setLayoutParams(params2);
                // Names are truncated to 16 characters by StringUtils.truncate, so long special
                // names fit in one tag.
                tv_tag.setText(StringUtils.truncate(curItem.getSpecial_name(), 16));
                // The skip URL is stored as the view tag, and the click handler reads it back from
                // there, not from curItem.
                tv_tag.setTag(curItem.getSkip_url());
                // curColor comes from the switcher and must be a string Color.parseColor accepts,
                // such as "#RRGGBB". Otherwise parseColor throws IllegalArgumentException inside
                // the callback.
                tv_tag.setTextColor(Color.parseColor(curColor));
                llTag.addView(tv_tag);
                tv_tag.setOnClickListener(v -> {
                    ActionUtil.go(mContext, tv_tag.getTag().toString());
                });
                // Stops after the current tag when only one child exists. With listNum 1, 1 < 2
                // holds, so there is no next tag.
                if (listNum < num + 1) {
                    return;
                }
                // 下一个
                nextIndex = nextIndex % listNum;
                MainModelChildEntry nextItem = entry.getData_list().get(nextIndex);
                TextView tv_next_tag = (TextView) LayoutInflater.from(mContext).inflate(R.layout.item_tag2, llTag, false);
                LinearLayout.LayoutParams params3 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, DensityUtils.dp2px(mContext, 24));
                params3.setMargins(0, 0, DensityUtils.dp2px(mContext, 10), 0);
                tv_next_tag.setLayoutParams(params2);
                tv_next_tag.setText(StringUtils.truncate(nextItem.getSpecial_name(), 16));
                tv_next_tag.setTag(nextItem.getSkip_url());
                tv_next_tag.setTextColor(Color.parseColor(nextColor));
                // The next tag sits in the same ll_tag row, to the right of the current one, and
                // navigates to its own skip URL when clicked.
                llTag.addView(tv_next_tag);
                tv_next_tag.setOnClickListener(v -> {
                    ActionUtil.go(mContext, tv_next_tag.getTag().toString());
                });
            });
            // Gives the switcher the layout for its item views. The callback above expects those
            // views to contain the ll_tag container it fills.
            holder.updownSwitcher.setContentLayout(R.layout.item_main_model_20007);
        }
    }

    /**
     * Binds the banner module. It sets the margins, sizes the banner to the screen width minus
     * 20dp, derives its height, and wires the image loading and the click navigation.
     */
    private void loadType1(ViewHolder viewHolder, MainModelParentEntry entry) {
        if (viewHolder instanceof ModelHolder1) {
            ModelHolder1 holder = (ModelHolder1) viewHolder;
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);
            params.setMargins(0, entry.getMargin_up(), 0,
                    entry.getMargin_down());
            holder.bannerView.setLayoutParams(params);
            // When both a width and a height are given, the height follows their ratio. Otherwise
            // it is 0.48 of the banner width. On a 1080px screen at density 3, 20dp is 60px, so
            // the width is 1020 and the fallback height is (int) 489.6 = 489.
            if (entry.getWide() > 0 && entry.getHigh() > 0) {
                holder.bannerView.getLayoutParams().width = ScreenUtils.getScreenWidth(mContext) - DensityUtils.dp2px(mContext, 20);
                holder.bannerView.getLayoutParams().height = (int) (entry.getHigh() / entry.getWide() * (ScreenUtils.getScreenWidth(mContext) - DensityUtils.dp2px(mContext, 20)));
            } else {
                holder.bannerView.getLayoutParams().width = ScreenUtils.getScreenWidth(mContext) - DensityUtils.dp2px(mContext, 20);
                holder.bannerView.getLayoutParams().height = (int) ((ScreenUtils.getScreenWidth(mContext) - DensityUtils.dp2px(mContext, 20)) * 0.48);
            }

            // Auto-play is turned on only when there are at least two banner images. A single
            // image stays still.
            holder.bannerView.setAutoPlayAble(entry.getData_list().size() > 1);
            // Each page image is center-cropped first and then rounded on all four corners with a
            // 10dp radius. MultiTransformation applies them in that order, so the corners are cut
            // from the cropped image.
            holder.bannerView.setAdapter((BcwBanner.Adapter<ImageView, MainModelChildEntry>) (banner, itemView, model, position) -> {
                int radius = DensityUtils.dp2px(mContext, 10);
                final RoundedCornersTransformation transformation = new RoundedCornersTransformation(radius, 0,
                        RoundedCornersTransformation.CornerType.ALL);
                MultiTransformation<Bitmap> multi = new MultiTransformation<>(new CenterCrop(), transformation);
                ImageUtil.getInstance().loadNormalImage(mContext, model.getImage_url(), itemView, RequestOptions.bitmapTransform(multi));
            });
            // Hands the child list to the banner. The second argument is passed as null, and the
            // adapter above reads each image URL from the MainModelChildEntry it receives.
            holder.bannerView.setData(entry.getData_list(), null);
            holder.bannerView.setDelegate(new BcwBanner.Delegate() {
                @Override
                public void onBannerItemClick(BcwBanner banner, View itemView, @Nullable Object model, int position) {
                    MainModelChildEntry entry = (MainModelChildEntry) model;
                    ActionUtil.go(mContext, entry.getSkip_url());
                }
            });
        }
    }

    /**
     * Binds the round-icon grid, type_id 2 with type_show 0. It sets the container margins, picks
     * the column count from the number of children, replaces the spacing decoration, and gives the
     * list a new ModelType2CircleAdapter.
     */
    private void loadType201(ViewHolder viewHolder, MainModelParentEntry entry) {
        if (viewHolder instanceof ModelHolderListModel2) {
            ModelHolderListModel2 holder = (ModelHolderListModel2) viewHolder;
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);
            params.setMargins(0, entry.getMargin_up(), 0,
                    entry.getMargin_down());
            holder.llContainer.setLayoutParams(params);
            // Five or more children give a fixed five-column grid that wraps into more rows. Fewer
            // children give one column per child, so a module of three fills one row of three.
            if (entry.getData_list().size() >= 5) {
                holder.rcList.setLayoutManager(new GridLayoutManager(mContext, 5));
                // Spacing replaces any decoration at index 0, so rebinding a recycled holder
                // neither stacks it nor keeps an old column count. Type 202, which shares this
                // holder, does the same; the other modules add it only when the list has no
                // decoration or none at index 0.
                if (holder.rcList.getItemDecorationCount() > 0) {
                    if (holder.rcList.getItemDecorationAt(0) != null) {
                        holder.rcList.removeItemDecorationAt(0);
                    }
                    holder.rcList.addItemDecoration(new GridSpacingItemDecoration(mContext, 5, 15, true));
                } else
                    holder.rcList.addItemDecoration(new GridSpacingItemDecoration(mContext, 5, 15, true));
            } else {
                // GridLayoutManager throws IllegalArgumentException for a span count below 1, so
                // an empty list still gets one column.
                holder.rcList.setLayoutManager(new GridLayoutManager(mContext, Math.max(1, entry.getData_list().size())));
                if (holder.rcList.getItemDecorationCount() > 0) {
                    if (holder.rcList.getItemDecorationAt(0) != null) {
                        holder.rcList.removeItemDecorationAt(0);
                    }
                    holder.rcList.addItemDecoration(new GridSpacingItemDecoration(mContext, entry.getData_list().size(), 15, true));
                } else
                    holder.rcList.addItemDecoration(new GridSpacingItemDecoration(mContext, entry.getData_list().size(), 15, true));
            }
            // Each bind creates a new child adapter, and a click on any icon opens that child's
            // skip URL. Long clicks are ignored.
            ModelType2CircleAdapter adapter = new ModelType2CircleAdapter(mContext);
            adapter.setOnItemClickListener(new OnItemClickListener<MainModelChildEntry>() {
                @Override
                public void onItemClick(View view, int position, MainModelChildEntry entry) {
                    ActionUtil.go(mContext, entry.getSkip_url());
                }

                @Override
                public void onItemLongClick(View view, int position, MainModelChildEntry entry) {

                }
            });
            holder.rcList.setAdapter(adapter);
            // Nested scrolling is off so the inner grid does not scroll on its own and the outer
            // home list scrolls as one page.
            holder.rcList.setNestedScrollingEnabled(false);
            // This adapter's computeIconWidth takes the column count, min(size, 5) and at least 1,
            // not a pixel width as the rectangle adapter does.
            adapter.computeIconWidth(Math.max(1, Math.min(entry.getData_list().size(), 5)));
            // The items are set after computeIconWidth, so the size is in place before
            // notifyDataSetChanged makes the grid lay out its cells.
            adapter.setItem(entry.getData_list());
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Binds the rectangle-button grid, type_id 2 with type_show 1. It is built the same way as
     * type 201, but with a four-column cap, 5 instead of 15 for the spacing, and
     * ModelType2RectangleAdapter.
     */
    private void loadType202(ViewHolder viewHolder, MainModelParentEntry entry) {
        if (viewHolder instanceof ModelHolderListModel2) {
            ModelHolderListModel2 holder = (ModelHolderListModel2) viewHolder;
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);
            params.setMargins(0, entry.getMargin_up(), 0,
                    entry.getMargin_down());
            holder.llContainer.setLayoutParams(params);
            // Four or more children give four columns. Fewer give one column per child, with at
            // least one column.
            if (entry.getData_list().size() >= 4) {
                holder.rcList.setLayoutManager(new GridLayoutManager(mContext, 4));
                // The decoration at index 0 is dropped and a new one is added, so a recycled
                // holder never stacks decorations or keeps a column count from an earlier bind.
                if (holder.rcList.getItemDecorationCount() > 0) {
                    if (holder.rcList.getItemDecorationAt(0) != null) {
                        holder.rcList.removeItemDecorationAt(0);
                    }
                    holder.rcList.addItemDecoration(new GridSpacingItemDecoration(mContext, 4, 5, true));
                } else
                    holder.rcList.addItemDecoration(new GridSpacingItemDecoration(mContext, 4, 5, true));
            } else {
                holder.rcList.setLayoutManager(new GridLayoutManager(mContext, Math.max(1, entry.getData_list().size())));
                if (holder.rcList.getItemDecorationCount() > 0) {
                    if (holder.rcList.getItemDecorationAt(0) != null) {
                        holder.rcList.removeItemDecorationAt(0);
                    }
                    holder.rcList.addItemDecoration(new GridSpacingItemDecoration(mContext, entry.getData_list().size(), 5, true));
                } else
                    holder.rcList.addItemDecoration(new GridSpacingItemDecoration(mContext, entry.getData_list().size(), 5, true));
            }
            ModelType2RectangleAdapter adapter = new ModelType2RectangleAdapter(mContext);
            adapter.setOnItemClickListener(new OnItemClickListener<MainModelChildEntry>() {
                @Override
                public void onItemClick(View view, int position, MainModelChildEntry entry) {
                    ActionUtil.go(mContext, entry.getSkip_url());
                }

                @Override
                public void onItemLongClick(View view, int position, MainModelChildEntry entry) {

                }
            });
            holder.rcList.setAdapter(adapter);
            holder.rcList.setNestedScrollingEnabled(false);
            // Here the width is in pixels: the screen width less 35dp, split over four cells. On a
            // 1080px screen at density 3, 35dp is 105px, so (1080 - 105) / 4.0 = 243.75 is cast to
            // 243.
            adapter.computeIconWidth((int) ((ScreenUtils.getScreenWidth(mContext) - DensityUtils.dp2px(mContext, 35)) / 4.0));
            adapter.setItem(entry.getData_list());
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Binds the two-part module, type_id 2 with type_show 2. The first five children appear as a
     * five-column row of round icons, and every child after them appears in a four-column grid of
     * rectangles.
     */
    private void loadType203(ViewHolder viewHolder, MainModelParentEntry entry) {
        if (viewHolder instanceof ModelHolderListModelRelix) {
            ModelHolderListModelRelix holder = (ModelHolderListModelRelix) viewHolder;
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);
            params.setMargins(0, entry.getMargin_up(), 0,
                    entry.getMargin_down());
            holder.llContainer.setLayoutParams(params);

            holder.rcList1.setLayoutManager(new GridLayoutManager(mContext, 5));
            // This list keeps any decoration it already has at index 0. A new spacing decoration
            // is added only when there is none, so on rebinding the first one stays as it was.
            if (holder.rcList1.getItemDecorationCount() > 0) {
                if (holder.rcList1.getItemDecorationAt(0) == null) {
                    holder.rcList1.addItemDecoration(new GridSpacingItemDecoration(mContext, 5, 15, true));
                }
            } else
                holder.rcList1.addItemDecoration(new GridSpacingItemDecoration(mContext, 5, 15, true));

            ModelType2CircleAdapter adapter = new ModelType2CircleAdapter(mContext);
            adapter.setOnItemClickListener(new OnItemClickListener<MainModelChildEntry>() {
                @Override
                public void onItemClick(View view, int position, MainModelChildEntry entry) {
                    ActionUtil.go(mContext, entry.getSkip_url());
                }

                @Override
                public void onItemLongClick(View view, int position, MainModelChildEntry entry) {

                }
            });
            holder.rcList1.setAdapter(adapter);
            holder.rcList1.setNestedScrollingEnabled(false);
            // The round-icon adapter receives the column count, 5, to match the grid above.
            adapter.computeIconWidth(5);
            // The module must hold at least five children. subList(0, 5) throws
            // IndexOutOfBoundsException on a shorter list, and it returns a view backed by the
            // entry's own list.
            adapter.setItem(entry.getData_list().subList(0, 5));
            adapter.notifyDataSetChanged();

            // Same pattern for the second grid: four columns, spacing 5, added only when no
            // decoration is present at index 0.
            holder.rcList2.setLayoutManager(new GridLayoutManager(mContext, 4));
            if (holder.rcList2.getItemDecorationCount() > 0) {
                if (holder.rcList2.getItemDecorationAt(0) == null) {
                    holder.rcList2.addItemDecoration(new GridSpacingItemDecoration(mContext, 4, 5, true));
                }
            } else
                holder.rcList2.addItemDecoration(new GridSpacingItemDecoration(mContext, 4, 5, true));
            ModelType2RectangleAdapter adapter2 = new ModelType2RectangleAdapter(mContext);
            adapter2.setOnItemClickListener(new OnItemClickListener<MainModelChildEntry>() {
                @Override
                public void onItemClick(View view, int position, MainModelChildEntry entry) {
                    ActionUtil.go(mContext, entry.getSkip_url());
                }

                @Override
                public void onItemLongClick(View view, int position, MainModelChildEntry entry) {

                }
            });
            holder.rcList2.setAdapter(adapter2);
            holder.rcList2.setNestedScrollingEnabled(false);
            // The rectangle cells use the same pixel width as type 202: a quarter of the screen
            // width less 35dp.
            adapter2.computeIconWidth((int) ((ScreenUtils.getScreenWidth(mContext) - DensityUtils.dp2px(mContext, 35)) / 4.0));
            // Everything from index 5 to the end. With exactly five children this range is empty,
            // so the rectangle grid shows nothing.
            adapter2.setItem(entry.getData_list().subList(5, entry.getData_list().size()));
            adapter2.notifyDataSetChanged();
        }
    }

    /**
     * Binds a two-column goods grid. Unlike the banner and grid modules, it applies all four
     * margins directly to the RecyclerView, and it also gives each goods card a cart button.
     */
    private void loadType4(ViewHolder viewHolder, MainModelParentEntry entry) {
        if (viewHolder instanceof ModelHolderList) {
            ModelHolderList holder = (ModelHolderList) viewHolder;
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);
            params.setMargins(entry.getMargin_left(), entry.getMargin_up(), entry.getMargin_right(),
                    entry.getMargin_down());
            holder.rcList.setLayoutParams(params);
            // Two columns, and the 10-unit spacing decoration is added only when no decoration is
            // at index 0.
            holder.rcList.setLayoutManager(new GridLayoutManager(mContext, 2));
            if (holder.rcList.getItemDecorationCount() > 0) {
                if (holder.rcList.getItemDecorationAt(0) == null) {
                    holder.rcList.addItemDecoration(new GridSpacingItemDecoration(mContext, 2, 10));
                }
            } else
                holder.rcList.addItemDecoration(new GridSpacingItemDecoration(mContext, 2, 10));
            ModelType4Adapter adapter = new ModelType4Adapter(mContext);
            // The width of each card is the screen width less the left and right margins and 10dp
            // of gap, halved. On a 1080px screen at density 3 with margins of 30px, (1080 - 30 -
            // 30 - 30) / 2.0 = 495. The module's VIP level is passed along with it.
            adapter.computeWidth((int) ((ScreenUtils.getScreenWidth(mContext)
                    - entry.getMargin_left()
                    - entry.getMargin_right()
                    - DensityUtils.dp2px(mContext, 10)) / 2.0), entry.getVip_level());
            adapter.setOnItemClickListener(new OnItemClickListener<MainModelChildEntry>() {
                @Override
                public void onItemClick(View view, int position, MainModelChildEntry entry) {
                    ActionUtil.go(mContext, entry.getSkip_url());
                }

                @Override
                public void onItemLongClick(View view, int position, MainModelChildEntry entry) {

                }
            });
            // A tap on a card's cart icon adds that goods id to the cart. The ImageView is passed
            // on so a successful add can animate from it.
            adapter.setOnCartClickListener(new ModelType4Adapter.OnCartClickListener() {
                @Override
                public void onCartClick(ImageView view, int position, MainModelChildEntry entry) {
                    addCart(view, entry.getGoods_id());
                }
            });
            holder.rcList.setAdapter(adapter);
            holder.rcList.setNestedScrollingEnabled(false);
            adapter.setItem(entry.getData_list());
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Binds a horizontally scrolling goods strip with its own margins, 10dp between items, cart
     * buttons, and click-through to each child's skip URL.
     */
    private void loadType5(ViewHolder viewHolder, MainModelParentEntry entry) {
        if (viewHolder instanceof ModelHolderListWithBottomRadius) {
            ModelHolderListWithBottomRadius holder = (ModelHolderListWithBottomRadius) viewHolder;
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);
            params.setMargins(entry.getMargin_left(), entry.getMargin_up(), entry.getMargin_right(),
                    entry.getMargin_down());
            holder.rcList.setLayoutParams(params);

            // Horizontal orientation makes the module one row that scrolls sideways inside the
            // vertical home list.
            final LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
            linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);

            if (holder.rcList.getItemDecorationCount() > 0) {
                if (holder.rcList.getItemDecorationAt(0) == null) {
                    holder.rcList.addItemDecoration(new SpaceItemDecoration(DensityUtils.dp2px(mContext, 10)));
                }
            } else
                holder.rcList.addItemDecoration(new SpaceItemDecoration(DensityUtils.dp2px(mContext, 10)));

            holder.rcList.setLayoutManager(linearLayoutManager);

            ModelType5Adapter adapter = new ModelType5Adapter(mContext);
            // The item width is the available width less 40dp, times 5/16, so a little over three
            // items show at once. On a 1080px screen at density 3 with no margins, (1080 - 120) *
            // 5 / 16.0 = 300.
            adapter.computeWidth((int) ((ScreenUtils.getScreenWidth(mContext)
                    - entry.getMargin_left()
                    - entry.getMargin_right()
                    - DensityUtils.dp2px(mContext, 40)) * 5 / 16.0), entry.getVip_level());
            adapter.setOnItemClickListener(new OnItemClickListener<MainModelChildEntry>() {
                @Override
                public void onItemClick(View view, int position, MainModelChildEntry entry) {
                    ActionUtil.go(mContext, entry.getSkip_url());
                }

                @Override
                public void onItemLongClick(View view, int position, MainModelChildEntry entry) {

                }
            });
            adapter.setOnCartClickListener(new ModelType5Adapter.OnCartClickListener() {
                @Override
                public void onCartClick(ImageView view, int position, MainModelChildEntry entry) {
                    addCart(view, entry.getGoods_id());
                }
            });
            holder.rcList.setAdapter(adapter);
            holder.rcList.setNestedScrollingEnabled(false);
            adapter.setItem(entry.getData_list());
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Binds a vertical list of full-width images. Each image is as wide as the screen less the
     * module's side margins, and its height is derived from that width.
     */
    private void loadType6(ViewHolder viewHolder, MainModelParentEntry entry) {
        if (viewHolder instanceof ModelHolderList) {
            ModelHolderList holder = (ModelHolderList) viewHolder;
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);
            params.setMargins(entry.getMargin_left(), entry.getMargin_up(), entry.getMargin_right(),
                    entry.getMargin_down());
            holder.rcList.setLayoutParams(params);
            holder.rcList.setLayoutManager(new LinearLayoutManager(mContext));
            ModelType6Adapter adapter = new ModelType6Adapter(mContext);
            // The height follows the module's height-to-width ratio when both are positive, and
            // falls back to 0.48 of the width. On a 1080px screen with no margins, the fallback is
            // (int) 518.4 = 518.
            if (entry.getWide() > 0 && entry.getHigh() > 0) {
                adapter.computeIconHeight((int) (entry.getHigh() / entry.getWide() * (ScreenUtils.getScreenWidth(mContext)
                        - entry.getMargin_left()
                        - entry.getMargin_right())));
            } else {
                adapter.computeIconHeight((int) ((ScreenUtils.getScreenWidth(mContext)
                        - entry.getMargin_left()
                        - entry.getMargin_right()) * 0.48));
            }
            adapter.setOnItemClickListener(new OnItemClickListener<MainModelChildEntry>() {
                @Override
                public void onItemClick(View view, int position, MainModelChildEntry entry) {
                    ActionUtil.go(mContext, entry.getSkip_url());
                }

                @Override
                public void onItemLongClick(View view, int position, MainModelChildEntry entry) {

                }
            });
            holder.rcList.setAdapter(adapter);
            holder.rcList.setNestedScrollingEnabled(false);
            adapter.setItem(entry.getData_list());
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Binds a two-column image grid. Each cell is half the width left after the side margins, and
     * its height is derived from that half.
     */
    private void loadType7(ViewHolder viewHolder, MainModelParentEntry entry) {
        if (viewHolder instanceof ModelHolderList) {
            ModelHolderList holder = (ModelHolderList) viewHolder;
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);
            params.setMargins(entry.getMargin_left(), entry.getMargin_up(), entry.getMargin_right(),
                    entry.getMargin_down());
            holder.rcList.setLayoutParams(params);
            holder.rcList.setLayoutManager(new GridLayoutManager(mContext, 2));
            ModelType7Adapter adapter = new ModelType7Adapter(mContext);
            // Integer division halves the width. On a 1080px screen with margins of 20px, (1080 -
            // 20 - 20) / 2 = 520.
            int icon_width = (ScreenUtils.getScreenWidth(mContext) -
                    entry.getMargin_left() - entry.getMargin_right()) / 2;
            if (entry.getWide() > 0 && entry.getHigh() > 0) {
                adapter.computeIcon(icon_width, (int) (entry.getHigh() / entry.getWide() * icon_width));
            } else {
                // Without a given size, the height uses a 228:450 ratio. A 520px cell becomes
                // (int) (520 * 228.0 / 450) = 263.
                adapter.computeIcon(icon_width, (int) (icon_width * 228.0 / 450));
            }
            adapter.setOnItemClickListener(new OnItemClickListener<MainModelChildEntry>() {
                @Override
                public void onItemClick(View view, int position, MainModelChildEntry entry) {
                    ActionUtil.go(mContext, entry.getSkip_url());
                }

                @Override
                public void onItemLongClick(View view, int position, MainModelChildEntry entry) {

                }
            });
            holder.rcList.setAdapter(adapter);
            holder.rcList.setNestedScrollingEnabled(false);
            adapter.setItem(entry.getData_list());
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Binds the goods-list module. No margins are applied to it. Clicks open the goods detail page
     * by id instead of a skip URL, and cart buttons go through addCart.
     */
    private void loadType10004(ViewHolder viewHolder, MainModelParentEntry entry) {
        if (viewHolder instanceof ModelHolderGoodList) {
            ModelHolderGoodList holder = (ModelHolderGoodList) viewHolder;
            holder.rcList.setLayoutManager(new GridLayoutManager(mContext, 2));
            if (holder.rcList.getItemDecorationCount() > 0) {
                if (holder.rcList.getItemDecorationAt(0) == null) {
                    holder.rcList.addItemDecoration(new GridSpacingItemDecoration(mContext, 2, 10));
                }
            } else
                holder.rcList.addItemDecoration(new GridSpacingItemDecoration(mContext, 2, 10));
            ModelType10004Adapter adapter = new ModelType10004Adapter(mContext);
            // Only the VIP level is passed here. Unlike type 4, no pixel width is computed in this
            // adapter.
            adapter.computeWidth(entry.getVip_level());
            adapter.setOnItemClickListener(new OnItemClickListener<MainModelChildEntry>() {
                @Override
                public void onItemClick(View view, int position, MainModelChildEntry entry) {
                    // Opens the goods detail route and passes the child's goods id as the int
                    // extra "id".
                    ARouter.getInstance()
                            .build("/bcwmall/data-list/detail-goods")
                            .withInt("id", entry.getGoods_id())
                            .navigation();
                }

                @Override
                public void onItemLongClick(View view, int position, MainModelChildEntry entry) {

                }
            });
            adapter.setOnCartClickListener(new ModelType10004Adapter.OnCartClickListener() {
                @Override
                public void onCartClick(ImageView view, int position, MainModelChildEntry entry) {
                    addCart(view, entry.getGoods_id());
                }
            });
            holder.rcList.setAdapter(adapter);
            holder.rcList.setNestedScrollingEnabled(false);
            // Unlike the other modules, the children are appended with addItemLast and announced
            // as an inserted range instead of a full refresh. The start index of that range is
            // computed from the adapter's size after the append.
            adapter.addItemLast(entry.getData_list());
            adapter.notifyItemRangeInserted(adapter.isEmpty() ? 0 : adapter.getDatas().size() - 1,
                    entry.getData_list().size());
        }
    }

    /**
     * Binds a titled vertical goods list. The container takes all four margins, a label shows the
     * module title, and clicks open goods details.
     */
    private void loadType20001(ViewHolder viewHolder, MainModelParentEntry entry) {
        if (viewHolder instanceof ModelHolderListWithLabel) {
            ModelHolderListWithLabel holder = (ModelHolderListWithLabel) viewHolder;

            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);
            params.setMargins(entry.getMargin_left(), entry.getMargin_up(), entry.getMargin_right(),
                    entry.getMargin_down());
            holder.llContainer.setLayoutParams(params);

            // TextUtils.isEmpty is true for both null and "", so a missing title shows the fixed
            // default label instead.
            holder.tvLabel.setText(!TextUtils.isEmpty(entry.getTitle()) ? entry.getTitle() : "爆款推荐");
            // A vertical list with 10dp spacing, added only when no decoration is present at index
            // 0.
            final LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
            linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            holder.rcList.setLayoutManager(linearLayoutManager);
            if (holder.rcList.getItemDecorationCount() > 0) {
                if (holder.rcList.getItemDecorationAt(0) == null) {
                    holder.rcList.addItemDecoration(new SpaceItemDecoration(DensityUtils.dp2px(mContext, 10)));
                }
            } else
                holder.rcList.addItemDecoration(new SpaceItemDecoration(DensityUtils.dp2px(mContext, 10)));
            ModelType20001Adapter adapter = new ModelType20001Adapter(mContext);
            adapter.setOnItemClickListener(new OnItemClickListener<MainModelChildEntry>() {
                @Override
                public void onItemClick(View view, int position, MainModelChildEntry entry) {
                    ARouter.getInstance()
                            .build("/bcwmall/data-list/detail-goods")
                            .withInt("id", entry.getGoods_id())
                            .navigation();
                }

                @Override
                public void onItemLongClick(View view, int position, MainModelChildEntry entry) {

                }
            });
            // The cart icon calls addCart with the tapped view and the child's goods id, the same
            // as types 4, 5 and 10004.
            adapter.setOnCartClickListener(new ModelType20001Adapter.OnCartClickListener() {
                @Override
                public void onCartClick(ImageView view, int position, MainModelChildEntry entry) {
                    addCart(view, entry.getGoods_id());
                }
            });
            holder.rcList.setAdapter(adapter);
            holder.rcList.setNestedScrollingEnabled(false);
            adapter.setItem(entry.getData_list());
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Binds the sale module. Its items come from getIndexSaleData, not from the child list, so the
     * click listener is typed to IndexSaleEntry.GoodsBean. The row gets no margins and no cart
     * listener.
     */
    private void loadType20002(ViewHolder viewHolder, MainModelParentEntry entry) {
        if (viewHolder instanceof ModelHolderSale) {
            ModelHolderSale holder = (ModelHolderSale) viewHolder;
            final LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
            linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            holder.rcList.setLayoutManager(linearLayoutManager);
            if (holder.rcList.getItemDecorationCount() > 0) {
                if (holder.rcList.getItemDecorationAt(0) == null) {
                    holder.rcList.addItemDecoration(new SpaceItemDecoration(DensityUtils.dp2px(mContext, 10)));
                }
            } else
                holder.rcList.addItemDecoration(new SpaceItemDecoration(DensityUtils.dp2px(mContext, 10)));
            ModelType20002Adapter adapter = new ModelType20002Adapter(mContext);
            // The sale adapter receives only the VIP level before its items are set.
            adapter.computeWidth(entry.getVip_level());
            adapter.setOnItemClickListener(new OnItemClickListener<IndexSaleEntry.GoodsBean>() {
                @Override
                public void onItemClick(View view, int position, IndexSaleEntry.GoodsBean entry) {
                    // A sale item opens the same goods detail route, keyed by the sale goods' id.
                    ARouter.getInstance()
                            .build("/bcwmall/data-list/detail-goods")
                            .withInt("id", entry.getGoods_id())
                            .navigation();
                }

                @Override
                public void onItemLongClick(View view, int position, IndexSaleEntry.GoodsBean entry) {

                }
            });
            holder.rcList.setAdapter(adapter);
            holder.rcList.setNestedScrollingEnabled(false);
            adapter.setItem(entry.getIndexSaleData());
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Binds a list of full-width images sized exactly like type 6, with the same
     * ModelType6Adapter.
     */
    private void loadType20006(ViewHolder viewHolder, MainModelParentEntry entry) {
        if (viewHolder instanceof ModelHolderList) {
            ModelHolderList holder = (ModelHolderList) viewHolder;
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);
            params.setMargins(entry.getMargin_left(), entry.getMargin_up(), entry.getMargin_right(),
                    entry.getMargin_down());
            holder.rcList.setLayoutParams(params);
            holder.rcList.setLayoutManager(new LinearLayoutManager(mContext));
            ModelType6Adapter adapter = new ModelType6Adapter(mContext);
            // As in type 6, the height comes from the module's ratio when both dimensions are
            // positive, and otherwise is 0.48 of the available width.
            if (entry.getWide() > 0 && entry.getHigh() > 0) {
                adapter.computeIconHeight((int) (entry.getHigh() / entry.getWide() * (ScreenUtils.getScreenWidth(mContext)
                        - entry.getMargin_left()
                        - entry.getMargin_right())));
            } else {
                adapter.computeIconHeight((int) ((ScreenUtils.getScreenWidth(mContext)
                        - entry.getMargin_left()
                        - entry.getMargin_right()) * 0.48));
            }
            adapter.setOnItemClickListener(new OnItemClickListener<MainModelChildEntry>() {
                @Override
                public void onItemClick(View view, int position, MainModelChildEntry entry) {
                    // Every image in this module opens the same web page, whatever child was
                    // clicked. The child's skip URL is not read.
                    ActionUtil.goWeb("act/newPeople");
                }

                @Override
                public void onItemLongClick(View view, int position, MainModelChildEntry entry) {

                }
            });
            holder.rcList.setAdapter(adapter);
            holder.rcList.setNestedScrollingEnabled(false);
            adapter.setItem(entry.getData_list());
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Adds one goods id to the cart for the signed-in user, or sends the user to the login route.
     * On success it posts an AddCartAnimEvent carrying the tapped icon for whatever subscribes on
     * the default EventBus. On failure it either routes to login or shows the response text as a
     * toast.
     */
    private void addCart(ImageView view, int goodsId) {
        // The login check comes first, so a signed-out user goes straight to the login route
        // without any request being made.
        if (App.getInstance().isLogin()) {
            final CartAddOperator operator = new CartAddOperator(mContext);
            // The operator gets 1 and the goods id as its parameters before onReq is called.
            operator.setParams(1, goodsId);
            operator.onReq((success, response) -> {
                // The callback's success flag picks the branch. The error code is read from the
                // operator itself after the request has finished.
                if (success) {
                    EventBus.getDefault().post(new AddCartAnimEvent(view));
                } else {
                    // 1003: the login has expired
                    if (operator.getCode() == 1003) {
                        ARouter.getInstance()
                                .build("/bcwmall/appLogin").navigation();
                    } else
                        CommonUtil.showToast(mContext, response.toString());
                }
            });
        } else
            ARouter.getInstance()
                    .build("/bcwmall/appLogin").navigation();
    }


    /**
     * Fallback for view types the adapter does not handle. It only fills the name text with the
     * deprecation string, and it skips holders of any other class.
     */
    private void loadTypeDefault(ViewHolder viewHolder, MainModelParentEntry entry) {
        if (viewHolder instanceof ModelHolderDefault) {
            ((ModelHolderDefault) viewHolder).tvName.setText(R.string.deprecate_description);
        }
    }
}
