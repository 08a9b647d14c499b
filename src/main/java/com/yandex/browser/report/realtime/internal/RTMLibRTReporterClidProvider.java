package com.yandex.browser.report.realtime.internal;

import com.yandex.browser.root.VoiceInteractionProcessInitializationDelegate;

/**
 * The clid provider the voice interaction process publishes for the standalone cloud entry
 * activity; it hands that process's initialization delegate on.
 */
public final class RTMLibRTReporterClidProvider {
    public final VoiceInteractionProcessInitializationDelegate initializationDelegate;

    public RTMLibRTReporterClidProvider(VoiceInteractionProcessInitializationDelegate initializationDelegate) {
        this.initializationDelegate = initializationDelegate;
    }
}
