package com.yandex.browser.yandex.suggest.voice.input

/**
 * State of Yazeka Suggest voice text input.
 */
sealed interface YazekaSuggestVoiceInputState {

    /**
     * Initial text in the omnibox before the voice text input was launched.
     */
    val initialText: String?

    /**
     * Text determined earlier than this input.
     */
    val committedText: String?

    /**
     * Current text for this input.
     */
    val partialText: String?

    /**
     * Elapsed time since voice text input start.
     */
    val elapsedTimeMs: Long

    /**
     * State without any voice text input.
     */
    data object Idle : YazekaSuggestVoiceInputState {

        /**
         * Idle has no input, so every text is null and the elapsed time is 0.
         */
        override val initialText: String?
            get() = null

        override val partialText: String?
            get() = null

        override val committedText: String?
            get() = null

        override val elapsedTimeMs: Long
            get() = 0L
    }

    /**
     * Speech recognition is processing.
     */
    data class Processing(
        override val elapsedTimeMs: Long,
        override val initialText: String?,
        override val committedText: String?,
        override val partialText: String?,
        val afterTimeout: Boolean,
    ) : YazekaSuggestVoiceInputState {

        // Hashes the texts before the elapsed time, unlike the constructor order.
        override fun hashCode(): Int {
            // Equality is still the generated one over the same five fields, so equal states still
            // hash equally. With all texts null, elapsedTimeMs 0 and afterTimeout false, this
            // gives 1237, the hash of false.
            var result = initialText?.hashCode() ?: 0
            result = result * 31 + (committedText?.hashCode() ?: 0)
            result = result * 31 + (partialText?.hashCode() ?: 0)
            result = result * 31 + elapsedTimeMs.hashCode()
            return result * 31 + afterTimeout.hashCode()
        }

        /**
         * Lists the fields in the same order as hashCode, not in constructor order.
         */
        override fun toString(): String =
            "Processing(initialText=$initialText, committedText=$committedText, partialText=$partialText, " +
                "elapsedTimeMs=$elapsedTimeMs, afterTimeout=$afterTimeout)"
    }

    /**
     * Voice recording state.
     */
    data class Recording(
        override val initialText: String?,
        override val committedText: String?,
        override val partialText: String?,
        override val elapsedTimeMs: Long,
    ) : YazekaSuggestVoiceInputState

    /**
     * Timeout event occurred during voice recording or speech recognition.
     */
    data class TimedOut(
        override val initialText: String?,
        override val committedText: String?,
        override val partialText: String?,
        override val elapsedTimeMs: Long,
        /**
         * Error of speech recognition, if any.
         */
        val recognizerError: ru.yandex.speechkit.Error?,
    ) : YazekaSuggestVoiceInputState

    /**
     * Idle is returned unchanged, ignoring every argument. The other states keep their
     * elapsedTimeMs, afterTimeout and recognizerError. partialText has no default, so every caller
     * must pass it, even to keep the old value.
     */
    fun copyInputState(
        initialText: String? = this.initialText,
        committedText: String? = this.committedText,
        partialText: String?,
    ): YazekaSuggestVoiceInputState = when (val copyState = this) {
        is Idle -> copyState
        is Recording -> copyState.copy(
            initialText = initialText,
            committedText = committedText,
            partialText = partialText,
        )

        is Processing -> copyState.copy(
            initialText = initialText,
            committedText = committedText,
            partialText = partialText,
        )

        is TimedOut -> copyState.copy(
            initialText = initialText,
            committedText = committedText,
            partialText = partialText,
        )
    }
}
