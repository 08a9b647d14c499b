/*
 * Packs many small callbacks into one Function1 whose functionId, fixed at construction, picks the
 * body that invoke runs. Each body casts its argument to the type it needs, so a caller must pair
 * an id with a matching argument or get a ClassCastException. The bodies return constants, step or
 * query SQLite statements and connections on the dialog and history tables, build SQL fragments,
 * read PDF page text, or decode protobuf dialog-history responses through the private decodeBody
 * helper. Any id that no branch matches falls through to the history_entity delete.
 */
package androidx.room

import NAlice.NApi.NDialogHistory.TCreateDialogWithMessagesApiResponse
import NAlice.NApi.NDialogHistory.TListDialogsApiResponse
import NAlice.NApi.NDialogHistory.TReadDialogApiResponse
import NAlice.NApi.NDialogHistory.TRemoveDialogApiResponse
import NAlice.NApi.NDialogHistory.TRemoveMessagesApiResponse
import android.content.res.Resources
import android.database.DatabaseUtils
import androidx.pdf.content.PdfPageTextContent
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import androidx.window.layout.WindowMetricsCalculator
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.yandex.alice.history.core.storage.entities.DialogEntity
import flex.command.Command
import java.io.IOException
import okhttp3.ResponseBody

class TransactorFunction(@JvmField val functionId: Int) : Function1<Any?, Any?> {
  @Suppress("UNCHECKED_CAST")
  override fun invoke(obj: Any?): Any? {
    return when (functionId) {
      // Steps the statement once and returns whether it produced a row.
      0 -> {
        (obj as SQLiteStatement).step()
      }
      1 -> {
        false
      }
      2 -> {
        true
      }
      3 -> {
        // The mask 48 is Configuration.UI_MODE_NIGHT_MASK and 32 is UI_MODE_NIGHT_YES, so the
        // result is true only when night mode is on.
        val config = (obj as Resources).configuration
        (config.uiMode and 48) == 32
      }
      // Ids 4, 5, 7, 10 and 15 (and the constructor that took id 15) were copies of libraries'
      // own callbacks (CameraX, Compose saveable state and snapshots, the PDF selection, the
      // DataStore corruption handler) that read their private members; no file creates them: cut.
      6 -> {
        // Identity: returns the argument unchanged, of any type and including null.
        obj
      }
      8 -> {
        Unit
      }
      9 -> {
        Unit
      }
      11 -> {
        val content = obj as PdfPageTextContent
        content.text
      }
      12 -> {
        val content = obj as PdfPageTextContent
        content.text
      }
      13 -> {
        val statement = obj as SQLiteStatement
        // Steps through every row and keeps column 0 narrowed to Int, so repeated values appear
        // once and values outside Int range wrap.
        buildSet {
          while (statement.step()) {
            add(statement.getLong(0).toInt())
          }
        }
      }
      14 -> {
        obj as WindowMetricsCalculator
      }
      // Wraps the string in double quotes without changing its content, e.g. abc becomes "abc".
      16 -> {
        "\"${obj as String}\""
      }
      // sqlEscapeString quotes the value in single quotes and doubles embedded ones, so O'Brien
      // yields display_name LIKE 'O''Brien'.
      17 -> {
        "display_name LIKE ${DatabaseUtils.sqlEscapeString(obj as String)}"
      }
      // The Int is inserted as is, e.g. 5 yields contact_id == 5.
      18 -> {
        "contact_id == ${obj as Int}"
      }
      19 -> {
        DatabaseUtils.sqlEscapeString(obj as String)
      }
      // Ids 20 to 25 decode a response body into a dialog-history message, yielding null for a
      // null body or a read failure; ids 21 and 23 decode the same type.
      20 -> {
        (obj as ResponseBody?).decodeBody(TListDialogsApiResponse::class.java)
      }
      21 -> {
        (obj as ResponseBody?).decodeBody(TRemoveMessagesApiResponse::class.java)
      }
      22 -> {
        (obj as ResponseBody?).decodeBody(TCreateDialogWithMessagesApiResponse::class.java)
      }
      23 -> {
        (obj as ResponseBody?).decodeBody(TRemoveMessagesApiResponse::class.java)
      }
      24 -> {
        (obj as ResponseBody?).decodeBody(TRemoveDialogApiResponse::class.java)
      }
      25 -> {
        (obj as ResponseBody?).decodeBody(TReadDialogApiResponse::class.java)
      }
      26 -> {
        Unit
      }
      27 -> {
        // With no WHERE clause one step removes every dialog row; finally closes the statement
        // even if step throws.
        val statement = (obj as SQLiteConnection).prepare("DELETE FROM dialog_entity")
        try {
          statement.step()
        } finally {
          statement.close()
        }
        Unit
      }
      28 -> {
        // Only rows whose type equals the value bound below are returned, newest update_ts_ms
        // first.
        val sql = "SELECT * FROM dialog_entity WHERE type = ? ORDER BY update_ts_ms DESC "
        val statement = (obj as SQLiteConnection).prepare(sql)
        val listOf = ArrayList<DialogEntity>()
        try {
          statement.bindLong(1, 3L)
          // Column indexes are resolved once before the loop; a missing column throws here before
          // any row is read.
          val dialogId: Int = Command.getColumnIndexOrThrow(statement, "dialog_id")
          val type: Int = Command.getColumnIndexOrThrow(statement, "type")
          val title: Int = Command.getColumnIndexOrThrow(statement, "title")
          val subtitle: Int = Command.getColumnIndexOrThrow(statement, "subtitle")
          val logoUrl: Int = Command.getColumnIndexOrThrow(statement, "logo_url")
          val creationTsMs: Int = Command.getColumnIndexOrThrow(statement, "creation_ts_ms")
          val updateTsMs: Int = Command.getColumnIndexOrThrow(statement, "update_ts_ms")
          val modelType: Int = Command.getColumnIndexOrThrow(statement, "model_type")
          val json: Int = Command.getColumnIndexOrThrow(statement, "json")
          // Only title, subtitle and logo_url are null-checked; the other columns are read
          // directly for every row.
          while (statement.step()) {
            listOf.add(
                DialogEntity(
                    statement.getText(dialogId),
                    statement.getLong(type).toInt(),
                    if (statement.isNull(title)) null else statement.getText(title),
                    if (statement.isNull(subtitle)) null else statement.getText(subtitle),
                    if (statement.isNull(logoUrl)) null else statement.getText(logoUrl),
                    statement.getLong(creationTsMs),
                    statement.getLong(updateTsMs),
                    statement.getLong(modelType).toInt(),
                    statement.getText(json),
                ),
            )
          }
          // The list is returned from inside try, and the finally block still closes the statement
          // first.
          listOf
        } finally {
          statement.close()
        }
      }
      else -> {
        // Catches every id not matched above and clears all rows of history_entity.
        val statement = (obj as SQLiteConnection).prepare("DELETE FROM history_entity")
        try {
          statement.step()
        } finally {
          statement.close()
        }
        Unit
      }
    }
  }

  /**
   * Returns null for a null body or an IOException while decoding; other exceptions reach the
   * caller. ProtoAdapter.get finds the Wire adapter for the generated message class.
   */
  private fun <M : Message<*, *>> ResponseBody?.decodeBody(bodyClass: Class<M>): M? {
    val responseBody = this
    if (responseBody == null) {
      return null
    }
    val bodySource = responseBody.source()
    try {
      return ProtoAdapter.get(bodyClass).decode(bodySource)
    } catch (cause: IOException) {
      return null
    }
  }
}
