/*
 * Loads and prefetches promo div layouts in one of two modes, chosen by which public constructor
 * is used. The private constructor keeps its dependencies typed as Any, and each method casts them
 * back to the types that constructor passed in. fetchPromoDiv is the entry point. It skips ids
 * already held, then either fills a shared map or calls loadDiv, which tries the disk cache, falls
 * back to the server, parses the JSON and caches it on success.
 */
package com.yandex.smartcamera.promo.impl

import android.content.Context
import android.net.Uri
import com.yandex.smartcam.util.appendSmartcamQueryParams
import com.yandex.div2.DivData
import com.yandex.smartcam.screen.SmartCameraScreenLogger
import com.yandex.smartcamera.promo.base.PromoData
import com.yandex.smartcamera.promo.base.PromoView
import com.yandex.smartcamera.promo.div.PromoImagePrefetcher
import com.yandex.smartcamera.promo.impl.remote.PromoDivApiImpl
import com.yandex.smartcamera.promo.impl.remote.RemoteDivCache
import com.yandex.smartcamera.search2.QrCodeHandler_Factory
import java.io.IOException
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

// classId 0: divs prefetched locally, classId 1: divs loaded from the remote api with a disk cache
class LocalPromoDivRepository private constructor(
    val classId: Int,
    val context: Any,
    val coroutineScope: CoroutineScope,
    val ioDispatcher: CoroutineDispatcher,
    val divDataPrefetcher: Any,
    val promoLogger: SmartCameraScreenLogger,
    val prefetchedDivs: Any,
){

    /**
     * In remote mode, context holds the div API, divDataPrefetcher holds the disk cache and
     * prefetchedDivs holds the div prefetcher; the casts in loadDiv rely on this exact mapping.
     */
    constructor(
        coroutineScope: CoroutineScope,
        ioDispatcher: CoroutineDispatcher,
        promoLogger: SmartCameraScreenLogger,
        context: PromoDivApiImpl,
        divDataPrefetcher: RemoteDivCache,
        prefetchedDivs: PromoDivPrefetcher,
    ) : this(1, context, coroutineScope, ioDispatcher, divDataPrefetcher, promoLogger, prefetchedDivs)

    /**
     * Local mode starts with a fresh thread-safe map from div id to parsed DivData, which
     * fetchPromoDiv fills.
     */
    constructor(
        context: Context,
        coroutineScope: CoroutineScope,
        ioDispatcher: CoroutineDispatcher,
        divDataPrefetcher: PromoImagePrefetcher,
        promoLogger: SmartCameraScreenLogger,
    ) : this(
        0,
        context,
        coroutineScope,
        ioDispatcher,
        divDataPrefetcher,
        promoLogger,
        ConcurrentHashMap<String, DivData>()
    )

    suspend fun fetchDivFromCache(url: String, promoView: PromoView.Div): String? {
        val cachedDivRepository = divDataPrefetcher as RemoteDivCache
        return try {
            cachedDivRepository.readCachedJson(url)
        } catch (ex: IOException) {
            // The entry that failed to read is removed, and null is returned so loadDiv falls back
            // to the server.
            cachedDivRepository.remove(url)
            promoLogger.logError(
                "[SC:RemotePromoDivRepo]: fail to parse load json from cache " +
                        "for div ${promoView.divId}",
                ex
            )
            null
        }
    }

    suspend fun fetchDivFromServer(url: String): String? {
        val remotePromoDivApi = context as PromoDivApiImpl
        return try {
            remotePromoDivApi.loadDiv(url)
        } catch (ex: IOException) {
            promoLogger.logError("[SC:RemotePromoDivRepo]: fail to load div from url $url", ex)
            null
        }
    }

    suspend fun loadDiv(data: PromoData): DivData? {
        // Only Div views are handled; any other view type returns null before the API or cache is
        // touched.
        val promoView = (data.view as? PromoView.Div) ?: return null
        val remotePromoDivApi = context as PromoDivApiImpl
        val cachedDivRepository = divDataPrefetcher as RemoteDivCache

        val url = (data.view as? PromoView.Div)?.let { view ->
            val builder = Uri.parse(view.divBaseUrl).buildUpon().appendPath(view.divId)
            appendSmartcamQueryParams(builder) { remotePromoDivApi.remotePromoParamsProvider }
            builder.appendQueryParameter(
                "session_id",
                (remotePromoDivApi.remotePromoParamsProvider.delegate as QrCodeHandler_Factory).get() as String
            ).build().toString()
        } ?: return null

        // The cache is tried only if an entry exists, and a null from it still falls through to
        // the server; an IOException escaping either path, such as from cacheExists, is logged
        // here.
        val divJson = try {
            (if (cachedDivRepository.cacheExists(url)) {
                fetchDivFromCache(url, promoView)
            } else {
                null
            }) ?: fetchDivFromServer(url)
        } catch (ex: IOException) {
            promoLogger.logError("[SC:RemotePromoDivRepo] can't load promo div", ex)
            null
        } ?: return null

        val divPrefetcher = prefetchedDivs as PromoDivPrefetcher
        // Only JSON that parses into DivData is cached, and the write is launched in
        // coroutineScope so the caller doesn't wait on disk.
        return divPrefetcher.fetchPromoDiv(data, divJson).getOrNull()?.also { divData ->
            coroutineScope.launch {
                cachedDivRepository.put(url, divJson)
            }
        }
    }

    suspend fun fetchPromoDiv(
        data: PromoData,
    ) {
        val promoView = (data.view as? PromoView.Div) ?: return

        when (classId) {
            0 -> {
                @Suppress("UNCHECKED_CAST")
                val localDivs = prefetchedDivs as ConcurrentHashMap<String, DivData>
                if (localDivs.containsKey(promoView.divId)) {
                    return
                }

                withContext(ioDispatcher) {
                    (divDataPrefetcher as PromoImagePrefetcher).prefetch(context as Context, data)?.let { divData ->
                        localDivs[promoView.divId] = divData
                    }
                }
            }
            else -> {
                val divPrefetcher = prefetchedDivs as PromoDivPrefetcher
                if (divPrefetcher.prefetchedDivs[promoView.divId] != null) {
                    return
                }

                // The DivData that loadDiv returns is not used here.
                withContext(ioDispatcher) {
                    loadDiv(data)
                }
            }
        }
    }
}
