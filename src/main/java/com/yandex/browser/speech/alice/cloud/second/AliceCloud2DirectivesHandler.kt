/*
 * Dispatches client directives by action name and reports every one as handled. The image
 * recognizer action builds a search URI with an optional mode and a force_alice flag and passes it
 * to the URI handler. open_chat hands the raw directives string to the full Alice controller.
 * execute_js_command injects a call into the active tab's page, first replacing any pending
 * callback. Every other action is wrapped as a client_action directive and opened in full Alice.
 */
package com.yandex.browser.speech.alice.cloud.second

import androidx.room.util.DBUtilApp
import com.evraro.cookies.getStringOrEmpty
import com.yandex.alice.model.VinsDirective
import com.yandex.alice.model.VinsDirectiveKind
import com.yandex.alice.vins.UnknownDirectiveHandler
import com.yandex.alice.vins.VinsDirectiveHelper
import com.yandex.browser.speech.alice.cloud.ImageRecognizerDirectiveHandler
import com.yandex.browser.speech.alice.cloud.AliceCloudUriHandlerWrapper
import com.yandex.browser.speech.alice.cloud.ImageRecognizerDirectiveHandlerKt.IMAGE_SEARCH_URI
import com.yandex.browser.speech.alice.cloud.full.AliceCloudOpenFullController
import com.yandex.browser.speech.alice.directive.ExecuteJsCommandDirectiveHandler
import com.yandex.yatagan.Lazy
import com.yandex.browser.speech.alice.directive.ExecuteJsCommandCallback
import java.util.Locale
import org.json.JSONException
import org.json.JSONObject

class AliceCloud2DirectivesHandler(
    val imageRecognizerDirectiveHandler: ImageRecognizerDirectiveHandler,
    val openFullController: Lazy<AliceCloudOpenFullController>,
    val executeJsCommandDirectiveHandler: Lazy<ExecuteJsCommandDirectiveHandler>
) : UnknownDirectiveHandler {
    /**
     * Every branch returns true, so this handler claims unknown actions as well as the three named
     * ones.
     */
    override fun handleWithResult(action: String, params: JSONObject?): Boolean {
        when (action) {
            "start_image_recognizer" -> {
                val intentBuilder = IMAGE_SEARCH_URI.buildUpon()

                // Mode comes from the directive, or the front camera when it asks for one.
                var mode: String? = params?.let {
                    var optString: String? = getStringOrEmpty("image_search_mode_name", it)
                    if (optString!!.isBlank()) {
                        optString = it.optString("camera_type")
                        // Worked example: a blank image_search_mode_name with camera_type "FRONT"
                        // lowercases to "front" and yields "front_camera". Any other camera_type
                        // yields null.
                        optString = if (optString.lowercase(Locale.getDefault()) == "front") "front_camera" else null
                    }
                    optString
                }

                // A null params also leaves mode null, so the URI then carries only
                // force_alice=true.
                if (mode != null) {
                    intentBuilder.appendQueryParameter("mode", mode)
                }

                intentBuilder.appendQueryParameter("force_alice", "true")
                imageRecognizerDirectiveHandler.uriHandler.handleUri(intentBuilder.build(), null)

                return true
            }

            "open_chat" -> {
                val openFullAlice = openFullController.get()
                // optString returns an empty string when the key is missing. Only a null params
                // object passes null directives on.
                val strParams = params?.let { it.optString("directives") }
                openFullAlice.openFullAlice(directives = strParams, forceOpen = false)
                return true
            }

            "execute_js_command" -> {
                val service = executeJsCommandDirectiveHandler.get()

                if (params != null) {
                    try {
                        // getString throws JSONException when either key is absent. The catch
                        // below swallows it, so nothing runs but the method still returns true.
                        val cmd = params.getString("cmd")
                        val arg = params.getString("param")

                        // Quotes and backslashes would let the values escape the JS string literals
                        if (!cmd.contains('\'') && !arg.contains('\'') &&
                            !cmd.contains('\\') && !arg.contains('\\')
                        ) {
                            // Only one callback is kept current. The previous one is flagged as
                            // refreshing and detached from the handler in its shared field before
                            // the new one replaces it.
                            val oldCallback = service.currentJSCallback
                            if (oldCallback != null) {
                                oldCallback.refreshing = true
                                (oldCallback.shared as ExecuteJsCommandDirectiveHandler).currentJSCallback = null
                            }

                            val newCallback = ExecuteJsCommandCallback(service, params)
                            service.currentJSCallback = newCallback
                            val executeJsController = service.executeJsController
                            // cmd and arg fill the two '%s' slots inside single quotes, which is
                            // why the check above rejects quotes and backslashes. The script
                            // yields the API call's string result, or false when the page lacks
                            // the API.
                            val script = """
if (typeof window.YaServiceApi !== 'undefined' &&
        typeof window.YaServiceApi.yandexAliceExecute === 'function') {
    window.YaServiceApi.yandexAliceExecute(
            '%s', '%s').toString()
} else {
    false
}
""".format(cmd, arg)
                            val activityDelegate = executeJsController.activityDelegate
                            // Without an activity delegate, only DBUtilApp.assertsAreIgnored() is
                            // called and no script runs. A missing tab or web contents likewise
                            // skips execution silently.
                            if (activityDelegate == null) {
                                DBUtilApp.assertsAreIgnored()
                            } else {
                                val activeTab = activityDelegate.activeTab.value
                                if (activeTab != null) {
                                    val webContents = activeTab.webContents
                                    if (webContents != null) {
                                        // JavaScript execution is enabled on the web contents
                                        // before evaluating, and the result is delivered to the
                                        // new callback.
                                        webContents.setAllowJavaScriptExecution(true)
                                        webContents.evaluateJavaScript(script, newCallback)
                                    }
                                }
                            }
                        }
                    } catch (_: JSONException) {
                    }
                }

                return true
            }

            else -> {
                // The action name feeds both the directive kind lookup and the directive itself.
                // params is passed through unchanged, possibly null.
                val directive = VinsDirective(VinsDirectiveKind.from("client_action", action),
                    "client_action", action, false, params, "")

                openFullController.get().openFullAlice(directives = VinsDirectiveHelper.formatDirectives(directive.toString()))
                return true
            }
        }
    }
}
