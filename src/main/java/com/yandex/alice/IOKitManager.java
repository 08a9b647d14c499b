/*
 * A single object that serves the spotter, uniproxy and SpeechKit-initialization contracts by
 * forwarding each call to one of three injected delegates. Callers that need any of these
 * interfaces can therefore share one instance. It keeps no state beyond the delegates and adds no
 * logic, so its results and exceptions are the delegates' own.
 */
package com.yandex.alice;

import java.util.List;

public final class IOKitManager implements
    SpeechKitManager,
    SpotterConfig,
    UniproxyConfig,
    SpeechKitInitializer {

    /**
     * The constructor takes SpeechKitInitializerImpl, but it is stored under the interface type,
     * so only initialize() is reached through it.
     */
    public final SpeechKitInitializer speechKitInitializer;
    public final AliceUniproxyConfig uniproxyConfig;
    public final AliceSpotterConfig spotterConfig;

    public IOKitManager(
            final AliceUniproxyConfig uniproxyConfig,
            final AliceSpotterConfig spotterConfig,
            final SpeechKitInitializerImpl speechKitInitializer) {
        this.uniproxyConfig = uniproxyConfig;
        this.spotterConfig = spotterConfig;
        this.speechKitInitializer = speechKitInitializer;
    }

    @Override // com.yandex.alice.SpotterConfig
    public SpotterModel getActiveSpotterModel() {
        return spotterConfig.getActiveSpotterModel();
    }

    @Override // com.yandex.alice.UniproxyConfig
    public String getApiKey() {
        return uniproxyConfig.getApiKey();
    }

    @Override // com.yandex.alice.SpotterConfig
    public List<SpotterModel> getAvailableSpotterModels() {
        return spotterConfig.getAvailableSpotterModels();
    }

    @Override // com.yandex.alice.UniproxyConfig
    public String getUniproxyUrl() {
        return uniproxyConfig.getUniproxyUrl();
    }

    @Override // com.yandex.alice.SpeechKitInitializer
    public void initialize() {
        // This class enforces no order between initialization and the config getters; any such
        // requirement belongs to the delegates.
        speechKitInitializer.initialize();
    }
}
