package com.yandex.browser.utils;

import com.yandex.browser.config.Features;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

/**
 * Which Yandex top-level domains the browser may use: all of them, unless the
 * yandex_tld_restrictions feature names some in its comma-separated exclude_tlds parameter.
 */
public final class YandexTldRestrictions {
    public static final boolean isEnabled = Features.YANDEX_TLD_RESTRICTIONS.isEnabled();
    private static final Set<String> EXCLUDED_TLDS = new HashSet<>();

    static {
        if (isEnabled) {
            String param = Features.YANDEX_TLD_RESTRICTIONS.getStringParam("exclude_tlds");
            if (param != null) {
                for (String tld : Arrays.asList(param.split(","))) {
                    if (!tld.trim().isEmpty()) {
                        EXCLUDED_TLDS.add(tld.trim());
                    }
                }
            }
        }
    }

    private YandexTldRestrictions() {
    }

    public static boolean isTldSupported(String tld) {
        return !EXCLUDED_TLDS.contains(tld);
    }
}
