/*
 * Holds the push token provider that PrivatePushBackendImpl asks for its Firebase and HMS tokens.
 */
package com.yandex.browser.turboapps.api.push;

import com.yandex.browser.push.MetricaPushTokenProvider;

public final class PrivatePushBackendDelegate {
    public final MetricaPushTokenProvider tokenProvider;

    public PrivatePushBackendDelegate(MetricaPushTokenProvider tokenProvider) {
        this.tokenProvider = tokenProvider;
    }
}
