/*
 * Marker event with no fields or methods; its type alone is the signal.
 */
package com.fenrofen.bcwmall.event;

public class LoginOutEvent {
}
