package com.yandex.smartcamera.docscanner.dewarper.impl

import android.graphics.Point
import android.util.JsonReader
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

// A plain Application until the app's own one is in the build list.
@Config(application = android.app.Application::class)
@RunWith(RobolectricTestRunner::class)
class YandexOnlineDocumentParsersTest {

    @Test
    fun theServersDocumentEdgesBecomeCornersOfThePhoto() {
        val answer = """{"status":1,"cbirdaemon":{"other":[],"documentEdges":[{"score":0.9,
            "coordinates":[[0.1,0.2],[0.9,0.25],[0.8,0.75],[0.5,1.0]]}]}}"""
        val points = YandexOnlineDetectionParser(200, 100).parseStream(answer.byteInputStream())
        assertEquals(listOf(Point(20, 20), Point(180, 25), Point(160, 75), Point(100, 100)),
            listOf(points.topLeft, points.topRight, points.bottomRight, points.bottomLeft))
    }

    @Test
    fun theServersEnhancedImagesAreKeyedByTheirKind() {
        val answer = """{"cbirdaemon":{"enhancedDocumentImage_bwhdr":[{"w":1,"url":"https://a/bw"}],
            "enhancedDocumentImage_color":[],"documentEdges":[]}}"""
        val urls = YandexOnlineDewarpingParser.parseResult(JsonReader(answer.reader()))
        assertEquals(mapOf("bwhdr" to "https://a/bw"), urls)
    }
}
