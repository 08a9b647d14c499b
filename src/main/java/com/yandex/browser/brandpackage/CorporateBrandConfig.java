/*
 * Holds the corporate partner configuration, a JSON object stored through a
 * JsonToPreferencesReader, in a lazily created shared instance. trySavePartnerConfig asks native
 * code to split a signed config and skips input whose signature matches the last one saved;
 * otherwise it parses the content and applies it through loadJson. loadJson checks whether
 * partner_id changes before writing the new values. saveCDMSHFromRegistrationUrl writes one key,
 * and only when no server host is configured yet. String getters read the reader with fallbacks,
 * and int getters read its shared preferences directly.
 */
package com.yandex.browser.brandpackage;

import J.N;

import android.content.SharedPreferences;
import android.util.Log;

import com.yandex.browser.books.tts.PlayerSpeed$EnumUnboxingLocalUtility;
import com.yandex.xplat.payment.sdk.Payer;

import org.chromium.base.ObserverList;
import org.chromium.base.ObserverList$ObserverListIterator;
import org.chromium.base.storage.JsonToPreferencesReader;
import org.json.JSONException;
import org.json.JSONObject;

public final class CorporateBrandConfig {
    public static CorporateBrandConfig sInstance;
    public final ObserverList mObservers = new ObserverList();
    /**
     * Backing store for every config value; the getters read it and loadJson writes it.
     */
    public final JsonToPreferencesReader mReader = new JsonToPreferencesReader();
    /**
     * Opened on first use in trySavePartnerConfig; it holds only the last applied signature.
     */
    public SharedPreferences mSharedPreferences;

    public static CorporateBrandConfig get() {
        if (sInstance == null) {
            sInstance = new CorporateBrandConfig();
        }
        return sInstance;
    }

    public String getPartnerId() {
        // Falls back to gp_review when no partner id has been loaded.
        return this.mReader.getStringValue("partner_id", "gp_review");
    }

    public String getLicenseServiceHost() {
        return this.mReader.getStringValue("license_service_host", "");
    }

    public int getLicenceServiceUpdateTime() {
        // Read directly from preferences, so a missing value gives 0.
        return this.mReader.getSharedPreferences().getInt("license_service_update_time", 0);
    }

    public String getLicenseUpdateHost() {
        return this.mReader.getStringValue("license_update_host", "");
    }

    public String getCloudDeviceManagementServerHost() {
        return this.mReader.getStringValue("cloud_device_management_server_host", "");
    }

    public String getCloudManagementInvalidationUrl() {
        return this.mReader.getStringValue("cloud_management_invalidation_url", "");
    }

    public String getCDMHFromRegistrationUrl() {
        return this.mReader.getStringValue("cloud_device_management_server_host_from_registration", "");
    }

    public String getRegistrationWithEnrollmentTokenHost() {
        return this.mReader.getStringValue("registration_with_enrollment_token_host", "");
    }

    public int getAntiTrackingFileCheckingPeriod() {
        return this.mReader.getSharedPreferences().getInt("anti_tracking_file_checking_period_in_minutes", 0);
    }

    public boolean saveCDMSHFromRegistrationUrl(String str) {
        // A configured host takes priority: the host derived from registration is written only
        // while the configured one is empty.
        if (!getCloudDeviceManagementServerHost().isEmpty()) {
            return false;
        }
        try {
            // Writes through the reader directly, skipping the partner id check and the log line
            // in loadJson.
            this.mReader.loadJson(new JSONObject().put("cloud_device_management_server_host_from_registration", str));
        } catch (JSONException e) {
            org.chromium.base.Log.fail("Failed to save cdms from registration url. Url = " + str, null);
            return false;
        }
        return true;
    }

    public boolean loadJsonAsStringForTesting(String str) {
        try {
            loadJson(new JSONObject(str));
            return true;
        } catch (JSONException e) {
            return false;
        }
    }

    /**
     * Returns 0 when a new config is applied, 1 when its signature equals the saved one, 2 when no
     * content comes back from native splitting, and 3 when the content is not valid JSON.
     */
    public int trySavePartnerConfig(String str) {
        // The native side returns the config content and its signature
        String[] parts = (String[]) N.MPKl3487("partner_config", str);
        int length = parts.length;
        Payer verifyEdsGuard;
        // An empty result, or any count other than two, builds the guard from nulls; only a
        // two-element result supplies both content and signature.
        if (length != 0) {
            if (length != 2) {
                org.chromium.base.Log.fail("Invalid size of config content and signature", null);
                verifyEdsGuard = new Payer(null, null, 1);
            } else {
                verifyEdsGuard = new Payer(parts[0], parts[1], 1);
            }
        } else {
            verifyEdsGuard = new Payer(null, null, 1);
        }
        if (verifyEdsGuard.oauthToken == null) {
            org.chromium.base.Log.fail("Invalid corporate partner config signature: " + str, null);
            return 2;
        }
        if (this.mSharedPreferences == null) {
            this.mSharedPreferences = org.chromium.base.Log.sApplicationContext.getSharedPreferences("corp_partner_config_signature_pref", 0);
        }
        if (verifyEdsGuard.email.equals(this.mSharedPreferences.getString("corp_partner_config_signature", ""))) {
            return 1;
        }
        if (this.mSharedPreferences == null) {
            this.mSharedPreferences = org.chromium.base.Log.sApplicationContext.getSharedPreferences("corp_partner_config_signature_pref", 0);
        }
        // The signature is saved before parsing, so repeating the same signed input returns 1 even
        // if its content failed to parse the first time.
        this.mSharedPreferences.edit().putString("corp_partner_config_signature", verifyEdsGuard.email).apply();
        JSONObject config;
        try {
            config = new JSONObject(verifyEdsGuard.oauthToken);
        } catch (JSONException e) {
            org.chromium.base.Log.fail("Failed to parse corporate partner config: " + str, null);
            return 3;
        }
        loadJson(config);
        return 0;
    }

    public final void loadJson(JSONObject jsonObject) {
        String changedPartnerId = null;
        // Only a non-null string value counts as a partner id; values of other types are ignored
        // for change detection.
        Object opt = jsonObject.opt("partner_id");
        if (opt != null && opt != JSONObject.NULL && (opt instanceof String)) {
            String partnerId = (String) opt;
            String stringValue = this.mReader.getStringValue("partner_id", null);
            // For example, stored a and new b marks a change, stored b and new b does not, and
            // with nothing stored any new id marks a change.
            if (stringValue == null || !stringValue.equals(partnerId)) {
                changedPartnerId = partnerId;
            }
        }
        // The comparison above must run first, because after this write the reader returns the new
        // partner id.
        this.mReader.loadJson(jsonObject);
        Log.i("cr_CorporateBrandConfig", "New corporate partner config successfully applied");
        if (changedPartnerId != null) {
            ObserverList$ObserverListIterator iterator = (ObserverList$ObserverListIterator) this.mObservers.iterator();
            if (iterator.hasNext()) {
                throw PlayerSpeed$EnumUnboxingLocalUtility.m(iterator);
            }
        }
    }
}
