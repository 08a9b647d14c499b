/*
 * Links the DNS prefetch listener registered by PreconnectUrlManagerWrapper back to that wrapper.
 */
package com.yandex.browser.preconnect;

public final class PreconnectUrlManagerWrapper$DnsPrefetchListener {
    public final PreconnectUrlManagerWrapper wrapper;

    public PreconnectUrlManagerWrapper$DnsPrefetchListener(PreconnectUrlManagerWrapper preconnectUrlManagerWrapper) {
        this.wrapper = preconnectUrlManagerWrapper;
    }
}
