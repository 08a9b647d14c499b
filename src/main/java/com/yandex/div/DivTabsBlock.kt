/*
 * Parses a tabs block from JSON into typed, read-only fields and writes it back out. Property
 * initializers run in declaration order after the DivBaseBlock constructor, and each one reads a
 * single key from obj. Optional parts log a JSONException through logger and fall back to null or
 * a default, while required parts throw. items holds nested Item objects, each owning a content
 * container and a Title. writeToJSON walks the same tree in the same order to rebuild the object,
 * and toString lists the same fields after the base class's text.
 */
package com.yandex.div

import coil.size.Dimension
import com.google.android.material.sidesheet.LeftSheetDelegateApp as LeftSheetDelegate
import com.yandex.alicekit.core.json.JSONSerializable
import com.yandex.alicekit.core.json.ParsingErrorLogger
import com.yandex.alicekit.core.json.schema.ToStringBuilder
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

class DivTabsBlock(
    obj: JSONObject,
    logger: ParsingErrorLogger
) : DivBaseBlock(obj, logger) {

    /**
     * A missing or non-object "action" gives null through optJSONObject; a JSONException from
     * DivAction parsing is logged and also yields null.
     */
    val action: DivAction? = try {
        obj.optJSONObject("action")?.let { DivAction(it, logger) }
    } catch (e: JSONException) {
        logger.logError(e)
        null
    }

    /**
     * The literal fallback applies when reading or parsing the key throws JSONException, and the
     * other three colors repeat this pattern, each with its own default. Because the field is
     * never null, writeToJSON always emits it, so an input without this key comes back with the
     * default written explicitly.
     */
    val activeTabBgColor: Int = try {
        Dimension.parseColor(LeftSheetDelegate.readString("active_tab_bg_color", obj))
    } catch (e: JSONException) {
        logger.logError(e)
        null
    } ?: Dimension.tryParseColor("#FFFFDC60")

    val activeTabColor: Int = try {
        Dimension.parseColor(LeftSheetDelegate.readString("active_tab_color", obj))
    } catch (e: JSONException) {
        logger.logError(e)
        null
    } ?: Dimension.tryParseColor("#CC000000")

    val activeTabCustomTextStyle: DivCustomTextStyle? = try {
        obj.optJSONObject("active_tab_custom_text_style")?.let { DivCustomTextStyle(it, logger) }
    } catch (e: JSONException) {
        logger.logError(e)
        null
    }

    val delimiterColor: Int = try {
        Dimension.parseColor(LeftSheetDelegate.readString("delimiter_color", obj))
    } catch (e: JSONException) {
        logger.logError(e)
        null
    } ?: Dimension.tryParseColor("#14000000")

    /**
     * Read as an integer flag; a logged JSONException leaves it false.
     */
    val hasDelimiter: Boolean = try {
        LeftSheetDelegate.readIntegerAsBoolean("has_delimiter", obj)
    } catch (e: JSONException) {
        logger.logError(e)
        null
    } ?: false

    val inactiveTabColor: Int = try {
        Dimension.parseColor(LeftSheetDelegate.readString("inactive_tab_color", obj))
    } catch (e: JSONException) {
        logger.logError(e)
        null
    } ?: Dimension.tryParseColor("#80000000")

    val inactiveTabCustomTextStyle: DivCustomTextStyle? = try {
        obj.optJSONObject("inactive_tab_custom_text_style")?.let { DivCustomTextStyle(it, logger) }
    } catch (e: JSONException) {
        logger.logError(e)
        null
    }

    /**
     * Example: an array of [object, "x", object whose Item throws JSONException] yields a list of
     * one Item. The string is skipped by optJSONObject, and the bad object is logged and dropped.
     */
    val items: ArrayList<Item> = LeftSheetDelegate.getNonNullArray("items", obj).let { array ->
        val length = array.length()
        val list = ArrayList<Item>(length)
        // Entries that are not objects are skipped; parse errors are logged per entry
        for (i in 0 until length) {
            try {
                // Only JSONException is caught here, so an IllegalArgumentException from an empty
                // Title text escapes the loop and fails construction of the whole block.
                array.optJSONObject(i)?.let { list.add(Item(it, logger)) }
            } catch (e: JSONException) {
                logger.logError(e)
            }
        }
        list
    }.also {
        // If every entry was skipped or failed, this check throws and the block is not created,
        // even though earlier fields may already have logged their errors.
        if (it.size < 1) throw IllegalArgumentException("items does not meet condition items.size() >= 1")
    }

    val paddingModifier: DivPaddingModifier? = try {
        obj.optJSONObject("padding_modifier")?.let { DivPaddingModifier(it, logger) }
    } catch (e: JSONException) {
        logger.logError(e)
        null
    }

    class Item(
        obj: JSONObject,
        logger: ParsingErrorLogger
    ) : JSONSerializable {

        /**
         * Both content and title are required; a JSONException here propagates to the items loop,
         * which logs it and drops this Item.
         */
        val content: DivContainerBlock = DivContainerBlock(LeftSheetDelegate.getNonNullObject("content", obj), logger)

        val title: Title = Title(LeftSheetDelegate.getNonNullObject("title", obj), logger)

        override fun toString(): String = "content=$content; title=$title; "

        override fun writeToJSON() = JSONObject().also { obj ->
            obj.put("content", content.writeToJSON())
            obj.put("title", title.writeToJSON())
        }

        class Title(
            obj: JSONObject,
            logger: ParsingErrorLogger
        ) : JSONSerializable {

            val action: DivAction? = try {
                obj.optJSONObject("action")?.let { DivAction(it, logger) }
            } catch (e: JSONException) {
                logger.logError(e)
                null
            }

            /**
             * Empty text throws IllegalArgumentException, which nothing in this class catches.
             */
            val text: String = LeftSheetDelegate.readNonNullString("text", obj).also {
                if (it.length < 1) throw IllegalArgumentException("text does not meet condition text.length() >= 1")
            }

            /**
             * action is written only when present, so a Title read without one is written back
             * without the key.
             */
            override fun writeToJSON() = JSONObject().also { obj ->
                action?.let { obj.put("action", it.writeToJSON()) }
                LeftSheetDelegate.write(obj, "text", text)
            }

            override fun toString(): String = "action=$action; text=$text; "
        }
    }

    override fun toString(): String {
        val builder = ToStringBuilder()
        // The base class text comes first, followed by the fields in declaration order.
        builder.mStringBuilder.append(super.toString())
        builder.append(action, "action")
        builder.append(activeTabBgColor, "activeTabBgColor")
        builder.append(activeTabColor, "activeTabColor")
        builder.append(activeTabCustomTextStyle, "activeTabCustomTextStyle")
        builder.append(delimiterColor, "delimiterColor")
        builder.append(hasDelimiter, "hasDelimiter")
        builder.append(inactiveTabColor, "inactiveTabColor")
        builder.append(inactiveTabCustomTextStyle, "inactiveTabCustomTextStyle")
        builder.append(items, "items")
        builder.append(paddingModifier, "paddingModifier")
        return builder.mStringBuilder.toString()
    }

    /**
     * Builds on the object returned by the base class. Nullable children are omitted when null,
     * while the colors and the flag are always written.
     */
    override fun writeToJSON() = super.writeToJSON().also { obj ->
        action?.let { obj.put("action", it.writeToJSON()) }
        LeftSheetDelegate.writeColor(obj, "active_tab_bg_color", activeTabBgColor)
        LeftSheetDelegate.writeColor(obj, "active_tab_color", activeTabColor)
        activeTabCustomTextStyle?.let { obj.put("active_tab_custom_text_style", it.writeToJSON()) }
        LeftSheetDelegate.writeColor(obj, "delimiter_color", delimiterColor)
        // The flag is serialized as an integer (1 or 0)
        obj.put("has_delimiter", if (hasDelimiter) 1 else 0)
        LeftSheetDelegate.writeColor(obj, "inactive_tab_color", inactiveTabColor)
        inactiveTabCustomTextStyle?.let { obj.put("inactive_tab_custom_text_style", it.writeToJSON()) }
        // Items are written in list order, which keeps the relative order of the entries that
        // survived parsing.
        val array = JSONArray()
        for (item in items) {
            array.put(item.writeToJSON())
        }
        obj.put("items", array)
        paddingModifier?.let { obj.put("padding_modifier", it.writeToJSON()) }
        // The fixed type tag for this block kind is written after all the fields.
        LeftSheetDelegate.write(obj, "type", "div-tabs-block")
    }
}
