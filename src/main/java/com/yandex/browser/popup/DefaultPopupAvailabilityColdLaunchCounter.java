/*
 * Counts cold launches: on each activity creation that ColdStartInfo reports as a cold start, it
 * calls MiscHelpers.addToPreference for the "setdefault_launch_counter" key.
 */
package com.yandex.browser.popup;

import android.content.Intent;
import android.os.Bundle;

import com.yandex.browser.appcommons.coldstart.ColdStartInfo;
import com.yandex.browser.base.lifecycle.ActivityCreate;
import com.yandex.browser.perf.MiscHelpers;
import com.yandex.browser.root.CommonInitPreferences;

public final class DefaultPopupAvailabilityColdLaunchCounter implements ActivityCreate {
    public final ColdStartInfo coldStartInfo;

    public DefaultPopupAvailabilityColdLaunchCounter(CommonInitPreferences commonInit, ColdStartInfo coldStartInfo) {
        this.coldStartInfo = coldStartInfo;
    }

    @Override // com.yandex.browser.base.lifecycle.ActivityCreate
    public final void onActivityCreate(Intent intent, Bundle bundle) {
        if (this.coldStartInfo.isColdStart()) {
            // When isColdStart is false nothing is written, so warm starts and recreations leave
            // the counter as it is.
            MiscHelpers.addToPreference(0, 1, "setdefault_launch_counter", "setdefault_launch_counter");
        }
    }
}
