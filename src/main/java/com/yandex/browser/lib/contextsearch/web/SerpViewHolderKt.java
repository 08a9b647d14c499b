package com.yandex.browser.lib.contextsearch.web;

import coil.request.CachePolicy$EnumUnboxingLocalUtility;

import java.util.Map;

public abstract class SerpViewHolderKt {
    /**
     * A single header, Yandex-Search-Load with the value sheet, given as a map.
     */
    public static final Map CUSTOM_HEADER = CachePolicy$EnumUnboxingLocalUtility.m_2("Yandex-Search-Load", "sheet");
}
