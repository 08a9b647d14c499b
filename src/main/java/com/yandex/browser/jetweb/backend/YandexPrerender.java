/*
 * Shared prerender state: a Metadata value named bridgeWrapper, a map of request observers that
 * starts empty, and the tryingToTakePrerender flag.
 */
package com.yandex.browser.jetweb.backend;

import com.yandex.pulse.histogram.Metadata;

import java.util.HashMap;

public final class YandexPrerender {
    public Metadata bridgeWrapper;
    public final HashMap requestObservers;
    public boolean tryingToTakePrerender;

    public YandexPrerender(Metadata bridgeWrapper) {
        this.bridgeWrapper = bridgeWrapper;
        this.requestObservers = new HashMap();
    }
}
