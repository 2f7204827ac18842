package com.fenrofen.bcwmall.event;

/**
 * 通知首页刷新事件
 */
public class HomeRefeshEvent {
}
