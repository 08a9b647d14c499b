package com.yandex.browser.contextsearch

import com.yandex.browser.datausage.`AggregatedBucket$$ExternalSyntheticLambda0`
import com.yandex.browser.tabs.ChromiumTab

/**
 * Shows the sheet again for [tab] once the sheet has been reset: the callback [BottomSheetAccessor]
 * hands to reset, moved out of ComposerImpl$$ExternalSyntheticLambda0 (kind 8).
 */
class `BottomSheetAccessor$ShowAfterReset`(
    private val accessor: BottomSheetAccessor,
    private val tab: ChromiumTab,
    private val releaseCallback: `AggregatedBucket$$ExternalSyntheticLambda0`,
) : Function0<Any?> {
    override fun invoke(): Any? {
        accessor.show(tab, releaseCallback)
        return Unit
    }
}
