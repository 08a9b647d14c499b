/*
 * Holds the UuidProvider given at construction in a public final field and does nothing else.
 */
package com.yandex.browser.crashreporthandlers;

import com.yandex.browser.id.UuidProvider;

public final class UuidProviderCallback {
    public final UuidProvider provider;

    public UuidProviderCallback(UuidProvider uuidProvider) {
        this.provider = uuidProvider;
    }
}
