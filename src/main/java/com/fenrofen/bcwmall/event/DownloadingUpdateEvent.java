package com.fenrofen.bcwmall.event;

/**
 * 更新下载中
 */
public class DownloadingUpdateEvent {
    /**
     * The percent posted when the download failed.
     */
    public static final int FAILED = -1;

    private int percent;

    public int getPercent() {
        return percent;
    }

    /**
     * Stores percent as given. Nothing here clamps it to any range.
     */
    public DownloadingUpdateEvent(int percent) {
        this.percent = percent;
    }
}
