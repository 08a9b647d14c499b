/*
 * Reads a JSON detection response into document corner points scaled to pixel size. It walks
 * cbirdaemon, then documentEdges, reads the first element of that array and maps its coordinates
 * pairs onto corners by position; other keys at each level are skipped. Corners never found stay
 * at (0, 0), so the result can be isEmpty.
 */
package com.yandex.smartcamera.docscanner.dewarper.impl

import android.graphics.Point
import android.util.JsonReader
import com.yandex.smartcamera.docscanner.dewarper.base.ImageDewarperPoints
import java.io.InputStream
import java.io.InputStreamReader
import ru.yandex.mt.io.StreamParser

internal class YandexOnlineDetectionParser(private val width: Int, private val height: Int) :
    StreamParser<ImageDewarperPoints> {

    override fun parseStream(inputStream: InputStream): ImageDewarperPoints {
        // The use block closes the JsonReader, and with it the wrapped stream, after parsing or on
        // error.
        JsonReader(InputStreamReader(inputStream, Charsets.UTF_8)).use { reader ->
            return parseResult(reader)
        }
    }

    fun parseResult(reader: JsonReader): ImageDewarperPoints {
        // All corners start at the origin; the Point objects are changed in place below rather
        // than replaced.
        var data = ImageDewarperPoints(Point(), Point(), Point(), Point())
        reader.beginObject()
        while (reader.hasNext()) when (reader.nextName()) {
            "cbirdaemon" -> {
                reader.beginObject()
                while (reader.hasNext()) when (reader.nextName()) {
                    "documentEdges" -> {
                        reader.beginArray()
                        // An empty documentEdges array leaves every corner at (0, 0).
                        if (reader.hasNext()) {
                            reader.beginObject()
                            while (reader.hasNext()) {
                                when (reader.nextName()) {
                                    "coordinates" -> {
                                        reader.beginArray()
                                        var edgeIndex = 0
                                        while (reader.hasNext()) {
                                            reader.beginArray()
                                            // Coordinates are fractions of the image: with width
                                            // 1000 and height 800, the pair [0.25, 0.5] becomes
                                            // (250, 400), truncated toward zero by toInt.
                                            val x = (reader.nextDouble() * width).toInt()
                                            val y = (reader.nextDouble() * height).toInt()
                                            // Pair position picks the corner: 0 top-left, 1
                                            // top-right, 2 bottom-right, 3 bottom-left; a fifth or
                                            // later pair is read but not stored.
                                            when (edgeIndex) {
                                                0 -> data.topLeft.set(x, y)
                                                1 -> data.topRight.set(x, y)
                                                2 -> data.bottomRight.set(x, y)
                                                3 -> data.bottomLeft.set(x, y)
                                            }
                                            reader.endArray()
                                            edgeIndex++
                                        }
                                        reader.endArray()
                                    }
                                    else -> reader.skipValue()
                                }
                            }
                            reader.endObject()
                        }
                        reader.endArray()
                    }
                    else -> reader.skipValue()
                }
                reader.endObject()
            }
            else -> reader.skipValue()
        }
        reader.endObject()
        return data
    }
}
