/*
 * Converts QuasarShareResponse to and from JSON for Moshi. fromJson reads one object, dispatching
 * each key by its index in options, and clears a mask bit for every field found. It uses the
 * direct constructor when all three fields were read, and otherwise a reflected defaults
 * constructor that it caches after the first lookup. The devices list is parsed through a nested
 * adapter, so each element goes through the QuasarShareDevice adapter's rules. toJson writes
 * devices, title and message in that order.
 */
package com.yandex.quasar.share

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class QuasarShareResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<QuasarShareResponse>() {

    /**
     * The index of each key here is the case number that selectName returns in fromJson: 0 is
     * devices, 1 is title and 2 is message.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("devices", "title", "message")

    /**
     * The parameterized List type makes Moshi build a list adapter whose elements are read by the
     * QuasarShareDevice adapter.
     */
    private val listOfQuasarShareDeviceAdapter: JsonAdapter<List<QuasarShareDevice>> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                QuasarShareDevice::class.java
            ),
            setOf(),
            "devices"
        )

    /**
     * One String adapter is used for both title and message.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(
            String::class.java,
            setOf(),
            "title"
        )

    /**
     * Volatile, so a constructor cached here on one thread becomes visible to the other threads
     * that use this adapter.
     */
    @Volatile
    private var constructorRef: Constructor<QuasarShareResponse>? = null

    override fun fromJson(reader: JsonReader): QuasarShareResponse? {
        var devices: List<QuasarShareDevice>? = null
        var title: String? = null
        var message: String? = null
        // Bits 1, 2 and 4 stand for devices, title and message; each one is cleared when its field
        // is read, so a bit still set means the default applies.
        var mask: Int = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // An unrecognised key is consumed along with its value, so parsing continues
                    // past fields this class does not model.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    devices = listOfQuasarShareDeviceAdapter.fromJson(reader)
                    // A JSON null is an error here, not a request for the default; only a missing
                    // key gets the default.
                    if (devices == null) {
                        throw Util.unexpectedNull("devices", "devices", reader)
                    }
                    mask = mask and 1.inv()
                }
                1 -> {
                    title = stringAdapter.fromJson(reader)
                    if (title == null) {
                        throw Util.unexpectedNull("title", "title", reader)
                    }
                    mask = mask and 2.inv()
                }
                2 -> {
                    message = stringAdapter.fromJson(reader)
                    if (message == null) {
                        throw Util.unexpectedNull("message", "message", reader)
                    }
                    mask = mask and 4.inv()
                }
            }
        }
        reader.endObject()
        // With all three fields read, -1 loses bits 1, 2 and 4 and becomes 0xfffffff8. If only
        // devices is present, the mask is 0xfffffffe, so title and message default to empty
        // strings via the constructor below.
        return if (mask == 0xfffffff8.toInt()) {
            @Suppress("UNCHECKED_CAST")
            QuasarShareResponse(
                devices = devices as List<QuasarShareDevice>,
                title = title as String,
                message = message as String
            )
        } else {
            val localConstructor: Constructor<QuasarShareResponse> = this.constructorRef ?:
            QuasarShareResponse::class.java.getDeclaredConstructor(
                List::class.java,
                String::class.java,
                String::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
            // The mask argument selects which of the null arguments the constructor replaces with
            // defaults; the final null fills the marker slot.
            localConstructor.newInstance(
                devices, //0
                title, //1
                message, //2
                mask, //3
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: QuasarShareResponse?) {
        // Null cannot be written directly; a caller wanting that must use nullSafe.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("devices")
        listOfQuasarShareDeviceAdapter.toJson(writer, value_.devices)
        writer.name("title")
        stringAdapter.toJson(writer, value_.title)
        writer.name("message")
        stringAdapter.toJson(writer, value_.message)
        writer.endObject()
    }

    override fun toString(): String = buildString(41) {
        append("GeneratedJsonAdapter(").append("QuasarShareResponse").append(')')
    }
}
