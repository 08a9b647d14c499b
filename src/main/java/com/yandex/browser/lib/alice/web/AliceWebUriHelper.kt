/*
 * Builds the web assistant Uri from an open source plus optional skill, text, directives, dialog
 * id and utm content. It first fills an AliceWebUriParams, then parses a base URL from config,
 * adds chat path segments for a non-empty dialog id, and finally appends the query parameters that
 * AliceWebUriFunction maps and filters. Caller text lands either in the deeplink map or in the
 * set-text parameter, and a send_text_input directive can overwrite the set-text value.
 */
package com.yandex.browser.lib.alice.web

import android.net.Uri
import androidx.room.util.DBUtilApp
import com.yandex.alice.DialogId
import com.yandex.alice.ExtendedAlicePreferencesImpl
import com.yandex.alice.impl.DefaultAlicePreferences
import com.yandex.alice.model.VinsDirectiveKind
import com.yandex.browser.config.Config
import com.yandex.browser.config.ConfigCore
import com.yandex.browser.config.Features
import org.json.JSONArray
import org.json.JSONException

class AliceWebUriHelper(alicePreferences: ExtendedAlicePreferencesImpl) {
    private val alicePreferences: DefaultAlicePreferences = alicePreferences

    fun getUri(source: AliceWebOpenSource, skillId: String = "", directives: String? = null,
               dialogId: DialogId? = null, text: String? = null, textAsDeeplink: Boolean = true,
               utmContent: String? = null): Uri {
        // Silent mode is read from preferences once per call, so a later preference change affects
        // only Uris built afterwards.
        val silentMode = alicePreferences.isSilentMode
        Config.isBrowser()
        Config.isSearchApp()

        val params = AliceWebUriParams().apply {
            _isSilentMode.value = silentMode
            _utmSource.value = "search_app"
            _utmTo.value = "web_site"
        }

        if (skillId.isNotEmpty()) {
            // The deeplink map starts as a read-only emptyMap, so it is copied into a
            // LinkedHashMap and reassigned. Keys are entry classes, so it holds at most one Skill
            // and one Text, and a Skill always comes before a Text.
            params._deeplink.value = LinkedHashMap(params._deeplink.value).apply {
                put(DeeplinkVariable.Skill::class, DeeplinkVariable.Skill(skillId))
            }
        }

        params._utmCampaign.value = source.utmCampaign
        params.dialogId = dialogId?.id as String?

        if (utmContent != null) {
            params._utmContent.value = utmContent
        }

        // Null text changes nothing. Empty text adds no deeplink entry when textAsDeeplink is
        // true, but it is stored as an empty set-text value when textAsDeeplink is false.
        if (text != null) {
            if (textAsDeeplink) {
                if (text.isNotEmpty()) {
                    params._deeplink.value = LinkedHashMap(params._deeplink.value).apply {
                        put(DeeplinkVariable.Text::class, DeeplinkVariable.Text(text))
                    }
                }
            } else {
                params._setText.value = text
            }
        }

        if (directives != null && directives.isNotEmpty()) {
            // A JSONException from parsing or from any entry is swallowed. Any set-text change
            // made before the failure stays, and params.directives is left unset.
            try {
                val directivesJson = JSONArray(directives).let {
                    DBUtilApp.filterConflictingDirectives(it,
                            listOf(setOf(VinsDirectiveKind.SEND_TEXT_INPUT, VinsDirectiveKind.TYPE)))
                }
                val filteredDirectives = JSONArray()

                for (i in 0 until directivesJson.length()) {
                    // A malformed entry stops processing of all directives
                    val directive = directivesJson.getJSONObject(i)
                    val name = directive.optString("name")
                    // Each send_text_input overwrites set-text, so the last one wins, even over
                    // caller text. For example, text "a" with textAsDeeplink false plus a
                    // directive whose text is "b" gives set-text "b".
                    if (name == "send_text_input") {
                        val text = directive.getJSONObject("payload").getString("text")
                        params._setText.value = text
                    } else {
                        filteredDirectives.put(directive)
                    }
                }

                // If every directive was send_text_input, the directives property is never
                // assigned.
                if (filteredDirectives.length() > 0) {
                    params.directives = filteredDirectives.toString()
                }
            } catch (e: JSONException) {
            }
        }

        val parsedUrl = Uri.parse(ConfigCore.getParam(Features.CORAL_ALICE, "web_alice_url", "https://alice.yandex.ru/"))
        val uriBuilder = parsedUrl.buildUpon()

        // With dialog id "abc" the path gains chat/abc, and an empty id adds nothing.
        params.dialogId?.takeIf { it.isNotEmpty() }?.let { id ->
            uriBuilder.appendPath("chat").appendPath(id)
        }

        // Query parameters are appended in this fixed order, after each passes through
        // AliceWebUriFunction's MAPPER and FILTER.
        val queryParams = sequenceOf(
                params._isSilentMode,
                params._deeplink,
                params._utmSource,
                params._utmCampaign,
                params._utmContent,
                params._utmTo,
                params._setText
        )
        .map { AliceWebUriFunction.MAPPER(it) as Pair<String, String> }
        .filter { AliceWebUriFunction.FILTER(it) as Boolean }
        .toList()
        
        for ((key, value) in queryParams) {
            uriBuilder.appendQueryParameter(key, value)
        }

        return uriBuilder.build()
    }
}
