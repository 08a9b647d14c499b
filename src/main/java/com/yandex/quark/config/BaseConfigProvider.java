/*
 * Keeps one config callback per key and gives each callback its own sub-object of the latest JSON
 * config. onConfig parses the incoming string, stores the result as lastJsonConfig and notifies
 * every key. subscribe registers a callback, sends it the stored config at once, and returns a
 * disposable that removes the key. Both methods synchronize on the provider, the same monitor the
 * returned disposable locks.
 */
package com.yandex.quark.config;

import androidx.camera.view.PendingValue$$ExternalSyntheticOutline0;

import com.yandex.alice.quark.impl.InitErrors;
import com.yandex.quark.alice.errors.Reason$Other;
import com.yandex.quark.context.impl.QuarkContextImpl;
import com.yandex.quark.contracts.internal.context.QuarkContext;
import com.yandex.quark.features.Callback;
import com.yandex.quark.utils.Result;

import java.util.LinkedHashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class BaseConfigProvider implements JniConfigListener {
    public final QuarkContext quarkContext;
    public final LinkedHashMap<String, Callback> configListeners;
    /**
     * Null before the first onConfig and after a string that fails to parse; a subscriber added
     * then receives null.
     */
    public JSONObject lastJsonConfig;
    /**
     * A key here also blocks subscribe. A non-null entry makes notifyListener throw
     * ClassCastException, which it catches and logs.
     */
    public final LinkedHashMap<String, Object> rawConfigListeners;

    public BaseConfigProvider(QuarkContext quarkContext) {
        this.quarkContext = quarkContext;
        this.configListeners = new LinkedHashMap<String, Callback>();
        this.rawConfigListeners = new LinkedHashMap<String, Object>();
    }

    /**
     * Errors, including any thrown by the callback, are logged and not rethrown, so one failing
     * listener does not stop the loops in onConfig.
     */
    public final void notifyListener(String key, JSONObject config) {
        LinkedHashMap<String, Object> map1 = this.rawConfigListeners;
        LinkedHashMap<String, Callback> map2 = this.configListeners;
        try {
            if (map2.containsKey(key)) {
                Callback listener = map2.get(key);
                if (listener != null) {
                    // optJSONObject gives null when the key is missing or its value is not an
                    // object; for example, {"a":1} gives null for key "a".
                    listener.onConfig(config != null ? config.optJSONObject(key) : null);
                    return;
                }
            } else if (map1.containsKey(key) && map1.get(key) != null) {
                throw new ClassCastException();
            }
            return;
        } catch (Throwable throwable) {
            String message = PendingValue$$ExternalSyntheticOutline0.m("Failed to notify config changed by key=", key);
            ((QuarkContextImpl) this.quarkContext).logE("BaseConfigProvider", message, throwable);
        }
    }

    @Override
    public final synchronized void onConfig(String json) {
        JSONObject jsonConfig;
        try {
            jsonConfig = new JSONObject(json);
        } catch (JSONException exception) {
            ((QuarkContextImpl) quarkContext).logE("BaseConfigProvider", "Failed to convert " + json + " to JSONObject", exception);
            // A parse failure still notifies every listener, and each one receives null.
            jsonConfig = null;
        }
        this.lastJsonConfig = jsonConfig;
        for (Map.Entry<String, Callback> entry : this.configListeners.entrySet()) {
            notifyListener(entry.getKey(), jsonConfig);
        }
        for (Map.Entry<String, Object> entry : this.rawConfigListeners.entrySet()) {
            notifyListener(entry.getKey(), jsonConfig);
        }
    }

    public synchronized Result subscribe(String key, Callback listener) {
        // Rejects a key already present in either map. A key becomes free again only after the
        // earlier subscription's disposable removes it from configListeners.
        if (!this.configListeners.containsKey(key) && !this.rawConfigListeners.containsKey(key)) {
            this.configListeners.put(key, listener);
            notifyListener(key, this.lastJsonConfig);
            BaseConfigProvider$$ExternalSyntheticLambda0 unsubscriber = new BaseConfigProvider$$ExternalSyntheticLambda0(0, this, key);
            return new Result.Success(unsubscriber);
        }
        return InitErrors.StartError.internalClientError(Reason$Other.ALREADY_SUBSCRIBED, "Failed to subscribe to " + key + " config because there is already a subscriber to this key");
    }
}
