/*
 * Builds one of two remote-config features, chosen by a constructor flag: type 1 declares a
 * URL-prefix whitelist, and any other value declares a dashboard mapping with three extra flags.
 * Each variant registers its parameters and a lazily computed value that getMapping exposes.
 */
package com.yandex.browser.config;

import kotlin.LazyKt;

public final class DashboardMappingFeature extends Feature {
    public DashboardMappingFeature(int type) {
        super(type == 1 ? "external_intent_navigation_whitelist" : "dashboard_mapping");
        switch (type) {
            case 1:
                ConfigCore.params(this, new Feature$StringParam("whitelist_url_prefixes", ""));
                // This delegate uses no synchronization, so concurrent first access may run its
                // initializer more than once; the mapping variant below uses Kotlin's default
                // synchronized lazy.
                mappingDelegate = LazyKt.lazy(kotlin.LazyThreadSafetyMode.NONE, new DashboardMappingFeature$WhitelistPrefixes(this));
                break;
            default:
                ConfigCore.params(this, new Feature$StringParam("mapping", ""),
                        new Feature$BooleanParam("permanent", false),
                        new Feature$BooleanParam("save_old_queries", true),
                        new Feature$BooleanParam("thumbnail_from_original_url", false));
                mappingDelegate = LazyKt.lazy(new DashboardMappingFeature$Mapping(this));
                break;
        }
    }

    public final Object mappingDelegate;

    /**
     * The parsed mapping, computed on first access.
     */
    public final java.util.Map<String, String> getMapping() {
        return (java.util.Map<String, String>) ((kotlin.Lazy) mappingDelegate).getValue();
    }
}
