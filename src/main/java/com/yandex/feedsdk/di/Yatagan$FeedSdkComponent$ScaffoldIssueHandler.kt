package com.yandex.feedsdk.di

import com.yandex.feedsdk.health.HealthFacade
import flex.parser.scaffold.ScaffoldIssue

/**
 * Reports scaffold issues to the health facade (the merged Div2CardSpec's kind 21, moved here
 * beside its only creator, body unchanged).
 */
class `Yatagan$FeedSdkComponent$ScaffoldIssueHandler`(@JvmField val blockFactory: Any?) {
    fun handle(issue: ScaffoldIssue) {
        val healthFacade = blockFactory as HealthFacade
        when (issue) {
            is ScaffoldIssue.Unsupported -> healthFacade.reportUnsupportedScaffoldReceived(
                issue.query, issue.requestId, issue.scaffoldType
            )
            is ScaffoldIssue.Corrupted -> healthFacade.reportCorruptedScaffoldReceived(
                issue.query, issue.requestId, issue.scaffoldType, issue.throwable
            )
            else -> throw NoWhenBranchMatchedException()
        }
    }
}
