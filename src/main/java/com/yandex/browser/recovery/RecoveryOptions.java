/*
 * Holds an unordered set of recovery option keys and can rebuild it from a JSON array of strings.
 * Equality and hashing depend only on the set's contents, so two instances with the same keys in
 * any order compare equal.
 */
package com.yandex.browser.recovery;

import android.text.TextUtils;

import java.util.HashSet;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;

public final class RecoveryOptions {
    public final HashSet mOptionSet;

    public RecoveryOptions(Set options) {
        // The given set is copied, so later changes to the caller's set don't affect this
        // instance.
        this.mOptionSet = new HashSet(options);
    }

    public static RecoveryOptions fromJsonString(String json) {
        RecoveryOptions recoveryOptions = null;
        // Returns null for a null or empty string, and for any JSONException rather than a partial
        // result; duplicate entries collapse, e.g. ["a","a"] yields {"a"}.
        if (!TextUtils.isEmpty(json)) {
            try {
                JSONArray jsonArray = new JSONArray(json);
                HashSet customOptions = new HashSet();
                for (int i = jsonArray.length() - 1; i >= 0; i--) {
                    customOptions.add(jsonArray.getString(i));
                }
                recoveryOptions = new RecoveryOptions(customOptions);
            } catch (JSONException e) {
            }
        }
        return recoveryOptions;
    }

    @Override
    public final boolean equals(Object otherObject) {
        if (this == otherObject) {
            return true;
        }
        if (otherObject == null || RecoveryOptions.class != otherObject.getClass()) {
            return false;
        }
        return this.mOptionSet.equals(((RecoveryOptions) otherObject).mOptionSet);
    }

    @Override // java.lang.Object
    public final int hashCode() {
        return this.mOptionSet.hashCode();
    }
}
