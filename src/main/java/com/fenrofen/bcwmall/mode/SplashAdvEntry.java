/*
 * Splash advertisement payload wrapping one inner Adv with a type, image and link.
 */
package com.fenrofen.bcwmall.mode;

public class SplashAdvEntry extends BaseEntry {
    public Adv ad = new Adv();

    public class Adv extends BaseEntry {
        public int type = -1;
        public String image = "";
        public String link = "";
    }
}
