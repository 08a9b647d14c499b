package com.yandex.app.lib.preferences.search;

import kotlin.jvm.functions.Function1;

/**
 * Preference that can be strongly highlighted
 */
public interface HighlightablePreference {

    /**
     * The stub below never calls onComplete, so callers cannot rely on it firing.
     */
    void applyHighlight(Function1<? super CharSequence, ? extends CharSequence> onComplete);
}
