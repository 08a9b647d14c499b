/*
 * Forwards a tap on the reader button to the layout controller, along with the loader fixed at
 * construction.
 */
package com.yandex.browser.summarization.internal.ui.content

import android.view.View
import com.yandex.browser.pdf.domain.SafePdfLoader

internal class ReaderButtonClickListener(
    private val layout: SummarizationContentControllerLinearLayout,
    private val safePdfLoader: SafePdfLoader,
) : View.OnClickListener {

    override fun onClick(view: View) {
        layout.onReaderButtonClicked(safePdfLoader)
    }
}
