/*
 * Owns the restore snackbar for recently closed tabs and keeps it positioned on screen. Assigning
 * a new snackbar dismisses the previous one. It then cancels any running placement job and starts
 * a coroutine on the UI scope that collects the snackbar's anchor view rectangle into a
 * SnackbarFlowCollector, which is given the content root and the bottom offset controller. The
 * restorer reads snackbar and showSnackbarJob to tear the snackbar down, and the hidden-tabs stack
 * writes lastClosedItem.
 */
package com.yandex.browser.tabs.navigation.restoretabs

import android.app.Activity
import android.view.View
import com.google.android.material.snackbar.Snackbar.SnackbarLayout
import com.yandex.android.utils.FontProviderImpl
import com.yandex.browser.kotlin.UiScope
import com.yandex.browser.lib.tab.params.group.ActiveTabGroupId
import com.yandex.browser.snackbar.YandexSnackbarBottomOffsetControllerImpl
import com.yandex.browser.tabs.books.infobar.RestoreCallback
import com.yandex.browser.tabs.tablist.TabFolderBottomsheetController
import com.yandex.browser.utils.SnackbarFlowCollector
import com.yandex.browser.utils.flowAnchorViewRect
import com.yandex.yatagan.Lazy
import com.yandex.yatagan.Optional
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import ru.yandex.searchplugin.snackbar.YandexSnackbar

internal class RecentlyClosedTabsSnackbarWrapper(
    private val activity: Activity,
    private val activeTabGroupId: ActiveTabGroupId,
    private val tabGroupPreferences: Optional<*>,
    private val tabGroupController: Optional<*>,
    private val bottomOffsetController: YandexSnackbarBottomOffsetControllerImpl,
    private val tabFolderBottomsheetController: Optional<Lazy<TabFolderBottomsheetController>>,
    val callback: RestoreCallback,
    private val dismissCallback: DismissCallback,
    private val fontProvider: FontProviderImpl,
    private val uiScope: UiScope
) {
    private val rootView: View = activity.findViewById(android.R.id.content)

    /**
     * The setter is private, so only this class can replace the snackbar. Assigning null dismisses
     * the old snackbar but leaves the current placement job running.
     */
    var snackbar: YandexSnackbar? = null
        private set(newSnackbar) {
            field?.dismiss()
            field = newSnackbar

            if (newSnackbar == null) {
                return
            }

            showSnackbarJob?.cancel()
            showSnackbarJob = uiScope.launch {
                newSnackbar.systemSnackbar.flowAnchorViewRect().collect(
                    SnackbarFlowCollector(
                        snackbar = newSnackbar,
                        snackbarViewClass = SnackbarLayout::class.java,
                        uiScope = uiScope,
                        contentRoot = rootView,
                        bottomOffsetController = bottomOffsetController
                    )
                )
            }
        }

    /**
     * Attaches to the folder bottom sheet's snackbar view when that controller is present and
     * provides one; otherwise it attaches to the activity's content root.
     */
    val viewToAttach: View
        get() = tabFolderBottomsheetController.orNull()?.get()?.viewForSnackbar ?: rootView

    var lastClosedItem: RestoreTabInfo? = null
    var showSnackbarJob: Job? = null
    private var snackbarShowingForGroup: Boolean = false
}
