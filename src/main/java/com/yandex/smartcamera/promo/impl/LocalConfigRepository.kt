/*
 * Reads the bundled JSON config from the app assets on the IO dispatcher and deserializes it with
 * the flags parser.
 */
package com.yandex.smartcamera.promo.impl

import android.content.Context
import com.yandex.xplat.xflags.FlagsSync
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

class LocalConfigRepository(
    val context: Context,
    val configParser: FlagsSync,
    val ioDispatcher: CoroutineDispatcher,
) {

    suspend fun getConfig() =
        withContext(ioDispatcher) {
                // A missing asset or bad JSON is caught here and turns into null rather than an
                // exception.
                runCatching {
                    context.assets.open(CONFIG_PATH).bufferedReader().use {
                        configParser.deserializeJson(it.readText())
                    }
                }.getOrNull()
            }
}

private const val CONFIG_PATH = "smartcamera/config.json"
