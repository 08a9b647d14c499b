/*
 * Holds the settings for one speech-recognition session as an immutable value. Equality comes from
 * the generated data-class equals. The hand-written hash and string forms both report
 * multi-utterance recognition as a fixed true.
 */
package com.yandex.alice.voice

import ru.yandex.speechkit.OnlineModel

/**
 * Because language is a function, the generated equals compares the function objects themselves,
 * not the values they return.
 */
data class RecognizerConfig(
    @JvmField val language: () -> Any?,
    @JvmField val model: OnlineModel,
    @JvmField val enableCapitalization: Boolean,
    @JvmField val enablePunctuation: Boolean,
    @JvmField val enableManualPunctuation: Boolean,
    @JvmField val finishAfterFirstUtterance: Boolean,
    @JvmField val resetStartingSilenceTimeoutOnLocalVad: Boolean,
    @JvmField val enableE2EEou: Boolean,
    @JvmField val startingSilenceTimeoutMs: Long?,
    @JvmField val waitForResultTimeoutMs: Long?,
    @JvmField val recordingTimeoutMs: Long?,
    @JvmField val socketConnectionTimeoutMs: Long?,
    @JvmField val waitAfterFirstUtteranceTimeoutMs: Long?,
) {
    // Multi-utterance recognition is always enabled and is still part of the hash.
    override fun hashCode(): Int {
        // Folds each field in declaration order with the usual multiplier of 31. Language
        // contributes the function object's own hash, not the hash of the language it yields.
        var result = language.hashCode()
        result = result * 31 + model.hashCode()
        result = result * 31 + enableCapitalization.hashCode()
        result = result * 31 + enablePunctuation.hashCode()
        result = result * 31 + enableManualPunctuation.hashCode()
        result = result * 31 + finishAfterFirstUtterance.hashCode()
        result = result * 31 + resetStartingSilenceTimeoutOnLocalVad.hashCode()
        // This constant term shifts every later field's contribution, but it is identical for all
        // instances, so equal configs still hash equally.
        result = result * 31 + true.hashCode()
        result = result * 31 + enableE2EEou.hashCode()
        // A null timeout adds 0, so null and 0L mix in identically; for example,
        // startingSilenceTimeoutMs of null or 0L gives the same hash.
        result = result * 31 + (startingSilenceTimeoutMs?.hashCode() ?: 0)
        result = result * 31 + (waitForResultTimeoutMs?.hashCode() ?: 0)
        result = result * 31 + (recordingTimeoutMs?.hashCode() ?: 0)
        result = result * 31 + (socketConnectionTimeoutMs?.hashCode() ?: 0)
        result = result * 31 + (waitAfterFirstUtteranceTimeoutMs?.hashCode() ?: 0)
        return result
    }

    /**
     * Prints language as the function object rather than its result, and includes
     * allowMultiUtt=true to match the constant hashed above.
     */
    override fun toString(): String =
        "RecognizerConfig(language=$language, model=$model, enableCapitalization=$enableCapitalization, " +
            "enablePunctuation=$enablePunctuation, enableManualPunctuation=$enableManualPunctuation, " +
            "finishAfterFirstUtterance=$finishAfterFirstUtterance, " +
            "resetStartingSilenceTimeoutOnLocalVad=$resetStartingSilenceTimeoutOnLocalVad, " +
            "allowMultiUtt=true, enableE2EEou=$enableE2EEou, startingSilenceTimeoutMs=$startingSilenceTimeoutMs, " +
            "waitForResultTimeoutMs=$waitForResultTimeoutMs, recordingTimeoutMs=$recordingTimeoutMs, " +
            "socketConnectionTimeoutMs=$socketConnectionTimeoutMs, " +
            "waitAfterFirstUtteranceTimeoutMs=$waitAfterFirstUtteranceTimeoutMs)"
}
