/*
 * Converts Analytics to and from a JSON object with four string keys. fromJson records in a
 * bitmask which keys it saw. When all four are present it calls the primary constructor; otherwise
 * it hands the mask to Kotlin's defaults-aware synthetic constructor, found by reflection and
 * cached, so absent fields take their defaults. toJson always writes all four keys.
 */
package com.yandex.alice.reminders.sync.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class AnalyticsJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<Analytics>() {
  private val options: JsonReader.Options = JsonReader.Options.of("product_scenario", "origin",
      "origin_info", "purpose")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java, emptySet(),
      "productScenario")

  @Volatile
  private var constructorRef: Constructor<Analytics>? = null

  override fun fromJson(reader: JsonReader): Analytics {
    var productScenario: String? = null
    var origin: String? = null
    var originInfo: String? = null
    var purpose: String? = null
    // A set bit i means parameter i was not read and must take its default, so starting from -1
    // marks every parameter as defaulted.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          productScenario = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("productScenario",
              "product_scenario", reader)
          // Clearing the bit with value 1 marks productScenario as supplied. The next cases clear
          // the values 2, 4 and 8 for the other three parameters.
          mask0 = mask0 and 1.inv()
        }
        1 -> {
          origin = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("origin", "origin", reader)
          mask0 = mask0 and 2.inv()
        }
        2 -> {
          originInfo = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("originInfo",
              "origin_info", reader)
          mask0 = mask0 and 4.inv()
        }
        3 -> {
          purpose = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("purpose", "purpose",
              reader)
          mask0 = mask0 and 8.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // -1 with its low four bits cleared is -16, which means all four keys were present. Example:
    // if only "origin" is read, the mask is -1 and not 2 = -3, so the else branch runs and the
    // other three fields get their defaults.
    return if (mask0 == -16) {
      Analytics(
          productScenario = productScenario as String,
          origin = origin as String,
          originInfo = originInfo as String,
          purpose = purpose as String
      )
    } else {
      val localConstructor: Constructor<Analytics> = this.constructorRef ?:
          Analytics::class.java.getDeclaredConstructor(String::class.java, String::class.java, String::class.java,
          String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
          this.constructorRef = it }
      // The trailing null fills the marker parameter that tells the synthetic constructor apart
      // from the primary one.
      localConstructor.newInstance(
          productScenario,
          origin,
          originInfo,
          purpose,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: Analytics?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("product_scenario")
    stringAdapter.toJson(writer, value_.productScenario)
    writer.name("origin")
    stringAdapter.toJson(writer, value_.origin)
    writer.name("origin_info")
    stringAdapter.toJson(writer, value_.originInfo)
    writer.name("purpose")
    stringAdapter.toJson(writer, value_.purpose)
    writer.endObject()
  }

  override fun toString(): String = buildString(31) {
      append("GeneratedJsonAdapter(").append("Analytics").append(')') }
}
