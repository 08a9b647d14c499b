package com.yandex.browser.server_configs;

import org.json.JSONObject;

import java.util.Iterator;

/**
 * Stores a loaded config in its registrar and tells the registrar's observers. Moved, body
 * unchanged, out of com.google.mlkit.common.sdkinternal.zzfApp (kind 25).
 */
final class ServerConfigsManager$ConfigRegistrar$UpdateRunnable implements Runnable {
    private final ServerConfigsManager$ConfigRegistrar registrar;
    private final JSONObject json;

    ServerConfigsManager$ConfigRegistrar$UpdateRunnable(ServerConfigsManager$ConfigRegistrar registrar, JSONObject json) {
        this.registrar = registrar;
        this.json = json;
    }

    @Override
    public void run() {
        ServerConfigsManager$ConfigRegistrar configRegistrar = this.registrar;
        JSONObject jSONObject = this.json;
        // The value is stored before observers are notified, so an observer reading the
        // registrar sees the new config.
        configRegistrar.mLoaded = true;
        configRegistrar.mValue = jSONObject;
        Iterator it2 = configRegistrar.mObservers.iterator();
        while (it2.hasNext()) {
            ((ServerConfigsManager$Observer) it2.next()).onConfigUpdate(configRegistrar.mName, configRegistrar.mValue);
        }
    }
}
