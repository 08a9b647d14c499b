/*
 * Fills a JSON template from the lazily supplied config with a formatted rating and an
 * accessibility text, then parses it into DivData on the IO dispatcher; every failure comes back
 * as Result.failure instead of being thrown.
 */
package com.yandex.browser.lib.slidepanel.reviews.tray

import androidx.appcompat.app.AppCompatActivity
import com.yandex.browser.lib.slidepanel.div.DivDataParser
import com.yandex.browser.lib.slidepanel.state.ContentContext
import com.yandex.div.json.ParsingException
import com.yandex.div2.DivData
import com.yandex.yatagan.Optional
import com.yandex.yazeka.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject

internal class RatingTrayButtonDataFactory(
    private val activity: AppCompatActivity,
    private val divDataParser: Optional<DivDataParser>,
    private val clientConfig: Lazy<String>,
) {

    suspend fun createRatingTrayButtonsState(rating: Double): Result<DivData> = withContext(Dispatchers.IO) {
        val div = divDataParser.value
            ?: return@withContext Result.failure(RuntimeException("No parsing dependency available"))
        val environment = div.createParsingEnv(ContentContext.Reviews)
        // One decimal in the default locale, then any dot is swapped for a comma, so 4.5 gives
        // "4,5".
        val formattedRating = "%.1f".format(rating).replace('.', ',')
        val description = activity.resources.getString(R.string.ecom_reviews_tray_description, formattedRating)

        val json = runCatching {
            val updatedString = clientConfig.value
                .replace("<formatted_rating_placeholder>", formattedRating)
                .replace("<a11y_description_placeholder>", description)

            // Both placeholders missing from the template means nothing was substituted.
            if (updatedString.length == clientConfig.value.length) {
                // This return leaves withContext directly, so runCatching and getOrElse never see
                // it and this message is not wrapped.
                return@withContext Result.failure(
                    RuntimeException("Failed to update template json for reviews tray button!")
                )
            }

            JSONObject(updatedString)
        }.getOrElse { exception ->
            return@withContext Result.failure(
                RuntimeException("Unable to prepare json for reviews tray button!", exception)
            )
        }

        try {
            Result.success(DivData(environment, json))
        } catch (e: ParsingException) {
            Result.failure(IllegalStateException("DivData for reviews cannot be prepared!", e))
        }
    }
}
