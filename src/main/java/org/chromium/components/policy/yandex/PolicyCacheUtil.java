/*
 * Reads policy values from the SharedPreferences held by BroPayPreferences.sRebootPolicyCache,
 * with one getter per value shape. Each getter first fetches that cache and returns null when no
 * cache is set or the key is absent. The list and dict getters also return null when the stored
 * string does not parse as the expected JSON shape. List and dict values are parsed and then
 * written back out, so the caller gets normalized JSON text.
 */
package org.chromium.components.policy.yandex;

import android.content.SharedPreferences;

import com.yandex.pay.preferences.BroPayPreferences;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class PolicyCacheUtil {
    // The policy cache's preferences, or null while no cache has been set.
    private static SharedPreferences cachedPreferences() {
        BroPayPreferences cache = BroPayPreferences.sRebootPolicyCache;
        return cache == null ? null : cache.preferences;
    }

    public static Boolean getBooleanPolicyValue(String policyName) {
        SharedPreferences preferences = cachedPreferences();
        Boolean val = null;
        // The contains check is what lets null mean absent; without it a missing key would read as
        // the default false, indistinguishable from a stored false, and the int getter below
        // relies on the same check.
        if (preferences != null && preferences.contains(policyName)) {
            val = preferences.getBoolean(policyName, false);
        }
        return val;
    }

    public static Integer getIntPolicyValue(String policyName) {
        SharedPreferences preferences = cachedPreferences();
        Integer val = null;
        if (preferences != null && preferences.contains(policyName)) {
            val = preferences.getInt(policyName, 0);
        }
        return val;
    }

    public static String getListPolicyValue(final String policyName) {
        final SharedPreferences sharedPreferences = cachedPreferences();
        JSONArray jsonArray = null;
        if (sharedPreferences != null && sharedPreferences.contains(policyName)) {
            try {
                jsonArray = new JSONArray(sharedPreferences.getString(policyName, null));
            } catch (JSONException unused) {
                // A stored string that is not a JSON array, for example object text such as
                // {"a":1}, lands here and yields null instead of an exception.
                jsonArray = null;
            }
        }
        if (jsonArray == null) {
            return null;
        }
        // Returns the compact re-serialization, not the stored text itself: a stored "[ 1, 2 ]"
        // comes back as "[1,2]".
        return jsonArray.toString();
    }

    public static String getDictPolicyValue(final String policyName) {
        final SharedPreferences sharedPreferences = cachedPreferences();
        JSONObject jsonObject = null;
        if (sharedPreferences != null && sharedPreferences.contains(policyName)) {
            try {
                jsonObject = new JSONObject(sharedPreferences.getString(policyName, null));
            } catch (JSONException unused) {
                jsonObject = null;
            }
        }
        if (jsonObject == null) {
            return null;
        }
        // Same normalization as the list getter, so the caller sees compact object text, not the
        // exact stored string.
        return jsonObject.toString();
    }

    public static String getStringPolicyValue(String policyName) {
        SharedPreferences preferences = cachedPreferences();
        String val = null;
        if (preferences != null && preferences.contains(policyName)) {
            val = preferences.getString(policyName, null);
        }
        return val;
    }
}
