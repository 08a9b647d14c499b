/*
 * Checks how SummarizationArticleError turns a client code and an optional server code into the
 * ArticleErrors value that is shown for the article.
 */
package com.yandex.browser.summarization.internal.data.model.article

import com.yandex.browser.summarization.internal.ui.content.error.ArticleErrors
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

// A plain Application until the app's own one is in the build list.
@Config(application = android.app.Application::class)
@RunWith(RobolectricTestRunner::class)
class SummarizationArticleErrorTest {

    /**
     * Every case uses the same message, so only the two codes vary.
     */
    private fun shown(clientError: Int, serverError: Int?) =
        SummarizationArticleError(clientError, serverError, "aborted").convertToArticleErrors()

    @Test
    fun aTooLongArticleRefusedByTheServerIsShownAsSuch() {
        // Client code 2 with server code 3 gives LongArticleError.
        assertEquals(ArticleErrors.LongArticleError, shown(2, 3))
    }

    @Test
    fun serverCodesCountOnlyForServerFailuresAndUnknownCodesFallBack() {
        // With client code 2, the server code picks the error: 9, 10, 11 and 12 each map to their
        // own value. Server code 13 falls back to UnknownError, and a missing server code gives
        // ServerError.
        assertEquals(ArticleErrors.WrongArticleError, shown(2, 11))
        assertEquals(ArticleErrors.StartFailedError, shown(2, 9))
        assertEquals(ArticleErrors.WrongBrowserVersionError, shown(2, 10))
        assertEquals(ArticleErrors.UnethicalArticleError, shown(2, 12))
        assertEquals(ArticleErrors.UnknownError, shown(2, 13))
        assertEquals(ArticleErrors.ServerError, shown(2, null))

        // The same server code 3 under client code 1 gives TemporarilyUnavailableError, so the
        // server code alone does not decide the result.
        assertEquals(ArticleErrors.TemporarilyUnavailableError, shown(1, 3))
        assertEquals(ArticleErrors.ClientError, shown(0, null))
        // Client codes 3 and 4 with no server code both give UnknownError.
        assertEquals(ArticleErrors.UnknownError, shown(3, null))
        assertEquals(ArticleErrors.UnknownError, shown(4, null))
    }
}
