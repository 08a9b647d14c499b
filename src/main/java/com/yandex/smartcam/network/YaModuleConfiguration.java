package com.yandex.smartcam.network;

/** The network timeouts of the smart camera, in milliseconds; 0 means no timeout. */
public final class YaModuleConfiguration {
    private final long smartCamNetworkTimeoutMs;
    private final long smartCamForegroundNetworkTimeoutMs;

    public YaModuleConfiguration(long smartCamNetworkTimeoutMs, long smartCamForegroundNetworkTimeoutMs) {
        this.smartCamNetworkTimeoutMs = smartCamNetworkTimeoutMs;
        this.smartCamForegroundNetworkTimeoutMs = smartCamForegroundNetworkTimeoutMs;
    }

    /** Bounds calls made in the background. */
    public long getSmartCamNetworkTimeoutMs() {
        return smartCamNetworkTimeoutMs;
    }

    /** Bounds calls made while the user waits on them. */
    public long getSmartCamForegroundNetworkTimeoutMs() {
        return smartCamForegroundNetworkTimeoutMs;
    }
}
