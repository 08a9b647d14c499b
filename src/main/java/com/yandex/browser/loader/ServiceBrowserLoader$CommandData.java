/*
 * Pairs a service start id with its Intent; the flags argument is accepted but not kept.
 */
package com.yandex.browser.loader;

import android.content.Intent;

public final class ServiceBrowserLoader$CommandData {

    public final Intent intent;
    public final int startId;

    public ServiceBrowserLoader$CommandData(final int flags, final int startId, final Intent intent) {
        this.intent = intent;
        this.startId = startId;
    }
}
