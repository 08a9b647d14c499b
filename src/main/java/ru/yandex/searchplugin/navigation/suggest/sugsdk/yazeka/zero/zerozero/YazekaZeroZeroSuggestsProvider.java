/*
 * Holds the activity and promo data that the zero-zero suggest source reads. The activity serves
 * as the Context for strings and drawables, and the promo provider's taskExecutor is cast to a
 * Lazy holding the promo list.
 */
package ru.yandex.searchplugin.navigation.suggest.sugsdk.yazeka.zero.zerozero;

import android.app.Activity;

import com.yandex.browser.YandexBrowserMainActivity;

import ru.yandex.searchplugin.utils.MordaHandlers;

public final class YazekaZeroZeroSuggestsProvider {
    public final Activity activity;
    public final MordaHandlers promoDataProvider;

    public YazekaZeroZeroSuggestsProvider(final YandexBrowserMainActivity activity,
                                          final MordaHandlers promoDataProvider) {
        this.activity = activity;
        this.promoDataProvider = promoDataProvider;
    }
}
