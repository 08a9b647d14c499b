/*
 * Reads the ids of clicked pushes, kept in push preferences as one semicolon-separated string, and
 * adds them to the request as a JSON array payload named "clicked_push_ids". Nothing is added when
 * the preference is absent.
 */
package ru.yandex.searchplugin.morda.zerosuggest

import java.util.Arrays
import java.util.Collections
import java.util.regex.Pattern

import org.json.JSONObject

import ru.yandex.searchplugin.morda.net.params.BaseRequestParams
import ru.yandex.searchplugin.morda.net.params.RequestParamsCollector
import ru.yandex.searchplugin.service.push.PushPreferencesImpl

public class ClickedPushIdsProvider(@JvmField val preferences: PushPreferencesImpl) : BaseRequestParams() {
    override fun getParams(builder: RequestParamsCollector): Iterable<*> {
        var mClicksIds: List<String?>
        val str: String? = preferences.mPreferences.getString("clicked_push_ids", null)
        // Pattern.split drops trailing empty strings, so "a;b;" gives [a, b]. An empty stored
        // string still yields one empty element, which is sent as [""].
        mClicksIds = str?.let { Arrays.asList(*Pattern.compile(";").split(it)) } ?: Collections.emptyList()
        if (!mClicksIds.isEmpty()) {
            // Each id is escaped and wrapped in quotes by JSONObject.quote, so ids a and b become
            // ["a","b"].
            val json = mClicksIds.joinToString(
                separator = ",", prefix = "[", postfix = "]", transform = { obj ->
                    JSONObject.quote(
                        obj
                    )
                })
            builder.payloadParam("clicked_push_ids", json)
        }
        return builder.refs
    }
}
