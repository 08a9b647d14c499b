/*
 * Sends one weather result to every element of the manager's baseUrls list, in list order, casting
 * each element to WeatherRequestCallback. The list is read at delivery time, and an element that
 * is not a callback throws ClassCastException.
 */
package ru.yandex.weatherlib.graphql.interactor

import ru.yandex.video.player.baseurls.BaseUrlsManagerImpl
import ru.yandex.weatherlib.graphql.api.WeatherRequestCallback
import ru.yandex.weatherlib.graphql.model.Weather
import java.util.ArrayList

class WeatherWidgetDataCallback(private val manager: BaseUrlsManagerImpl) : WeatherRequestCallback {

    override fun onSuccess(weather: Weather) {
        for (callback in manager.baseUrls as ArrayList<*>) {
            (callback as WeatherRequestCallback).onSuccess(weather)
        }
    }

    override fun onError(e: Throwable) {
        for (callback in manager.baseUrls as ArrayList<*>) {
            (callback as WeatherRequestCallback).onError(e)
        }
    }
}
