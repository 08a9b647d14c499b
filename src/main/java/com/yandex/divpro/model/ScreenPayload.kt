/*
 * Holds a card JSON object and optional templates, and writes both under the keys card and
 * templates into a fresh JSON object.
 */
package com.yandex.divpro.model

import com.yandex.div.internal.parser.JsonParsers
import com.yandex.div.json.JSONSerializable
import org.json.JSONObject

class ScreenPayload(
  val card: JSONObject,
  val templates: JSONObject?
) : JSONSerializable {

  override fun writeToJSON(): JSONObject {
    return JSONObject().apply {
      put("card", card)
      JsonParsers.write(this, "templates", templates)
    }
  }
}
