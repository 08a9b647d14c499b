/*
 * Models each div element kind as a class that reads its own keys from one JSON object and takes
 * the common DivBase members from a DivBaseFields built over that same object. Scalar keys go
 * through the shared expression readers, so each field is either a constant or an expression kept
 * for later evaluation, with a default where the key is optional. Child elements are read in two
 * ways. Item lists go through readList, which logs and drops a child that fails. Single divs of
 * tabs and states go through Div.fromJson, where a failure propagates and fails the whole parent.
 */
package com.yandex.div2

import android.net.Uri
import com.yandex.div.json.ParsingEnvironment
import com.yandex.div.json.expressions.Expression
import org.json.JSONObject

// The div element types. Each holds the fields of DivBase and those of its own that the app reads.

class DivText private constructor(env: ParsingEnvironment, json: JSONObject, base: DivBaseFields) : DivBase by base {
    /**
     * Kotlin delegation needs the delegate as a constructor parameter, so this public constructor
     * builds DivBaseFields from the same json and passes it to the private one; every element
     * class below repeats this pattern.
     */
    constructor(env: ParsingEnvironment, json: JSONObject) : this(env, json, DivBaseFields(env, json))

    /**
     * Required: a missing or JSON-null text throws through requiredExpression.
     */
    @JvmField val text: Expression<String> = json.requiredExpression("text", TO_STRING)
    @JvmField val fontSize: Expression<Long> = json.expression("font_size", 12L, TO_LONG)
    /**
     * 0xFF000000 is a Long literal in Kotlin (4278190080); toInt keeps its bits as -16777216, the
     * same int TO_COLOR yields for that number.
     */
    @JvmField val textColor: Expression<Int> = json.expression("text_color", 0xFF000000.toInt(), TO_COLOR)
    /**
     * No default: null when max_lines is absent or JSON null, so callers must handle null apart
     * from any number.
     */
    @JvmField val maxLines: Expression<Long>? = json.expression("max_lines", TO_LONG)
}

class DivImage private constructor(env: ParsingEnvironment, json: JSONObject, base: DivBaseFields) : DivBase by base {
    constructor(env: ParsingEnvironment, json: JSONObject) : this(env, json, DivBaseFields(env, json))

    /**
     * Required, unlike every other image key here, which has a default or may be null.
     */
    @JvmField val imageUrl: Expression<Uri> = json.requiredExpression("image_url", TO_URI)
    @JvmField val tintColor: Expression<Int>? = json.expression("tint_color", TO_COLOR)
    @JvmField val placeholderColor: Expression<Int> = json.expression("placeholder_color", 0x14000000, TO_COLOR)
    @JvmField val preview: Expression<String>? = json.expression("preview", TO_STRING)
    /**
     * A numeric value is accepted: 0 gives false, and any value with a non-zero integer part gives
     * true, through TO_BOOLEAN.
     */
    @JvmField val preloadRequired: Expression<Boolean> = json.expression("preload_required", false, TO_BOOLEAN)
}

class DivGifImage private constructor(env: ParsingEnvironment, json: JSONObject, base: DivBaseFields) : DivBase by base {
    constructor(env: ParsingEnvironment, json: JSONObject) : this(env, json, DivBaseFields(env, json))

    @JvmField val gifUrl: Expression<Uri> = json.requiredExpression("gif_url", TO_URI)
}

class DivContainer private constructor(env: ParsingEnvironment, json: JSONObject, base: DivBaseFields) : DivBase by base {
    constructor(env: ParsingEnvironment, json: JSONObject) : this(env, json, DivBaseFields(env, json))

    /**
     * Null when items is absent. Children that fail to parse are logged and left out, so the list
     * may be shorter than the JSON array, or empty.
     */
    @JvmField val items: List<Div>? = env.readList(json, "items")
}

class DivGallery private constructor(env: ParsingEnvironment, json: JSONObject, base: DivBaseFields) : DivBase by base {
    constructor(env: ParsingEnvironment, json: JSONObject) : this(env, json, DivBaseFields(env, json))

    /**
     * Read the same lenient way as DivContainer.items.
     */
    @JvmField val items: List<Div>? = env.readList(json, "items")
}

class DivGrid private constructor(env: ParsingEnvironment, json: JSONObject, base: DivBaseFields) : DivBase by base {
    constructor(env: ParsingEnvironment, json: JSONObject) : this(env, json, DivBaseFields(env, json))

    /**
     * Read the same lenient way as DivContainer.items.
     */
    @JvmField val items: List<Div>? = env.readList(json, "items")
    /**
     * Required: a missing column_count fails the whole grid, even though its items are read
     * leniently.
     */
    @JvmField val columnCount: Expression<Long> = json.requiredExpression("column_count", TO_LONG)
}

