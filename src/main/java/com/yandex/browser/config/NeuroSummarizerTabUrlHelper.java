/*
 * Tests whether a URL fully matches the url_regexp parameter of NEURO_SUMMARIZER, giving false for
 * null input or a disabled feature.
 */
package com.yandex.browser.config;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.text.Regex;

public abstract class NeuroSummarizerTabUrlHelper {
    /**
     * Built once, unsynchronized, on the first match attempt, so later parameter changes are not
     * picked up.
     */
    public static final Object urlRegexp$delegate = LazyKt.lazy(kotlin.LazyThreadSafetyMode.NONE, () -> new Regex(ConfigCore.getParam_ErsxzFM(Features.NEURO_SUMMARIZER, "url_regexp", "")));

    public static final boolean isUrlMatches(String str) {
        if (str == null || !Features.NEURO_SUMMARIZER.isEnabled()) {
            return false;
        }
        return ((Regex) ((Lazy) urlRegexp$delegate).getValue()).matches(str);
    }
}
