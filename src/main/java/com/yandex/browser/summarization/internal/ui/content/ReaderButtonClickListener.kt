/*
 * Forwards a reader button tap to the layout's onReaderButtonClicked with the stored reader click
 * parameters.
 */
package com.yandex.browser.summarization.internal.ui.content

import android.view.View

internal class ReaderButtonClickListener(
    private val layout: SummarizationContentControllerLinearLayout,
    private val safePdfLoader: ReaderClickParams,
) : View.OnClickListener {

    override fun onClick(view: View) {
        layout.onReaderButtonClicked(safePdfLoader)
    }
}
