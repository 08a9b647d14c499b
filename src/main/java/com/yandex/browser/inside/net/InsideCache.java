/*
 * Passes a duration and token limit straight to CountdownState and adds no behavior of its own.
 */
package com.yandex.browser.inside.net;

import yads.CountdownState;

public final class InsideCache extends CountdownState {

    public InsideCache(final long duration, final int maxTokens) {
        super(duration, maxTokens);
    }

}
