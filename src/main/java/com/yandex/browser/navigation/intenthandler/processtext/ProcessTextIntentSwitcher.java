/*
 * Exposes a fixed, ordered array of application package names as a public constant, so callers
 * that need to rank installed packages can walk it from first to last.
 */
package com.yandex.browser.navigation.intenthandler.processtext;

public abstract class ProcessTextIntentSwitcher {
    public static final String[] PACKAGES_PRIORITY_ORDER = new String[]{
        "com.yandex.searchapp.canary",
        "com.yandex.browser.canary",
        "ru.yandex.searchplugin.canary",
        "com.yandex.searchapp",
        "com.yandex.browser",
        "ru.yandex.searchplugin",
        "com.yandex.searchapp.beta",
        "com.yandex.browser.beta",
        "com.yandex.browser.alpha",
        "ru.yandex.searchplugin.beta",
        "com.yandex.browser.broteam"
    };

}
