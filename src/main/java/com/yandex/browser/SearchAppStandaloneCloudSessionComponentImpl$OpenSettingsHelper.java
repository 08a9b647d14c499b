package com.yandex.browser;

/**
 * What the standalone cloud's session controller keeps to open the settings screen: the cloud
 * bridge (delegate), read for its application context. It stood as a SafePdfLoader holding the
 * bridge as .delegate, wrapped in a JvmNetwork; moved beside its only creator,
 * SearchAppStandaloneCloudSessionComponentImpl.
 */
public final class SearchAppStandaloneCloudSessionComponentImpl$OpenSettingsHelper {
    public final Object delegate;

    public SearchAppStandaloneCloudSessionComponentImpl$OpenSettingsHelper(Object delegate) {
        this.delegate = delegate;
    }
}
