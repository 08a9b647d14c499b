package com.yandex.browser.speech.alice.directive

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.yandex.alice.log.AliceDialogLogger
import com.yandex.alice.model.VinsDirective
import com.yandex.alice.vins.directives.DirectivePerformer
import com.yandex.alice.vins.dto.ResponseDirectiveJson
import com.yandex.alice.vins.handlers.DirectiveCallbackPerformer
import com.yandex.browser.speech.alice.cloud.AliceCloudEngineComponentHolder
import com.yandex.feedsdk.di.`Yatagan$FeedSdkComponent$ProviderImpl`
import com.yandex.yatagan.Lazy
import java.io.IOException
import org.chromium.content_public.browser.JavaScriptCallback
import org.json.JSONObject
import ru.yandex.searchplugin.dialog.dagger.AliceEngineProviderImpl

/**
 * The result callback of one executed JS command (the merged ScaffoldUpdate's kind 5, moved
 * here): shared is the directive handler that holds it as current, scaffold the directive's
 * parameters with its on_success/on_fail callbacks, and refreshing marks it replaced by a newer
 * command.
 */
@Suppress("UNCHECKED_CAST")
class ExecuteJsCommandCallback(shared: ExecuteJsCommandDirectiveHandler, scaffold: JSONObject) : JavaScriptCallback {
    @JvmField
    var shared: Any? = shared

    @JvmField
    var scaffold: Any? = scaffold

    @JvmField
    var refreshing = false

    override fun handleJavaScriptResult(value: String?) {
        val shared = shared as ExecuteJsCommandDirectiveHandler
        var vinsDirective: VinsDirective? = null
        // The pending callback is cleared first, so it is released even when no directive is sent.
        shared.currentJSCallback = null
        // When refreshing is set the result is ignored.
        if (!refreshing) {
            val aliceCloudEngineComponent =
                (shared.aliceCloudEngineComponentHolder.get() as AliceCloudEngineComponentHolder).component
            var callbackPerformer = aliceCloudEngineComponent.mDirectiveCallbackPerformerInstance
            // The callback performer is built on first use and cached on the component for later
            // results.
            if (callbackPerformer == null) {
                callbackPerformer = DirectiveCallbackPerformer(
                    aliceCloudEngineComponent.cacheVinsDirectivesParser(),
                    AliceEngineProviderImpl(aliceCloudEngineComponent, 1, 7) as Lazy<DirectivePerformer>
                )
                aliceCloudEngineComponent.mDirectiveCallbackPerformerInstance = callbackPerformer
            }
            val callbackJson = (scaffold as JSONObject).optJSONObject(
                if (value?.trim('\'', '"') == "[object Promise]") "on_success" else "on_fail"
            )
            if (callbackJson != null) {
                val directiveParser = callbackPerformer.directiveParser
                val dialogLogger = directiveParser.dialogLogger
                val json = callbackJson.toString()
                try {
                    vinsDirective = directiveParser.getDirective(
                        (directiveParser.directiveAdapter.get() as JsonAdapter<*>).fromJson(json) as ResponseDirectiveJson?,
                        ""
                    )
                } catch (e: JsonDataException) {
                    (dialogLogger as AliceDialogLogger).logDirectiveParsingError(e)
                } catch (e2: IOException) {
                    (dialogLogger as AliceDialogLogger).logDirectiveParsingError(e2)
                }
                if (vinsDirective != null) {
                    (callbackPerformer.directivePerformer.get() as DirectivePerformer).handleDirective(vinsDirective)
                }
            }
        }
    }
}
