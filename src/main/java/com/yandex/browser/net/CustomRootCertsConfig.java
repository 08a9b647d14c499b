/*
 * Keeps the custom root certificate list in a private preferences file. It reads a stored string
 * set and falls back to a stored JSON config when that set is absent or empty. It registers itself
 * for server updates under "custom_root_certs" through ConfigUpdateObserver branch 0, whose case
 * casts the target to this type.
 */
package com.yandex.browser.net;

import android.app.Application;
import android.content.SharedPreferences;

import androidx.room.util.DBUtilApp;

import com.yandex.browser.report.RawCertificate;
import com.yandex.browser.server_configs.ServerConfigsManager;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import kotlin.collections.CollectionsKt;
import kotlin.collections.SetsKt;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class CustomRootCertsConfig {
    public final SharedPreferences preferences;

    public CustomRootCertsConfig(Application context, ServerConfigsManager serverConfigsManager) {
        this.preferences = context.getSharedPreferences("custom_root_certs", 0);
        serverConfigsManager.addObserver("custom_root_certs", new ConfigUpdateObserver(this, 0));
    }

    public static List parseConfig(String config) {
        // Expects {"root_certs": [strings]}; null or empty input gives an empty list.
        if (config == null || config.length() == 0) {
            return CollectionsKt.emptyList();
        }
        try {
            JSONArray rootCerts = new JSONObject(config).getJSONArray("root_certs");
            int length = rootCerts.length();
            ArrayList arrayList = new ArrayList();
            for (int i = 0; i < length; i++) {
                Object obj2 = rootCerts.get(i);
                if (obj2 instanceof String) {
                    arrayList.add(obj2);
                } else {
                    // One non-string element aborts the whole parse: {"root_certs":["A",1]} yields
                    // an empty list, not ["A"].
                    throw new JSONException("Expected type String but found " + obj2.getClass().getSimpleName());
                }
            }
            return arrayList;
        } catch (JSONException e) {
            DBUtilApp.assertsAreIgnored();
            return CollectionsKt.emptyList();
        }
    }

    public final List getCustomRootCerts() {
        SharedPreferences sharedPreferences = this.preferences;
        Set stringSet = sharedPreferences.getStringSet("certs_set", null);
        if (stringSet == null) {
            stringSet = SetsKt.emptySet();
        }
        // A non-empty certs_set wins outright, in the stored set's iteration order; the config
        // JSON is parsed only when that set is absent or empty.
        if (!stringSet.isEmpty()) {
            return CollectionsKt.toList(stringSet);
        }
        String string = sharedPreferences.getString("config", null);
        return string == null ? CollectionsKt.emptyList() : parseConfig(string);
    }

    /** The configured certificates, each kept as its raw stored string. */
    public final List<RawCertificate> getRawCertificates() {
        ArrayList<RawCertificate> certificates = new ArrayList<>();
        for (Object cert : getCustomRootCerts()) {
            certificates.add(new RawCertificate((String) cert));
        }
        return certificates;
    }
}
