/*
 * Keeps a static registry from card class to the CardTypeKey whose mBuilderKind selects the
 * sub-widget builder, filled once when the class loads. NewsCard is registered only while the
 * NEWS_EVICTION feature is disabled, so the map holds five or six entries.
 */
package ru.yandex.searchplugin.widgets.big;

import android.app.Application;
import android.content.Context;

import androidx.collection.ArrayMap;

import com.yandex.browser.config.Features;

import ru.yandex.searchplugin.assistant.cards.LocalAppsCard;
import ru.yandex.searchplugin.assistant.cards.MoreCard;
import ru.yandex.searchplugin.viewport.NewsCard;
import ru.yandex.searchplugin.viewport.RatesOfExchangeCard;
import ru.yandex.searchplugin.viewport.TrafficJamCard;
import ru.yandex.searchplugin.viewport.WeatherCard;

public final class SubWidgetFactoryImpl {
    public static final ArrayMap<Class, CardTypeKey> BUILDERS = new ArrayMap<>(6);
    public final Context mContext;

    static {
        registerBuilder(WeatherCard.class, new CardTypeKey(5));
        if (Features.NEWS_EVICTION.isDisabled()) {
            registerBuilder(NewsCard.class, new CardTypeKey(2));
        }
        registerBuilder(LocalAppsCard.class, new CardTypeKey(1));
        registerBuilder(TrafficJamCard.class, new CardTypeKey(4));
        registerBuilder(RatesOfExchangeCard.class, new CardTypeKey(3));
        // Kind 0 for MoreCard and kind 1 for LocalAppsCard line up with MoreSubWidgetBuilder,
        // which builds the more card for 0 and the local apps card for any other kind.
        registerBuilder(MoreCard.class, new CardTypeKey(0));
    }

    public SubWidgetFactoryImpl(Application application) {
        // Only the application context is kept, so the factory holds no short-lived context.
        this.mContext = application.getApplicationContext();
    }

    /**
     * A later registration for the same class replaces the earlier key, since the map keeps one
     * key per class.
     */
    public static void registerBuilder(Class cls, CardTypeKey cardTypeKey) {
        BUILDERS.put(cls, cardTypeKey);
    }
}
