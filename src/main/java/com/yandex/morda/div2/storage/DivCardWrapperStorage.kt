/*
 * Stores div2 cards from network responses in the div storage repository and rebuilds
 * Div2CardWrapper objects from what is stored. Saving goes through saveDivCards, which converts
 * the templates, builds each card's metadata with formMetadata and puts everything as one payload;
 * tryInjectCacheInsteadBroken then fills in cards the repository rejected with their previously
 * stored entries. Loading reads every repository entry, splits the entries by loadedDataIds,
 * derives cache validity from download_time and turns each entry back into a wrapper with
 * asCardWrapper, which reads the "card" JSON that formMetadata wrote. Both cache-clearing methods
 * keep any id that is a key of the component links storage. All repository access goes through the
 * lazily created storage component.
 */
package com.yandex.morda.div2.storage

import ru.yandex.json.`DivTemplates$Raw`
import ru.yandex.json.`DivTemplates$Parsed`
import com.google.android.material.sidesheet.LeftSheetDelegateApp as LeftSheetDelegate
import com.yandex.alicekit.core.utils.Clock
import com.yandex.div.state.DivStateStorage
import com.yandex.div.storage.DivDataRepository.DivDataWithMeta
import com.yandex.div.storage.DivDataRepository.Payload
import com.yandex.div.storage.DivDataRepositoryException.StorageException
import com.yandex.div.storage.InternalStorageComponent
import com.yandex.div.storage.RawDataAndMetadata.Ready
import com.yandex.lib.morda.common.log.MordaCardInternalLoggerImpl
import com.yandex.morda.div2.Div2BlockWithMeta
import com.yandex.morda.div2.Div2CardWrapper
import com.yandex.payment.divkit.di.SelectModule
import org.json.JSONException
import org.json.JSONObject
import ru.rustore.sdk.pushclient.ipc.b
import ru.yandex.json.DivTemplates
import ru.yandex.json.HomeLayoutElement
import ru.yandex.json.MetadataError
import ru.yandex.json.ResponseMetaOrError
import ru.yandex.json.ResponseMetadata
import ru.yandex.mt.ocr_dialog_ui_impl.model.ExamplePaginationModel
import ru.yandex.searchplugin.morda.HomeResponse
import ru.yandex.searchplugin.morda.cards.CardWrapperContainer
import ru.yandex.searchplugin.morda.datacontroller.v2.network.`MordaTaskLoadCardsFromNetwork$Out`
import ru.yandex.searchplugin.morda.datacontroller.v2.storage.ExternalCardWrapperStorage
import ru.yandex.searchplugin.portal.api.`HomeCard$Field`
import ru.yandex.searchplugin.utils.MordaHandlers
import ru.yandex.video.player.utils.TimberPlayerLogger
import java.util.concurrent.ConcurrentHashMap

/**
 * Отвечает за сохранение обёрток для div карточек в card storage и предоставляет доступ до их загрузки.
 */
