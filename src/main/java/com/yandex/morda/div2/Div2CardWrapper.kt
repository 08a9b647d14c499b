/*
 * Wraps one downloaded card block so that it exposes ready DivKit data, lifetimes in milliseconds
 * and a lazily built list of image loads. The constructor takes the card's timing values from its
 * block and its logger and error transformer from the container. It keeps already-parsed data as
 * it is, and it logs raw data as an error and leaves it unset. Once data is present,
 * getNonRequiredImages scans it on its first call, caches the found URIs and turns them into
 * prioritised net image creators on each call.
 */
package com.yandex.morda.div2

import android.net.Uri

import com.yandex.div.json.expressions.ExpressionResolver
import com.yandex.div2.DivData
import com.yandex.div2.DivVariable
import com.yandex.images.ImageManagerImpl
import com.yandex.images.NetImageCreator
import com.yandex.iot.qr.domain.QrReducer
import com.yandex.lib.morda.common.log.MordaCardInternalLoggerImpl
import com.yandex.morda.div2.storage.RawOrReadyDivData

import java.util.concurrent.TimeUnit

import ru.yandex.json.HomeLayoutElement
import ru.yandex.json.ResponseMetaOrError
import ru.yandex.searchplugin.images.MordaImageEngineImpl
import ru.yandex.searchplugin.morda.`MordaCommonModule$$ExternalSyntheticLambda0`
import ru.yandex.searchplugin.morda.cards.CardWrapperContainer

class Div2CardWrapper(
    val mCard: Div2BlockWithMeta,
    val mCardDownloadTimeMs: Long,
    container: CardWrapperContainer,
    data: RawOrReadyDivData
) {
    val cardId: String
        get() = mCard.mLayoutElement.id

    /**
     * Null when the input was Raw or when reading it threw; toString reports this as "valid".
     */
    val divData: DivData?

    val mMeta: Div2CardMeta
    val metadata: ResponseMetaOrError
    val internalLogger: MordaCardInternalLoggerImpl
    val mCardErrorTransformer: `MordaCommonModule$$ExternalSyntheticLambda0`
    /**
     * Holds the exceptions caught in the constructor and is passed whole to logErrorsImpact.
     */
    val parsingDataErrors = ArrayList<Exception>()
    /**
     * Null means not scanned yet; an empty list means scanned with nothing found.
     */
    var nonRequiredImagesCache: List<Uri>? = null

    init {
        val id = mCard.id
        // The block gives seconds, so a ttl of 300 becomes 300000 ms.
        val ttl = TimeUnit.SECONDS.toMillis(mCard.ttl.toLong())
        val ttv = TimeUnit.SECONDS.toMillis(mCard.ttv.toLong())
        mMeta = Div2CardMeta(ttl, ttv)
        metadata = mCard.metadata
        internalLogger = container.internalLogger
        mCardErrorTransformer = container.cardErrorTransformer

        var parsedData: DivData? = null

        try {
            parsedData = when (data) {
                is RawOrReadyDivData.Ready -> {
                    data.data
                }

                is RawOrReadyDivData.Raw -> {
                    // The msid, when present, goes into the log params so the error can be matched
                    // to its request.
                    val requestId = metadata.msid

                    val params = mutableMapOf<String, String>().apply {
                        if (requestId != null) {
                            put("requestId", requestId)
                        }
                        put("downloadTime", mCardDownloadTimeMs.toString())
                    }

                    // Raw data is no longer parsed here: the error is logged with the download
                    // time, and the branch yields null.
                    internalLogger.logCardError(
                        3, id, IllegalStateException(
                        "This card no longer supports parsing from wrapper!"
                    ), params
                    )

                    null
                }
            }
        } catch (parsingDataError: Exception) {
            parsingDataErrors.add(parsingDataError)

            // This log call uses the block's own id, while the impact log and the transformer
            // below use the layout element id.
            internalLogger.logCardError(3, id, parsingDataError)
            internalLogger.logErrorsImpact(
                cardId,
                "not delivered (broken data)",
                parsingDataErrors
            )

            // The transformer runs after both logs, and divData stays null for this card.
            mCardErrorTransformer.tryTransform(cardId, metadata, parsingDataError)
        }

        // The initial state is looked up, but the value is not used.
        if (parsedData != null) {
            val states = parsedData.states
            if (states.isEmpty()) {
                DivData.TRANSITION_ANIMATION_SELECTOR_DEFAULT_VALUE
            } else {
                states.first().stateId
            }
        } else {
            DivData.TRANSITION_ANIMATION_SELECTOR_DEFAULT_VALUE
        }

        this.divData = parsedData

        nonRequiredImagesCache = null
    }

    fun getNonRequiredImages(imageEngine: MordaImageEngineImpl): ArrayList<NetImageCreator> {
        // The URI list is built once and cached, even when empty or when divData is null. Each
        // call still builds new creators from it.
        return (nonRequiredImagesCache
            ?: divData?.let { findImages(it) }
            ?: emptyList()).also { nonRequiredImagesCache = it }
            .mapTo(ArrayList()) {
                val url = it.toString()
                val imageManager = imageEngine.mImageManagerProvider.get() as ImageManagerImpl
                val creator = imageManager.load(url)
                val netImage = creator.mNetImage
                // Each creator is tagged with priority 3 and a fixed group before it is returned,
                // so the caller gets creators that are already configured.
                netImage.mPriority = 3
                netImage.mImageGroup = "morda_image_group"
                creator
            }
    }

    private fun findImages(divData: DivData): List<Uri> {
        val states = divData.states
        val imageFinder = DivImageVisitor(QrReducer(7), divData)
        val imageUrls = imageFinder.imageDataList
        // The visitor's list is cleared first, so the result holds only URIs found in this scan.
        imageUrls.clear()

        if (states.isNotEmpty()) {
            // Only the first state's div tree is visited; other states are not scanned.
            imageFinder.visit(states.first().div)
        }

        divData.variables?.forEach { variable ->
            if (variable is DivVariable.Str) {
                val uri =
                    Uri.parse(variable.value.value.evaluate(ExpressionResolver.EMPTY) as String)
                if (DivImageVisitor.hasPreloadSupportedUriScheme(uri) &&
                    (uri.toString().endsWith(".png") ||
                            uri.toString().endsWith(".webp"))
                ) {
                    imageFinder.addImage(uri)
                }
            }
        }

        @Suppress("UNCHECKED_CAST")
        return imageUrls as List<Uri>
    }

    override fun toString(): String {
        val sb = StringBuilder("CardWrapper")
        sb.append(" element:")
        sb.append(mCard.mLayoutElement)
        sb.append(" valid:")
        sb.append(divData != null)
        sb.append(" hash:")
        // The identity hash tells apart two wrappers that hold the same element.
        sb.append(Integer.toHexString(hashCode()))
        return sb.toString()
    }

    companion object {
        @JvmStatic
        fun toMap(cardWrappers: List<Div2CardWrapper>): HashMap<HomeLayoutElement, Div2CardWrapper> {
            // Presized to the list length. When two wrappers share a layout element, the later one
            // in the list replaces the earlier.
            val map = HashMap<HomeLayoutElement, Div2CardWrapper>(cardWrappers.size)

            for (wrapper in cardWrappers) {
                map[wrapper.mCard.mLayoutElement] = wrapper
            }

            return map
        }
    }
}
