package com.yandex.browser.summarization.internal.ui.content

import android.view.View
import org.chromium.url.GURL
import yads.DecodeResult

internal fun SummarizationContentControllerLinearLayout.showSummarizationContent(
    summarizationResult: DecodeResult,
    pdfFileUrlCallback: ((contentUrl: GURL) -> Unit)?,
    pdfLoader: ReaderClickParams?
) {
    viewProvider.run {
        // Shows the content and hides the loading view.
        summarizationContent.visibility = View.VISIBLE
        summarizationLoadingViewContainer.visibility = View.GONE
        summarizationButtons.visibility = View.VISIBLE
        // Sharing is enabled only for a valid URL; an invalid one shares an empty spec.
        summarizationShareButton.isEnabled = summarizationResult.gurl.isValid
        sharingUrl = summarizationResult.gurl.validSpecOrEmpty
        sharingText = activity.getString(summarizationResult.textRes)
        pdfFileUrlCallback?.invoke(contentUrl)
        // Without a loader, the reader button's visibility and listener are left as they were.
        pdfLoader?.let { loader ->
            summarizationReaderButton.visibility = View.VISIBLE
            summarizationReaderButton.setOnClickListener(summarizationReaderClickListener(loader))
        }
    }
}
