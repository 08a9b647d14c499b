/*
 * Holds a set of extra directive handlers that can be replaced after construction, since the field
 * is public and not final.
 */
package com.yandex.alice.vins;

import java.util.Collections;
import java.util.Set;

import kotlin.collections.SetsKt;

public final class LateinitDirectiveHandlers {
    public Set extraDirectiveHandlers;

    public LateinitDirectiveHandlers(final Set extraDirectiveHandlers) {
        this.extraDirectiveHandlers = extraDirectiveHandlers;
    }

    /**
     * Wraps a single handler in an immutable one-element set.
     */
    public LateinitDirectiveHandlers(String directiveHandler) {
        this(Collections.singleton(directiveHandler));
    }

    public LateinitDirectiveHandlers() {
        this(SetsKt.emptySet());
    }
}
