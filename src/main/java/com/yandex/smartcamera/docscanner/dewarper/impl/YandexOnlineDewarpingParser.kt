/*
 * Turns a streamed JSON response into a map from image-variant suffix to URL, for subclasses that
 * implement the stream parser. parseResult consumes one object and goes into its cbirdaemon
 * member. For each field whose name starts with enhancedDocumentImage_, it records the url of the
 * first array element under the name with that prefix removed. All other members are skipped, so
 * the reader ends just past the object it started on.
 */
package com.yandex.smartcamera.docscanner.dewarper.impl

import android.util.JsonReader
import ru.yandex.mt.io.StreamParser

/**
 * A common parser for network response in online mode.
 */
internal abstract class YandexOnlineDewarpingParser: StreamParser<LinkedHashMap<String, String>> {

    companion object {

        /**
         * A main parsing method.
         * Template:
         * {"result":{"cbirdaemon":{"enhancedDocumentImage_bwhdr":[{"url":"..."}]}}}
         *
         * @param reader a started json reader to parsing;
         * @return a created map with parsed results;
         */
        @JvmStatic
        fun parseResult(reader: JsonReader): LinkedHashMap<String, String> {
            val map = LinkedHashMap<String, String>()
            reader.beginObject()
            while (reader.hasNext()) when (reader.nextName()) {
                "cbirdaemon" -> {
                    reader.beginObject()
                    while (reader.hasNext()) {
                        val name = reader.nextName()
                        if (name.startsWith("enhancedDocumentImage_")) {
                            // The value 22 is the length of "enhancedDocumentImage_", so
                            // "enhancedDocumentImage_bwhdr" gives the key "bwhdr".
                            val key = name.substring(22)
                            reader.beginArray()
                            // Only the first array element is read, and an empty array adds no
                            // entry.
                            if (reader.hasNext()) {
                                reader.beginObject()
                                // A repeated key overwrites the earlier URL, but the map keeps
                                // that key's first insertion position.
                                while (reader.hasNext()) when (reader.nextName()) {
                                    "url" -> map[key] = reader.nextString()
                                    else -> reader.skipValue()
                                }
                                reader.endObject()
                            }
                            reader.endArray()
                        } else {
                            reader.skipValue()
                        }
                    }
                    reader.endObject()
                }
                else -> reader.skipValue()
            }
            // Closing the object leaves the caller's reader positioned after it.
            reader.endObject()
            return map
        }
    }
}
