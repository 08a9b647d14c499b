/*
 * Holds an Android Context and exposes it through a public final field for callers of this
 * manager.
 */
package com.yandex.browser.debugpanel.share;

import android.content.Context;

public final class FeatureSharingFileUtilManager {
    public final Context context;

    public FeatureSharingFileUtilManager(Context context) {
        this.context = context;
    }
}
