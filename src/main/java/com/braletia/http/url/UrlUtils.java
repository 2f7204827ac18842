/*
 * Builds URL strings for HTTP requests. getFileName takes the text after the last slash as a file
 * name. buildUrl adds name=value pairs from buildQuery to a URL, joining with '&' when the URL
 * already has a '?' and with '?' otherwise.
 */
package com.braletia.http.url;

import android.text.TextUtils;

import com.braletia.http.entity.NameValuePair;

import java.net.URLEncoder;
import java.util.List;

public class UrlUtils {

    /**
     * 获取下载文件的名字
     * @param fileUrl 原始下载地址
     * @return 下载后保存的文件名和后缀，地址中没有"/"时返回null
     */
    public static String getFileName(String fileUrl){
        String downloadFileName = null;
        int idx = fileUrl.lastIndexOf("/");
        if(idx!=-1){
            downloadFileName = fileUrl.substring(idx+1,fileUrl.length());
        }
        return downloadFileName;
    }

    /**
     * 把get请求参数，拼装到url上
     */
    public static String buildUrl(String url, List<NameValuePair> params){
        // TextUtils.isEmpty is true for both null and "", so either one returns "" with no query
        // added.
        if(TextUtils.isEmpty(url)) return "";
        // 查找参数中是否存在？
        if(url.contains("?")){
            // 存在，说明指定了某些参数
            url+="&";
        }else{
            // 不存在，说明没有指定任何参数
            url+="?";
        }
        return url+buildQuery(params);
    }

    private static String buildQuery(List<NameValuePair> params)
    {
        StringBuffer sb=new StringBuffer();
        try {
            int i = 0;
            for (NameValuePair pair : params)
            {
                // The separator goes before every pair but the first, so an empty list yields ""
                // and buildUrl leaves a trailing '?' or '&'.
                if(i>0)
                {
                    sb.append("&");
                }
                sb.append(pair.getName());
                sb.append('=');
                // Values are URL-encoded as UTF-8; a null value yields "name=" with nothing after
                // it.
                sb.append(pair.getValue() == null ? "" : URLEncoder.encode(pair.getValue(), "utf-8"));
                i++;
            }
        } catch (Exception ex)
        {
        }
        return sb.toString();
    }

}
