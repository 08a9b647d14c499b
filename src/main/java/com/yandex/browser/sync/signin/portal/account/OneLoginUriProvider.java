/*
 * Builds the parameters for opening a portal page in a new tab that becomes active. The URL comes
 * from a caller-supplied format string, filled with the passport environment subdomain and the
 * top-level domain taken from the portal URL provider.
 */
package com.yandex.browser.sync.signin.portal.account;

import android.net.Uri;

import androidx.annotation.NonNull;

import com.yandex.browser.lib.tab.params.LoadUriParams;
import com.yandex.browser.portal.auth.impl.PortalUrlsProviderImpl;

public final class OneLoginUriProvider {

    @NonNull
    public final PortalUrlsProviderImpl mPortalUrlsProvider;

    public OneLoginUriProvider(@NonNull PortalUrlsProviderImpl portalUrlsProvider) {
        this.mPortalUrlsProvider = portalUrlsProvider;
    }

    @NonNull
    public final LoadUriParams obtainLoadUriParams(@NonNull String uriFormat) {
        PortalUrlsProviderImpl portalUrlsProviderImpl = this.mPortalUrlsProvider;
        // The format gets two positional arguments, subdomain first and TLD second; String.format
        // ignores extra arguments and throws if the format asks for more.
        Uri uri = Uri.parse(
                String.format(uriFormat, portalUrlsProviderImpl.passportEnvironmentProvider.getEnvironmentSubdomain(), portalUrlsProviderImpl.getTld()));
        LoadUriParams loadUriParams = new LoadUriParams(uri);
        loadUriParams.setOpenInNewTab();
        loadUriParams.mActivateTab = true;
        return loadUriParams;
    }
}
