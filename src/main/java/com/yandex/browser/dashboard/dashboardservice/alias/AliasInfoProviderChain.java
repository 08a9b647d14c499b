/*
 * Resolves a dashboard URL to alias info by asking each provider stored as a value in the config
 * manager's current-providers map, in turn, and returning the first non-null answer. Before
 * searching, it asks the manager to load the "alias_patterns" and "services_alias_patterns" sets
 * if their keys are absent. The whole check-load-search sequence runs under this instance's lock.
 */
package com.yandex.browser.dashboard.dashboardservice.alias;

import com.yandex.browser.dashboard.aliases.DashboardAliasConfigManager;
import com.yandex.browser.dashboard.dashboardservice.common.url.DashboardUrl;
import com.yandex.browser.di.LibBroAppModule$Companion$$ExternalSyntheticLambda0;
import com.yandex.xplat.xflags.VarVertex;

import java.util.Iterator;
import java.util.Map;

public final class AliasInfoProviderChain
        implements DashboardAliasInfoProvider {
    public final DashboardAliasConfigManager mDashboardAliasConfigManager;


    public AliasInfoProviderChain(DashboardAliasConfigManager dashboardAliasConfigManager) {
        mDashboardAliasConfigManager = dashboardAliasConfigManager;
    }

    @Override
    public VarVertex getAliasInfo(DashboardUrl dashboardUrl) {
        VarVertex aliasInfo;
        // Holding the lock keeps the key checks and the loads together, so two callers on this
        // instance cannot both see a key missing and both load it.
        synchronized (this) {
            Map<?, ?> currentProviders = mDashboardAliasConfigManager.mCurrentProviders;
            // Load the default pattern providers on first use.
            if (!currentProviders.containsKey("alias_patterns")) {
                mDashboardAliasConfigManager.loadPatterns("alias_patterns",
                        new LibBroAppModule$Companion$$ExternalSyntheticLambda0(2));
            }
            if (!currentProviders.containsKey("services_alias_patterns")) {
                mDashboardAliasConfigManager.loadPatterns("services_alias_patterns",
                        new LibBroAppModule$Companion$$ExternalSyntheticLambda0(3));
            }
            // Providers are tried in the map's own value order, so an earlier provider's non-null
            // result shadows later ones; an empty map or no match yields null.
            Iterator<?> it = currentProviders.values().iterator();
            do {
                if (!it.hasNext()) {
                    return null;
                }
                // Every map value must be a DashboardAliasInfoProvider, or this cast throws
                // ClassCastException.
                aliasInfo = ((DashboardAliasInfoProvider) it.next()).getAliasInfo(dashboardUrl);
            } while (aliasInfo == null);
        }
        return aliasInfo;
    }
}
