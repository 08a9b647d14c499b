@file:JvmName("TransactorAppKt")
@file:JvmMultifileClass

package androidx.room

import android.net.Uri
import androidx.room.util.DBUtilApp
import com.yandex.alicekit.core.utils.WeakRef
import core.kotlinx.parser.context.ParsingContext
import java.lang.ref.WeakReference
import kotlinx.serialization.json.Json

/**
 * Matches the scheme and authority that bookViewerTabUri builds, so every URI it returns starts
 * with this string.
 */
const val LIBRARY_URL = "books://library"

fun bookViewerTabUri(bookId: Long?, bookUri: Uri?, bookPath: String?): Uri {
    DBUtilApp.assertsAreIgnored()
    val builder = Uri.Builder()
    builder.scheme("books")
    builder.authority("library")

    if (bookId != null) {
        builder.appendQueryParameter("book_id", bookId.toString())
    }

    if (bookUri != null) {
        builder.appendQueryParameter("book_uri", bookUri.toString())
    }

    if (bookPath != null) {
        builder.appendQueryParameter("book_path", bookPath)
    }

    return builder.build()
}

fun <T> weak(value: T): WeakRef<T> {
    val ref = WeakRef<T>()
    // For a null value the field is null, not a WeakReference to null.
    ref.weakReference = if (value != null) WeakReference(value) else null
    return ref
}

/**
 * Reads the ParsingContext that useParsingContext registers as contextual in this Json's
 * serializers module.
 */
val Json.parsingContext
    @Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
    get() = (kotlinx.serialization.noCompiledSerializer(serializersModule, ParsingContext::class) as ParsingContext).parserContextHolder
