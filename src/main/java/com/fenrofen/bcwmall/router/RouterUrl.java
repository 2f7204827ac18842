/*
 * Route paths that ARouter uses to register and open screens and services. Each app path is SCHEME
 * followed by a name, and the result is still a compile-time constant, so it can be used inside
 * @Route annotations. ARouter takes the first path segment as the route group, so every app route
 * falls in the bcwmall group. PathReplaceServiceImpl uses SCHEME and SYSTEM to decide which
 * incoming paths to prefix.
 */
package com.fenrofen.bcwmall.router;

public class RouterUrl {

    /**
     * PathReplaceServiceImpl passes paths that start with this prefix through unchanged, so
     * ARouter's own routes keep working.
     */
    public static final String SYSTEM = "/arouter/";//路由拦截

    /**
     * The trailing slash lets names be appended directly, for example SCHEME plus "home" gives
     * "/bcwmall/home". Bare names navigated without it get this prefix added by
     * PathReplaceServiceImpl.
     */
    public static final String SCHEME = "/bcwmall/";//默认

    //app html
    public static final String HTML = SCHEME + "appHtml";

    //appSettings
    public static final String SETTINGS = SCHEME + "appSettings";

    //  JSON 解析服务
    public static final String SERVICE_JSON = SCHEME + "service/json";
    //  实现PathReplaceService接口，对所有的path参数统一处理
    public static final String SERVICE_PATH_REPLACE = SCHEME + "service/pathReplace";
    //  降级策略
    public static final String SERVICE_DEGRADE = SCHEME + "service/degrade";


    //home
    public static final String HOME = SCHEME + "home";
    public static final String APPLY_REFUND = SCHEME + "applyRefund";
    public static final String REFUND_DETAIL = SCHEME + "refundDetail";

    //guide
    public static final String GUIDE = SCHEME + "guide";
    /**
     * The constant name and its path segment differ, so routes declared with NORMAL answer to
     * "/bcwmall/giftUpgrade".
     */
    public static final String NORMAL = SCHEME + "giftUpgrade";
    public static final String FAST_KILL = SCHEME + "fastKill";

    //分类，产品
    public static final String SEARCH = SCHEME + "search";
    /**
     * Paths like this one hold further slashes after the prefix, but the first segment is still
     * bcwmall, so they stay in the same group as every other route.
     */
    public static final String CATEGORY = SCHEME + "data-list/category";
    public static final String SEARCH_RESULT = SCHEME + "data-list/list-goods";
    public static final String GOODS_DETAIL = SCHEME + "data-list/detail-goods";

    //用户订单管理
    public static final String ORDER = SCHEME + "orderList";
    /**
     * A route must be declared and opened through the same constant, because the lookup compares
     * the whole string, including the inner "user-event/" part.
     */
    public static final String ORDER_DETAIL = SCHEME + "user-event/order-detail";
    public static final String ORDER_CONFIRM = SCHEME + "orderConfirm";
    public static final String ADDRESSES = SCHEME + "addresseList";
    public static final String ADDRESS_EDIT = SCHEME + "addressEdit";

    //优惠券列表
    public static final String COUPONS = SCHEME + "user-center/coupons-list";
    //用户账户信息
    public static final String ACCOUNT = SCHEME + "accountInfo";


    public static final String ORDER_COMMENTS = SCHEME + "orderComments";
    public static final String GOODS_COMMENTS = SCHEME + "goodComments";

    //红包，余额，收益
    public static final String RED_BAG = SCHEME + "redBag";
    public static final String BALANCE = SCHEME + "balanceList";
    public static final String INCOME = SCHEME + "incomeList";
    public static final String WITH_DRAW = SCHEME + "withDraw";
    public static final String WITH_DRAW_SUCCESS = SCHEME + "withDrawSuccess";
    public static final String EXCHANGE_COUPON = SCHEME + "exchangeCoupon";

    public static final String PAY_SUCCESS = SCHEME + "paySuccess";

    //登录
    public static final String LOGIN = SCHEME + "appLogin";
    public static final String BIND_PHONE = SCHEME + "bindpPhone";

    //抽奖
    public static final String LOT_DETAIL = SCHEME + "lotDetail";
    public static final String LOTS = SCHEME + "lotList";

    //客服中中心
    public static final String SERVICE_CENTER = SCHEME + "serviceCenter";
    public static final String AFTER_SALE = SCHEME + "afterSale";

    //邀请好友
    public static final String INVITE_AWARD = SCHEME + "inviteAward";
    public static final String MORE_GIFT = SCHEME + "moreGift";
    public static final String COMMISSION_FRIEND = SCHEME + "teamFriend";
    public static final String OBJECT_PRIZE = SCHEME + "objectPrize";

    //物流 发货
    public static final String LOGISTIC = SCHEME + "logistic";
    public static final String INPUT_EXPRESS = SCHEME + "inputExpress";


    public static final String MERCHANT_COUPON = SCHEME + "merchantCoupon";
    public static final String PLATFORM_COUPON = SCHEME + "platformCoupon";
    public static final String COUPON_CENTER = SCHEME + "coupCenter";

    //  零食说
    public static final String SNACK = SCHEME + "appSnack";

    //  修改资料
    public static final String MODIFY_CONTENT = SCHEME + "modifyContent";

    //  体验馆
    public static final String EXPRIENCE_DETAIL = SCHEME + "exprienceDetail";
}
