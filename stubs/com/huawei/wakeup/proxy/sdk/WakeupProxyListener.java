// Stand-in for the Huawei assistant's wake-up proxy SDK: hears the proxy's audio and state.
package com.huawei.wakeup.proxy.sdk;

public interface WakeupProxyListener {
    void onInit();

    void onAudioBuffer(byte[] audio, boolean end);

    void onAudioError(int errorCode, String errorDescription);

    void onError(int errorCode, String errorDescription);
}
