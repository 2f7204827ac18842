// Stand-in for the Umeng share SDK's WeChat mini-program card (SDK not served).
package com.umeng.socialize.media;

public class UMMin {

    private final String webpageUrl;
    private String userName;
    private String path;
    private String title;
    private String description;
    private UMImage thumb;

    public UMMin(String webpageUrl) {
        this.webpageUrl = webpageUrl;
    }

    /** The mini program's original id. */
    public void setUserName(String userName) {
        this.userName = userName;
    }

    /** The page of the mini program the card opens. */
    public void setPath(String path) {
        this.path = path;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setThumb(UMImage thumb) {
        this.thumb = thumb;
    }
}
