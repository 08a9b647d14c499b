/*
 * Sets up the welcome page URL flow. The constructor first builds the bridge from the reporting
 * delegate and the flag, then builds the experiments listener, which registers itself with the
 * experiments manager as it is created, so the bridge field is already set when registration
 * happens.
 */
package com.yandex.browser.welcomeexperiment;

import com.yandex.browser.crashreports.MainReporterInstance$$ExternalSyntheticLambda0;
import com.yandex.experiments.ExperimentsManager;

public final class WelcomePageUrlProvider {
    public WelcomePageUrlProviderBridge mWelcomePageUrlProviderBridge;

    public final WelcomePageUrlProvider$ExperimentsListener mExperimentsListener;

    public WelcomePageUrlProvider(ExperimentsManager experimentsManager, boolean z, MainReporterInstance$$ExternalSyntheticLambda0 mainReporterInstance$$ExternalSyntheticLambda0) {
        this.mWelcomePageUrlProviderBridge = new WelcomePageUrlProviderBridge(mainReporterInstance$$ExternalSyntheticLambda0, z);
        this.mExperimentsListener = new WelcomePageUrlProvider$ExperimentsListener(this, experimentsManager);
    }
}
