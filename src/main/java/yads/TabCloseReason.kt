package yads

import com.yandex.browser.tabs.CloseTabParams
import com.yandex.browser.tabs.navigation.TabNavigationResult

/**
 * Why and how a tab was closed, handed to tab observers: whether it was the active tab, what the
 * close led to, and the params it was closed with.
 */
class TabCloseReason(
    @JvmField val wasActive: Boolean,
    @JvmField val navigationResult: TabNavigationResult,
    @JvmField val closeParams: CloseTabParams,
) {
    /** Where the close came from; see [CloseTabParams] for the sources. */
    val closeType: Int get() = closeParams.mSource

    /** The source that the close targets, as its callers read it: the params' source. */
    val targetSourceType: Int get() = closeType

    /** The user asked for the close, rather than a redirect (2), a hide (4) or a sync (8). */
    val isExplicitRequest: Boolean get() = closeType != 2 && closeType != 4 && closeType != 8
}
