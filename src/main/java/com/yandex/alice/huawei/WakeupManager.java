/*
 * Owns the Huawei WakeupProxy singleton for a context. It initializes the proxy with the alisa key
 * phrase only when the device reports support, and hands proxy callbacks to a ProxyListener that
 * reads this manager's fields. audioSourceListener is set from outside and receives audio and
 * errors. Other classes call checkInitialized before each proxy call, because init may be skipped
 * or may fail.
 */
package com.yandex.alice.huawei;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.huawei.wakeup.proxy.sdk.WakeupProxy;
import com.yandex.alicekit.core.base.ObserverList;
import com.yandex.android.common.logger.Log;
import com.yandex.android.geo.PrefsProvider;

import java.util.Collections;
import java.util.List;

public final class WakeupManager {
    public static final List ALLOWED_PACKAGES = Collections.singletonList("ru.yandex.searchplugin");
    public PrefsProvider audioSourceListener;
    public final Context context;
    public final Handler handler;
    public final ObserverList onInitializedListeners;
    public final WakeupProxy proxy;

    public WakeupManager(Context context) {
        this.context = context;
        WakeupProxy instance = WakeupProxy.getInstance();
        this.proxy = instance;
        // A handler on the main looper lets callbacks post work to the main thread, whatever
        // thread builds the manager.
        this.handler = new Handler(Looper.getMainLooper());
        this.onInitializedListeners = new ObserverList();
        if (Log.isEnabled()) {
            WakeupProxy.isSupportAlisa(context);
        }
        if (WakeupProxy.isSupportAlisa(context)) {
            try {
                // Exceptions from init are swallowed, so callers learn of a failed init only
                // through checkInitialized.
                instance.init(context, "{ \"param_key_phrase\": \"alisa\" }", new WakeupManager$ProxyListener(this));
            } catch (Exception e) {
            }
        }
    }

    public final boolean checkInitialized() {
        if (this.proxy.isInitialized()) {
            return true;
        }
        return false;
    }
}
