/*
 * Account data model holding user id, balance, favourites count, profile fields and sex. Fields
 * default to empty strings, zero or -1 until a value is assigned.
 */
package com.fenrofen.bcwmall.mode;

public class AccountInfo extends BaseEntry {
    public  String user_id = "";
    public  double balance = 0.00;
    public  int collect_count = 0;
    public  String birthday = "";
    public  String email = "";
    public String head_img = "";
    public String nick = "";
    public String user_name = "";
    public int sex = -1;
    public String introduction = "";
}
