/*
 * Holds CHOICE_SCREEN_COUNTRIES, a fixed read-only list of sixteen lowercase two-letter codes.
 */
package ru.yandex.searchplugin.locale;

import java.util.List;

import kotlin.collections.CollectionsKt;

public abstract class SearchAppLocaleOverrideProviderKt {
    public static final List CHOICE_SCREEN_COUNTRIES = CollectionsKt.listOf("bg", "ee", "gr", "hu", "lv", "pt", "cy", "ro", "fi", "pl", "us", "in", "hr", "li", "lt", "sk");
}
