/*
 * Mutable holder of a tab's id, application id and creation time, plus a factory for fresh tabs.
 */
package com.yandex.browser.session.api;

import java.util.UUID;

public final class TabArguments {
    public String applicationId;
    public long createTime;
    public UUID id;

    public TabArguments(UUID uuid, String str, long j, int i) {
        this.id = uuid;
        this.applicationId = str;
        this.createTime = j;
    }

    /**
     * Uses a random UUID, no application id, and the current time in whole seconds, so 2500 ms
     * truncates to 2.
     */
    public static TabArguments newTab(int i) {
        return new TabArguments(UUID.randomUUID(), null, System.currentTimeMillis() / 1000, i);
    }

    public TabArguments() {
    }
}
