package com.yandex.browser.utils;

import java.util.List;

import kotlin.collections.CollectionsKt__CollectionsKt;

public abstract class BrowserAppUtils$SuperAppPackages {

    /**
     * Package name prefixes, in the order listed.
     */
    public static final List PACKAGE_PREFIXES = CollectionsKt__CollectionsKt.listOf(new String[]{"ru.yandex.searchplugin", "com.yandex.searchapp", "com.yandex.browser"});

}
