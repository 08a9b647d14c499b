package com.yandex.browser.root;

import android.app.Application;

import com.yandex.browser.report.realtime.internal.RTMLibRTReporter$$ExternalSyntheticLambda2;
import com.yandex.browser.standalonecloud.di.EnterStandaloneCloudActivityComponent$Companion;
import com.yandex.browser.startup.BarrierHolder;

public final class VoiceInteractionProcessInitializationDelegate extends BarrierHolder {
    @Override
    public final void initialize() {
        // Base initialization runs first. Then a holder for the clid provider is published through
        // a static field. Each call replaces the previously published holder.
        super.initialize();
        RTMLibRTReporter$$ExternalSyntheticLambda2 clidProvider = new RTMLibRTReporter$$ExternalSyntheticLambda2(this, 5);
        ClidProviderHolder holder = new ClidProviderHolder();
        holder.clidProvider = clidProvider;
        EnterStandaloneCloudActivityComponent$Companion.instance = holder;
    }

    public VoiceInteractionProcessInitializationDelegate(Application application) {
        super(application);
    }
}
