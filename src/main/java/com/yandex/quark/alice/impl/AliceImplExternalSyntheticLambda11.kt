/*
 * Performs a dispose action chosen by classId on an untyped target. Ids 0 and 1 stop the voice
 * conversation on an AliceImpl and log a failure if there is one. Every other id stops the
 * recorder of a DefaultAudioSource.
 */
package com.yandex.quark.alice.impl

import com.yandex.quark.audio.DefaultAudioSource
import com.yandex.quark.context.impl.QuarkContextImpl
import com.yandex.quark.errors.QuarkError
import com.yandex.quark.utils.Disposable
import com.yandex.quark.utils.Result

public class AliceImplExternalSyntheticLambda11 public constructor(public val target: Any?, public val classId: Int) : Disposable {
    override fun dispose() {
        when (classId) {
            0 -> {
                val impl = target as AliceImpl
                // Only a Failure yields an error to log, so a successful stop logs nothing.
                val error = (impl.stopVoiceConversation() as? Result.Failure)?.error
                if (error != null) {
                    // Assumes the failure's error is a QuarkError and logs its message under the
                    // tag "Alice".
                    val e = error as QuarkError
                    (impl.quarkContext as QuarkContextImpl).logE("Alice", e.message)
                }
            }
            1 -> {
                val impl = target as AliceImpl
                val error = (impl.stopVoiceConversation() as? Result.Failure)?.error
                if (error != null) {
                    val e = error as QuarkError
                    (impl.quarkContext as QuarkContextImpl).logE("Alice", e.message)
                }
            }
            else -> (target as DefaultAudioSource).recorder?.stop()
        }
    }
}
