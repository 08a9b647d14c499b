/*
 * Holds a preview image URL and a title. The Uri is written in its string form, and only when it
 * is not null.
 */
package com.yandex.divpro.model

import android.net.Uri
import com.yandex.div.internal.parser.JsonParsers
import com.yandex.div.json.JSONSerializable
import org.json.JSONObject

class ScreenPreview(
  val imageUrl: Uri?,
  val title: String?
) : JSONSerializable {
  override fun writeToJSON(): JSONObject {
    return JSONObject().apply {
      imageUrl?.let { put("image_url", it.toString()) }
      JsonParsers.write(this, "title", title)
    }
  }
}
