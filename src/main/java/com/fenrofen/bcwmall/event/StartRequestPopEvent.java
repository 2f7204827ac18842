/*
 * Carries no data; receivers react to the event's type alone.
 */
package com.fenrofen.bcwmall.event;

public class StartRequestPopEvent {
    public StartRequestPopEvent() {
    }
}
