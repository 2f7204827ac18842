/*
 * Event carrying a position index together with a department data string, both set in the
 * constructor.
 */
package com.fenrofen.bcwmall.event;

public class SwitchDepartmentEvent {
    public int position;
    public String departmentData;

    public SwitchDepartmentEvent(int position, String departmentData) {
        this.position = position;
        this.departmentData = departmentData;
    }
}
