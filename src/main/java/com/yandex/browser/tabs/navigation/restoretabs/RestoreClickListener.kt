/*
 * Forwards every click on its view to the wrapper's RestoreCallback through onRestoreClicked.
 */
package com.yandex.browser.tabs.navigation.restoretabs

import android.view.View

internal class RestoreClickListener(
    private val wrapper: RecentlyClosedTabsSnackbarWrapper
) : View.OnClickListener {

    override fun onClick(v: View) {
        wrapper.callback.onRestoreClicked()
    }
}
