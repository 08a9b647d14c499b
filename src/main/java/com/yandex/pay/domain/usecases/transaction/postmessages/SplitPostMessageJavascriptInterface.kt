/*
 * Receives postMessage strings from a web page under the name returned by getInterfaceName,
 * decodes each into a SplitPostMessage and exposes the latest decoded one through
 * splitMessageFlow, which starts as null before any message arrives.
 */
package com.yandex.pay.domain.usecases.transaction.postmessages

import android.annotation.SuppressLint
import com.yandex.pay.core.network.serializer.Serializer
import com.yandex.pay.core.network.serializer.kotlin.KotlinSerializer
import com.yandex.pay.domain.usecases.transaction.postmessages.models.SplitPostMessage
import com.yandex.pay.feature.webview.api.postmessages.PostMessageJavascriptInterface
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.serialization.SerializationException
import kotlin.reflect.typeOf

@SuppressLint("JavascriptInterface")
internal class SplitPostMessageJavascriptInterface(
    private val serializer: Serializer,
) : PostMessageJavascriptInterface() {

    override fun getInterfaceName(): String = "YandexPaySplitChallenge"

    /**
     * As a StateFlow it keeps only the latest message and skips one equal to the current value, so
     * identical messages in a row reach collectors once.
     */
    private val _splitMessageFlow = MutableStateFlow<SplitPostMessage?>(null)

    val splitMessageFlow: Flow<SplitPostMessage?> = _splitMessageFlow

    override fun messageReceived(data: String) {
        val model = try {
            (serializer as KotlinSerializer).decodeFromJson(data, typeOf<SplitPostMessage>()) as SplitPostMessage?
        } catch (error: SerializationException) {
            null
        }

        // Text that fails to decode, or decodes to null, keeps the previous value.
        if (model != null) {
            _splitMessageFlow.value = model
        }
    }
}
