/*
 * Registers a named config with native code on construction, then turns each incoming config
 * string into a JSONObject and posts it to the UI thread.
 */
package com.yandex.browser.server_configs;

import J.N;

import android.util.Log;


import org.chromium.base.ObserverList;
import org.chromium.base.ThreadUtils;
import org.json.JSONException;
import org.json.JSONObject;

public final class ServerConfigsManager$ConfigRegistrar {
    public final String mName;
    public final long mNativeConfigRegistrar;
    public final ObserverList mObservers = new ObserverList();
    public JSONObject mValue;
    public boolean mLoaded;

    public ServerConfigsManager$ConfigRegistrar(String name) {
        mName = name;
        // mName is assigned first because it is passed here along with this instance.
        mNativeConfigRegistrar = N.MbPRRMm_(this, mName);
    }

    public final void onConfigUpdate(String data) {
        // Stays null when data is null or fails to parse, and that null is still posted below.
        JSONObject json = null;
        if (data != null) {
            try {
                json = new JSONObject(data);
            } catch (JSONException e) {
                String name = mName;
                Log.e("cr_ConfigRegistrar", "Failed to parse server config: "
                        + name, e);
                org.chromium.base.Log.fail("Failed to parse server config: " + name, null);
            }
        }
        // Runs on every call, including failed parses.
        ThreadUtils.runOnUiThread(new ServerConfigsManager$ConfigRegistrar$UpdateRunnable(this, json));
    }

}
