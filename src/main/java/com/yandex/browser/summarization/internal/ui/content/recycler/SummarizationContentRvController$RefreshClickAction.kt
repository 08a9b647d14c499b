package com.yandex.browser.summarization.internal.ui.content.recycler

import com.yandex.browser.report.MainReporter
import com.yandex.browser.utils.AlertDialogBuilder

import org.chromium.url.GURL

/**
 * The info tooltip's refresh action; moved with its body unchanged from the shared
 * androidx.compose.runtime.ComposerImpl$$ExternalSyntheticLambda0 (classId 22), beside its only creator.
 */
internal class `SummarizationContentRvController$RefreshClickAction`(
    @JvmField val controller: SummarizationContentRvController,
    @JvmField val alertDialogBuilder: AlertDialogBuilder,
    @JvmField val gurl: GURL,
) : Function0<Any?> {

    override fun invoke(): Any? {
        val dataType = controller.dataType
        // Logging is skipped without a data type, but the dialog action still runs.
        if (dataType != null) {
            MainReporter.logEvent(
                "summarization refresh click",
                controller.summarizationReporter.refreshEventParam(dataType, gurl) as Map<String, *>,
            )
        }
        (alertDialogBuilder.alertDialogBuilder as Function0<*>).invoke()
        return Unit
    }
}
