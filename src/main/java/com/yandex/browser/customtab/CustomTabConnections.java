package com.yandex.browser.customtab;

import java.util.concurrent.ConcurrentHashMap;

/**
 * Holder for connections to custom tabs
 */
public final class CustomTabConnections {

    /**
     * A ConcurrentHashMap, so concurrent callers can update it without external locking.
     */
    public final ConcurrentHashMap mConnections = new ConcurrentHashMap<>();

}
