/*
 * Holds the client object handed to its constructor in a public final field and has no other
 * behaviour.
 */
package com.yandex.oem.callerid.service;

import com.yandex.div.legacy.DivInternalLogger;

public final class CallerIdManager {
    public final DivInternalLogger apiClient;

    public CallerIdManager(DivInternalLogger apiClient) {
        this.apiClient = apiClient;
    }
}
