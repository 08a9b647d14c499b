package com.yandex.browser.config;

/**
 * Voice recognition settings. timeoutMs bounds each wait of the recognizer, from
 * "timeout_ms".
 */
public final class VoiceRecognitionFeature extends Feature {
    public VoiceRecognitionFeature(String name) {
        super(name);
    }

    public long getTimeoutMs() {
        return ConfigCore.getParam_kN8jCws(this, "timeout_ms", 10000);
    }
}
