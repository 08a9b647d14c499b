/*
 * Runs a no-argument action on AliceImpl chosen by classId. Id 0 starts voice speech input, id 1
 * reads the last recorded request voice mode, and any other id stops an active conversation.
 * Failures from aliceCapability are turned into QuarkError with toQuarkError. Case 0 records the
 * Voice mode before it starts, and case 1 later reports that value.
 */
package com.yandex.quark.alice.impl

import com.yandex.quark.alice.config.`VoiceMode$Voice`
import com.yandex.quark.utils.ok

import com.yandex.quark.alice.config.VoiceMode
import com.yandex.quark.contracts.internal.alice.errors.internal.AliceCapabilityError
import com.yandex.quark.utils.Disposable
import com.yandex.quark.utils.Result

internal class AliceImplExternalSyntheticLambda2 public constructor(public val alice: AliceImpl, public val classId: Int) : () -> Any? {
    override fun invoke(): Any? {
        return when (classId) {
            0 -> {
                // When a dialog is already active, no new input starts and the caller gets
                // Disposable.Null, which holds nothing to undo.
                if (alice.aliceState.isDialogActive) {
                    Result.Success(Disposable.Null)
                } else {
                    // This is stored before the start call, so the mode stays Voice even if
                    // starting fails.
                    alice.lastKnownRequestSessionVoiceMode = `VoiceMode$Voice`.INSTANCE
                    val started: Result<*, *> = alice.aliceCapability.startSpeechInput()
                    // On success, the returned disposable stops the conversation.
                    val mapped = when (started) {
                        is Result.Success<*> -> Result.Success(AliceImplExternalSyntheticLambda11(alice, 0))
                        is Result.Failure<*> -> started
                    }
                    // Turns the capability error into a QuarkError, so callers only ever see
                    // QuarkError failures.
                    when (mapped) {
                        is Result.Success<*> -> mapped
                        is Result.Failure<*> -> Result.Failure((mapped.error as AliceCapabilityError).toQuarkError())
                    }
                }
            }
            // Returns the last stored mode, for example Voice after case 0 has run.
            1 -> alice.lastKnownRequestSessionVoiceMode
            else -> {
                // With no active dialog there is nothing to stop, so the call reports success
                // without touching aliceCapability.
                if (!alice.aliceState.isDialogActive) {
                    Result.Success(Unit)
                } else {
                    val stopped: Result<*, *> = alice.aliceCapability.stopConversation()
                    val mapped = when (stopped) {
                        is Result.Success<*> -> stopped
                        is Result.Failure<*> -> Result.Failure((stopped.error as AliceCapabilityError).toQuarkError())
                    }
                    // On success the stop result is dropped and ok() is returned in
                    // its place. Failures pass through as QuarkError.
                    if (mapped is Result.Success<*>) ok() else mapped
                }
            }
        }
    }
}
