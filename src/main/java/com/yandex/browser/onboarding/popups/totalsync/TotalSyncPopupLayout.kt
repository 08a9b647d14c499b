package com.yandex.browser.onboarding.popups.totalsync

import androidx.annotation.LayoutRes
import com.yandex.browser.totalsync.TotalSyncPopupLayoutContent

/**
 * A custom layout of the total sync popup and the content that fills it once inflated.
 */
class TotalSyncPopupLayout(
    @LayoutRes val layoutId: Int,
    val content: TotalSyncPopupLayoutContent,
)
