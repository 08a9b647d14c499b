/*
 * Read-only snapshot of the feedback form for rendering, with hand-written equality, hashing and
 * string form over its six constructor fields. The two error flags are derived from the error
 * enums and are left out of equals, hashCode and toString, since they follow from fields that are
 * already compared.
 */
package com.yandex.smartcamera.multiplatform.feedback.arch

import com.yandex.smartcamera.multiplatform.feedback.data.FeedbackCategoryState

class FormContentViewState(
    val feedbackText: String,
    val email: String,
    val canSend: Boolean,
    val emailFieldError: EmailFieldError,
    val feedbackFieldError: FeedbackFieldError,
    val categories: List<FeedbackCategoryState>,
) {
    /**
     * True for any error value other than NONE, so a newly added enum constant would also count as
     * an error.
     */
    val hasEmailError = emailFieldError != EmailFieldError.NONE
    val hasFeedbackError = feedbackFieldError != FeedbackFieldError.NONE

    @Suppress("DuplicatedCode", "SpellCheckingInspection")
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FormContentViewState) return false

        // Categories compare by list equality, so both order and each element's equals matter.
        return feedbackText == other.feedbackText &&
                email == other.email &&
                canSend == other.canSend &&
                emailFieldError == other.emailFieldError &&
                feedbackFieldError == other.feedbackFieldError &&
                categories == other.categories
    }

    @Suppress("SpellCheckingInspection")
    override fun hashCode(): Int {
        // A 31-multiplier fold over the same six fields that equals compares, so equal objects
        // always get equal hashes.
        var result = feedbackText.hashCode()
        result = 31 * result + email.hashCode()
        result = 31 * result + canSend.hashCode()
        result = 31 * result + emailFieldError.hashCode()
        result = 31 * result + feedbackFieldError.hashCode()
        result = 31 * result + categories.hashCode()
        return result
    }

    @Suppress("SpellCheckingInspection", "DuplicatedCode")
    override fun toString(): String {
        // The error enums are printed through explicit branches, one for each known constant.
        return "FormContentViewState(" +
                "feedbackText=$feedbackText, " +
                "email=$email, " +
                "canSend=$canSend, " +
                "emailFieldError=${
                    when (emailFieldError) {
                        EmailFieldError.NOT_VALID -> "NOT_VALID"
                        EmailFieldError.NONE -> "NONE"
                        else -> "null"
                    }
                }, " +
                "feedbackFieldError=${
                    when (feedbackFieldError) {
                        FeedbackFieldError.SHORT_TEXT -> "SHORT_TEXT"
                        FeedbackFieldError.NONE -> "NONE"
                        else -> "null"
                    }
                }, " +
                "categories=$categories)"
    }
}
