/*
 * Converts QuasarShareDevice to and from JSON for Moshi. fromJson walks the object once, matches
 * keys by their index in options and clears a bit in a mask for each field it reads. That mask
 * then picks the direct constructor when all four fields were seen, or otherwise the synthetic
 * defaults constructor, which fills the gaps. The defaults constructor is looked up by reflection
 * on first need and cached in constructorRef. toJson writes all four keys in a fixed order.
 */
package com.yandex.quasar.share

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class QuasarShareDeviceJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<QuasarShareDevice>() {

    /**
     * The key order here fixes the selectName indices used in fromJson: 0 is id, 1 is name, 2 is
     * online and 3 is icon.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("id", "name", "online", "icon")

    /**
     * One String adapter is shared by id, name and icon.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(
            String::class.java,
            setOf(),
            "id"
        )

    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(
            Boolean::class.javaPrimitiveType!!,
            setOf(),
            "online"
        )

    /**
     * Volatile, so a constructor cached by one thread is seen by the others; if two threads race,
     * both may look it up, which only repeats the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<QuasarShareDevice>? = null

    override fun fromJson(reader: JsonReader): QuasarShareDevice? {
        var id: String? = null
        var name: String? = null
        var online: Boolean? = false
        var icon: String? = null

        // Starts as all ones; reading a field clears its bit (id 1, name 2, online 4, icon 8), so
        // any bit left set marks a field that was absent.
        var mask: Int = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // An unknown key is skipped together with its value, so extra fields in the
                    // payload do not fail parsing.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    id = stringAdapter.fromJson(reader)
                    // An explicit JSON null is rejected rather than treated as absent, because the
                    // property is non-null.
                    if (id == null) {
                        throw Util.unexpectedNull("id", "id", reader)
                    }
                    mask = mask and 1.inv()
                }
                1 -> {
                    name = stringAdapter.fromJson(reader)
                    if (name == null) {
                        throw Util.unexpectedNull("name", "name", reader)
                    }
                    mask = mask and 2.inv()
                }
                2 -> {
                    online = booleanAdapter.fromJson(reader)
                    if (online == null) {
                        throw Util.unexpectedNull("online", "online", reader)
                    }
                    mask = mask and 4.inv()
                }
                3 -> {
                    icon = stringAdapter.fromJson(reader)
                    if (icon == null) {
                        throw Util.unexpectedNull("icon", "icon", reader)
                    }
                    mask = mask and 8.inv()
                }
            }
        }
        reader.endObject()
        // When all four fields are present, the low four bits are cleared and -1 becomes
        // 0xfffffff0. If only id and online arrive, the mask is 0xfffffffa instead, and the
        // defaults path gives name and icon their empty-string defaults.
        return if (mask == 0xfffffff0.toInt()) {
            @Suppress("UNCHECKED_CAST")
            QuasarShareDevice(
                id = id as String,
                name = name as String,
                online = online as Boolean,
                icon = icon as String
            )
        } else {
            val localConstructor: Constructor<QuasarShareDevice> = this.constructorRef ?:
            QuasarShareDevice::class.java.getDeclaredConstructor(
                String::class.java,
                String::class.java,
                Boolean::class.javaPrimitiveType,
                String::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
            // The mask tells the synthetic constructor which arguments to replace with declared
            // defaults, and the trailing null fills its marker parameter.
            localConstructor.newInstance(
                id, //0
                name, //1
                online, //2
                icon, //3
                mask, //4
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: QuasarShareDevice?) {
        // A null value is refused; writing nullable values requires wrapping this adapter with
        // nullSafe.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("online")
        booleanAdapter.toJson(writer, value_.online)
        writer.name("icon")
        stringAdapter.toJson(writer, value_.icon)
        writer.endObject()
    }

    override fun toString(): String = buildString(39) {
        append("GeneratedJsonAdapter(").append("QuasarShareDevice").append(')')
    }
}
