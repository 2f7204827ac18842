/*
 * Event carrying a payment note string; the empty default is replaced during construction.
 */
package com.fenrofen.bcwmall.event;

public class OrderConfirmNoteEvent {
    public String payNote = "";

    public OrderConfirmNoteEvent(String payNote) {
        this.payNote = payNote;
    }
}
