package com.yandex.quark.alice.actions

import android.net.Uri
import com.yandex.quark.alice.AliceSessionType
import com.yandex.quark.dialog.DialogId
import kotlinx.serialization.Contextual
import kotlinx.serialization.Serializable

/**
 * Something to run later or at once: a directive given as its encoded bytes, or a uri to open.
 */
@Serializable
sealed class Action {
    /** An encoded directive, run in the given dialog and session. */
    @Serializable
    class BinaryAction(
        val payload: ByteArray,
        @Contextual val dialogId: DialogId? = null,
        val sessionType: AliceSessionType? = null,
    ) : Action() {
        companion object {
            /** Wraps a payload that the native layer reports. */
            @JvmStatic
            fun decode(payload: ByteArray): BinaryAction = BinaryAction(payload)
        }
    }

    /** A uri to open. */
    @Serializable
    class UrlAction(@Contextual val url: Uri) : Action()
}
