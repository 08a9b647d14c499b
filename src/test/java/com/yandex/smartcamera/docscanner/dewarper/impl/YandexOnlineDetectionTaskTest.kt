package com.yandex.smartcamera.docscanner.dewarper.impl

import android.graphics.Bitmap
import android.graphics.Point
import com.yandex.smartcamera.docscanner.dewarper.base.ImageDewarperPoints
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import okio.Buffer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import ru.yandex.mt.network.NetworkRequestFactory
import ru.yandex.mt.network.OkNetworkRequest

// A plain Application until the app's own one is in the build list.
@Config(application = android.app.Application::class)
@RunWith(RobolectricTestRunner::class)
class YandexOnlineDetectionTaskTest {

    @Test
    fun aPhotoIsUploadedForEdgeDetectionAndTheCornersComeBackInItsOwnPixels() {
        val sent = mutableListOf<Request>()
        val answer = """{"other":1,"cbirdaemon":{"documentEdges":[
            {"coordinates":[[0.1,0.2],[0.9,0.2],[0.9,0.8],[0.1,0.8]]}]}}"""
        // Answers the call itself, so nothing leaves the machine.
        val client = OkHttpClient.Builder().addInterceptor { chain ->
            sent += chain.request()
            Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1).code(200).message("OK")
                .body(answer.toByteArray().toResponseBody()).build()
        }.build()
        val photo = Bitmap.createBitmap(800, 600, Bitmap.Config.ARGB_8888)

        val points = YandexOnlineDetectionTask(photo, false, NetworkRequestFactory { OkNetworkRequest(client, it) }).call()

        val upload = sent.single()
        assertEquals("POST", upload.method)
        assertEquals("https://yandex.ru/images-apphost/cbir-features?type=json&cbird=50", upload.url.toString())
        assertTrue(Buffer().also { upload.body!!.writeTo(it) }.readUtf8().contains("name=\"upfile\""))
        assertEquals(ImageDewarperPoints(Point(80, 120), Point(720, 120), Point(720, 480), Point(80, 480)), points)
    }
}
