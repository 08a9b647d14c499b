package com.yandex.browser.omnibar.bars.address.tray.icons

import android.view.View
import com.yandex.report.ReportManager

/**
 * Tap on the summarization notification in the omnibox; moved out of
 * com.yandex.browser.base.ui.view.BottomSheetDialogClickListener (id 21), beside its only creator.
 */
class `SummarizationIcon$NotificationClickListener`(private val target: Any?) : View.OnClickListener {
    override fun onClick(view: View) {
        target as SummarizationIcon
        // The notification tap is logged before the summary is shown.
        ReportManager.getReporter("main").logEvent("summarization tap omnibox notification")
        (target).summarizationIconController.showSummarization()
    }
}
