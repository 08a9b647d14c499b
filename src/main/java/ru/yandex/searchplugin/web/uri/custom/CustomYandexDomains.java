/*
 * Builds, once at class load, a static list of twelve host names by joining each of three prefixes
 * to each of four suffixes with a dot.
 */
package ru.yandex.searchplugin.web.uri.custom;

import java.util.ArrayList;

public abstract class CustomYandexDomains {
    public static final ArrayList DOMAINS = new ArrayList<>();

    static {
        String[] prefices = {"hamster.yandex", "priemka.hamster.yandex", "priemka-vid.hamster.yandex"};
        String[] suffices = {"ru", "by", "kz", "com.tr"};
        for (String prefix : prefices) {
            for (String suffix : suffices) {
                DOMAINS.add(prefix + '.' + suffix);
            }
        }
    }
}
