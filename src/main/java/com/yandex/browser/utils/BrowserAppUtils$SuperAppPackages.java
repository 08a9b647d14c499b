/*
 * Holds three package name prefixes in a list built once, when the class loads.
 */
package com.yandex.browser.utils;

import kotlin.collections.CollectionsKt;
import java.util.List;


public abstract class BrowserAppUtils$SuperAppPackages {

    public static final List PACKAGE_PREFIXES = CollectionsKt.listOf(new String[]{"ru.yandex.searchplugin", "com.yandex.searchapp", "com.yandex.browser"});

}
