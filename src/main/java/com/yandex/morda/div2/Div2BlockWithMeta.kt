package com.yandex.morda.div2

import com.yandex.div.json.ParsingErrorLogger
import kotlinx.serialization.json.JsonObject
import org.json.JSONObject
import ru.yandex.json.HomeLayoutElement
import ru.yandex.json.ResponseMetaOrError

/**
 * A div2 card of a home response, read from its block: its place in the layout, its lifetimes in
 * seconds, its div data (kept as JSON, parsed later) and the metadata of the response that brought
 * it. The keys are the ones that DivCardWrapperStorage.formMetadata writes back.
 */
class Div2BlockWithMeta(
    json: JSONObject,
    /** Receives the errors met when the card's div data is parsed. */
    @JvmField val errorLogger: ParsingErrorLogger,
    @JvmField val metadata: ResponseMetaOrError,
) {
    /** A block given as a kotlinx JSON object. */
    constructor(json: JsonObject, errorLogger: ParsingErrorLogger, metadata: ResponseMetaOrError) :
        this(JSONObject(json.toString()), errorLogger, metadata)

    @JvmField val id: String = json.getString("id")
    @JvmField val type: String = json.getString("type")
    @JvmField val ttl: Int = json.optInt("ttl")
    @JvmField val ttv: Int = json.optInt("ttv")

    /** When the card was last updated; -1 when the block doesn't say. */
    @JvmField val utime: Int = json.optInt("utime", -1)
    @JvmField val mTopic: String? = json.optString("topic").ifEmpty { null }

    /** A heavy card is written as "heavy": 1. */
    @JvmField val mLayoutElement = HomeLayoutElement(id, type, json.optInt("heavy") == 1)
    @JvmField val data: JSONObject = json.getJSONObject("data")
    @JvmField val supportedLayout: List<String>? =
        json.optJSONArray("supported_layout")?.let { layouts -> List(layouts.length()) { layouts.getString(it) } }
}
