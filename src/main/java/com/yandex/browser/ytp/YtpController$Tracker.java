/*
 * Immutable record of one tracker domain with its status code and last access time, built from
 * native arrays by YtpControllerBridge.
 */
package com.yandex.browser.ytp;

public final class YtpController$Tracker {

    public final String domain;
    public final long lastAccessTime;
    public final int status;

    public YtpController$Tracker(int status, String domain, long lastAccessTime) {
        this.status = status;
        this.domain = domain;
        this.lastAccessTime = lastAccessTime;
    }
}
