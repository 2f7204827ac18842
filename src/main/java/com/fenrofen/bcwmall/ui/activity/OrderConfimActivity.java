/*
 * Order confirmation screen: it disables the create-order button, asks the server to launch an
 * order for the goods ids passed in the intent, and posts the returned address, payment options
 * and goods on EventBus. Subscribed handlers then take events that update the chosen payment type,
 * bonus, address, note and payable total held in this activity's fields. Pressing the button
 * checks for an address, asks for confirmation on balance payment and submits the order. The
 * payment type in the server's reply decides whether to open the success screen, start Alipay or
 * go to the unpaid order list.
 */
package com.fenrofen.bcwmall.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fenrofen.bcwmall.R;
import com.fenrofen.bcwmall.App;
import com.fenrofen.bcwmall.event.LaunchOrderEvent;
import com.fenrofen.bcwmall.event.OrderConfirmGoodsEvent;
import com.fenrofen.bcwmall.event.OrderConfirmNoteEvent;
import com.fenrofen.bcwmall.event.OrderConfirmPayEvent;
import com.fenrofen.bcwmall.event.OrderTotalPayEvent;
import com.fenrofen.bcwmall.event.RefreshAddressEvent;
import com.fenrofen.bcwmall.mode.CreateOrderEntry;
import com.fenrofen.bcwmall.mode.OrderLaunchEntry;
import com.fenrofen.bcwmall.mode.OrderPayEntry;
import com.fenrofen.bcwmall.mode.OrderType;
import com.fenrofen.bcwmall.operator.BaseOperator;
import com.fenrofen.bcwmall.operator.CreateOrderOperator;
import com.fenrofen.bcwmall.operator.LaunchOrderOperator;
import com.fenrofen.bcwmall.ui.base.BaseCustomBarActivity;
import com.fenrofen.bcwmall.ui.fragment.BaseFragmentListener;
import com.fenrofen.bcwmall.ui.pay.AlipayManager;
import com.fenrofen.bcwmall.util.TextCheckUtils;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * 描述 确认订单
 */
