/*
 * Bundles one feedback submission: text, email, named screenshots, logs and FeedbackInfo, plus a
 * random guid fixed when the object is created. Equality, hashing and toString all include the
 * guid.
 */
package com.yandex.feedback.network

import android.graphics.Bitmap
import com.yandex.feedback.content.FeedbackInfo
import java.util.UUID

class FeedbackData(
    val text: String,
    val email: String,
    val screenshots: List<Pair<String, Bitmap>>,
    val logs: List<Log>,
    val feedbackInfo: FeedbackInfo,
) {
    /**
     * Generated once per instance, so two separately built objects with identical fields still
     * compare unequal.
     */
    val guid: UUID = UUID.randomUUID()

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FeedbackData) return false

        return guid == other.guid &&
            text == other.text &&
            email == other.email &&
            screenshots == other.screenshots &&
            logs == other.logs &&
            feedbackInfo == other.feedbackInfo
    }

    /**
     * Uses the standard 31-multiplier chain over the same fields that equals compares, so equal
     * objects get equal hashes.
     */
    override fun hashCode(): Int {
        var result = guid.hashCode()
        result = 31 * result + text.hashCode()
        result = 31 * result + email.hashCode()
        result = 31 * result + screenshots.hashCode()
        result = 31 * result + logs.hashCode()
        result = 31 * result + feedbackInfo.hashCode()
        return result
    }

    override fun toString(): String {
        return "FeedbackData(guid=$guid, text=$text, email=$email, screenshots=$screenshots, logs=$logs, feedbackInfo=$feedbackInfo)"
    }
}