class DivCardWrapperStorage(
    val divStateStorage: DivStateStorage,
    val errorLogger: MordaCardInternalLoggerImpl,
    val divCardStorage: DivCardStorage,
    clock: Clock
) : ExternalCardWrapperStorage {
    /**
     * The lazy is shared with divCardStorage, so the component is created once, on the first use
     * of component, and both classes use the same instance.
     */
    val componentLazy = divCardStorage.divStorageComponentLazy
    /**
     * Ids counted as already loaded: loadWrappers puts entries with these ids in the existing list
     * and only preloads state for the rest.
     */
    val loadedDataIds = HashSet<String>()

    /**
     * Each read goes through the lazy, so the first access here may create the storage component.
     */
    val component: InternalStorageComponent
        get() = componentLazy.value

    override fun clearCache(reason: String) {
        loadedDataIds.clear()
        // The cast requires the links storage to be a ConcurrentHashMap; any other map type throws
        // ClassCastException here. Its keys are the card ids that must survive the clear.
        val stored = (divCardStorage.divCardComponentLinksStorage.type as ConcurrentHashMap<String, *>).keys
        // Repository entries whose id is a key of the links storage are kept and all others are
        // removed; with no keys, everything goes.
        val result =
            if (stored.isEmpty()) {
                component.repository.remove { true }
            } else {
                component.repository.remove { it.id !in stored }
            }
        errorLogger.logCacheCleared(reason, result.ids, emptyList(), result.errors)
    }

    override fun clearCacheExcept(elements: ArrayList<HomeLayoutElement>) {
        // The kept set is the ids of the new layout plus the links storage keys. For example,
        // layout ids {a, b} and a link key c remove every stored card except a, b and c.
        val remainingCards = elements.map { it.id }.toHashSet()
        remainingCards += (divCardStorage.divCardComponentLinksStorage.type as ConcurrentHashMap<String, *>).keys
        val result = component.repository.remove { it.id !in remainingCards }
        // Only the kept ids are taken out of loadedDataIds; ids of removed cards stay in it.
        loadedDataIds -= remainingCards
        errorLogger.logCacheCleared("clean before save", result.ids, elements, result.errors)
    }

    fun handleRepositoryReceivedErrors(
        resultData: List<DivDataWithMeta>,
        errors: List<StorageException>
    ) {
        // Repository read errors are logged with code 2, one call per exception, each tagged with
        // the card id from the exception.
        logErrors(2, errors)
        resultData.forEach { divDataWithMeta ->
            val element = divDataWithMeta.divData
            val parsingErrors = element.parsingErrors
            // A card with parsing errors is not dropped: it is still returned to the caller, and
            // only the impact "show corrupted" is logged.
            if (!parsingErrors.isNullOrEmpty()) {
                errorLogger.logErrorsImpact(
                    cardId = divDataWithMeta.id,
                    errorsImpact = "show corrupted",
                    lastCardCauses = parsingErrors
                )
            }
        }
    }


    override fun loadWrappers(
        container: CardWrapperContainer,
        logger: TimberPlayerLogger,
        ttl: Long?
    ): ExamplePaginationModel {

        val newCardsIds = ArrayList<HomeLayoutElement>()
        val existingCardsIds = ArrayList<HomeLayoutElement>()
        val layoutResponseMetaItems = ArrayList<JSONObject>()

        // Single timestamp for the whole pass, used as the reference for every card's
        // download_time.
        val currentTimeMillis = System.currentTimeMillis()
        val getAll = component.repository.getAll()
        // Errors from this first read are logged here, and the second read below logs its own
        // errors separately.
        handleRepositoryReceivedErrors(getAll.resultData, getAll.errors)

        getAll.resultData.forEach { divDataWithMeta ->
            val element = HomeLayoutElement(divDataWithMeta.id, "div2", false)
            divDataWithMeta.metadata?.let { layoutResponseMetaItems.add(it) }
            if (loadedDataIds.contains(divDataWithMeta.id)) {
                existingCardsIds.add(element)
            } else {
                newCardsIds.add(element)
                // State is preloaded only for ids not in loadedDataIds, keyed by the element's
                // string form.
                divStateStorage.preloadState(element.toString())
            }
        }
        // True if at least one card's download_time is later than now. A card without the key
        // defaults to now and counts as false, so with times 900 and 1100 at now=1000 the cache is
        // valid, and with only 900 it is not.
        val cacheValid = layoutResponseMetaItems.any {
            val expired = it.optLong("download_time", currentTimeMillis)
            currentTimeMillis < expired
        }
        val paginationItem = SelectModule(logger, newCardsIds)

        // Wrappers are built from a second full read rather than from getAll, so they reflect the
        // repository state at this point.
        val getAll1 = component.repository.getAll()

        handleRepositoryReceivedErrors(getAll1.resultData, getAll1.errors)

        val divCardWrappers: List<Div2CardWrapper> =
            getAll1.resultData
                .asSequence()
                .mapNotNull { asCardWrapper(it, container, ttl) }
                .toList()

        return ExamplePaginationModel(
            cacheValid, paginationItem, divCardWrappers
        )
    }

    @Suppress("DEPRECATION")
    fun logErrors(code: Int, errors: List<StorageException>) {
        errors.forEach { error ->
            errorLogger.logCardError(code, error, error.cardId)
        }
    }

    fun asCardWrapper(
        divDataWithMeta: DivDataWithMeta,
        container: CardWrapperContainer,
        ttl: Long?
    ): Div2CardWrapper? {
        // The metadata is the JSON written by formMetadata when the card was saved; a null here
        // also covers cards whose formMetadata returned null.
        val meta = divDataWithMeta.metadata

        return if (meta == null) {
            errorLogger.logCardError(
                2,
                IllegalStateException("Metadata must not be null"),
                "?"
            )
            null
        } else {
            // Сами div данные лежат в репозитории, в json карточки остаётся только заглушка
            val block = try {
                // getJSONObject throws if "card" is missing or not an object, which leads to the
                // catch below. The card object inside meta is changed in place, and ttl is added
                // only when the caller passes one.
                meta.getJSONObject("card").apply {
                    put("data", moveNotification)
                    ttl?.let {
                        put("ttl", it)
                    }
                }
            } catch (e: JSONException) {
                errorLogger.logCardError(
                    2,
                    IllegalStateException("Cannot prepare json for metadata of div block", e),
                    meta.optString("id", "???")
                )
                return null
            }

            // A missing "response_meta" becomes an empty object instead of failing.
            val cardMeta = ResponseMetaOrError(meta.optJSONObject("response_meta") ?: JSONObject())
            // The callback passes the card's stored download_time, or 0 if it is absent, into
            // formMetadata, so metadata built again later keeps the original receive time.
            val cardData = Div2BlockWithMeta(block, { formMetadata(it, meta.optLong("download_time")) }, cardMeta)
            Div2CardWrapper(
                cardData,
                divDataWithMeta.metadata?.optLong("download_time", 0L) ?: 0L,
                container,
                RawOrReadyDivData.Ready(divDataWithMeta.divData)
            )
        }
    }

    @Throws(JSONException::class)
    fun formMetadata(
        data: Div2BlockWithMeta,
        dataReceivedTime: Long
    ): JSONObject? {
        val batchMetaData = JSONObject()
        val rawCardMetaData = data.metadata

        val cardMetaData = JSONObject()
        // Card fields are stored under the enum constant names of the card field type, and a topic
        // is written only when present.
        LeftSheetDelegate.write(cardMetaData, `HomeCard$Field`.ID.name, data.id)
        LeftSheetDelegate.write(cardMetaData, `HomeCard$Field`.TYPE.name, data.type)
        cardMetaData.put(`HomeCard$Field`.TTL.name, data.ttl)
        cardMetaData.put(`HomeCard$Field`.TTV.name, data.ttv)
        cardMetaData.put(`HomeCard$Field`.UTIME.name, data.utime)
        data.mTopic?.let { LeftSheetDelegate.write(cardMetaData, `HomeCard$Field`.TOPIC.name, it) }
        cardMetaData.put(`HomeCard$Field`.HEAVY.name, if (data.mLayoutElement.heavy) 1 else 0)
        LeftSheetDelegate.write(cardMetaData, "type", "div2")
        LeftSheetDelegate.write(cardMetaData, "data", data.data)
        LeftSheetDelegate.write(cardMetaData, "supported_layout", data.supportedLayout)

        // remove returns the value just written, so a null means no div data was stored under
        // "data"; either way the key is left out of the saved metadata, because the div data
        // itself goes to the repository.
        val checkDiv = cardMetaData.remove("data")
        if (checkDiv == null) {
            errorLogger.logCardError(
                2,
                IllegalStateException("DivData no longer stored at 'data'?"),
                data.id
            )
        }
        batchMetaData.put("card", cardMetaData)

        // Only ResponseMetadata yields a result, with response ids, the type's display name and
        // the receive time. MetadataError is logged twice, as impact and as a code 1 error, and,
        // like any other type, makes the method return null.
        when (rawCardMetaData) {
            is ResponseMetadata -> {
                val cardResponseMetaData = JSONObject()
                cardResponseMetaData.put("responseId", rawCardMetaData.responseId)
                cardResponseMetaData.put("msid", rawCardMetaData.msid)
                cardResponseMetaData.put("responseType", rawCardMetaData.responseType.displayName)
                batchMetaData.put("response_meta", cardResponseMetaData)
                batchMetaData.put("download_time", dataReceivedTime)
                return batchMetaData
            }
            is MetadataError -> {
                val error = rawCardMetaData.error
                errorLogger.logErrorsImpact(
                    cardId = data.id,
                    errorsImpact = "broken metadata",
                    lastCardCauses = listOf(error)
                )
                errorLogger.logCardError(
                    1,
                    error,
                    data.id
                )
            }
        }
        return null
    }

    override fun saveHeavyResult(container: CardWrapperContainer, out: HomeResponse): b {
        // Only blocks of type Div2BlockWithMeta are saved here; other blocks in the response are
        // ignored by this method.
        val layoutElements = out.mHome.mBlock.filterIsInstance<Div2BlockWithMeta>()

        val divDataWithMetas = saveDivCards(
            layoutElements,
            out.mHome.mDivTemplates as DivTemplates?,
            "Heavy"
        )
        val injectedAndSkippedBrokenCaches = tryInjectCacheInsteadBroken(layoutElements, divDataWithMetas)

        // ttl is null, so the card JSON keeps whatever ttl field it already had.
        return b(
            23,
            out,
            injectedAndSkippedBrokenCaches.mapNotNull { item ->
                asCardWrapper(item, container, null)
            }
        )
    }

    override fun saveLightResult(
        container: CardWrapperContainer,
        task: `MordaTaskLoadCardsFromNetwork$Out`
    ): MordaHandlers {
        // Collecting into a set removes duplicate cards before saving.
        val validCards = task.validCards.filterIsInstance<Div2BlockWithMeta>().toHashSet()
        val cardsSavingResult = saveDivCards(validCards, task.divTemplates, "Light")
        // The cards that are not Div2BlockWithMeta are handed on through the copied task, while
        // the div cards come back as wrappers.
        val notValid = task.validCards - validCards
        val injected = tryInjectCacheInsteadBroken(validCards, cardsSavingResult)
        return MordaHandlers(
            4,
            task.copy(validCards = notValid),
            injected.mapNotNull { item ->
                asCardWrapper(
                    item,
                    container,
                    null
                )
            }
        )
    }

    fun saveDivCards(
        data: Collection<Div2BlockWithMeta>,
        templates: DivTemplates?,
        tag: String
    ): List<DivDataWithMeta> {
        val currentTimeMillis = System.currentTimeMillis()
        // Parsed templates are serialized back to JSON, and raw templates are copied key by key.
        // If any raw template is not a JSON object, the whole map falls back to empty and the
        // failure is logged with the first card's msid as requestId, if there is one.
        val templatesMap: Map<String, JSONObject> =
            when (templates) {
                is `DivTemplates$Parsed` -> {
                    val templatesMap = templates.templates
                    templatesMap.mapValues { it.value.writeToJSON() }
                }
                is `DivTemplates$Raw` -> {
                    val brokenRawTemplates = templates.templates
                    brokenRawTemplates?.let { brokenTemplates ->
                        try {
                            buildMap {
                                brokenTemplates
                                    .keys()
                                    .asSequence()
                                    .forEach { templateId ->
                                        val templateData = brokenTemplates.getJSONObject(templateId)
                                        put(templateId, templateData)
                                    }
                            }
                        } catch (e: JSONException) {
                            val metadata = data.firstOrNull()?.metadata
                            errorLogger.logCardError(
                                2,
                                null,
                                IllegalStateException("'$tag's templates corrupted!", e),
                                if (metadata == null) {
                                    emptyMap()
                                } else {
                                    buildMap { metadata.msid?.let { put("requestId", it) } }
                                }
                            )
                            emptyMap()
                        }
                    } ?: emptyMap()
                }
                null -> emptyMap()
            }

        // A card whose formMetadata throws is dropped before saving. A null result from
        // formMetadata is still saved, with null metadata.
        val divDataWithMetas: List<Ready> = data
            .mapNotNull { item ->
                try {
                    Ready(
                        item.data,
                        item.id,
                        formMetadata(item, currentTimeMillis)
                    )
                } catch (e: JSONException) {
                    errorLogger.logCardError(
                        2,
                        IllegalStateException("Card metadata is broken!", e),
                        item.id
                    )
                    null
                }
            }

        val payload = Payload(divDataWithMetas, templatesMap, tag)
        val savingResult = component.repository.put(payload)

        val successIds = savingResult.resultData.map { it.id }.toHashSet()
        val errors = savingResult.errors
        // Skipped ids are input ids that the repository did not return, including cards dropped
        // above for broken metadata. Each one gets a "not delivered" impact with the errors
        // recorded for its id, if any.
        val skippedIds = data.map { it.id } - successIds

        logErrors(1, errors)
        val errorsById = errors.groupBy { it.cardId }
        skippedIds.forEach { id ->
            errorLogger.logErrorsImpact(id, "not delivered (broken data)", errorsById[id] ?: emptyList())
        }

        return savingResult.resultData
    }

    fun tryInjectCacheInsteadBroken(
        new: Collection<Div2BlockWithMeta>,
        fromSaver2: List<DivDataWithMeta>
    ): List<DivDataWithMeta> {
        // Only the counts are compared: if every card was saved, the saved list is returned
        // unchanged.
        if (new.size == fromSaver2.size) return fromSaver2
        val allCorrect = ArrayList<DivDataWithMeta>(new.size).apply {
            addAll(fromSaver2)
        }
        // Ids of new cards absent from the saved list. For example, with 5 new cards and 3 saved,
        // the 2 missing ids are read back from the repository, and if only one of them was stored
        // before, 4 entries are returned.
        val brokenById =
            new
                .asSequence()
                .filter { item -> fromSaver2.none { it.id == item.id } }
                .map { it.id }
                .toList()
        val getResult = component.repository.get(brokenById)
        logErrors(1, getResult.errors)
        // Previously stored entries follow the freshly saved ones, so the result is not in the
        // order of new.
        allCorrect += getResult.resultData
        return allCorrect
    }

    companion object {
        /**
         * One shared JSONObject is put as "data" into every card JSON by asCardWrapper, so
         * changing it would affect all wrappers at once.
         */
        @JvmField
        val moveNotification =
            JSONObject()
                .put("div-data", "has moved")
    }
}
