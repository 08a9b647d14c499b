/*
 * Identifies the app behind an offline page by its package name and the sorted Base64 SHA-256
 * digests of its signing certificates. An origin is built either from a tab's associated app
 * through the package manager or by parsing the JSON made by encodeAsJsonString. An origin with no
 * name or no signatures encodes to an empty string. equals and hashCode compare the name and the
 * contents of the signature array.
 */
package org.chromium.chrome.browser.offlinepages;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.text.TextUtils;
import android.util.Base64;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Arrays;

import org.chromium.chrome.browser.tab.Tab;
import org.chromium.chrome.browser.tab.TabAssociatedApp;
import org.json.JSONArray;
import org.json.JSONException;

import yads.OfflinePageGuard;

public final class OfflinePageOrigin {
    public final String mAppName;
    public final String[] mSignatures;

    public OfflinePageOrigin(String encodedString) {
        // See encodeAsJsonString() for the format.
        String appName = "";
        String[] signatures = null;
        try {
            // The expected form is a two-element array such as ["app",["s1","s2"]], which yields
            // name "app" and signatures {"s1","s2"}. An array of any other length leaves the name
            // "" and the signatures null.
            JSONArray parts = new JSONArray(encodedString);
            if (parts.length() == 2) {
                appName = parts.getString(0);

                JSONArray array = parts.getJSONArray(1);
                signatures = new String[array.length()];
                for (int i = 0; i < signatures.length; i++) {
                    signatures[i] = array.getString(i);
                }
            }
        } catch (JSONException ignored) {
            // Malformed input falls back to the default values.
            mAppName = "";
            mSignatures = null;
            return;
        }
        mAppName = appName;
        mSignatures = signatures;
    }

    public OfflinePageOrigin(Context context, Tab tab) {
        TabAssociatedApp tabApp = (TabAssociatedApp) tab.getUserDataHost().getUserData(
                TabAssociatedApp.class);
        String appId = null;
        if (tabApp != null) {
            OfflinePageGuard.throwUnreachable();
            throw null;
        }

        // A null or empty app id gives an empty name and null signatures.
        if (TextUtils.isEmpty(appId)) {
            mAppName = "";
            mSignatures = null;
            return;
        }

        // Query the package manager to get signatures for the package with the given app id.
        String[] signatures = null;
        if (!TextUtils.isEmpty(appId)) {
            try {
                PackageInfo info = context.getPackageManager().getPackageInfo(appId,
                        PackageManager.GET_SIGNATURES);
                Signature[] signs = info.signatures;

                // digest() resets the MessageDigest, so each certificate is hashed on its own
                // rather than chained onto the previous one.
                MessageDigest dig = MessageDigest.getInstance("SHA-256");
                signatures = new String[signs.length];
                for (int i = 0; i < signatures.length; i++) {
                    dig.update(signs[i].toByteArray());
                    byte[] sig = dig.digest();
                    signatures[i] = sig == null ? null : Base64.encodeToString(sig, Base64.DEFAULT);
                }
                // Sorting makes two origins equal no matter what order the package manager lists
                // the certificates in.
                Arrays.sort(signatures);
            } catch (PackageManager.NameNotFoundException e) {
                // An uninstalled package or a missing SHA-256 provider leaves the signatures null,
                // and then the name is emptied too.
                signatures = null;
            } catch (NoSuchAlgorithmException e) {
                signatures = null;
            }
        }

        mSignatures = signatures;
        // Without signatures the app name is left empty.
        mAppName = mSignatures == null ? "" : appId;
    }

    /**
     * Serializes to a JSON string.
     */
    public String encodeAsJsonString() {
        // The result is empty unless both a name and signatures are present, so it parses back
        // only when there is something to identify.
        if (TextUtils.isEmpty(mAppName) || mSignatures == null) return "";
        JSONArray array = new JSONArray();
        for (String signature : mSignatures) array.put(signature);
        // Final string will be in form of an array of 2 elements. App name and signatures.
        return new JSONArray().put(mAppName).put(array).toString();
    }

    @Override
    public boolean equals(Object object) {
        if (object == null || !(object instanceof OfflinePageOrigin)) return false;
        OfflinePageOrigin origin = (OfflinePageOrigin) object;
        // Arrays.equals compares contents, and two null signature arrays count as equal.
        return mAppName.equals(origin.mAppName) && Arrays.equals(mSignatures, origin.mSignatures);
    }

    @Override
    public int hashCode() {
        // deepHashCode hashes the signature array by content, which keeps it consistent with
        // equals.
        return Arrays.deepHashCode(new Object[] {mAppName, mSignatures});
    }

    @Override
    public String toString() {
        return encodeAsJsonString();
    }
}
