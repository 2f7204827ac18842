/*
 * Carries no data; receivers react to the event's type alone, lottery records refresh.
 */
package com.fenrofen.bcwmall.event;

/**
 * 抽奖记录刷新事件
 */
public class LotRefreshEvent {
    public LotRefreshEvent() {
    }
}