class DivPager private constructor(env: ParsingEnvironment, json: JSONObject, base: DivBaseFields) : DivBase by base {
    constructor(env: ParsingEnvironment, json: JSONObject) : this(env, json, DivBaseFields(env, json))

    /**
     * Read the same lenient way as DivContainer.items.
     */
    @JvmField val items: List<Div>? = env.readList(json, "items")
    /**
     * Defaults to index 0; the value is not compared with the item count here.
     */
    @JvmField val defaultItem: Expression<Long> = json.expression("default_item", 0L, TO_LONG)
}

class DivTabs private constructor(env: ParsingEnvironment, json: JSONObject, base: DivBaseFields) : DivBase by base {
    constructor(env: ParsingEnvironment, json: JSONObject) : this(env, json, DivBaseFields(env, json))

    /**
     * Unlike readList, a tab that fails to parse throws out of this constructor. Entries that are
     * not objects are skipped, and an absent array gives an empty list.
     */
    @JvmField val items: List<Item> = json.list("items") { Item(env, it) }.orEmpty()
    @JvmField val selectedTab: Expression<Long> = json.expression("selected_tab", 0L, TO_LONG)

    /** A tab: its title, its content and the action of a click on the title. */
    class Item(env: ParsingEnvironment, json: JSONObject) {
        @JvmField val title: Expression<String> = json.requiredExpression("title", TO_STRING)
        // getJSONObject throws when div is absent or not an object, so each tab must have content.
        @JvmField val div: Div = Div.fromJson(env, json.getJSONObject("div"))
        // Null unless title_click_action is an object.
        @JvmField val titleClickAction: DivAction? = json.optJSONObject("title_click_action")?.let { DivAction(env, it) }
    }
}

class DivState private constructor(env: ParsingEnvironment, json: JSONObject, base: DivBaseFields) : DivBase by base {
    constructor(env: ParsingEnvironment, json: JSONObject) : this(env, json, DivBaseFields(env, json))

    /**
     * The string helper gives null for an absent or JSON-null key rather than throwing.
     */
    @JvmField val divId: String? = json.string("div_id")
    /**
     * Null when absent; nothing here falls back to a first state.
     */
    @JvmField val defaultStateId: Expression<String>? = json.expression("default_state_id", TO_STRING)
    @JvmField val stateIdVariable: String? = json.string("state_id_variable")
    /**
     * Empty when states is absent. A state that fails to parse fails the whole DivState.
     */
    @JvmField val states: List<State> = json.list("states") { State(env, it) }.orEmpty()

    /** One state: its id and the element shown in it (none for an empty state). */
    class State(env: ParsingEnvironment, json: JSONObject) {
        // Required: getString throws when state_id is missing.
        @JvmField val stateId: String = json.getString("state_id")
        // An absent or non-object div yields null, the empty state, without error.
        @JvmField val div: Div? = json.optJSONObject("div")?.let { Div.fromJson(env, it) }
        // Null, not an empty list, when the key is absent.
        @JvmField val swipeOutActions: List<DivAction>? = json.list("swipe_out_actions") { DivAction(env, it) }
    }
}

class DivCustom private constructor(env: ParsingEnvironment, json: JSONObject, base: DivBaseFields) : DivBase by base {
    constructor(env: ParsingEnvironment, json: JSONObject) : this(env, json, DivBaseFields(env, json))

    /**
     * Required: getString throws when custom_type is missing.
     */
    @JvmField val customType: String = json.getString("custom_type")
    /**
     * Kept as raw JSON; nothing here reads or checks its keys.
     */
    @JvmField val customProps: JSONObject? = json.optJSONObject("custom_props")
    /**
     * Read the same lenient way as DivContainer.items.
     */
    @JvmField val items: List<Div>? = env.readList(json, "items")
}

class DivIndicator private constructor(env: ParsingEnvironment, json: JSONObject, base: DivBaseFields) : DivBase by base {
    constructor(env: ParsingEnvironment, json: JSONObject) : this(env, json, DivBaseFields(env, json))

    @JvmField val pagerId: String? = json.string("pager_id")
}

class DivSlider private constructor(env: ParsingEnvironment, json: JSONObject, base: DivBaseFields) : DivBase by base {
    constructor(env: ParsingEnvironment, json: JSONObject) : this(env, json, DivBaseFields(env, json))

    /**
     * When both keys are absent, the range is 0 to 100. The two bounds are read independently of
     * each other.
     */
    @JvmField val minValue: Expression<Long> = json.expression("min_value", 0L, TO_LONG)
    @JvmField val maxValue: Expression<Long> = json.expression("max_value", 100L, TO_LONG)
    @JvmField val thumbValueVariable: String? = json.string("thumb_value_variable")

