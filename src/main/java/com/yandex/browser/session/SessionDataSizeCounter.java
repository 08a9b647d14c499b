package com.yandex.browser.session;

/** Running total of the tab state blobs' byte sizes while a session loads. */
public final class SessionDataSizeCounter {
    public int totalSize;
}
