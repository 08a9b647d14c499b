/*
 * Holds lazy references to preferences, context and a cookie manager wrapper, and offers a static
 * helper that copies one file over another.
 */
package ru.yandex.searchplugin.webview

import com.yandex.android.common.logger.Log
import java.io.File
import java.util.Objects

class WebKitMigration(
  @JvmField val preferencesManagerRef: com.yandex.yatagan.Lazy<Any>,
  @JvmField val contextRef: com.yandex.yatagan.Lazy<Any>,
  @JvmField val cookieManagerWrapper: com.yandex.yatagan.Lazy<Any>
) {
  companion object {
    // Overwrites dst with src; copy errors are swallowed.
    @JvmStatic
    fun copyFile(src: File, dst: File) {
      // A missing source is not an error: dst stays as it was.
      if (!src.exists()) {
        return
      }
      try {
        if (Log.isEnabled()) {
          src.toString()
          Objects.toString(dst)
        }
        src.copyTo(dst, overwrite = true)
      } catch (e: Exception) {
        if (Log.isEnabled()) {
          e.toString()
        }
      }
    }
  }
}
