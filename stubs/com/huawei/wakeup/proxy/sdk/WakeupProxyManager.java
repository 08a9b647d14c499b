// Stand-in for the Huawei assistant's wake-up proxy service, a device service this machine lacks: nothing binds, so no audio comes and every switch stays off.
package com.huawei.wakeup.proxy.sdk;

import android.content.Context;

public final class WakeupProxyManager {
    private static final WakeupProxyManager INSTANCE = new WakeupProxyManager();

    private WakeupProxyManager() {
    }

    public static WakeupProxyManager getInstance() {
        return INSTANCE;
    }

    public void setParameter(String parameter) {
    }

    public void init(Context context, String proxyId, WakeupProxyListener listener) {
        listener.onError(-1, "wake-up proxy service unavailable");
    }

    public boolean isInitialized() {
        return false;
    }

    public boolean isWakeupEnabled() {
        return false;
    }

    public boolean setWakeupEnabled(boolean enabled) {
        return false;
    }

    public boolean activeSoundTrigger(boolean active) {
        return false;
    }

    public void startActivity(String action, String data) {
    }

    public boolean startAudio(Context context, String proxyId, int type) {
        return false;
    }

    public boolean stopAudio(Context context) {
        return false;
    }

    public void unInit(Context context, String proxyId) {
    }
}
