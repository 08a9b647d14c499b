/*
 * Turns a RequestParams and a request type into one of the two nowcast GraphQL queries and
 * enqueues it on the service's Apollo client. invoke returns once the call is queued, and the
 * result reaches the given callback later through ApolloWeatherCallback.
 */
package ru.yandex.weatherlib.graphql.interactor

import com.apollographql.apollo.ApolloCall
import ru.yandex.weatherlib.graphql.api.RequestParams
import ru.yandex.weatherlib.graphql.api.WeatherRequestCallback
import ru.yandex.weatherlib.graphql.api.model.GetNowcastWidgetDataByIdQuery
import ru.yandex.weatherlib.graphql.api.model.GetNowcastWidgetDataByPointQuery

/**
 * Requests widget weather data: by geo id when [requestType] is 0, by point otherwise.
 */
class WeatherWidgetDataLambda(private val service: WeatherGraphQlApiServiceImpl,
        private val requestParams: RequestParams, private val requestType: Int) :
        Function1<WeatherRequestCallback, Unit> {

    /**
     * The cast changes only the generic type, which is erased at runtime, so Apollo hands the
     * typed query data to the same adapter object.
     */
    @Suppress("UNCHECKED_CAST") // the callback reads the data of either query
    override fun invoke(callback: WeatherRequestCallback) {
        // Only 0 selects the geo-id query, which sends geoId and ignores lat and lon. Every other
        // value, such as 1 or -1, sends lat and lon and ignores geoId. Both queries send lang and
        // the four map parameters.
        when (requestType) {
            0 -> service.apolloClient.query(GetNowcastWidgetDataByIdQuery(requestParams.geoId, requestParams.lang,
                    requestParams.mapWidth, requestParams.mapHeight, requestParams.mapZoom, requestParams.mapScale))
                .enqueue(WeatherGraphQlApiServiceImpl.ApolloWeatherCallback(callback) as ApolloCall.Callback<GetNowcastWidgetDataByIdQuery.Data>)
            else -> service.apolloClient.query(GetNowcastWidgetDataByPointQuery(requestParams.lat, requestParams.lon,
                    requestParams.lang, requestParams.mapWidth, requestParams.mapHeight, requestParams.mapZoom,
                    requestParams.mapScale))
                .enqueue(WeatherGraphQlApiServiceImpl.ApolloWeatherCallback(callback) as ApolloCall.Callback<GetNowcastWidgetDataByPointQuery.Data>)
        }
    }
}
