/*
 * Handles a tap on the summarization info button by asking the tooltip controller to show the info
 * tooltip for one app id. The checks are passed as lambdas, so they read the view's attachment and
 * the active tab's URL when the controller invokes them, not when this listener was built.
 */
package com.yandex.browser.summarization.internal.ui.content

import android.view.View
import com.yandex.browser.summarization.core.SummarizationActiveTabImpl
import com.yandex.browser.summarization.ui.SummarizationInfoTooltipController
import com.yandex.browser.utils.AlertDialogBuilder
import org.chromium.url.GURL

internal class InfoTooltipClickListener(
    private val tooltipController: SummarizationInfoTooltipController,
    private val appId: Long,
    private val layout: SummarizationContentControllerLinearLayout,
    private val pageUrl: GURL,
    private val alertDialogBuilder: AlertDialogBuilder,
) : View.OnClickListener {

    override fun onClick(view: View) {
        tooltipController.tryShowInfoTooltip(
            appId,
            { view.isAttachedToWindow },
            { pageUrl == (layout.activeTabProvider.get() as SummarizationActiveTabImpl).pageUrl() },
            { alertDialogBuilder },
        )
    }
}
