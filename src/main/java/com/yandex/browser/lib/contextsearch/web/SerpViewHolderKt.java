/*
 * Holds one fixed request header, Yandex-Search-Load set to sheet, as an immutable map.
 */
package com.yandex.browser.lib.contextsearch.web;

import java.util.Collections;

import java.util.Map;

public abstract class SerpViewHolderKt {
    public static final Map CUSTOM_HEADER = Collections.singletonMap("Yandex-Search-Load", "sheet");
}
