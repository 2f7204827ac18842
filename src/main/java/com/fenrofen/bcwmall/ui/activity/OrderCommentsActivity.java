/*
 * Screen for writing or viewing an order's per-goods comments. It loads the order's comment
 * entries into a vertical list whose adapter calls back to submit a comment, add images from a
 * picker, or preview local or already-posted images. Submitting uploads the entry's local images
 * one at a time to Qiniu, collects their URLs, then sends the text with those URLs. On success the
 * list reloads, and once every entry is commented it posts order refresh events and goes back. A
 * picker result is merged into the entry whose goods id matches the remembered currentEntry.
 */
package com.fenrofen.bcwmall.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.WindowManager;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.miverio.tools.loading.LoadingLayout;
import com.miverio.tools.recyclerview.decoration.SpaceItemDecoration;
import com.miverio.tools.utils.DensityUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.fenrofen.bcwmall.R;
import com.fenrofen.bcwmall.api.php.OrderCommentOperator;
import com.fenrofen.bcwmall.api.php.OrderCommentsOperator;
import com.fenrofen.bcwmall.entity.OrderCommentListEntry;
import com.fenrofen.bcwmall.entity.enums.OrderAction;
import com.fenrofen.bcwmall.event.OrderDetailRefreshEvent;
import com.fenrofen.bcwmall.event.OrderListRefreshEvent;
import com.fenrofen.bcwmall.router.RouterExtras;
import com.fenrofen.bcwmall.ui.adapter.OrderCommentsAdapter;
import com.fenrofen.bcwmall.ui.base.BaseActivity;
import com.fenrofen.bcwmall.utils.CommonUtil;
import com.fenrofen.bcwmall.utils.TitleUtil;
import com.fenrofen.bcwmall.widget.manager.QiniuUploadManager;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

