/*
 * Abstract callback that HttpManager.get posts to the main thread with the parsed value.
 */
package com.braletia.http.core;

/**
 * 请求成功后在主线程收到解析好的数据
 */
public abstract class DataCallback<T> {

    public abstract void dataCallback(T data);
}
