/*
 * Mapper that loadPatterns passes to computeIfAbsent: it ignores the key and builds a fresh alias
 * info provider over the captured pattern list. The provider type is chosen from kindHolder.
 */
package com.yandex.browser.dashboard.aliases;

import com.yandex.browser.dashboard.dashboardservice.alias.DashboardAliasInfoProvider;
import com.yandex.browser.dashboard.dashboardservice.alias.ServicesAliasInfoProvider;
import com.yandex.browser.dashboard.dashboardservice.alias.TurboAliasInfoProvider;
import com.yandex.browser.di.LibBroAppModule$Companion$$ExternalSyntheticLambda0;

import java.util.List;
import java.util.function.Function;

public final class DashboardAliasConfigManager$$ExternalSyntheticLambda4 implements Function {
    public final LibBroAppModule$Companion$$ExternalSyntheticLambda0 kindHolder;
    /**
     * Pattern list read from the database, passed on unchanged; it is null when no row exists.
     */
    public final List items;

    public DashboardAliasConfigManager$$ExternalSyntheticLambda4(final LibBroAppModule$Companion$$ExternalSyntheticLambda0 kindHolder, final List items) {
        this.kindHolder = kindHolder;
        this.items = items;
    }

    @Override
    public final Object apply(final Object o) {
        // The key is cast but not used; only kindHolder and items decide the result.
        final String s = (String)o;
        DashboardAliasInfoProvider provider;
        // kind 2 selects turbo patterns, anything else services patterns
        switch (this.kindHolder.$r8$classId) {
            case 2: {
                provider = new TurboAliasInfoProvider((List<String>)this.items);
                break;
            }
            default: {
                provider = new ServicesAliasInfoProvider((List<String>)this.items);
                break;
            }
        }
        return provider;
    }
}
