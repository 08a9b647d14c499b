package com.yandex.browser.session.session2.db

import android.graphics.Bitmap
import android.view.View
import com.yandex.browser.pdf.domain.SafePdfLoader
import com.yandex.browser.summarization.internal.ui.content.SummarizationContentControllerLinearLayout
import java.util.UUID
import kotlin.reflect.pack
import org.chromium.url.GURL
import yads.DecodeResult

internal fun SessionDatabase.setPreviewInTransaction(
    databaseFacade: SessionDatabaseFacade,
    preview: Bitmap,
    thumbnailId: UUID
) {
    databaseFacade.chromiumIdGenerator.commit()

    // When pack() returns null, no preview is stored.
    preview.pack()?.let { previewBytes ->
        val limitedSizeDatabaseWrapper =
            databaseFacade.sessionDatabaseProvider.limitedSizeDatabaseWrapper
        limitedSizeDatabaseWrapper.setData(openHelper.writableDatabase, thumbnailId, previewBytes)
    }
}

internal fun SummarizationContentControllerLinearLayout.showSummarizationContent(
    summarizationResult: DecodeResult,
    pdfFileUrlCallback: ((contentUrl: GURL) -> Unit)?,
    pdfLoader: SafePdfLoader?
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
