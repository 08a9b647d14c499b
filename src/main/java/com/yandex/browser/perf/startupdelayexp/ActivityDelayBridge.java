/*
 * On activity creation, picks the start type for the startup delay experiment from the bootstrap
 * state, then applies one startup-phase delay depending on whether the browser process is already
 * ready.
 */
package com.yandex.browser.perf.startupdelayexp;

import android.content.Intent;
import android.os.Bundle;

import com.yandex.browser.base.lifecycle.ActivityCreate;
import com.yandex.browser.bootstrap.BrowserBootstrapState;
import com.yandex.browser.lib.app.commons.startupdelayexp.StartupTimeDelay;
import com.yandex.browser.loader.BrowserLoadingController;
import com.yandex.yatagan.Lazy;

public final class ActivityDelayBridge implements ActivityCreate {
    public final Lazy mBootstrapState;
    public final StartupTimeDelay mStartupTimeDelay;
    public final BrowserLoadingController mBrowserLoadingController;

    public ActivityDelayBridge(Lazy bootstrapState,
                               StartupTimeDelay startupTimeDelay,
                               BrowserLoadingController browserLoadingController) {
        this.mBootstrapState = bootstrapState;
        this.mStartupTimeDelay = startupTimeDelay;
        this.mBrowserLoadingController = browserLoadingController;
    }

    @Override
    public final void onActivityCreate(Intent intent, Bundle bundle) {
        // Because || short-circuits, the second get() runs only when the tab flag is false.
        boolean isTabOrSuggest = ((BrowserBootstrapState) this.mBootstrapState.get()).mIsBrowserOpenWithTab
                || ((BrowserBootstrapState) this.mBootstrapState.get()).mIsBrowserOpenInSuggest;

        // The start type must be set before the apply call below, because in StartupTimeDelayImpl
        // the apply methods do nothing while no start type has been chosen.
        if (isTabOrSuggest) {
            this.mStartupTimeDelay.setStartTypeInactiveOmnibox();
        } else {
            this.mStartupTimeDelay.setStartTypeSentry();
        }

        // A ready process gets the warm-start delay; otherwise the UI-visible delay is applied.
        if (this.mBrowserLoadingController.isBrowserProcessReady()) {
            this.mStartupTimeDelay.applyWarmStartDelay();
        } else {
            this.mStartupTimeDelay.applyUiVisibleDelay();
        }
    }
}