public class OrderConfimActivity extends BaseCustomBarActivity {
    /**
     * Intent extra key under which the caller passes the selected goods ids as a serializable
     * ArrayList<Long>.
     */
    public static String GOODSID="goods_id";
    @BindView(R.id.tv_shouldPay)
    TextView tvShouldPay;
    private Fragment goodsFragment;
    private Fragment addressFragment;
    private Fragment payWayFragment;
    @BindView(R.id.btn_createOrder)
    Button btnCreateOrder;
    /**
     * -1 means no address chosen yet; onClick will not submit while it stays -1.
     */
    private long address_id=-1;
    /**
     * Sent as 0 unless a LaunchOrderEvent supplies a bonus.
     */
    private  long bonus_id=0;
    /**
     * Filled with the on-sale goods ids from the launch response and sent with createOrder; it is
     * only appended to, never cleared.
     */
    private ArrayList<Long> goods_id = new ArrayList<Long>();
    /**
     * Stays -1 until the launch response or an event picks one; createOrder's switch treats 1 as
     * balance, 2 as Alipay and 3 as WeChat.
     */
    private  int pay_type=-1;
    private String payNote="";
    /**
     * Last total reported by OrderTotalPayEvent, compared with the balance in onClick.
     */
    private double shouldPay=0;
    /**
     * Created lazily in launchOrder to hold the total amount, a fixed goods name and the
     * comma-joined goods names.
     */
    private OrderPayEntry orderPayEntry;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_confim);
        // Must follow setContentView so the ids resolve, and precede initData, which touches
        // btnCreateOrder.
        ButterKnife.bind(this);
        setToolbarTitle("确认订单");
        initData();
        // Enables the three @Subscribe handlers below until onDestroy unregisters.
        EventBus.getDefault().register(this);
    }


    private void initData(){
        // Kept disabled until the launch response shows at least one goods item on sale.
        btnCreateOrder.setEnabled(false);
        Intent intent=getIntent();
        // Unchecked cast; yields null when the caller did not put the extra.
        ArrayList<Long> goodsId= (ArrayList<Long>) intent.getSerializableExtra(GOODSID);
        launchOrder(goodsId);
    }

    private void launchOrder(ArrayList<Long> goodsIdList){
        final LaunchOrderOperator launchOrderOperator = new LaunchOrderOperator(this);
        launchOrderOperator.setParams(goodsIdList);
        launchOrderOperator.onReq(new BaseOperator.RspListener() {
            @Override
            public void onRsp(boolean success, Object obj) {
                if (success) {
                    OrderLaunchEntry orderLaunchEntry = launchOrderOperator.getOrderLaunchEntry();
                    if (orderLaunchEntry != null) {
                        // One on-sale item is enough to enable the button, e.g. on-sale flags
                        // 0,1,0 enable it.
                        for (int i = 0; orderLaunchEntry.goods_list != null && i < orderLaunchEntry.goods_list.size(); i++) {
                            if(orderLaunchEntry.goods_list.get(i).is_on_sale==1){
                                btnCreateOrder.setEnabled(true);
                            }
                        }
                        if(orderPayEntry==null){
                            orderPayEntry=new OrderPayEntry();
                        }
                        // Concatenating with "" turns the numeric amount into a string.
                        orderPayEntry.totalAmount=orderLaunchEntry.order_amount+"";
                        orderPayEntry.goodsName="山林坊零食";
                        //---设置地址
                        if(orderLaunchEntry.default_address!=null){
                            // The default address becomes the order address; posting null when
                            // there is none lets subscribers show no address while address_id
                            // stays -1.
                            address_id=orderLaunchEntry.default_address.address_id;
                            EventBus.getDefault().post(new RefreshAddressEvent("address",orderLaunchEntry.default_address));
                        }else{
                            EventBus.getDefault().post(new RefreshAddressEvent("address",null));
                        }
                        //---设置选中商品
                        if(orderLaunchEntry.goods_list!=null&&orderLaunchEntry.goods_list.size()>0){
                            for (int i = 0; i < orderLaunchEntry.goods_list.size(); i++) {
                                if(orderLaunchEntry.goods_list.get(i).is_on_sale==1){
                                    // Only on-sale items are ordered, but every item's name is
                                    // appended with a trailing comma, e.g. items A and B add
                                    // "A,B,"; goods_id strings must be numeric to parse.
                                    goods_id.add(Long.parseLong(orderLaunchEntry.goods_list.get(i).goods_id));
                                }
                                orderPayEntry.goodsDetail+=orderLaunchEntry.goods_list.get(i).goods_name+",";
                            }
                        }

                        //--设置支付方式
                        if(orderLaunchEntry.pay_type!=null&&orderLaunchEntry.pay_type.size()>0){
                            // If several types have status 1 the last one wins, e.g. statuses
                            // 1,0,1 with codes 1,2,3 select 3.
                            for (int i = 0; i < orderLaunchEntry.pay_type.size(); i++) {
                                if(orderLaunchEntry.pay_type.get(i).status==1 ){
                                    pay_type=orderLaunchEntry.pay_type.get(i).code;
                                }
                            }
                        }
                        // Posted even when the payment list is null or empty.
                        EventBus.getDefault().post(new OrderConfirmPayEvent(orderLaunchEntry.pay_type));
                        EventBus.getDefault().post(new OrderConfirmGoodsEvent(orderLaunchEntry));
                    }
                } else {
                    // On failure the server's message is shown, and the screen closes whether the
                    // dialog is confirmed or dismissed.
                    showTipDialog(launchOrderOperator.getResultInfo(), new BaseFragmentListener() {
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

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onLaunchOrder(LaunchOrderEvent event){
        // -1 in any field means unchanged, so an event with pay_type 2 and the rest -1 changes
        // only the payment type.
        if(event.pay_type!=-1)
            pay_type=event.pay_type;
        if(event.bonus_id!=-1)
            bonus_id=event.bonus_id;
        if(event.address_id!=-1)
            address_id=event.address_id;
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onGetShouldPay(OrderTotalPayEvent orderTotalPayEvent){
        // A total of -1 is ignored, leaving the shown total and shouldPay as they were.
        if(orderTotalPayEvent.totalPay!=-1){
            tvShouldPay.setText(String.format(getString(R.string.money_format),orderTotalPayEvent.totalPay));
            shouldPay=orderTotalPayEvent.totalPay;
        }
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onGetPayNote(OrderConfirmNoteEvent note){
        // Each note event replaces the previous note.
        payNote=note.payNote;
    }


    /**
     * 保存订单
     */
    private void createOrder(long address_id,long bonus_id,ArrayList<Long> goods_id,String pay_note,int pay_type){
        // Submits the collected selections; on success the pay_type in the returned order, not the
        // local field, picks the next step.
        final CreateOrderOperator createOrderOperator=new CreateOrderOperator(this);
        createOrderOperator.setParams(address_id,bonus_id,goods_id,pay_note,pay_type);
        createOrderOperator.onReq(new BaseOperator.RspListener() {
            @Override
            public void onRsp(boolean success, Object obj) {
                 if(success){
                     CreateOrderEntry order=createOrderOperator.getCreateOrderEntry();
                     // Codes other than 1, 2 and 3 match no case, so nothing happens and the
                     // screen stays open.
                     switch (order.order.pay_type){
                         case 1:
                             showToast("支付成功");
                             Intent intent1=new Intent(OrderConfimActivity.this, PaySuccessActivity.class);
                             // The order id arrives as a string and is parsed to a long for the
                             // key_order_id extra.
                             intent1.putExtra("key_order_id",Long.parseLong(order.order.order_id));
                             startActivity(intent1);
                             finish();
                             break;
                         //---支付宝支付
                         case 2:
                             // An Alipay order with a total of 0 needs no payment call and goes
                             // straight to the success screen.
                             if(order.order.total_fee==0){
                                 showToast("支付成功");
                                 Intent intent2=new Intent(OrderConfimActivity.this, PaySuccessActivity.class);
                                 intent2.putExtra("key_order_id",Long.parseLong(order.order.order_id));
                                 startActivity(intent2);
                                 finish();
                             }else{  //---调用支付宝
                                 AlipayManager payAlipay=new AlipayManager(OrderConfimActivity.this);
                                 {
                                     final Map<String,String> orderInfo=new HashMap<String,String>();
                                     // Alipay starts only when title, body and serial number are
                                     // non-empty and the fee is above -1; otherwise nothing
                                     // happens and the screen stays open.
                                     if(!TextCheckUtils.isEmpty(order.order.order_title)&&!TextCheckUtils.isEmpty(order.order.order_body)&&order.order.total_fee>-1&&!TextCheckUtils.isEmpty(order.order.order_sn)){
                                         orderInfo.put("orderName",order.order.order_title);
                                         orderInfo.put("orderDesc",order.order.order_body);
                                         orderInfo.put("orderAmount",String.valueOf(order.order.total_fee));
                                         orderInfo.put("orderSN",order.order.order_sn);
                                         payAlipay.useAlipay(orderInfo,Long.parseLong(order.order.order_id));
                                     }
                                 }
                             }
                             break;
                         //------微信支付
                         case 3:
                             // WeChat payment is not offered, so the created order stays unpaid
                             // and the user is sent to the unpaid order list.
                             showToast("暂无微信支付");
                             Intent intent3=new Intent(OrderConfimActivity.this, MyOrderListActivity.class);
                             intent3.putExtra("key_order_type", OrderType.UNPAY);
                             startActivity(intent3);
                             finish();
                             break;
                     }
                 }else{
                     // The server's message is preferred; the generic toast covers replies without
                     // one.
                     if (createOrderOperator.hasResultInfo()) {
                         createOrderOperator.showResultInfo();
                     } else {
                         showToast("支付订单失败!");
                     }

                 }
            }
        });

    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops EventBus delivering events to the destroyed activity.
        EventBus.getDefault().unregister(this);
    }

    @OnClick(R.id.btn_createOrder)
    public void onClick() {
        // The address check runs first, so with no address no payment type is examined.
        if(address_id==-1){
            showTipDialog("请添加收货地址", new BaseFragmentListener() {
                @Override
                public void onCallBack(Object object) {

                }

                @Override
                public void onDismiss() {

                }
            });
        }else{
            //---余额支付确认框
            if(pay_type==1){
                // The app keeps the balance as a string, parsed here for the comparison.
                double balance=Double.parseDouble(App.getInstance().getBalance());
                // E.g. balance 50.0 against shouldPay 30.0 shows the confirmation, 20.0 shows the
                // shortfall prompt; in both, confirming submits the order and dismissing does
                // nothing.
                if(balance>=shouldPay){
                    showTipDialog("是否确认余额支付", new BaseFragmentListener() {
                        @Override
                        public void onCallBack(Object object) {
                            createOrder(address_id,bonus_id,goods_id,payNote,pay_type);
                        }

                        @Override
                        public void onDismiss() {

                        }
                    });
                }else{
                    showTipDialog("余额支付不足", new BaseFragmentListener() {
                        @Override
                        public void onCallBack(Object object) {
                            createOrder(address_id,bonus_id,goods_id,payNote,pay_type);
                        }

                        @Override
                        public void onDismiss() {

                        }
                    });
                }
            }else{
                // Payment types other than balance submit at once, with no dialog.
                createOrder(address_id,bonus_id,goods_id,payNote,pay_type);
            }
        }
    }
}
