/*
 * Builds one Apollo GraphQL client for the weather endpoint and adapts its responses to
 * WeatherRequestCallback. The init block sets up an OkHttp client with 45-second timeouts and a
 * thread pool dispatcher, then stores the built client in apolloClient, which callers use to
 * enqueue queries. Each enqueued call gets an ApolloWeatherCallback around the caller's callback.
 * That adapter accepts data of either nowcast query, takes the weather fragment and the
 * localization map from it, and reports success. It reports an error when the call fails or
 * anything on that path throws.
 */
package ru.yandex.weatherlib.graphql.interactor

import com.apollographql.apollo.ApolloCall
import com.apollographql.apollo.ApolloClient
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.exception.ApolloException
import com.yandex.xplat.xflags.Version
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.OkHttpClient
import okhttp3.internal.http.BridgeInterceptor
import ru.yandex.searchlib.util.`SlExecutors$1`
import ru.yandex.weatherlib.graphql.api.WeatherRequestCallback
import ru.yandex.weatherlib.graphql.api.model.GetNowcastWidgetDataByIdQuery
import ru.yandex.weatherlib.graphql.api.model.GetNowcastWidgetDataByPointQuery
import java.util.HashMap
import java.util.concurrent.ExecutorService
import java.util.concurrent.SynchronousQueue
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit

class WeatherGraphQlApiServiceImpl constructor(@JvmField val executorService: ExecutorService) {

    @JvmField
    val apolloClient: ApolloClient

    init {
        val okHttpClient = OkHttpClient.Builder()
            .connectTimeout(45L, TimeUnit.SECONDS)
            .readTimeout(45L, TimeUnit.SECONDS)
            .apply {
                interceptors().add(BridgeInterceptor().apply { cookieJar = Version() })
            }
            .build()

        val serverUrl = "https://api.weather.example/mobile/graphql/query".toHttpUrlOrNull()
        // toHttpUrlOrNull returns null for a string it cannot parse, so this check guards the client
        // against a null server URL.
        checkNotNull(serverUrl) { "serverUrl is null" }
        // Dispatcher for the client's calls: unbounded cached pool
        val dispatcher = ThreadPoolExecutor(0, Int.MAX_VALUE, 60L, TimeUnit.SECONDS,
            SynchronousQueue<Runnable>(), `SlExecutors$1`(3))

        // The client gets no custom scalar adapters and no extra interceptors.
        apolloClient = ApolloClient.builder().serverUrl(serverUrl).okHttpClient(okHttpClient).dispatcher(dispatcher)
            .build()
    }

    /**
     * Typed as Callback<Any?> so one class serves both queries; the real data type is checked at
     * runtime in onResponse and getLocalization.
     */
    class ApolloWeatherCallback(@JvmField val callback: WeatherRequestCallback) :
            ApolloCall.Callback<Any?>() {

        override fun onResponse(response: Response<Any?>) {
            try {
                val data: Any? = response.data
                // Data of any other type, or a missing weatherByGeoId or weatherByPoint, leaves
                // weatherFragment null.
                val weatherFragment = when (data) {
                    is GetNowcastWidgetDataByIdQuery.Data -> data.weatherByGeoId?.fragments?.weatherFragment
                    is GetNowcastWidgetDataByPointQuery.Data -> data.weatherByPoint?.fragments?.weatherFragment
                    else -> null
                }
                // Anything thrown while building the Weather from the fragment and the
                // localization map is caught below and passed to onError instead of reaching
                // Apollo.
                callback.onSuccess(weatherFragment.create(getLocalization(response)))
            } catch (e: Throwable) {
                callback.onError(e)
            }
        }

        override fun onFailure(e: ApolloException) {
            callback.onError(e)
        }

        companion object {
            /**
             * Copies the response's localization entries into a new map. Entries with a null key
             * are dropped, null values are kept, and a repeated key keeps its last value, so
             * [(a,x),(null,y),(a,z)] gives {a=z}. Data of any other type gives an empty map.
             */
            @JvmStatic
            fun getLocalization(response: Response<Any?>): HashMap<String, String?> {
                val localizationMap = HashMap<String, String?>()
                val data: Any? = response.data
                when (data) {
                    is GetNowcastWidgetDataByIdQuery.Data -> data.localization.forEach { localization ->
                        localization.key?.let { localizationMap[it] = localization.val_ }
                    }
                    is GetNowcastWidgetDataByPointQuery.Data -> data.localization.forEach { localization ->
                        localization.key?.let { localizationMap[it] = localization.val_ }
                    }
                }
                return localizationMap
            }
        }
    }
}
