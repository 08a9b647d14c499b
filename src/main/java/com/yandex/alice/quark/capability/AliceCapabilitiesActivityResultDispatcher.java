/*
 * Adapts the browser's activity-result callback to the Alice result launcher, passing the request
 * code, result code and intent through unchanged.
 */
package com.yandex.alice.quark.capability;

import android.content.Intent;

import com.yandex.alice.AliceActivityResultLauncher;
import com.yandex.browser.base.lifecycle.ActivityResult;

public final class AliceCapabilitiesActivityResultDispatcher implements ActivityResult {
    public final AliceActivityResultLauncher aliceActivityResultLauncher;

    public AliceCapabilitiesActivityResultDispatcher(AliceActivityResultLauncher aliceActivityResultLauncher) {
        this.aliceActivityResultLauncher = aliceActivityResultLauncher;
    }

    @Override
    public final void onActivityResult(int i, int i2, Intent intent) {
        // Nothing is filtered by request code here; every result reaches the launcher.
        this.aliceActivityResultLauncher.onActivityResult(i, i2, intent);
    }
}
