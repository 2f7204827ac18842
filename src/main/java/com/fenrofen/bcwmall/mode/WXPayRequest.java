package com.fenrofen.bcwmall.mode;

/**
 * Fields of a WeChat Pay order request, named as the API expects. Every field starts as an empty
 * string, so an unset field is sent empty rather than left out.
 */
public class WXPayRequest extends BaseEntry {

    public String appid = "";            //String(32)	是	公众账号ID
    public String attach = "";           //String(127)		附加数据，在查询API和支付通知中原样返回，该字段主要用于商户携带订单的自定义数据
    public String body = "";             //商品或支付单简要描述	String(32)
    public String mch_id = "";           //String(32)	是	商户号
    public String nonce_str = "";        //随机字符串，不长于32 位	String(32)	是	Noncestr
    public String notify_url = "";       //String(256)	是	接收微信支付异步通知回调地址，通知url必须为直接可访问的url，不能携带参数。示例：notify_url：“https://pay.weixin.qq.com/wxpay/pay.action”
    public String out_trade_no = "";     //商户系统内部的订单号,32个字符内、可包含字母,其他说明见商户订单号	String(32)	是	商户订单号
    public String spbill_create_ip = "";  // String(16)	是	支持IPV4和IPV6两种格式的IP地址。调用微信支付API的机器IP
    /**
     * Held as a String although it must be an integer count of fen, e.g. 12.50 yuan becomes
     * "1250".
     */
    public String total_fee = "";        //订单总金额，单位为分，只能为整数，详见支付金额	Int	是	总金额
    public String trade_type = "";       //取值如下：JSAPI，NATIVE，APP，详细说明见参数规定	String(16)	是	交易类型
    public String sign = "";
}
