package flex.command

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.net.Uri
import androidx.sqlite.SQLiteStatement
import com.yandex.android.log.Logger
import com.yandex.android.log.LogsProvider
import java.io.File

/**
 * Base of every command that a document engine publishes to its controllers. The companion holds
 * small helpers that the app calls from many places.
 */
abstract class Command {

    companion object {
        @Volatile
        private var logsProvider: LogsProvider? = null

        /** Set once by the app's start-up; [getLogsProvider] hands it to code outside the DI graph. */
        @JvmStatic
        fun setLogsProvider(provider: LogsProvider) {
            logsProvider = provider
        }

        /** The app's event logger; throws before the start-up has set it. */
        @JvmStatic
        fun getLogsProvider(): LogsProvider = checkNotNull(logsProvider) { "LogsProvider is not set" }

        @Volatile
        private var logger: Logger? = null

        /** Set once by the app's start-up, like [setLogsProvider]; the start-up task then configures it. */
        @JvmStatic
        fun setLogger(value: Logger) {
            logger = value
        }

        /** The setup side of the app's logger; throws before the start-up has set it. */
        @JvmStatic
        fun getLogger(): Logger = checkNotNull(logger) { "Logger is not set" }

        /** The index of the result column [name]; throws when the statement has no such column. */
        @JvmStatic
        fun getColumnIndexOrThrow(statement: SQLiteStatement, name: String): Int {
            for (i in 0 until statement.getColumnCount()) {
                if (statement.getColumnName(i) == name) return i
            }
            for (i in 0 until statement.getColumnCount()) {
                if (statement.getColumnName(i) == "`$name`") return i
            }
            val columns = (0 until statement.getColumnCount()).joinToString { statement.getColumnName(it) }
            throw IllegalArgumentException("Column '$name' does not exist. Available columns: [$columns]")
        }

        /** Puts [text] on the clipboard as plain text. */
        @JvmStatic
        fun copyStringToClipboard(context: Context?, text: String?) {
            val clipboard = context?.getSystemService(Context.CLIPBOARD_SERVICE) as? ClipboardManager ?: return
            clipboard.setPrimaryClip(ClipData.newPlainText("text", text.orEmpty()))
        }

        /** The file that a file:// uri points at. */
        @JvmStatic
        fun toFile(uri: Uri): File {
            require(uri.scheme == "file") { "Uri lacks 'file' scheme: $uri" }
            return File(requireNotNull(uri.path) { "Uri path is null: $uri" })
        }

        /** [value] in decimal, padded with leading zeros to at least [count] digits. */
        @JvmStatic
        fun paddedValue(count: Int, value: Long): String {
            val digits = value.toString()
            return if (digits.length >= count) digits else "0".repeat(count - digits.length) + digits
        }
    }
}
