/*
 * Reads a bundled DivKit JSON layout on the IO dispatcher and rewrites the texts in its first
 * state's nested item list, for either an SMS code challenge or a random-amount challenge. It then
 * returns the layout's "templates" and "card" objects wrapped in DivDataFromApi.
 * challenge.isSmsChallenge() decides which texts are used. The amount branch also reads a second
 * footer asset and puts it into the first two footer states. All edits are made in place, through
 * apply, on the object returned by read, so that same edited object is later split into templates
 * and card.
 */
package com.yandex.payment.divkit.usecases

import com.yandex.payment.sdk.core.utils.Utils
import com.yandex.payment.divkit.AssetReaderImpl
import com.yandex.payment.divkit.DivDataFromApi
import com.yandex.payment.sdk.core.data.PaymentMethod
import com.yandex.payment.sdk.core.data.SbpChallengeInfo
import com.yandex.yazeka.R
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.chromium.base.MultiFunctionAdapter
import org.json.JSONObject
import ru.rustore.sdk.pushclient.util.SharedStateHolder
import ru.rustore.sdk.pushclient.credentials.CredentialProviderFactory

/**
Builds the challenger screen from the predefined sms_challenger_screen.json asset
instead of loading it from the API, filling in the texts either for the SMS challenge
or for the random amount challenge.
*/
internal class FetchChallengerScreenUseCaseImpl(
    private val assetReader: AssetReaderImpl,
    private val resourceProvider: CredentialProviderFactory,
    private val resIdProvider: MultiFunctionAdapter,
    internal val loadUseCase: SharedStateHolder,
) {

    /**
     * Both asset reads and all JSON edits run on this dispatcher, off the caller's thread.
     */
    private val dispatcher: CoroutineContext = Dispatchers.IO

    suspend fun createFromPredefine(challenge: SbpChallengeInfo, sbpToken: PaymentMethod.SbpToken): DivDataFromApi {
        val json = withContext(dispatcher) {
            assetReader.read("sms_challenger_screen.json").apply {
                // Walks card.states[0].div.items[0].items; a missing key or index makes the
                // getters throw JSONException, which aborts the whole call.
                val items = getJSONObject("card").getJSONArray("states").getJSONObject(0).getJSONObject("div")
                    .getJSONArray("items")
                    .getJSONObject(0).getJSONArray("items")

                // The destructuring is positional, so the fourth component, noAttemptsDescription,
                // lands in additionalErrorDescription.
                val (title, subtitle, description, additionalErrorDescription) = if (challenge.isSmsChallenge()) {
                    with(resourceProvider.context) {
                        ChallengeTexts(
                            title = getString(R.string.paymentsdk_challenger_sms_title),
                            subtitle = resourceProvider.getStringById(
                                R.string.paymentsdk_challenger_sms_subtitle,
                                *arrayOf(challenge.maskedPhone ?: "")
                            ),
                            description = getString(R.string.paymentsdk_challenger_sms_description),
                            noAttemptsDescription = getString(R.string.paymentsdk_challenger_no_attempts_error_desc)
                        )
                    }

                } else {
                    // A Russian locale picks memberNameRus; a null from either field becomes an
                    // empty string, so the description then ends in two spaces.
                    val memberNameName: String = if (Utils.isRussianLocale()) {
                        sbpToken.memberNameRus
                    } else {
                        sbpToken.memberName
                    } ?: ""

                    with(resourceProvider.context) {
                        // The amount flow has no no-attempts text, so footer state 2 later gets an
                        // empty string.
                        ChallengeTexts(
                            title = getString(R.string.paymentsdk_challenger_amount_title),
                            subtitle = getString(R.string.paymentsdk_challenger_amount_subtitle),
                            description = getString(R.string.paymentsdk_challenger_amount_description) + " $memberNameName ",
                            noAttemptsDescription = ""
                        )
                    }
                }

                // Items are addressed by position: index 1 takes the title, 2 the subtitle and 4
                // is a footer whose states are rewritten; other indices and non-object entries are
                // left as they are.
                for (i in 0 until items.length()) {
                    val item = items.get(i)
                    if (item is JSONObject) {
                        when (i) {
                            1 -> item.put("text", title)
                            2 -> item.put("text", subtitle)
                            4 -> {
                                val states = item.getJSONArray("states")
                                if (challenge.isSmsChallenge()) {
                                    for (j in (0 until states.length())) {
                                        val state = states.get(j)
                                        if (state is JSONObject) {
                                            when (j) {
                                                // States 0 and 1 show the same description, while
                                                // state 2 shows the no-attempts error text.
                                                0 -> state.getJSONObject("div").put("text", description)
                                                1 -> state.getJSONObject("div").put("text", description)
                                                2 -> state.getJSONObject("div").put("text", additionalErrorDescription)
                                            }
                                        }
                                    }

                                } else {
                                    // A fresh footer object is parsed from a second asset, still
                                    // on the IO dispatcher because this code runs inside
                                    // withContext.
                                    val disabledFooter: JSONObject = assetReader
                                        .read("random_amount_challenger_footer.json").getJSONObject("div")

                                    // The image is anchored just past the whole description,
                                    // trailing space included; for a 15-character description such
                                    // as "Confirm at Bank ", start is 15.
                                    disabledFooter
                                        .getJSONArray("images")
                                        .getJSONObject(0)
                                        .put("start", description.length)

                                    disabledFooter
                                        .getJSONArray("ranges")
                                        .getJSONObject(0)
                                        .apply {
                                            // Repeats the member-name choice made above, so the
                                            // range covers the same name that was appended to the
                                            // description.
                                            val text = if (Utils.isRussianLocale()) {
                                                sbpToken.memberNameRus
                                            } else {
                                                sbpToken.memberName
                                            } ?: ""
                                            // indexOf finds the first occurrence; with "Confirm at
                                            // Bank " and the name "Bank", start is 11 and end is
                                            // 15, and an empty name gives start 0 and end 0.
                                            val start = description.indexOf(text)
                                            put("start", start)
                                            put("end", start + text.length)
                                        }

                                    // The footer's own text must be the description, so that the
                                    // image and range offsets computed above index into it.
                                    disabledFooter.put("text", description)

                                    for (j in (0 until states.length())) {
                                        val state = states.get(j)
                                        if (state is JSONObject) {
                                            when (j) {
                                                // States 0 and 1 receive the same disabledFooter
                                                // instance, so any later change to it shows in both.
                                                0 -> {
                                                    state.remove("div")
                                                    state.put("div", disabledFooter)
                                                }
                                                1 -> {
                                                    state.remove("div")
                                                    state.put("div", disabledFooter)
                                                }
                                                2 -> state.getJSONObject("div").put("text", additionalErrorDescription)
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Both keys are read from the edited JSON, and a missing key throws JSONException.
        val templates = json.getJSONObject("templates")
        val card = json.getJSONObject("card")
        return DivDataFromApi(templates, card)
    }

    /**
     * Groups the four texts for one challenge type; as a data class it can be destructured by
     * position in the branch above.
     */
    private data class ChallengeTexts(
        val title: String,
        val subtitle: String,
        val description: String,
        val noAttemptsDescription: String
    )
}
