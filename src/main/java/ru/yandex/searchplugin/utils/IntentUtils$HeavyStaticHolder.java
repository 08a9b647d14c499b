/*
 * Groups constant package-name lists and regular expressions that recognise browser and search-app
 * packages and certain link shapes, all built when the holder class loads.
 */
package ru.yandex.searchplugin.utils;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.regex.Pattern;

public abstract class IntentUtils$HeavyStaticHolder {
    /**
     * Unmodifiable, so add or remove on it throws UnsupportedOperationException.
     */
    public static final List<String> PACKAGES_BROWSER = Collections.unmodifiableList(Arrays.asList(new String[]{"com.yandex.browser", "com.yandex.browser.beta", "com.yandex.browser.alpha", "com.yandex.browser.broteam", "com.yandex.browser.lite"}));

    static {
        Collections.unmodifiableList(Arrays.asList(new String[]{"ru.yandex.searchplugin", "ru.yandex.searchplugin.beta", "com.yandex.searchapp", "com.yandex.searchapp.beta"}));
    }

    public static final String[] OPEN_LINKS_INTERNALLY_FORBIDDEN_APPS = {"com.android.vending", "com.google.market"};
    public static final Pattern[] OPEN_LINKS_INTERNALLY_FORBIDDEN_URI_PATTERNS = {Pattern.compile("^https://yx.{32}.oauth.*?.yandex.*$")};
    /**
     * Accepts the base package or one of four listed suffixes, such as com.yandex.searchapp.beta,
     * but rejects any other suffix such as .alpha.
     */
    public static final Pattern SEARCHAPP_PACKAGES_PATTERN = Pattern.compile("^com.yandex.searchapp(\\.beta|\\.nightly|\\.canary|\\.appbundle)?$");
    public static final Pattern SEARCHPLUGIN_PACKAGES_PATTERN = Pattern.compile("^ru.yandex.searchplugin(\\.beta|\\.nightly|\\.canary|\\.appbundle)?$");
}
