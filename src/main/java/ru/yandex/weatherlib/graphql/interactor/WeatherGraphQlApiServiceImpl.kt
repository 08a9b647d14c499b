package ru.yandex.weatherlib.graphql.interactor

import androidx.room.RoomApp
import androidx.work.Configuration
import com.apollographql.apollo.ApolloCall
import com.apollographql.apollo.api.CustomTypeAdapter
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.api.ScalarType
import com.apollographql.apollo.api.ScalarTypeAdapters
import com.apollographql.apollo.cache.CacheHeaders
import com.apollographql.apollo.exception.ApolloException
import com.apollographql.apollo.interceptor.ApolloInterceptor
import com.apollographql.apollo.interceptor.ApolloInterceptorFactory
import com.yandex.browser.report.`ProtectReportManager$1`
import com.yandex.xplat.xflags.Version
import okhttp3.HttpUrl
import okhttp3.OkHttpClient
import okhttp3.internal.http.BridgeInterceptor
import ru.yandex.searchlib.util.`SlExecutors$1`
import ru.yandex.weatherlib.graphql.api.WeatherRequestCallback
import ru.yandex.weatherlib.graphql.api.model.GetNowcastWidgetDataByIdQuery
import ru.yandex.weatherlib.graphql.api.model.GetNowcastWidgetDataByPointQuery
import yads.AliceV2ChatListViewController
import java.util.ArrayList
import java.util.Collections
import java.util.HashMap
import java.util.LinkedHashMap
import java.util.concurrent.ExecutorService
import java.util.concurrent.SynchronousQueue
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit

/**
 * Builds one Apollo client per instance with fixed timeouts and endpoint. Widget queries are sent
 * through apolloClient.
 */
class WeatherGraphQlApiServiceImpl constructor(@JvmField val executorService: ExecutorService) {

    @JvmField
    val apolloClient: AliceV2ChatListViewController

    init {
        // A connect or read that stalls for longer than 45 s fails the call, and onFailure reports
        // it.
        val okHttpClient = OkHttpClient.Builder()
            .connectTimeout(45L, TimeUnit.SECONDS)
            .readTimeout(45L, TimeUnit.SECONDS)
            .apply {
                // Added as an application interceptor, so it runs once per call, before OkHttp's
                // own retries and redirects.
                interceptors().add(BridgeInterceptor().apply { cookieJar = Version() })
            }
            .build()

        val cacheHeaders = CacheHeaders.NONE
        val customTypeAdapters = LinkedHashMap<ScalarType, CustomTypeAdapter<*>>()
        val applicationInterceptors = ArrayList<ApolloInterceptor>()
        val interceptorFactories = ArrayList<ApolloInterceptorFactory>()
        `ProtectReportManager$1`()
        val serverUrl = HttpUrl.parse("https://api.weather.example/mobile/graphql/query")
        // HttpUrl.parse returns null for a string it cannot parse, so this check guards the client
        // against a null server URL.
        RoomApp.checkNotNull(serverUrl, "serverUrl is null")
        val configurationBuilder = Configuration.Builder()
        // Dispatcher for the client's calls: unbounded cached pool
        val dispatcher = ThreadPoolExecutor(0, Int.MAX_VALUE, 60L, TimeUnit.SECONDS,
            SynchronousQueue<Runnable>(), `SlExecutors$1`(3))

        // The maps and lists are wrapped read-only and nothing was added to them. The client
        // therefore gets no custom scalar adapters and no extra interceptors.
        apolloClient = AliceV2ChatListViewController(serverUrl, okHttpClient,
            ScalarTypeAdapters(Collections.unmodifiableMap(customTypeAdapters)), dispatcher, configurationBuilder,
            Collections.unmodifiableList(applicationInterceptors), Collections.unmodifiableList(interceptorFactories))
    }

    /**
     * Adapts Apollo's callback to WeatherRequestCallback for both nowcast query types.
     */
    class ApolloWeatherCallback(@JvmField val callback: WeatherRequestCallback) :
            ApolloCall.Callback<Any?>() {

        override fun onResponse(response: Response<Any?>) {
            // Any throwable here is passed to onError rather than thrown into Apollo, including
            // one thrown by callback.onSuccess itself.
            try {
                val data: Any? = response.data
                // Null data or any other data type yields a null fragment, and onSuccess is still
                // called with it.
                val weatherFragment = when (data) {
                    is GetNowcastWidgetDataByIdQuery.Data -> data.weatherByGeoId.fragments.weatherFragment
                    is GetNowcastWidgetDataByPointQuery.Data -> data.weatherByPoint.fragments.weatherFragment
                    else -> null
                }
                callback.onSuccess(weatherFragment.create(getLocalization(response)))
            } catch (e: Throwable) {
                callback.onError(e)
            }
        }

        override fun onFailure(e: ApolloException) {
            callback.onError(e)
        }

        companion object {
            @JvmStatic
            fun getLocalization(response: Response<Any?>): HashMap<String, Any> {
                val localizationMap = HashMap<String, Any>()
                val data: Any? = response.data
                when (data) {
                    is GetNowcastWidgetDataByIdQuery.Data -> data.localization.forEach { localization ->
                        localizationMap[localization.key] = localization.val_
                    }
                    is GetNowcastWidgetDataByPointQuery.Data -> data.localization.forEach { localization ->
                        localizationMap[localization.key] = localization.val_
                    }
                }
                return localizationMap
            }
        }
    }
}
