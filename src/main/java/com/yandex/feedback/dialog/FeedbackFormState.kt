/*
 * Holds one immutable snapshot of the feedback form: the user's text and email, UI flags,
 * screenshots, validation result, context info, logs and attached files. Because it is a data
 * class, comparing two snapshots compares every field, including the images list. Screenshot gives
 * each instance a random id that is part of equality, so screenshots compare by instance rather
 * than by content.
 */
package com.yandex.feedback.dialog

import android.graphics.Bitmap
import com.yandex.attachments.base.FileInfo
import com.yandex.feedback.content.FeedbackAttachedFile
import com.yandex.feedback.content.FeedbackInfo
import com.yandex.feedback.dialog.validation.`FeedbackFormValidator$State`
import com.yandex.feedback.network.Log as LogBean
import java.util.UUID

data class FeedbackFormState(
    val userInput: String,
    val email: String,
    val attachWebPageScreenshot: Boolean,
    val pickerIsVisible: Boolean,
    val sendingInProgress: Boolean,
    val showDisclaimer: Boolean,
    val images: List<Screenshot>,
    val validatorState: `FeedbackFormValidator$State`,
    val feedbackInfo: FeedbackInfo,
    val logs: List<LogBean>,
    val attachments: List<FeedbackAttachedFile> = emptyList(),
) {

    /**
     * A screenshot not added by the user is treated elsewhere as the web page screenshot.
     */
    class Screenshot(
        val image: Bitmap,
        val isByUser: Boolean,
        val fileInfo: FileInfo? = null
    ) {
        /**
         * The id is created per instance, so two screenshots built from the same bitmap, flag and
         * file info still compare unequal.
         */
        val id: UUID = UUID.randomUUID()

        override fun equals(other: Any?): Boolean {
            if (this === other) return true

            if (other !is Screenshot ||
                this.id != other.id ||
                this.image != other.image ||
                this.isByUser != other.isByUser ||
                this.fileInfo != other.fileInfo
            ) return false

            return true
        }

        override fun hashCode(): Int {
            var result = id.hashCode()
            result = 31 * result + image.hashCode()
            result = 31 * result + isByUser.hashCode()
            // A null fileInfo hashes to 0 through Kotlin's nullable hashCode extension.
            result = 31 * result + (fileInfo.hashCode())
            return result
        }

        override fun toString(): String {
            return "Screenshot(id=$id, image=$image, isByUser=$isByUser, fileInfo=$fileInfo)"
        }
    }
}
