/*
 * Contract for building an intent that brings an activity forward for a UUID, and for reporting
 * whether a given Storage was handled.
 */
package com.yandex.browser.tabs;

import android.content.Context;
import android.content.Intent;

import com.yandex.browser.crashreports.Storage;

import java.util.UUID;

public interface ActivityForegroundController {
    Intent createBringToFrontIntent(Context context, UUID uuid);

    boolean tryHandleIntent(Storage storage);
}
