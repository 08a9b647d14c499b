package ru.yandex.searchplugin.navigation.suggest.sugsdk.ads;

import java.util.ArrayList;

/**
 * List of registered callbacks; duplicates are allowed.
 */
public final class AdsInZeroSuggestCallbackDispatcher {
    public final ArrayList callbacks = new ArrayList();
}
