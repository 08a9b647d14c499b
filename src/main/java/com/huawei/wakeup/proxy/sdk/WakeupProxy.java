/*
 * Public entry point of the wakeup proxy SDK. isSupportAlisa gates init on a chain of device and
 * package checks from ProxyUtils. Every other call is forwarded to the object returned by
 * WakeupProxyManager.getInstance(). Each instance carries its own random id, which it passes along
 * with init, startAudio and unInit so that calls can be tied to this proxy.
 */
package com.huawei.wakeup.proxy.sdk;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import java.util.UUID;

public class WakeupProxy {
    private static final String TAG = "WakeupProxy";
    /**
     * A new random UUID per instance; it is passed with init, startAudio and unInit but not with
     * stopAudio.
     */
    private String mProxyId = UUID.randomUUID().toString();

    private WakeupProxy() {
    }

    /**
     * Returns a new object on each call, so two callers get different proxy ids.
     */
    public static WakeupProxy getInstance() {
        return new WakeupProxy();
    }

    public static boolean isSupportAlisa(Context context) {
        // Every check must pass, and the chain stops at the first failure. The last clause rejects
        // the Yandex package itself when running on one of the AHH products.
        if (!ProxyUtils.isSupportHuawei() || !ProxyUtils.isHuaweiAssistantInstalled(context) || !ProxyUtils.isYandexDspConfigExist() || !ProxyUtils.isOversea() || !ProxyUtils.isThirdPartyWakeup() || !ProxyUtils.isAboveEmuiTenOne() || !ProxyUtils.isSoundTriggerV2(context) || (ProxyUtils.isAhhProduct() && TextUtils.equals("ru.yandex.searchplugin", context.getPackageName()))) {
            return false;
        }
        return true;
    }

    public boolean activeSoundTrigger(boolean active) {
        return WakeupProxyManager.getInstance().activeSoundTrigger(active);
    }

    public void init(@NonNull Context context, @NonNull String param, @NonNull WakeupProxyListener listener) {
        // The log line is written before the support check, so it appears even when init then does
        // nothing.
        Logger.info(TAG, "init with " + context.getPackageName() + ", param is " + param);
        if (!isSupportAlisa(context)) {
            // On unsupported devices init returns without forwarding anything, so neither the
            // parameter nor the listener is handed on.
            return;
        }
        // The parameter is forwarded before the manager's init is called.
        WakeupProxyManager.getInstance().setParameter(param);
        WakeupProxyManager.getInstance().init(context, this.mProxyId, listener);
    }

    public boolean isInitialized() {
        return WakeupProxyManager.getInstance().isInitialized();
    }

    public boolean isWakeupEnabled() {
        return WakeupProxyManager.getInstance().isWakeupEnabled();
    }

    public boolean setWakeupEnabled(boolean enabled) {
        return WakeupProxyManager.getInstance().setWakeupEnabled(enabled);
    }

    public void startActivity(String action, String data) {
        WakeupProxyManager.getInstance().startActivity(action, data);
    }

    public boolean startAudio(@NonNull Context context, int type) {
        return WakeupProxyManager.getInstance().startAudio(context, this.mProxyId, type);
    }

    public boolean stopAudio(@NonNull Context context) {
        return WakeupProxyManager.getInstance().stopAudio(context);
    }

    public void unInit(@NonNull Context context) {
        WakeupProxyManager.getInstance().unInit(context, this.mProxyId);
    }
}
