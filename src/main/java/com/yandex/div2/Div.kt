/*
 * Gives each kind of div element its own subclass, so code can branch over them with when, and
 * keeps the JSON each was read from. fromJson picks the subclass by the type field and builds the
 * element from that same JSON. writeToJSON returns the stored object itself rather than building
 * JSON from the parsed fields, so every key of the input, read or not, is written back out.
 */
package com.yandex.div2

import com.yandex.div.json.JSONSerializable
import com.yandex.div.json.ParsingEnvironment
import com.yandex.div.json.ParsingException
import com.yandex.div.json.ParsingExceptionReason
import org.json.JSONObject

/** A div element of any type; [value] is the element itself. */
sealed class Div(private val json: JSONObject) : JSONSerializable {
    /**
     * Lets callers reach the fields shared by all elements without knowing the subclass.
     */
    abstract fun value(): DivBase

    override fun writeToJSON(): JSONObject = json

    /**
     * Each subclass keeps its parsed element in a public field and returns that same field from
     * value().
     */
    class Text(@JvmField val value: DivText, json: JSONObject) : Div(json) { override fun value() = value }
    class Image(@JvmField val value: DivImage, json: JSONObject) : Div(json) { override fun value() = value }
    class GifImage(@JvmField val value: DivGifImage, json: JSONObject) : Div(json) { override fun value() = value }
    class Container(@JvmField val value: DivContainer, json: JSONObject) : Div(json) { override fun value() = value }
    class Gallery(@JvmField val value: DivGallery, json: JSONObject) : Div(json) { override fun value() = value }
    class Grid(@JvmField val value: DivGrid, json: JSONObject) : Div(json) { override fun value() = value }
    class Pager(@JvmField val value: DivPager, json: JSONObject) : Div(json) { override fun value() = value }
    class Tabs(@JvmField val value: DivTabs, json: JSONObject) : Div(json) { override fun value() = value }
    class State(@JvmField val value: DivState, json: JSONObject) : Div(json) { override fun value() = value }
    class Custom(@JvmField val value: DivCustom, json: JSONObject) : Div(json) { override fun value() = value }
    class Indicator(@JvmField val value: DivIndicator, json: JSONObject) : Div(json) { override fun value() = value }
    class Slider(@JvmField val value: DivSlider, json: JSONObject) : Div(json) { override fun value() = value }
    class Switch(@JvmField val value: DivSwitch, json: JSONObject) : Div(json) { override fun value() = value }
    class Select(@JvmField val value: DivSelect, json: JSONObject) : Div(json) { override fun value() = value }
    class Separator(@JvmField val value: DivSeparator, json: JSONObject) : Div(json) { override fun value() = value }
    class Input(@JvmField val value: DivInput, json: JSONObject) : Div(json) { override fun value() = value }
    class Video(@JvmField val value: DivVideo, json: JSONObject) : Div(json) { override fun value() = value }

    /**
     * An unknown type, for example label, and a JSON with no type field both fall to the else
     * branch and raise a ParsingException carrying the whole JSON.
     */
    companion object {
        /** Reads an element by its "type". */
        @JvmStatic
        fun fromJson(env: ParsingEnvironment, json: JSONObject): Div = when (val type = json.optString("type")) {
            "text" -> Text(DivText(env, json), json)
            "image" -> Image(DivImage(env, json), json)
            "gif" -> GifImage(DivGifImage(env, json), json)
            "container" -> Container(DivContainer(env, json), json)
            "gallery" -> Gallery(DivGallery(env, json), json)
            "grid" -> Grid(DivGrid(env, json), json)
            "pager" -> Pager(DivPager(env, json), json)
            "tabs" -> Tabs(DivTabs(env, json), json)
            "state" -> State(DivState(env, json), json)
            "custom" -> Custom(DivCustom(env, json), json)
            "indicator" -> Indicator(DivIndicator(env, json), json)
            "slider" -> Slider(DivSlider(env, json), json)
            "switch" -> Switch(DivSwitch(env, json), json)
            "select" -> Select(DivSelect(env, json), json)
            "separator" -> Separator(DivSeparator(env, json), json)
            "input" -> Input(DivInput(env, json), json)
            "video" -> Video(DivVideo(env, json), json)
            else -> throw ParsingException(
                ParsingExceptionReason.INVALID_VALUE, "Unknown div type '$type'", source = json, jsonSummary = json.toString(),
            )
        }
    }
}
