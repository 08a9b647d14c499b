package ru.yandex.searchplugin.navigation.suggest.sugsdk.ads;

import kotlin.coroutines.Continuation;

/**
 * Loads an ad through a coroutine Continuation; the result is untyped.
 */
public interface AdsInZeroSuggestLoader {
    Object loadAd(Continuation continuation);
}
