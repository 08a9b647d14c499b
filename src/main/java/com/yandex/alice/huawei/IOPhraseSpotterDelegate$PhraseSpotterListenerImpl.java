/*
 * Bridges phrase-spotter events to the Huawei wakeup proxy owned by the service's WakeupManager.
 * When the spotter starts, it asks the proxy to start audio for this listener's session id and
 * reports any failure through the manager's audioSourceListener. When a phrase is spotted, it
 * stops proxy audio and then launches the startup activity through the proxy. Each proxy call is
 * guarded by checkInitialized.
 */
package com.yandex.alice.huawei;

import com.yandex.alice.voice.SpotterListener;
import com.yandex.android.geo.PrefsProvider;

import ru.yandex.searchplugin.dialog.huawei.AliceHuaweiStartupActivity;
import ru.yandex.searchplugin.dialog.huawei.AliceHuaweiWakeupService;

public final class IOPhraseSpotterDelegate$PhraseSpotterListenerImpl implements SpotterListener {
    public final AliceHuaweiWakeupService serviceBridge;
    public final int sessionId;

    public IOPhraseSpotterDelegate$PhraseSpotterListenerImpl(AliceHuaweiWakeupService serviceBridge, int sessionId) {
        this.serviceBridge = serviceBridge;
        this.sessionId = sessionId;
    }

    /**
     * Spotter errors are dropped here; only proxy audio failures in onSpotterStarted reach
     * audioSourceListener.
     */
    @Override // com.yandex.alice.voice.SpotterListener
    public final void onError(int error, String description) {
    }

    @Override // com.yandex.alice.voice.SpotterListener
    public final void onPhraseSpotted(String language) {
        AliceHuaweiWakeupService aliceHuaweiWakeupService = this.serviceBridge;
        WakeupManager wakeupManager = aliceHuaweiWakeupService.getWakeupManager();
        // Audio is stopped before the activity is started, and each step is skipped silently when
        // the proxy is not initialized.
        if (wakeupManager.checkInitialized()) {
            wakeupManager.proxy.stopAudio(wakeupManager.context);
        }
        WakeupManager startingManager = aliceHuaweiWakeupService.getWakeupManager();
        // The proxy receives the startup activity's class name and the string Wakeup.
        String activityName = AliceHuaweiStartupActivity.class.getName();
        if (startingManager.checkInitialized()) {
            startingManager.proxy.startActivity(activityName, "Wakeup");
        }
    }

    @Override // com.yandex.alice.voice.SpotterListener
    public final void onSpotterStarted() {
        WakeupManager wakeupManager = this.serviceBridge.getWakeupManager();
        // An uninitialized proxy and startAudio returning false both end in the same onError call.
        // If no listener is set, the failure goes unreported.
        if (!wakeupManager.checkInitialized()) {
            PrefsProvider prefsProvider = wakeupManager.audioSourceListener;
            if (prefsProvider != null) {
                prefsProvider.onError();
            }
        } else if (!wakeupManager.proxy.startAudio(wakeupManager.context, this.sessionId)) {
            PrefsProvider prefsProvider = wakeupManager.audioSourceListener;
            if (prefsProvider != null) {
                prefsProvider.onError();
            }
        }
    }
}
