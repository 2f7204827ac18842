/*
 * Upload response holding a list of URLs, a file name, url0 and url1 strings, and an integer size
 * that defaults to 0.
 */
package com.fenrofen.bcwmall.mode;

import java.util.ArrayList;

public class UploadResponseEntry extends BaseEntry {
    //特有 头像上传返回urls
    public ArrayList<String> urls = new ArrayList<>();
    public String fileName = "";
    //Base
    public String url1 = "";

    public String url0 = "";
    public int size = 0;
}
