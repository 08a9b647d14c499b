package com.yandex.div.storage

import com.yandex.div.data.DivParsingEnvironment
import com.yandex.div.histogram.reporter.HistogramReporterDelegate
import com.yandex.div.json.ParsingErrorLogger
import com.yandex.div.storage.DivDataRepository.ActionResult
import com.yandex.div.storage.DivDataRepository.DivDataWithMeta
import com.yandex.div.storage.DivDataRepository.Payload
import com.yandex.div.storage.DivDataRepository.RemoveResult
import com.yandex.div2.DivData
import org.json.JSONObject

/**
 * Keeps cards with the templates of their group, in memory for the app's run; cards are parsed
 * when stored, and one that fails to parse is not stored.
 */
class DivDataRepositoryImpl(private val parsingErrorLogger: ParsingErrorLogger) : DivDataRepository {
    private class Entry(val raw: RawDataAndMetadata, val parsed: DivDataWithMeta)

    private val entries = LinkedHashMap<String, Entry>()

    @Synchronized
    override fun get(ids: List<String>): ActionResult {
        val found = ids.mapNotNull { entries[it]?.parsed }
        val missing = ids.filter { it !in entries }.map {
            DivDataRepositoryException.StorageException("Card '$it' is not stored", cardId = it)
        }
        return ActionResult(found, missing)
    }

    @Synchronized
    override fun getAll() = ActionResult(entries.values.map { it.parsed }, emptyList())

    @Synchronized
    override fun put(payload: Payload): ActionResult {
        val environment = DivParsingEnvironment(parsingErrorLogger)
        environment.parseTemplates(JSONObject(payload.templates))
        val stored = ArrayList<DivDataWithMeta>()
        val errors = ArrayList<DivDataRepositoryException>()
        for (raw in payload.divs) {
            val data = (raw as RawDataAndMetadata.Ready).data
            try {
                val parsed = DivDataWithMeta(raw.id, DivData(environment, data), raw.metadata, payload.groupId)
                entries[raw.id] = Entry(raw, parsed)
                stored += parsed
            } catch (e: Exception) {
                errors += DivDataRepositoryException.ParsingException("Card '${raw.id}' can't be parsed", e, raw.id)
            }
        }
        return ActionResult(stored, errors)
    }

    @Synchronized
    override fun remove(predicate: (RawDataAndMetadata) -> Boolean): RemoveResult {
        val removed = entries.values.filter { predicate(it.raw) }.map { it.raw.id }.toSet()
        entries.keys.removeAll(removed)
        return RemoveResult(removed, emptyList())
    }

    /** Removes the cards that [predicate] accepts; same as [remove]. */
    fun clean(predicate: (RawDataAndMetadata) -> Boolean) = remove(predicate)
}

/** The card storage of one database name. */
class InternalStorageComponent(val repository: DivDataRepositoryImpl)

/**
 * Makes card storages, one for each database name; the histogram name provider, the card error
 * transformer and the parsing histogram proxy are kept for callers.
 */
object DivStorageImpl {
    @JvmStatic
    @JvmOverloads
    fun create(
        context: android.content.Context,
        histogramReporter: HistogramReporterDelegate = HistogramReporterDelegate.NoOp,
        histogramNameProvider: Any? = null,
        parsingErrorLogger: ParsingErrorLogger = ParsingErrorLogger.LOG,
        cardErrorTransformer: Any? = null,
        parsingHistogramProxy: Any? = null,
        databaseNamePrefix: String = "",
    ): InternalStorageComponent = synchronized(components) {
        components.getOrPut(databaseNamePrefix) { InternalStorageComponent(DivDataRepositoryImpl(parsingErrorLogger)) }
    }

    private val components = HashMap<String, InternalStorageComponent>()
}
