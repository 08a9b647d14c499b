/*
 * Watches server config updates to decide whether this device needs the sandbox workaround. Each
 * object in the config's "devices" array is tested against a freshly built Home$UserInfo. The
 * result is stored on the owning SandboxConfigurator. Preferences are written only when that
 * result differs from the stored flag.
 */
package com.yandex.browser.loader;

import com.yandex.browser.base.utils.preferences.CommonPreferences;
import com.yandex.browser.server_configs.ServerConfigsManager$Observer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import ru.yandex.json.Home$UserInfo;

public final class SandboxConfigurator$1 implements ServerConfigsManager$Observer {

    public final SandboxConfigurator mConfigurator;


    public SandboxConfigurator$1(final SandboxConfigurator configurator) {
        this.mConfigurator = configurator;
    }

    @Override
    public final void onConfigUpdate(final String name, final JSONObject configJson) {
        // Stays false for a null config or any JSONException, such as a missing "devices" key or a
        // non-object entry, so a config that fails to parse turns the workaround off.
        boolean matched = false;
        if (configJson != null) {
            Home$UserInfo user = new Home$UserInfo();
            user.toString();
            try {
                JSONArray devices = configJson.getJSONArray("devices");
                int i = 0;
                while (true) {
                    if (i >= devices.length()) {
                        break;
                    }
                    // The scan stops at the first matching device entry, so any later entries are
                    // never checked.
                    if (user.matchesWithJson(devices.getJSONObject(i))) {
                        matched = true;
                        break;
                    } else {
                        i++;
                    }
                }
            } catch (final JSONException unused) {
            }
        }
        // Preferences change only on a real transition: true writes the
        // "sandbox_workaround_status" flag, and false removes the key rather than storing false.
        if (mConfigurator.mShouldDisableSandbox != matched) {
            mConfigurator.mShouldDisableSandbox = matched;
            if (matched) {
                CommonPreferences.setBoolean("sandbox_workaround_status", true);
            } else {
                CommonPreferences.remove("sandbox_workaround_status");
            }
        }
    }
}
