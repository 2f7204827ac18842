package com.fenrofen.bcwmall.config;

/**
 * Roots of the two servers: ENVP for the PHP actions, ENVJ for the s1/ to s4/ actions. App reads
 * them from the preferences keys env_php_url and env_java_url (set by HostToolsPop); the defaults
 * point at the backend on this machine.
 */
public class Constants {
    public static String ENVP = "http://localhost:8080/php/";
    public static String ENVJ = "http://localhost:8080/java/";
    /**
     * WeChat's OAuth server, which LoginActivity asks for the access token and user info.
     */
    public static String WXAPI = "https://api.weixin.qq.com/";
}