@Route(path = "/bcwmall/orderComments", extras = RouterExtras.EXTRA_LOGIN)
public class OrderCommentsActivity extends BaseActivity{
    /**
     * Both come from the route; type 0 selects the write title and is also passed to the adapter,
     * and any other value selects the view title.
     */
    @Autowired(name = "id")
    int orderId;
    @Autowired(name = "type")
    int type;
    @BindView(R.id.rc_list)
    RecyclerView rcList;
    @BindView(R.id.loading_layout)
    LoadingLayout loadingLayout;
    private OrderCommentsAdapter orderCommentsAdapter;
    /**
     * Index, within the submitting entry's local images, of the one being uploaded; reset to 0
     * before a chain starts and after it completes.
     */
    private int uploadPosition = 0;
    /**
     * Replaced by each successful list load; the picker result searches it by goods id.
     */
    private List<OrderCommentListEntry.OrderCommentEntry> orderCommentEntries = new ArrayList<>();
    /**
     * URLs of the images uploaded so far for the current submit, sent with the comment; cleared at
     * the start of every submit.
     */
    private ArrayList<String> qiniuImages = new ArrayList<>();
    /**
     * Entry whose add-image button opened the picker, read when the picker returns.
     */
    private OrderCommentListEntry.OrderCommentEntry currentEntry;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list_v3);
        ButterKnife.bind(this);
        initImmersionBar();
        initTitle();
        // initView must run before initListener, which sets the listener on the adapter created in
        // initView.
        initView();
        initListener();
        // The first load shows the non-refresh loading view and never navigates back.
        requestData(false, false);
    }

    private void initImmersionBar() {
        ImmersionBar.with(this)
                .statusBarColor(R.color.color_white)
                .statusBarDarkFont(true, 0.2f)
                .navigationBarColor(R.color.color_white)
                .navigationBarDarkIcon(true)
                .keyboardEnable(true)
                .keyboardMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
                .fitsSystemWindows(true)
                .init();
    }

    private void initTitle() {
        TitleUtil.setBack(this);
        if (type == 0) {
            TitleUtil.setTitle(this, "发表评价");
        } else {
            TitleUtil.setTitle(this, "查看评价");
        }
    }

    private void initView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        rcList.setLayoutManager(layoutManager);
        rcList.addItemDecoration(new SpaceItemDecoration(DensityUtils.dp2px(this, 12.0f)));
        orderCommentsAdapter = new OrderCommentsAdapter(this, type);
        rcList.setAdapter(orderCommentsAdapter);
    }

    private void initListener() {
        orderCommentsAdapter.setOnCommentClickListener(new OrderCommentsAdapter.OnCommentClickListener() {
            @Override
            public void onSubmit(OrderCommentListEntry.OrderCommentEntry orderCommentEntry) {
                loadingLayout.showLoadingView();
                qiniuImages.clear();
                // With no local images the comment is sent at once with an empty URL list;
                // otherwise the upload chain starts at image 0 and submits when the last upload
                // finishes.
                if (orderCommentEntry.getCommentTextImageEntry().getLocals().isEmpty()) {
                    submitSingleComment(orderCommentEntry.getGoods_id(), orderCommentEntry.getCommentTextImageEntry().getContent());
                } else {
                    uploadPosition = 0;
                    uploadBitmap(orderCommentEntry.getCommentTextImageEntry().getLocals(),
                            orderCommentEntry.getCommentTextImageEntry().getLocals().get(uploadPosition).getCompressPath(),
                            orderCommentEntry.getGoods_id(), orderCommentEntry.getCommentTextImageEntry().getContent());
                }
            }

            @Override
            public void onAddImage(OrderCommentListEntry.OrderCommentEntry orderCommentEntry) {
                OrderCommentsActivity.this.currentEntry = orderCommentEntry;
                // Allows up to five images per entry in total: with 2 already chosen the picker
                // allows 3 more. Request code 188 is matched in onActivityResult.
                PictureSelector.create(OrderCommentsActivity.this)
                        .openGallery(PictureMimeType.ofImage())
                        .theme(R.style.picture_default_style)
                        .maxSelectNum(5 - orderCommentEntry.getCommentTextImageEntry().getLocals().size())
                        .minSelectNum(1)
                        .compress(true)
                        .previewEggs(true)
                        .minimumCompressSize(100)
                        .forResult(188);
            }

            @Override
            public void onDelete() {

            }

            @Override
            public void onPreview(int viewID, OrderCommentListEntry.OrderCommentEntry orderCommentEntry) {
                PictureSelector.create(OrderCommentsActivity.this)
                        .themeStyle(R.style.picture_default_style)
                        .openExternalPreview(viewID, orderCommentEntry.getCommentTextImageEntry().getLocals());
            }

            @Override
            public void onHasCommentPreview(int viewID, OrderCommentListEntry.OrderCommentEntry orderCommentEntry) {
                // Posted comment images are plain URLs, so each is wrapped in a LocalMedia with
                // that path for the previewer.
                List<LocalMedia> localMedias = new ArrayList<>();
                for (String url : orderCommentEntry.getCommentTextImageEntry().getComment_img()) {
                    LocalMedia localMedia = new LocalMedia();
                    localMedia.setPath(url);
                    localMedias.add(localMedia);
                }
                PictureSelector.create(OrderCommentsActivity.this)
                        .themeStyle(R.style.picture_default_style)
                        .openExternalPreview(viewID, localMedias);
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful picker result is handled; a cancel leaves the entries untouched.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 188:
                    if (currentEntry == null) {
                        return;
                    }
                    // Appends the picked images to the first entry with currentEntry's goods id,
                    // then rebinds the whole list so the adapter shows them.
                    for (OrderCommentListEntry.OrderCommentEntry entry : orderCommentEntries) {
                        if (currentEntry.getGoods_id() == entry.getGoods_id()) {
                            ArrayList<LocalMedia> locals = entry.getCommentTextImageEntry().getLocals();
                            locals.addAll(PictureSelector.obtainMultipleResult(data));
                            entry.getCommentTextImageEntry().setLocals(locals);
                            break;
                        }
                    }
                    orderCommentsAdapter.setItem(orderCommentEntries);
                    orderCommentsAdapter.notifyDataSetChanged();
                    break;
                default:
                    break;
            }
        }
    }

    private void submitSingleComment(int goods_id, String content) {
        loadingLayout.showLoadingView();
        OrderCommentOperator orderCommentOperator = new OrderCommentOperator(this);
        orderCommentOperator.setParams(orderId, goods_id, content, qiniuImages);
        // On success reloads with the refresh flag and back navigation allowed; on failure the
        // content view returns, and the URLs already gathered stay in qiniuImages until the next
        // submit clears them.
        orderCommentOperator.onReq((isSuccess, exception) -> {
            if (isSuccess) {
                CommonUtil.showToast(OrderCommentsActivity.this, "评价成功");
                requestData(true, true);
            } else {
                loadingLayout.showContentView();
                CommonUtil.showToast(OrderCommentsActivity.this, exception.toString());
            }
        });
    }

    private void uploadBitmap(ArrayList<LocalMedia> locals, String imagePath, int goods_id, String content) {
        File file = new File(imagePath);
        // A missing compressed file aborts the whole chain with a toast; uploadPosition stays
        // where it stopped and is reset by the next submit.
        if (!file.exists()) {
            loadingLayout.showContentView();
            CommonUtil.showToast(OrderCommentsActivity.this, "图片不存在，请重试");
            return;
        }
        // Uploads the images one after another; the comment is submitted once all are done
        QiniuUploadManager.getInstance().onUpload(file, (key, info, response) -> {
            // Each success records the key's URL and advances: with 3 images, positions 0, 1 and 2
            // are uploaded, the counter reaches 3, resets to 0 and the comment is submitted. A
            // failed upload stops the chain without submitting.
            if (info.isOK()) {
                String imgUrl = "http://img.mall.example/" + key;
                qiniuImages.add(imgUrl);
                uploadPosition++;
                if (uploadPosition >= locals.size()) {
                    uploadPosition = 0;
                    submitSingleComment(goods_id, content);
                } else {
                    uploadBitmap(locals, locals.get(uploadPosition).getCompressPath(), goods_id, content);
                }
            } else {
                loadingLayout.showContentView();
                CommonUtil.showToast(OrderCommentsActivity.this, "图片上传失败，请重试");
            }
        }, null);
    }

    private void requestData(boolean isFresh, boolean shouldBackPress) {
        // isFresh is forwarded to the loading view; shouldBackPress is true only for reloads after
        // a successful comment.
        loadingLayout.showLoadingView(isFresh);
        OrderCommentsOperator orderCommentsOperator = new OrderCommentsOperator(this);
        orderCommentsOperator.setParams(orderId);
        orderCommentsOperator.onReq((isSuccess, exception) -> {
            if (isSuccess) {
                loadingLayout.showContentView();
                orderCommentEntries = orderCommentsOperator.getOrderCommentListEntry().getList();
                orderCommentsAdapter.setItem(orderCommentEntries);
                orderCommentsAdapter.notifyDataSetChanged();
                // When every entry is commented, posts a list refresh carrying OrderAction.COMMENT
                // and this order id, plus a detail refresh, then leaves the screen.
                if (shouldBackPress && isAllComment()) {
                    EventBus.getDefault().post(new OrderListRefreshEvent(OrderAction.COMMENT, orderId));
                    EventBus.getDefault().post(new OrderDetailRefreshEvent());
                    super.onBackPressed();
                }
            } else {
                loadingLayout.showStateView(exception.toString());
            }
        });
    }

    /**
     * Checks the adapter's items, which requestData has just set to the loaded list; an empty list
     * counts as all commented.
     */
    private boolean isAllComment() {
        for (int i = 0; i < orderCommentsAdapter.getItemCount(); i++) {
            OrderCommentListEntry.OrderCommentEntry orderCommentEntry = orderCommentsAdapter.getItem(i);
            if (!orderCommentEntry.isOrderCommented()) {
                return false;
            }
        }
        return true;
    }
}
