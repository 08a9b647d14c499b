/*
 * Models the feedback dialog's states. Initial holds no data. Details holds a vote, three problem
 * flags and an optional comment. Success carries the same fields.
 */
package ru.yandex.mt.feedback.ui

internal sealed interface FeedbackDialogState {

    object Initial : FeedbackDialogState

    data class Details(
        val vote: Int,
        val notAllTextTranslated: Boolean,
        val wrongTranslation: Boolean,
        val badReadability: Boolean,
        val userComment: String?
    ) : FeedbackDialogState {

        /**
         * Starts Details from a vote alone, with all flags false and no comment. For example,
         * Details(5) equals Details(5, false, false, false, null).
         */
        constructor(vote: Int) : this(
            vote = vote,
            notAllTextTranslated = false,
            wrongTranslation = false,
            badReadability = false,
            userComment = null
        )
    }

    data class Success(
        val vote: Int,
        val notAllTextTranslated: Boolean,
        val wrongTranslation: Boolean,
        val badReadability: Boolean,
        val userComment: String?
    ) : FeedbackDialogState
}