    /** The style of a thumb's value text. */
    class TextStyle(json: JSONObject) {
        // Required, even though every other style key has a default or may be null.
        @JvmField val fontSize: Expression<Long> = json.requiredExpression("font_size", TO_LONG)
        // An unknown unit string makes the converter throw, which expression reports as an invalid
        // value when the unit is a constant.
        @JvmField val fontSizeUnit: Expression<DivSizeUnit> = json.expression("font_size_unit", DivSizeUnit.SP) {
            DivSizeUnit.fromString(it.toString()) ?: throw IllegalArgumentException("Unknown size unit: $it")
        }
        @JvmField val fontFamily: Expression<String>? = json.expression("font_family", TO_STRING)
        // No default: null when absent. A named weight other than light, medium, regular or bold
        // fails like an unknown unit.
        @JvmField val fontWeight: Expression<DivFontWeight>? = json.expression("font_weight") {
            DivFontWeight.fromString(it.toString()) ?: throw IllegalArgumentException("Unknown font weight: $it")
        }
        // Read separately from font_weight, so both may be set at once.
        @JvmField val fontWeightValue: Expression<Long>? = json.expression("font_weight_value", TO_LONG)
        @JvmField val letterSpacing: Expression<Double> = json.expression("letter_spacing", 0.0, TO_DOUBLE)
        // Optional, but when present, DivPoint requires both x and y objects and throws otherwise.
        @JvmField val offset: DivPoint? = json.optJSONObject("offset")?.let { DivPoint(it) }
        @JvmField val textColor: Expression<Int> = json.expression("text_color", 0xFF000000.toInt(), TO_COLOR)
    }
}

class DivSwitch private constructor(env: ParsingEnvironment, json: JSONObject, base: DivBaseFields) : DivBase by base {
    constructor(env: ParsingEnvironment, json: JSONObject) : this(env, json, DivBaseFields(env, json))

    /**
     * Required: getString throws when is_on_variable is missing.
     */
    @JvmField val isOnVariable: String = json.getString("is_on_variable")
}

class DivSelect private constructor(env: ParsingEnvironment, json: JSONObject, base: DivBaseFields) : DivBase by base {
    constructor(env: ParsingEnvironment, json: JSONObject) : this(env, json, DivBaseFields(env, json))

    /**
     * Required, like is_on_variable of DivSwitch.
     */
    @JvmField val valueVariable: String = json.getString("value_variable")
}

/**
 * Has no keys of its own; all its fields come from the DivBaseFields delegate.
 */
class DivSeparator private constructor(env: ParsingEnvironment, json: JSONObject, base: DivBaseFields) : DivBase by base {
    constructor(env: ParsingEnvironment, json: JSONObject) : this(env, json, DivBaseFields(env, json))
}

class DivInput private constructor(env: ParsingEnvironment, json: JSONObject, base: DivBaseFields) : DivBase by base {
    constructor(env: ParsingEnvironment, json: JSONObject) : this(env, json, DivBaseFields(env, json))

    /**
     * Required: a missing text_variable throws, while hint_text may be null.
     */
    @JvmField val textVariable: String = json.getString("text_variable")
    @JvmField val hintText: Expression<String>? = json.expression("hint_text", TO_STRING)
}

class DivVideo private constructor(env: ParsingEnvironment, json: JSONObject, base: DivBaseFields) : DivBase by base {
    constructor(env: ParsingEnvironment, json: JSONObject) : this(env, json, DivBaseFields(env, json))

    /**
     * Empty when video_sources is absent. A source missing its url or mime_type throws and fails
     * the whole video.
     */
    @JvmField val videoSources: List<DivVideoSource> = json.list("video_sources") { DivVideoSource(it) }.orEmpty()
    /**
     * Each of these three flags is false when its key is absent or JSON null.
     */
    @JvmField val autostart: Expression<Boolean> = json.expression("autostart", false, TO_BOOLEAN)
    @JvmField val repeatable: Expression<Boolean> = json.expression("repeatable", false, TO_BOOLEAN)
    @JvmField val muted: Expression<Boolean> = json.expression("muted", false, TO_BOOLEAN)
}

/** A source of a video: its url and mime type. */
class DivVideoSource(json: JSONObject) {
    /**
     * Both url and mime_type are required; bitrate and resolution may be null.
     */
    @JvmField val url: Expression<Uri> = json.requiredExpression("url", TO_URI)
    @JvmField val mimeType: Expression<String> = json.requiredExpression("mime_type", TO_STRING)
    @JvmField val bitrate: Expression<Long>? = json.expression("bitrate", TO_LONG)
    /**
     * A resolution object must carry both width and height, or reading throws.
     */
    @JvmField val resolution: Resolution? = json.optJSONObject("resolution")?.let { Resolution(it) }

    /** The width and height of a video in pixels. */
    class Resolution(json: JSONObject) {
        @JvmField val width: Expression<Long> = json.requiredExpression("width", TO_LONG)
        @JvmField val height: Expression<Long> = json.requiredExpression("height", TO_LONG)
    }
}
