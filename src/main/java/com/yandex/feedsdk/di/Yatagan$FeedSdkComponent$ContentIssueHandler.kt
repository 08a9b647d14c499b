package com.yandex.feedsdk.di

import com.yandex.feedsdk.health.HealthFacade
import flex.parser.content.ContentIssue

/**
 * Reports content issues to the health facade (the merged NucErrorHandlerImpl's kind 22, moved
 * here beside its only creator, body unchanged).
 */
class `Yatagan$FeedSdkComponent$ContentIssueHandler`(@JvmField val nucErrorHandler: Any?) {
    /**
     * Only Unsupported and Corrupted are reported. Any other ContentIssue throws
     * NoWhenBranchMatchedException.
     */
    fun handle(errorType: ContentIssue) {
        val healthFacade = nucErrorHandler as HealthFacade
        when (errorType) {
            is ContentIssue.Unsupported -> {
                healthFacade.reportUnsupportedContentReceived(errorType.query, errorType.requestId, errorType.contentType)
            }

            is ContentIssue.Corrupted -> {
                healthFacade.reportCorruptedContentReceived(
                    errorType.query,
                    errorType.requestId,
                    errorType.contentType,
                    errorType.throwable
                )
            }

            else -> throw NoWhenBranchMatchedException()
        }
    }
}
