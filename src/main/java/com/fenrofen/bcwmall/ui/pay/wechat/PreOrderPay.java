/*
 * Assembles the parameters of a WeChat Pay unified order, signs them and turns them into an XML
 * body. prePayOrder fills a map and passes it to getSign, which joins the pairs in key order
 * through createSign, appends the key and takes an upper-case MD5. The result is stored as sign
 * and the map goes to ArrayToXml. buildXml is a second, fixed-order XML builder that uses the
 * XmlContent pair class.
 */
package com.fenrofen.bcwmall.ui.pay.wechat;

import com.alipay.security.mobile.module.commonutils.crypto.DigestUtil;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class PreOrderPay {
    /**
     * A plain immutable pair; as a non-static inner class, it can only be created through a
     * PreOrderPay instance.
     */
    public class XmlContent<A, B> {
        public final A first;
        public final B second;

        public XmlContent(A first, B second) {
            this.first = first;
            this.second = second;
        }
    };

    private String buildXml() {
        List<XmlContent<String, String>> paramList = new ArrayList<XmlContent<String, String>>();

        paramList.add(new XmlContent<String, String>("appid", ""));
        paramList.add(new XmlContent<String, String>("mch_id", ""));
        paramList.add(new XmlContent<String, String>("nonce_str", ""));
        paramList.add(new XmlContent<String, String>("sign", ""));
        paramList.add(new XmlContent<String, String>("body", ""));
        paramList.add(new XmlContent<String, String>("total_fee", ""));
        paramList.add(new XmlContent<String, String>("spbill_create_ip", ""));
        paramList.add(new XmlContent<String, String>("out_trade_no", ""));
        paramList.add(new XmlContent<String, String>("notify_url", ""));
        paramList.add(new XmlContent<String, String>("trade_type", "APP"));

        StringBuilder xmlBuilder = new StringBuilder();
        xmlBuilder.append("<xml>");
        // Tags come out in list order, unlike ArrayToXml, whose order follows the HashMap.
        for (XmlContent<String, String> content : paramList) {
            xmlBuilder.append("<").append(content.first).append(">");
            // Values are written without XML escaping, so they must not contain '<' or '&'.
            xmlBuilder.append(content.second);
            xmlBuilder.append("</").append(content.first).append(">");
        }
        xmlBuilder.append("</xml>");
        return xmlBuilder.toString();
    }

    public void prePayOrder(String subject, String body, String price, String orderSN) {
        String appid = "";
        String paternerKey = "";

        String nonce_str = "";
        String wxOrderID = orderSN;
        String strReqIP = "";
        String orderMoney = "";
        String notify_url = "";

        Map<String, String> paraMap = new HashMap<String, String>();
        paraMap.put("appid", appid);
        // The subject argument, not body, fills the body field.
        paraMap.put("body", subject);
        paraMap.put("mch_id", "YOUR_MCH_ID");
        paraMap.put("nonce_str", nonce_str);
        paraMap.put("out_trade_no", wxOrderID);
        paraMap.put("spbill_create_ip", strReqIP);
        paraMap.put("total_fee", orderMoney);
        paraMap.put("trade_type", "APP");
        paraMap.put("notify_url", notify_url);

        String sign = "";
        try {
            sign = getSign(paraMap, paternerKey);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        // sign is added only after signing, so it never takes part in its own signature; if
        // getSign throws, the entry keeps its initial value.
        paraMap.put("sign", sign);

        // 转换为xml格式
        ArrayToXml(paraMap);
    }

    public String ArrayToXml(Map<String, String> arr) {
        // 将map数组转为xml
        String xml = "<xml>";
        // HashMap iteration order is unspecified, so element order in the XML can differ from the
        // signing order and between runs.
        Iterator<Map.Entry<String, String>> iter = arr.entrySet().iterator();
        while (iter.hasNext()) {
            Map.Entry<String, String> entry = iter.next();
            String key = entry.getKey();
            String val = entry.getValue();
            xml += "<" + key + ">" + val + "</" + key + ">";
        }
        xml += "</xml>";
        return xml;
    }

    /**
     * 获取MD5的签名
     */
    private String getSign(Map<String, String> params, String paternerKey)
            throws UnsupportedEncodingException {
        // 将参数按照"参数=参数值&"的模式拼接成字符串
        String signString = createSign(params);
        // 拼接上密钥key
        String stringSignTemp = signString + "key=" + paternerKey;
        // 进行MD5运算，再将得到的字符串所有字符转换成大写，即为sign
        String signValue = DigestUtil.MD5(stringSignTemp).toUpperCase();
        // Example: params {total_fee=1, appid=A} with key K give "appid=A&total_fee=1&key=K",
        // whose MD5 hex digest is upper-cased.
        return signValue;
    }

    /**
     * 将参数拼接成待签名字符串
     */
    private String createSign(Map<String, String> params) {

        // Every pair ends with '&', so the caller can append "key=" directly. Pairs appear in
        // ascending key order.
        String signString = "";
        // 按参数名升序拼接，并以&间隔
        Iterator<Map.Entry<String, String>> iter = new TreeMap<String, String>(params).entrySet()
                .iterator();
        // TreeMap sorts keys by String.compareTo, which is case-sensitive with upper case first.
        // Values are joined as-is without URL encoding, and a null value becomes "null".
        while (iter.hasNext()) {
            Map.Entry<String, String> entry = iter.next();
            String key = entry.getKey();
            String val = entry.getValue();
            signString += key + "=" + val + "&";
        }
        return signString;
    }
}
