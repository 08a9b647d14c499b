/*
 * Lists the widget bars: each has a number from 0 to 5, a layout view id, and the card it shows.
 * TRAFFIC_JAM is 3 and RATES_OF_EXCHANGE is 4, which is the reverse of their order in
 * BigWidget$CardInfo, so a bar's number is not the card's ordinal.
 */
package ru.yandex.searchplugin;

import com.yandex.yazeka.R;

public enum BigWidget$Bar {
    WEATHER(0, R.id.assistant_weather_bar, BigWidget$CardInfo.WEATHER),
    NEWS(1, R.id.assistant_news_bar, BigWidget$CardInfo.NEWS),
    LOCAL_APPS(2, R.id.assistant_local_apps_bar, BigWidget$CardInfo.LOCAL_APPS),
    TRAFFIC_JAM(3, R.id.traffic_jam_informer_bar, BigWidget$CardInfo.TRAFFIC_JAM),
    RATES_OF_EXCHANGE(4, R.id.rates_of_exchange_informer_bar, BigWidget$CardInfo.RATES_OF_EXCHANGE),
    MORE(5, R.id.more_informer_bar, BigWidget$CardInfo.MORE);

    public final int number;
    public final int layoutId;
    public final BigWidget$CardInfo cardInfo;

    BigWidget$Bar(int number, int layoutId, BigWidget$CardInfo cardInfo) {
        this.number = number;
        this.layoutId = layoutId;
        this.cardInfo = cardInfo;
    }
}
