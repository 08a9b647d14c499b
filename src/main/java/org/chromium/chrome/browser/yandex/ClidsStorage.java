package org.chromium.chrome.browser.yandex;

import com.yandex.browser.root.MainRoot$4;
import com.yandex.clid.MetricaClidProvider;

import java.util.Collection;

public final class ClidsStorage {
    public static MainRoot$4 sProviderInstance;

    /**
     * Returns null until sProviderInstance is set; after that the lookup is delegated to the
     * provider.
     */
    public static String getClid(String clidType) {
        MainRoot$4 providerInstance = sProviderInstance;
        if (providerInstance != null) {
            MetricaClidProvider clidProvider = (MetricaClidProvider) providerInstance.val$clidProvider;
            return clidProvider.getClid(clidType);
        }

        return null;
    }

    /**
     * Never returns null: an empty array means there is no provider yet. The keys are copied into
     * a new array sized to fit.
     */
    public static String[] getClidKeys() {
        MainRoot$4 providerInstance = sProviderInstance;
        if (providerInstance != null) {
            MetricaClidProvider clidProvider = (MetricaClidProvider) providerInstance.val$clidProvider;
            Collection<String> c = clidProvider.getCurrentClids().keySet();
            return c.toArray(new String[c.size()]);
        }
        return new String[0];
    }
}
