/*
 * Pairs each card kind with its card class and the string resource of its title. RATES_OF_EXCHANGE
 * comes before TRAFFIC_JAM here, the reverse of BigWidget$Bar's order. Code that maps between the
 * two must therefore go through a bar's cardInfo field, not through ordinals.
 */
package ru.yandex.searchplugin;

import com.yandex.yazeka.R;

import ru.yandex.searchplugin.assistant.cards.LocalAppsCard;
import ru.yandex.searchplugin.assistant.cards.MoreCard;
import ru.yandex.searchplugin.viewport.NewsCard;
import ru.yandex.searchplugin.viewport.RatesOfExchangeCard;
import ru.yandex.searchplugin.viewport.TrafficJamCard;
import ru.yandex.searchplugin.viewport.WeatherCard;

public enum BigWidget$CardInfo {
    WEATHER(WeatherCard.class, R.string.weather_card_title),
    NEWS(NewsCard.class, R.string.news_card_title),
    LOCAL_APPS(LocalAppsCard.class, R.string.local_apps_card_title),
    RATES_OF_EXCHANGE(RatesOfExchangeCard.class, R.string.rates_of_exchange_card_title),
    TRAFFIC_JAM(TrafficJamCard.class, R.string.traffic_jam_card_title),
    MORE(MoreCard.class, R.string.more_card_title);

    public final Class cardClass;
    public final int titleTextResId;

    BigWidget$CardInfo(Class cardClass, int titleTextResId) {
        this.cardClass = cardClass;
        this.titleTextResId = titleTextResId;
    }
}
