/*
 * Produces the DivData for the result screen, either from a bundled asset holding templates and a
 * card, or through a loader that is handed a fallback reading that same asset. createFromPredefine
 * reads and splits the asset on the IO dispatcher, and fetch picks a branch from its flag and the
 * in-memory cache. Only the loader branch fills the cache, but once it is set, later calls with
 * either flag return it.
 */
package com.yandex.payment.divkit.usecases

import com.yandex.div.data.DivParsingEnvironment
import com.yandex.div2.DivData
import com.yandex.payment.divkit.AssetReaderImpl
import com.yandex.payment.divkit.DivDataFromApi
import com.yandex.xplat.payment.sdk.DivCardForAnalytics
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import ru.rustore.sdk.pushclient.util.SharedStateHolder

class FetchResultScreenUseCaseImpl(
    val assetReader: AssetReaderImpl,
    private val loadUseCase: SharedStateHolder,
    private val divParsingEnvironment: DivParsingEnvironment,
) {

    private var cacheData: DivData? = null

    private val coroutineContext: CoroutineContext = Dispatchers.IO

    suspend fun createFromPredefine(): DivDataFromApi = withContext(coroutineContext) {
        val config = assetReader.read("predefined/result.json")
        val templatesJson = config.getJSONObject("templates")
        val cardJson = config.getJSONObject("card")
        return@withContext DivDataFromApi(templatesJson, cardJson)
    }

    suspend fun fetch(fromPredefine: Boolean): DivData = run {
        val context = divParsingEnvironment
        val cacheId = SharedStateHolder(DivCardForAnalytics.RESULT)
        val cache = cacheData
        when {
            fromPredefine && cache != null -> {
                cache
            }
            fromPredefine -> {
                val predefined = createFromPredefine()
                // Templates are parsed into the shared environment first so DivData.fromJson can
                // resolve the card against them; this result is not stored in the cache.
                context.parseTemplates(predefined.templates)
                DivData.fromJson(context, predefined.cards)
            }
            cache != null -> {
                cache
            }
            else -> {
                val data = loadUseCase.loadOrGetPredefine(context, cacheId) { createFromPredefine() }
                    .also { cacheData = it }
                data
            }
        }
    }
}
