/*
 * Immutable pair of a turbo app's base url and the url to load inside it.
 */
package com.yandex.browser.turboapps;

public final class TurboAppLoadUrlParams {
    public final String appBaseUrl;
    public final String targetUrl;

    public TurboAppLoadUrlParams(final String appBaseUrl, final String targetUrl) {
        this.appBaseUrl = appBaseUrl;
        this.targetUrl = targetUrl;
    }
}
