/*
 * Reads and writes flags, timestamps and counters in one SharedPreferences file, and can overwrite
 * that file wholesale from a JSON object. The file is either passed to the constructor or opened
 * lazily as "corp_partner_config_pref" by getSharedPreferences. Methods that use
 * mSharedPreferences directly need it set first, while getStringValue and loadJson go through the
 * lazy getter. The in-app-update times are stored under the *_rustore keys as epoch milliseconds.
 */
package org.chromium.base.storage;

import android.content.SharedPreferences;

import com.yandex.browser.update.controller.InAppUpdatePersistence;
import com.yandex.permissionpromo.PermissionPromoSource;
import com.yandex.permissionpromo.PermissionPromoType;

import java.util.Iterator;

import org.chromium.base.Log;
import org.json.JSONObject;

public final class JsonToPreferencesReader implements InAppUpdatePersistence {
    public SharedPreferences mSharedPreferences;

    /**
     * Builds the per-promo show-counter key. GENERAL with GEOLOCATION or NOTIFICATIONS maps to
     * fixed names, and any other pair yields "<source>_<type>_PROMO_SHOWS_COUNT" from the enums'
     * string forms.
     */
    public static String getPromoShowsCountKey(PermissionPromoType permissionPromoType, PermissionPromoSource permissionPromoSource) {
        if (permissionPromoSource == PermissionPromoSource.GENERAL && permissionPromoType == PermissionPromoType.GEOLOCATION) {
            return "GEOLOCATION_PROMO_SHOWS_COUNT_KEY";
        }
        if (permissionPromoSource == PermissionPromoSource.GENERAL && permissionPromoType == PermissionPromoType.NOTIFICATIONS) {
            return "NOTIFICATIONS_PROMO_SHOWS_COUNT_KEY";
        }
        return permissionPromoSource + "_" + permissionPromoType + "_PROMO_SHOWS_COUNT";
    }

    @Override // com.yandex.browser.update.controller.InAppUpdatePersistence
    public final long getLastPopUpShowTime() {
        // Returns 0 when no pop-up time was ever stored.
        return this.mSharedPreferences.getLong("last_pop_up_show_time_rustore", 0L);
    }

    public final synchronized boolean getPreferHD() {
        return this.mSharedPreferences.getBoolean("AESTHETE_CAPPING", false);
    }

    /**
     * Uses the same "<source>_<type>" prefix as the counter key, so each pair keeps its own
     * timestamp; returns 0 if unset.
     */
    public final long getPromoLastShowTimestamp(PermissionPromoType permissionPromoType, PermissionPromoSource permissionPromoSource) {
        return this.mSharedPreferences.getLong(permissionPromoSource + "_" + permissionPromoType + "_PROMO_LAST_SHOW_TIMESTAMP", 0L);
    }

    public final String getStringValue(String key, String defaultValue) {
        return getSharedPreferences().getString(key, defaultValue);
    }

    @Override // com.yandex.browser.update.controller.InAppUpdatePersistence
    public final void updateLastInstallationFailTime() {
        // Stores the current wall-clock time in milliseconds, and apply() writes it in the
        // background.
        this.mSharedPreferences.edit().putLong("last_installation_fail_time_rustore", System.currentTimeMillis()).apply();
    }

    @Override // com.yandex.browser.update.controller.InAppUpdatePersistence
    public final void updateLastPopUpShowTime() {
        this.mSharedPreferences.edit().putLong("last_pop_up_show_time_rustore", System.currentTimeMillis()).apply();
    }

    public JsonToPreferencesReader(SharedPreferences sharedPreferences) {
        this.mSharedPreferences = sharedPreferences;
    }

    public JsonToPreferencesReader() {
    }

    /**
     * Opens the file in private mode (0) on first use only and caches it in the field.
     */
    public final SharedPreferences getSharedPreferences() {
        if (this.mSharedPreferences == null) {
            this.mSharedPreferences = Log.sApplicationContext.getSharedPreferences("corp_partner_config_pref", 0);
        }
        return this.mSharedPreferences;
    }

    /** Replaces all stored preferences with the top-level entries of the given JSON object. */
    public final void loadJson(JSONObject jSONObject) {
        // The clear() on this editor takes effect before the puts at commit, so keys missing from
        // the JSON are removed and the present ones are rewritten.
        SharedPreferences.Editor editorEdit = getSharedPreferences().edit();
        editorEdit.clear();
        Iterator<String> keys = jSONObject.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            Object value = jSONObject.opt(key);
            // JSON nulls are skipped, so those keys end up absent after the clear.
            if (value != null && value != JSONObject.NULL) {
                if (value instanceof Boolean) {
                    editorEdit.putBoolean(key, (Boolean) value);
                } else if (value instanceof Integer) {
                    editorEdit.putInt(key, ((Integer) value).intValue());
                } else if (value instanceof String) {
                    editorEdit.putString(key, (String) value);
                } else {
                    editorEdit.putString(key, value.toString());
                }
            }
        }
        // A single apply() makes the clear and all the puts one asynchronous commit.
        editorEdit.apply();
    }
}
