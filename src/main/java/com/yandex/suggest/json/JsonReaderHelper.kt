/*
 * Reads a log array of up to three strings into DataForLog, filling absent positions with fixed
 * defaults.
 */
package com.yandex.suggest.json

import android.util.JsonReader
import android.util.JsonToken
import com.yandex.suggest.model.DataForLog
import java.io.IOException

internal object JsonReaderHelper {

    @JvmStatic
    @Throws(IOException::class)
    fun getDataForLog(reader: JsonReader): DataForLog {
        reader.beginArray()
        val strings = ArrayList<String?>(3)

        while (reader.hasNext() && reader.peek() != JsonToken.END_ARRAY) {
            strings.add(reader.nextString())
        }
        reader.endArray()

        // For example, ["q"] gives query "q", subtype "none" and reqid "none". An empty array
        // gives query "empty". Strings past the third are read and ignored.
        while (strings.size < 3) {
            strings.add(null)
        }

        val query = strings[0] ?: "empty"
        val subtype = strings[1] ?: "none"
        val reqid = strings[2] ?: "none"

        return DataForLog(query, subtype, reqid)
    }
}
