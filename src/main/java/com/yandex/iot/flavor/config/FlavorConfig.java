package com.yandex.iot.flavor.config;

/**
 * The home flavor's web base URL, deep-link scheme and speaker (quasar) URLs. The code names none
 * of these values, so each comes from a system property: iot.base.url, iot.quasar.url and
 * iot.quasar.cloud.url (this machine unless set) and iot.deeplink.scheme.
 */
public final class FlavorConfig {
    public final String iotBaseUrl = System.getProperty("iot.base.url", "http://localhost/");
    public final String deepLinkScheme = System.getProperty("iot.deeplink.scheme");
    public final String quasarUrl = System.getProperty("iot.quasar.url", "http://localhost/");
    public final String quasarCloudUrl = System.getProperty("iot.quasar.cloud.url", "http://localhost/");
    /** The host of iotBaseUrl, which the url rules let through as the app's own. */
    public final String host = java.net.URI.create(iotBaseUrl).getHost();
}
