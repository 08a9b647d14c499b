/*
 * Holds shared language constants: a Russian Locale and unmodifiable sets of two-letter language
 * codes, where every code in KBU_LANGUAGES is also in KUBR_LANGUAGES, and
 * PREFERRED_DETECTABLE_LANGUAGES holds only ru.
 */
package com.yandex.browser.base.utils;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Locale;
import java.util.Set;

public abstract class LocaleUtils$LocaleHolder {
    public static final Locale RU = new Locale("ru");
    public static final Set KBU_LANGUAGES = Collections.unmodifiableSet(new HashSet(Arrays.asList("kk", "be", "uz")));
    public static final Set KUBR_LANGUAGES = Collections.unmodifiableSet(new HashSet(Arrays.asList("kk", "be", "ru", "uz", "uk")));
    public static final Set PREFERRED_DETECTABLE_LANGUAGES;

    static {
        Collections.unmodifiableSet(new HashSet(Arrays.asList("kk", "be", "ru", "uz", "uk", "tr")));
        PREFERRED_DETECTABLE_LANGUAGES = Collections.unmodifiableSet(new HashSet(Collections.singletonList("ru")));
    }
}
