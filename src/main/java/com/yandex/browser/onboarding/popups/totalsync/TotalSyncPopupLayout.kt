package com.yandex.browser.onboarding.popups.totalsync

import android.graphics.drawable.Drawable
import android.view.ViewStub
import androidx.annotation.LayoutRes
import com.yandex.browser.totalsync.TotalSyncPopupInflateListener
import com.yandex.browser.totalsync.TotalSyncPopupLayoutContent
import com.yandex.browser.totalsync.`TotalSyncPopupLayoutContent$AccountInfo`
import com.yandex.browser.totalsync.`TotalSyncPopupLayoutContent$ProfileLoginImage`
import com.yandex.browser.totalsync.`TotalSyncPopupLayoutContent$ProfileLoginKidsImage`

/**
 * A custom layout of the total sync popup and the content that fills it once inflated.
 */
class TotalSyncPopupLayout(
    @LayoutRes val layoutId: Int,
    val content: TotalSyncPopupLayoutContent,
)

/**
 * The listener that fills an inflated layout with [content]; the empty content fills nothing.
 */
fun createOnInflatedListener(content: TotalSyncPopupLayoutContent, avatar: Drawable?): ViewStub.OnInflateListener? =
    when (content) {
        is `TotalSyncPopupLayoutContent$AccountInfo` -> TotalSyncPopupInflateListener(content, avatar, 0)
        is `TotalSyncPopupLayoutContent$ProfileLoginImage` -> TotalSyncPopupInflateListener(content, avatar, 1)
        is `TotalSyncPopupLayoutContent$ProfileLoginKidsImage` -> TotalSyncPopupInflateListener(content, avatar, 2)
        else -> null
    }
