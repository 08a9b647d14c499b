package com.yandex.browser.attribution

import android.content.Context
import androidx.room.util.assertsAreIgnored
import com.yandex.browser.appsflyer.AppsFlyerAttributionData
import com.yandex.browser.kotlin.ApplicationCoroutineDispatchersImpl
import com.yandex.browser.kotlin.CoroutineDispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject

class AttributionDataRepository(
    private val context: Context,
    dispatchers: ApplicationCoroutineDispatchersImpl,
) {
    var attributionDataChangedListener: AttributionMordaDataInvalidator? = null

    val dispatchers: CoroutineDispatchers = dispatchers

    suspend fun addAttributionData(key: String, data: LinkedHashMap<String, Any?>) {
        // Conversion runs on the caller's dispatcher. Only file access moves to io.
        val jsonObject = JSONObject(data)
        withContext((dispatchers as ApplicationCoroutineDispatchersImpl).io) {
            // Read-modify-write: only the entry under key is replaced and other keys are kept. An
            // unreadable file restarts from an empty object.
            val storedData = readJsonFromFile() ?: JSONObject()
            storedData.put(key, jsonObject)
            writeJsonToFile(storedData)
        }
    }

    /** Stores AppsFlyer's data under the key that the morda requests read it from. */
    suspend fun updateAttributionData(data: AppsFlyerAttributionData) =
        addAttributionData("attribution_data", LinkedHashMap<String, Any?>(data.data))

    /** Everything stored so far, or null when nothing was stored or the file can't be read. */
    fun readAttributionData(): JSONObject? = readJsonFromFile()

    // Returns null when the file is missing or does not hold valid JSON.
    private fun readJsonFromFile(): JSONObject? =
        runCatching {
            val text = context.openFileInput("attribution_data.json").bufferedReader().use { it.readText() }
            JSONObject(text)
        }.getOrNull()

    private fun writeJsonToFile(json: JSONObject) {
        runCatching {
            // MODE_PRIVATE truncates, so the whole object is rewritten each time. Failures are
            // swallowed.
            context.openFileOutput("attribution_data.json", Context.MODE_PRIVATE).use {
                it.write(json.toString().toByteArray())
            }
        }.onFailure { assertsAreIgnored() }
    }
}
