/*
 * Holds the application's DivPro settings and writes them to JSON under snake_case keys.
 */
package com.yandex.divpro.model

import com.yandex.div.internal.parser.JsonParsers
import com.yandex.div.json.JSONSerializable
import org.json.JSONObject

class DivProConfig(
  val applicationName: String?,
  val intervalBetweenShowingOnStart: Long,
  val publicationsTs: String?,
) : JSONSerializable {
  override fun writeToJSON(): JSONObject {
    return JSONObject().apply {
      JsonParsers.write(this, "application_name", applicationName)
      // The interval is a non-null Long, so this key is always present.
      put(
        "interval_between_showing_on_start",
        intervalBetweenShowingOnStart
      )
      JsonParsers.write(this, "publications_ts", publicationsTs)
    }
  }
}
