/*
 * No-op ActivityForegroundController: it never handles an intent, always returning false, and
 * never builds a bring-to-front intent, always returning null.
 */
package com.yandex.browser.singletab;

import android.content.Context;
import android.content.Intent;

import com.yandex.browser.crashreports.Storage;
import com.yandex.browser.tabs.ActivityForegroundController;

import java.util.UUID;

public final class ActivityForegroundControllerStub implements ActivityForegroundController {
    @Override
    public final boolean tryHandleIntent(Storage storage) {
        return false;
    }

    @Override
    public final Intent createBringToFrontIntent(Context context, UUID uuid) {
        return null;
    }
}
