/*
 * Exposes clid values and their keys from a provider holder that other code stores in
 * sProviderInstance. While that field is null, getClid returns null and getClidKeys returns an
 * empty array.
 */
package org.chromium.chrome.browser.yandex;

import com.yandex.browser.root.ClidProviderHolder;
import com.yandex.clid.MetricaClidProvider;

import java.util.Collection;

public final class ClidsStorage {
    public static ClidProviderHolder sProviderInstance;

    public static String getClid(String clidType) {
        // Reading the static field once keeps the null check and the cast on the same holder, even
        // if the field is reassigned in the meantime.
        ClidProviderHolder providerInstance = sProviderInstance;
        if (providerInstance != null) {
            MetricaClidProvider clidProvider = (MetricaClidProvider) providerInstance.clidProvider;
            return clidProvider.getClid(clidType);
        }

        return null;
    }

    public static String[] getClidKeys() {
        ClidProviderHolder providerInstance = sProviderInstance;
        if (providerInstance != null) {
            MetricaClidProvider clidProvider = (MetricaClidProvider) providerInstance.clidProvider;
            Collection<String> c = clidProvider.getCurrentClids().keySet();
            return c.toArray(new String[c.size()]);
        }
        return new String[0];
    }
}
