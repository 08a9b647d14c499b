/*
 * Holds an optional image address and title for previewing a screen, writes them to JSON, and
 * reads them back through the companion CREATOR using the same keys.
 */
package com.yandex.divpro.model

import android.net.Uri
import com.yandex.div.internal.parser.ANY_TO_URI
import com.yandex.div.internal.parser.JsonParser
import com.yandex.div.internal.parser.JsonParsers
import com.yandex.div.json.JSONSerializable
import com.yandex.div.json.ParsingEnvironment
import org.json.JSONObject

class ScreenPreview(
  val imageUrl: Uri?,
  val title: String?
) : JSONSerializable {
  override fun writeToJSON(): JSONObject {
    return JSONObject().apply {
      // The Uri is stored as its string form and the key is left out when null; CREATOR turns that
      // string back into a Uri.
      imageUrl?.let { put("image_url", it.toString()) }
      JsonParsers.write(this, "title", title)
    }
  }

  companion object {
    /** Reads a preview written as by writeToJSON(); both fields are optional. */
    @JvmField
    val CREATOR: (ParsingEnvironment, JSONObject) -> ScreenPreview = { env, json ->
      ScreenPreview(
        JsonParser.readOptional(json, "image_url", ANY_TO_URI, JsonParser.ALWAYS_VALID, env.logger) as Uri?,
        JsonParser.readOptional(json, "title", JsonParser.AS_IS, JsonParser.ALWAYS_VALID, env.logger) as String?
      )
    }
  }
}
