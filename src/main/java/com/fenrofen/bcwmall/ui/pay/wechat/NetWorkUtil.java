/*
 * Static helpers that check for an active network and format the Wi-Fi IPv4 address as dotted
 * text.
 */
package com.fenrofen.bcwmall.ui.pay.wechat;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

/**网络工具类
 * 
 */
@SuppressWarnings("deprecation")
public  class NetWorkUtil {

	/**
	 * 判断网络是否可用
	 */
	public static boolean getIfHaveNetWork(Context context) {

		ConnectivityManager mConnMgr = (ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE);

		// 获取网络连接
		NetworkInfo networkInfo = mConnMgr.getActiveNetworkInfo();

		// Only checks that an active network exists; its connected state isn't read.
		return networkInfo != null;
	}

	/**
	 * 将得到的int类型的IP转换为String类型
	 */
	public static String int2ip(int ip) {
		StringBuilder sb = new StringBuilder();
		sb.append(ip & 0xFF).append(".");
		sb.append((ip >> 8) & 0xFF).append(".");
		sb.append((ip >> 16) & 0xFF).append(".");
		sb.append((ip >> 24) & 0xFF);
		return sb.toString();
	}

	/**
	 * 获取IP地址
	 */
	public static String getLocalIpAddress(Context context) {

        String ip = "";
		if (getIfHaveNetWork(context)) {
			try {
					// The address always comes from the Wi-Fi service, whatever type the active
					// network is.
					WifiManager wifiManager = (WifiManager) context
							.getSystemService(Context.WIFI_SERVICE);
                    WifiInfo wifiInfo = wifiManager.getConnectionInfo();
                    int ipAddress = wifiInfo.getIpAddress();
                    ip = int2ip(ipAddress);
			} catch (Exception e) {
				e.printStackTrace();
				// On failure, as without a network, the result is the empty string.
				ip = "";
			}
		}
		return ip;
	}
}
