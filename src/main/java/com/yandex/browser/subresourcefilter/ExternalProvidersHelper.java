/*
 * Abstract entry point for external rules providers, whose getInstance delegates to
 * ExternalProvidersHelperImpl for querying, enabling or disabling the provider.
 */
package com.yandex.browser.subresourcefilter;

public abstract class ExternalProvidersHelper {

    public static ExternalProvidersHelper getInstance() {
        return ExternalProvidersHelperImpl.getInstance();
    }

    public abstract boolean hasEnabledProvider();

    public abstract void disableEnabledProvider();

    public abstract String getEnabledProviderTitle();

    public abstract boolean isProviderEnabled(RulesProviderInfo provider);

    public abstract void setProviderEnabled(final RulesProviderInfo provider);
}
