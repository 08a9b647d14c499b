package com.yandex.div.storage

import com.yandex.div2.DivData
import org.json.JSONObject

/** A card as stored: its raw JSON, id and metadata. */
sealed class RawDataAndMetadata {
    abstract val id: String
    abstract val metadata: JSONObject?

    /** A card given as JSON, to be parsed with the templates it is stored with. */
    class Ready(val data: JSONObject, override val id: String, override val metadata: JSONObject?) : RawDataAndMetadata()
}

/** A failure of the card storage, kept with the card it concerns where known. */
open class DivDataRepositoryException @JvmOverloads constructor(
    message: String,
    cause: Throwable? = null,
    val cardId: String? = null,
) : RuntimeException(message, cause) {
    /** Storing or reading failed. */
    class StorageException @JvmOverloads constructor(message: String, cause: Throwable? = null, cardId: String? = null) :
        DivDataRepositoryException(message, cause, cardId)

    /** A stored card could not be parsed. */
    class ParsingException @JvmOverloads constructor(message: String, cause: Throwable? = null, cardId: String? = null) :
        DivDataRepositoryException(message, cause, cardId)
}

/** Stores cards by id and gives them back parsed. */
interface DivDataRepository {
    fun get(ids: List<String>): ActionResult

    fun getAll(): ActionResult

    fun put(payload: Payload): ActionResult

    /** Removes the cards that [predicate] accepts. */
    fun remove(predicate: (RawDataAndMetadata) -> Boolean): RemoveResult

    /** A parsed card with its id and metadata. */
    class DivDataWithMeta(val id: String, val divData: DivData, val metadata: JSONObject?, val groupId: String)

    /** Cards to store, the templates they use, by name, and the group they belong to. */
    class Payload(val divs: List<RawDataAndMetadata>, val templates: Map<String, JSONObject>, val groupId: String)

    class ActionResult(val resultData: List<DivDataWithMeta>, val errors: List<DivDataRepositoryException>)

    class RemoveResult(val ids: Set<String>, val errors: List<DivDataRepositoryException>)
}
