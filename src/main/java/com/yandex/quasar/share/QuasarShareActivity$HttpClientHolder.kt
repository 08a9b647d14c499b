package com.yandex.quasar.share

import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient

/**
 * The HTTP client that QuasarShareActivity hands its Alice menu actions handler as the logger
 * (kind 21 of the merged com.yandex.smartcam.camera.FpsLogger, moved here with its body unchanged).
 */
class `QuasarShareActivity$HttpClientHolder` {

    @JvmField
    var handler: Any? = null

    init {
        val builder = OkHttpClient.Builder()
        val unit = TimeUnit.SECONDS
        // Connect, read and write each time out after 5 seconds.
        builder.connectTimeout(5L, unit)
        builder.readTimeout(5L, unit)
        builder.writeTimeout(5L, unit)
        handler = builder.build()
    }
}
