/*
 * Maps an article summarization error to the UI error variant to show. The server code decides the
 * result only when clientError is 2 and serverError is present; otherwise clientError alone
 * decides. Codes outside the known sets assert and fall back to UnknownError.
 */
package com.yandex.browser.summarization.internal.data.model.article

import com.yandex.android.common.logger.Assert
import com.yandex.browser.summarization.internal.ui.content.error.ArticleErrors

internal data class SummarizationArticleError(
    val clientError: Int,
    val serverError: Int?,
    val description: String,
) {
    fun convertToArticleErrors(): ArticleErrors {
        return when {
            // Client error source 2 is a server-side failure with a backend error code.
            serverError != null && clientError == 2 -> {
                // Example: clientError 2 with serverError 3 gives LongArticleError, while
                // clientError 1 with serverError 3 skips this branch and gives
                // TemporarilyUnavailableError.
                when (serverError) {
                    1,
                    2,
                    4,
                    8,
                    11,
                    -> {
                        ArticleErrors.WrongArticleError
                    }

                    3 -> {
                        ArticleErrors.LongArticleError
                    }

                    5,
                    6,
                    7,
                    9,
                    -> {
                        ArticleErrors.StartFailedError
                    }

                    10 -> {
                        ArticleErrors.WrongBrowserVersionError
                    }

                    12 -> {
                        ArticleErrors.UnethicalArticleError
                    }

                    else -> {
                        // Any other server code, such as 0 or 13, asserts and still returns
                        // UnknownError.
                        Assert.fail { "Unknown server error" }
                        ArticleErrors.UnknownError
                    }
                }
            }

            else -> {
                // serverError is not read here, so clientError 2 with a null serverError yields
                // ServerError.
                when (clientError) {
                    0 -> ArticleErrors.ClientError
                    1 -> ArticleErrors.TemporarilyUnavailableError
                    2 -> ArticleErrors.ServerError
                    3 -> ArticleErrors.UnknownError

                    else -> {
                        Assert.fail { "Unknown client error" }
                        ArticleErrors.UnknownError
                    }
                }
            }
        }
    }
}
