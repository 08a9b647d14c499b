/*
 * Converts AliceProState to and from a JSON object. fromJson collects fields as it scans and
 * records in a bitmask which optional keys appeared. It then builds the result with the primary
 * constructor, or with a cached reflective default-arguments constructor when a key is absent.
 * toJson writes the four names in declaration order.
 */
package com.yandex.alice.alicepro.api

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class AliceProStateJsonAdapter(
    moshi: Moshi
) : JsonAdapter<AliceProState>() {
    /**
     * The position in this list is what selectName returns, so 0 to 3 must match the when
     * branches; an unknown name returns -1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("AliceProEnabled", "Count",
            "Limit", "TimeLimitSec")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
            emptySet(), "aliceProEnabled")

    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
            emptySet(), "count")

    @Volatile
    private var constructorRef: Constructor<AliceProState>? = null

    override fun fromJson(reader: JsonReader): AliceProState? {
        var aliceProEnabled: Boolean? = null
        var count: Int? = null
        var limit: Int? = null
        var timeLimitSec: Int? = null
        // Bits cleared here mark the optional properties present in the JSON.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null fails here with unexpectedNull, while an absent key fails
                // later with missingProperty.
                0 -> aliceProEnabled = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("aliceProEnabled", "AliceProEnabled", reader)
                1 -> {
                    count = nullableIntAdapter.fromJson(reader)
                    // Bits 1, 2 and 3 stand for count, limit and timeLimitSec. Bit 0 is never
                    // cleared. A present key clears its bit even when its value is null.
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    limit = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> {
                    timeLimitSec = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xfffffff1 means bits 1 to 3 are all cleared, so every optional key was present. JSON
        // holding only AliceProEnabled and Count leaves 0xfffffffd and takes the else branch.
        return if (mask0 == 0xfffffff1.toInt()) {
            AliceProState(
                aliceProEnabled = aliceProEnabled ?: throw Util.missingProperty("aliceProEnabled", "AliceProEnabled", reader),
                count = count,
                limit = limit,
                timeLimitSec = timeLimitSec
            )
        } else {
            // Looked up once and stored in constructorRef; the trailing int and marker parameters
            // carry the default-argument mask.
            val localConstructor: Constructor<AliceProState> = this.constructorRef ?:
                AliceProState::class.java.getDeclaredConstructor(Boolean::class.javaPrimitiveType,
                Int::class.javaObjectType, Int::class.javaObjectType, Int::class.javaObjectType,
                Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                    .also { this.constructorRef = it }
            // Set bits in mask0 make absent parameters take their null defaults.
            localConstructor.newInstance(
                aliceProEnabled ?: throw Util.missingProperty("aliceProEnabled", "AliceProEnabled", reader),
                count,
                limit,
                timeLimitSec,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: AliceProState?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("AliceProEnabled")
        booleanAdapter.toJson(writer, value.aliceProEnabled)
        writer.name("Count")
        nullableIntAdapter.toJson(writer, value.count)
        writer.name("Limit")
        nullableIntAdapter.toJson(writer, value.limit)
        writer.name("TimeLimitSec")
        nullableIntAdapter.toJson(writer, value.timeLimitSec)
        writer.endObject()
    }

    /**
     * 35 is the exact result length: 21 for the prefix, 13 for the name and 1 for the closing
     * parenthesis.
     */
    override fun toString(): String = buildString(35) {
        append("GeneratedJsonAdapter(").append("AliceProState").append(')')
    }
}
