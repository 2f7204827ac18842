// Stand-in for the Umeng share SDK's global switches (SDK not served).
package com.umeng.socialize;

public class Config {

    private static boolean miniTest;

    /** Mini-program cards shared from now on point at the mini program's test version. */
    public static void setMiniTest() {
        miniTest = true;
    }
}
