/*
 * Event holding the list of PayTypeEntry options; the constructor stores the given list itself, so
 * later changes to that list show through the event.
 */
package com.fenrofen.bcwmall.event;

import com.fenrofen.bcwmall.mode.PayTypeEntry;

import java.util.ArrayList;

public class OrderConfirmPayEvent {
    public ArrayList<PayTypeEntry> payTypeEntry;

    public OrderConfirmPayEvent(ArrayList<PayTypeEntry> tag) {
        payTypeEntry = tag;
    }
}
