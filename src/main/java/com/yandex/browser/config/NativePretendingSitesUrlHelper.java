/*
 * Keeps lazily built URL regexes and reports whether a URL fully matches the Alice pattern while
 * that feature is on.
 */
package com.yandex.browser.config;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.text.Regex;
import kotlin.text.StringsKt;

public abstract class NativePretendingSitesUrlHelper {
    /**
     * NONE mode adds no locking, so each regex is built on first getValue and multithreaded first
     * access is undefined.
     */
    public static final Object rhythmRegexp$delegate = LazyKt.lazy(kotlin.LazyThreadSafetyMode.NONE, new NativePretendingSitesUrlHelper$RhythmRegexp());
    public static final Object marketRegexp$delegate = LazyKt.lazy(kotlin.LazyThreadSafetyMode.NONE, new NativePretendingSitesUrlHelper$MarketRegexp());
    public static final Object aliceRegex$delegate = LazyKt.lazy(kotlin.LazyThreadSafetyMode.NONE, new NativePretendingSitesUrlHelper$AliceRegex());

    public static final boolean isAliceUrl(String str) {
        // Null, blank input or a disabled flag returns false without building the regex.
        if (str != null && !StringsKt.isBlank(str) && !Features.CORAL_ALICE.isDisabled()) {
            // matches needs the whole string to match, not a substring.
            return ((Regex) ((Lazy) aliceRegex$delegate).getValue()).matches(str);
        }
        return false;
    }
}
