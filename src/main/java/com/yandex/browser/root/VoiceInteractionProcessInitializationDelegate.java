/*
 * Adds one step to the base process initialization. It wraps an RTMLibRTReporterClidProvider built
 * from this delegate in a ClidProviderHolder and publishes the holder through a static field.
 */
package com.yandex.browser.root;

import android.app.Application;

import com.yandex.browser.report.realtime.internal.RTMLibRTReporterClidProvider;
import com.yandex.browser.standalonecloud.di.EnterStandaloneCloudActivityComponent$Companion;

public final class VoiceInteractionProcessInitializationDelegate extends ProcessInitializationDelegate {
    @Override
    public final void initialize() {
        // Base setup runs first, so the provider is built only afterwards.
        super.initialize();
        RTMLibRTReporterClidProvider clidProvider = new RTMLibRTReporterClidProvider(this);
        ClidProviderHolder holder = new ClidProviderHolder(clidProvider);
        EnterStandaloneCloudActivityComponent$Companion.instance = holder;
    }

    public VoiceInteractionProcessInitializationDelegate(Application application) {
        super(application);
    }
}
