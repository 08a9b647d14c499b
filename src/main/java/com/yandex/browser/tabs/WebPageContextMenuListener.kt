package com.yandex.browser.tabs

import android.net.Uri
import com.yandex.browser.lib.tab.params.group.TabGroupId
import org.chromium.components.embedder_support.contextmenu.ContextMenuParams

interface WebPageContextMenuListener {
    fun openUriInNewTab(params: NewTabParams)

    /**
     * Everything needed to open a context-menu link in a new tab, including the group and folder
     * placement.
     */
    data class NewTabParams(
        @JvmField val url: Uri,
        @JvmField val activate: Boolean,
        /** Info about what was clicked to open the link in a new tab.  */
        @JvmField val contextParams: ContextMenuParams,
        @JvmField val shouldIgnoreAppPicker: Boolean,
        @JvmField val tabGroupId: TabGroupId,
        @JvmField val inFolder: Boolean
    )
}
