/*
 * Holds the Chunk data class, one piece of progressively delivered text together with its
 * directive, identifiers and delivery settings.
 */
package com.yandex.alice.progressive

import com.yandex.alice.io.listening.RewriteMode
import com.yandex.alice.model.MessageId
import com.yandex.alice.model.RequestId
import com.yandex.alice.model.ResponseId
import com.yandex.alice.model.VinsDirective

class ProgressiveText {

    /**
     * When omitted, responseId defaults to null and symbolsPerSecond to 0.0.
     */
    data class Chunk(
        val directive: VinsDirective,
        val messageId: MessageId,
        val requestId: RequestId,
        val responseId: ResponseId? = null,
        val text: String,
        val end: Boolean,
        val rewriteMode: RewriteMode,
        val prefetchAfterMs: Long,
        val suggests: List<*>,
        val symbolsPerSecond: Double = 0.0,
    )
}
