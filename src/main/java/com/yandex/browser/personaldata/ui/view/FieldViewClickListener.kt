/*
 * One click listener serves many unrelated views: the integer kind given at construction picks a
 * branch, and each branch casts listener and param to the types it needs and then acts on them.
 * The actions include forwarding icon clicks, copying a card field to the clipboard, handing views
 * to consumers, opening popup menus, closing popups around an action, reacting to list rows by
 * adapter position, saving settings, switching summarization view modes, handling tab folders and
 * following a tutorial button's link. The instance keeps no state of its own beyond its three
 * constructor values. Any kind outside 0–9 and 11–28, including 10, reaches the else branch.
 */
package com.yandex.browser.personaldata.ui.view

import J.N

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.PopupMenu
import android.widget.PopupWindow
import android.widget.RadioButton
import android.widget.LinearLayout

import androidx.core.util.Consumer
import androidx.room.util.DBUtilApp

import coil.memory.RealWeakMemoryCache

import com.yandex.browser.base.ui.view.SafePopupWindow
import com.yandex.browser.config.Features
import com.yandex.browser.lib.LibBroStatics
import com.yandex.browser.lib.slidepanel.teaser.view.CollapsedTeaserViewProvider
import com.yandex.browser.newfavorites.WebViewLambda4
import com.yandex.browser.newfavorites.WebViewLambda5
import com.yandex.browser.passman.PasswordForm
import com.yandex.browser.passman.cardman.detailview.CardDetailDataFieldView
import com.yandex.browser.passman.cardman.detailview.CardDetailDataFieldView.CopyClickListener
import com.yandex.browser.passman.cardman.detailview.CardDetailFieldsViewController
import com.yandex.browser.passman.password.detail.PasswordView
import com.yandex.browser.passman.password.detail.personaldata.PersonalDataPasswordView
import com.yandex.browser.passman.password.detail.settings.SettingsEditView
import com.yandex.browser.passman.password.detail.settings.SettingsPasswordView
import com.yandex.browser.passman.passwordlist.PasswordItemViewHolder
import com.yandex.browser.passman.passwordlist.personaldata.PersonalDataPasswordItemViewHolder
import com.yandex.browser.personaldata.ui.view.`EditableTextView$Icon` as Icon
import com.yandex.browser.personalinfo.list.InfoListAdapter
import com.yandex.browser.personalinfo.list.InfoViewHolder
import com.yandex.browser.preferences.fragments.FlipGestureSettingsFragment
import com.yandex.browser.preferences.fragments.SavedFontSizesSettingsFragment
import com.yandex.browser.preferences.fragments.SavedFontSizesSettingsFragment.FontSizeItem
import com.yandex.browser.summarization.core.SummarizationActiveTabImpl
import com.yandex.browser.summarization.internal.ui.content.SummarizationContentControllerLinearLayout.ViewModeReporter
import com.yandex.browser.summarization.internal.ui.content.recycler.content_list_view.adapter.holders.HeadingHolder
import com.yandex.browser.summarization.internal.ui.content.recycler.content_list_view.adapter.items.HeadingItem
import com.yandex.browser.summarization.internal.ui.viewmode.SummarizationVideoViewModeController
import com.yandex.browser.summarization.internal.ui.viewmode.ViewMode
import com.yandex.browser.tablist.view.common.TabsGestureHandler
import com.yandex.browser.tabgroups.bookmarks.BookmarksFragment
import com.yandex.browser.tabgroups.bookmarks.`GroupViewHolder$RootFolderViewHolder` as RootFolderViewHolder
import com.yandex.browser.tablist.view.BaseViewHolder
import com.yandex.browser.tablist.view.`TabsViewController$UserActionListener` as UserActionListener
import com.yandex.browser.tablist.view.grid.TabGridFolderItem
import com.yandex.browser.tablist.view.grid.TabsGridWithFoldersAdapter
import com.yandex.browser.tablist.view.grid.TabsGridWithFoldersAdapter.FolderViewHolder
import com.yandex.browser.tablist.view.grid.folder.TabFolderController
import com.yandex.browser.turboapps.api.appforceupdate.ResponderRunnable
import com.yandex.browser.turboapps.api.autofill.TurboAppAutofillCallback
import com.yandex.browser.tutorial.TutorialFinalizer
import com.yandex.browser.tutorial.pages.page.TutorialPage
import com.yandex.browser.tutorial.reporter.TutorialReporter
import com.yandex.browser.ui.AppToaster
import com.yandex.browser.utils.makeInternalViewIntent
import com.yandex.browser.utils.tryStartActivityNewTask
import com.yandex.favorites.list.adapter.item.GroupInfo
import com.yandex.report.ReportManager
import com.yandex.suggest.omnibox.menu.OmniboxMenuItemViewState
import com.yandex.yazeka.R

import org.chromium.components.browser_ui.accessibility.yandex.YandexFontSizePrefs

import ru.yandex.searchplugin.MainActivity

import com.yandex.browser.videotranslate.configurator.subtitles.`SubtitlesLanguageListAdapter$ViewHolder`
import com.yandex.browser.videotranslate.configurator.translate.`VideoTranslateLanguageListAdapter$ViewHolder`

/**
 * Click listener shared by several views: [verificationListenerFactory] selects the action,
 * [listener] and [param] are its two arguments.
 */
class FieldViewClickListener(val verificationListenerFactory: Int, val listener: Any?, val param: Any?) : View.OnClickListener {
    override fun onClick(v: View?) {
        // The casts are checked only when a click arrives, so a kind paired with the wrong
        // listener or param type throws ClassCastException at that moment, not at construction.
        when (this.verificationListenerFactory) {
            0 -> {
                val fieldView = this.listener as FieldView
                val icon = this.param as Icon
                // Forwards the icon chosen at construction to the field view's onIconClick
                // callback; kind 8 does the same for an EditableDataFieldView.
                fieldView.onIconClick.invoke(icon)
            }
            1 -> {
                val fieldView = this.listener as CardDetailDataFieldView
                val copyClickListener = this.param as CopyClickListener
                // Label and text are read at click time, so the copied value is whatever the edit
                // field shows now, not what it held when the listener was made.
                val label = fieldView.mLabelTextView.text.toString()
                val text = fieldView.mEditFieldView.text.toString()
                // The copy listener has to be a WebViewLambda5 whose target is the controller;
                // that controller supplies both the activity used for the clipboard and the
                // toaster.
                val controller = (copyClickListener as WebViewLambda5).target as CardDetailFieldsViewController
                val activity: Context = controller.mActivity
                val clipData = ClipData.newPlainText(label, text)
                var copied = false
                // Any exception from fetching the clipboard service or setting the clip leaves
                // copied false. A null ClipboardManager skips setPrimaryClip but still counts as
                // copied, so the success toast appears.
                try {
                    val clipboard = activity.applicationContext
                        .getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager?
                    clipboard?.setPrimaryClip(clipData)
                    copied = true
                } catch (e: Exception) {
                }
                val toaster: AppToaster = controller.mToaster
                // On success a short toast is shown and one event is logged; on failure only the
                // failure message is shown and nothing is logged.
                if (copied) {
                    toaster.showShortToast(R.string.bro_cardman_credit_card_detail_view_copy_toast_text)
                    ReportManager.getReporter("main").logEvent("personal info copy card number")
                } else {
                    toaster.showToast(R.string.copy_to_clipboard_failure_message)
                }
            }
            2 -> {
                val passwordView = this.listener as PersonalDataPasswordView
                (this.param as Consumer<PasswordView>).accept(passwordView)
            }
            3 -> {
                val editView = this.listener as SettingsEditView
                (this.param as Consumer<SettingsEditView>).accept(editView)
            }
            4 -> {
                val passwordView = this.listener as SettingsPasswordView
                (this.param as Consumer<PasswordView>).accept(passwordView)
            }
            5 -> {
                val passwordView = this.listener as SettingsPasswordView
                (this.param as Consumer<SettingsPasswordView>).accept(passwordView)
            }
            6 -> {
                val holder = this.listener as PasswordItemViewHolder
                val form = this.param as PasswordForm
                // A tap on the row passes the row's form to the action handler; kind 7 sends the
                // same form to the copy-password handler instead.
                holder.mActionHandler.onListItemClicked(form)
            }
            7 -> {
                // The holder must be the personal-data subclass, even though only members of the
                // base holder are used.
                val holder: PasswordItemViewHolder = this.listener as PersonalDataPasswordItemViewHolder
                val form = this.param as PasswordForm
                holder.mActionHandler.onCopyPasswordClicked(form)
            }
            8 -> {
                val fieldView = this.listener as EditableDataFieldView
                val icon = this.param as Icon
                fieldView.onIconClick.invoke(icon)
            }
            9 -> {
                val toolbarAdapter = this.listener as N21ToolbarAdapterImpl
                val menuRes = this.param as Int
                // The menu is anchored to the clicked view, and its resource id comes from param,
                // so one adapter can open different menus.
                val menu = PopupMenu(toolbarAdapter.activity, v)
                menu.inflate(menuRes)
                // Item selections are routed back to the same toolbar adapter.
                menu.setOnMenuItemClickListener(`N21ToolbarAdapterImpl$$ExternalSyntheticLambda4`(toolbarAdapter))
                menu.show()
            }
            // Kind 10 (a menu handler's settings button) is created by no file and was cut.
            11 -> {
                val popupWindow: PopupWindow = this.listener as SafePopupWindow
                val action = this.param as WebViewLambda4
                // The popup is dismissed before the action runs, so it is already gone when the
                // action starts.
                popupWindow.dismiss()
                action.invoke()
            }
            12 -> {
                val adapter = this.listener as InfoListAdapter
                val position = (this.param as InfoViewHolder).bindingAdapterPosition
                // The position is read at click time, so it follows the holder if the list has
                // shifted; -1 means the holder is no longer bound and the click is dropped. For
                // example, a holder now at position 3 passes infos[3].
                if (position != -1) {
                    (adapter.onItemClicked as (Any?) -> Unit)
                        .invoke((adapter.infos as ArrayList<*>)[position])
                }
            }
            13 -> {
                val fragment = this.listener as FlipGestureSettingsFragment
                val action = this.param as String
                // The chosen action is stored before the fragment tries to go back, so it is saved
                // even if going back is not allowed.
                fragment.component.preferencesManager.flipGestureAction.store(action)
                fragment.component.activityController.goBackIfAllowed()
            }
            14 -> {
                val fragment = this.listener as SavedFontSizesSettingsFragment
                val item = this.param as FontSizeItem
                val fontSizeController = fragment.fontSizeController
                val siteName = item.siteName
                val browserContextHandle = (fontSizeController.mRequests as YandexFontSizePrefs).mBrowserContextHandle
                // The handle is taken from the controller's prefs object; the inner native call's
                // result on that handle becomes the third argument of the outer call, together
                // with the row's site name. The list is then refreshed so the adapter reflects the
                // change.
                N.MvtzH5Ni(browserContextHandle, siteName, N.MNitnPWj(browserContextHandle))
                fragment.refreshAdapterData()
            }
            15 -> {
                val cache = this.listener as RealWeakMemoryCache
                val key = this.param as String
                (cache.cache as (String) -> Unit).invoke(key)
            }
            16 -> {
                val holder = this.listener as HeadingHolder
                val item = this.param as HeadingItem
                val id = item.id
                // With the feature on, a heading in Short mode is unfolded first: the mode flips,
                // onViewModeClick is told the new mode, and the return skips the heading's click.
                // The next tap, or any tap with the feature off, runs item.click, if one is set.
                if (Features.SUMMARIZATION_UNFOLD_HEADING_BEFORE_GOING_TO_THESIS.isEnabled()) {
                    val currentViewMode = holder.currentViewMode
                    if (currentViewMode == ViewMode.Short) {
                        val mode = currentViewMode.toggled()
                        holder.currentViewMode = mode
                        item.onViewModeClick?.invoke(id, mode)
                        return
                    }
                }
                val click = item.click
                if (click != null) {
                    click.onClick.invoke(id)
                }
            }
            17 -> {
                val controller = this.listener as SummarizationVideoViewModeController
                val layout = this.param as LinearLayout
                // Only the tapped key point's own mode is flipped and applied. Every observer is
                // then told its tag, whether it is now Detailed, and the active tab's page URL.
                val mode = SummarizationVideoViewModeController.localViewMode(layout).toggled()
                controller.applyViewMode(layout, mode)
                for (observer in controller.observers.observers) {
                    val reporter = observer as ViewModeReporter
                    val tag = layout.tag as String
                    val contentLayout = reporter.contentLayout
                    contentLayout.summarizationReporter.reportVideoSummarizationKeypointFullKeypointShown(
                        tag,
                        mode == ViewMode.Detailed,
                        (contentLayout.activeTabProvider.get() as SummarizationActiveTabImpl).pageUrl()
                    )
                }
                // The target is the opposite of the current global mode, and any key point still
                // differing stops the sync. For example, with three key points and a Short global
                // mode, switching one to Detailed returns early; once all three are Detailed, the
                // switches are updated.
                val globalMode = controller.globalViewMode().toggled()
                // Only sync the global switch once every key point shows the new mode.
                for (keyPoint in controller.sequenceOfKeyPoints()) {
                    if (SummarizationVideoViewModeController.localViewMode(keyPoint as LinearLayout) != globalMode) {
                        return
                    }
                }
                val viewProvider = controller.viewProvider
                try {
                    // isInitialViewModeMutable is false while the switches are set
                    // programmatically, and the finally block sets it back to true even if setting
                    // them throws.
                    DBUtilApp.assertsAreIgnored()
                    controller.isInitialViewModeMutable = false
                    (viewProvider.animator as Lazy<RadioButton>).value.isChecked = globalMode == ViewMode.Detailed
                    (viewProvider.windowInsetsController as Lazy<RadioButton>).value.isChecked = globalMode == ViewMode.Short
                } finally {
                    DBUtilApp.assertsAreIgnored()
                    controller.isInitialViewModeMutable = true
                }
            }
            18 -> {
                val holder = this.listener as RootFolderViewHolder
                val info = this.param as GroupInfo
                val folderClickListener = holder.mOnBookmarkFolderClickListener
                val id = info.id
                val header = info.header
                (folderClickListener.`this$0` as BookmarksFragment).mBookmarksNavigator.clickOnFolder(header, id)
            }
            19 -> {
                val holder: BaseViewHolder = this.listener as FolderViewHolder
                val item = this.param as TabGridFolderItem
                val gestureController = holder.mGestureController
                // The folder click is forwarded only while gestures are enabled; otherwise it is
                // ignored.
                if (gestureController.gesturesEnabled) {
                    // A missing user action listener makes the click a no-op even while gestures
                    // are enabled.
                    val actionListener = gestureController.gestureHandler.userActionListener as UserActionListener?
                    actionListener?.onFolderClicked(item)
                }
            }
            20 -> {
                (this.listener as TabsGridWithFoldersAdapter).closeFolder(this.param as TabGridFolderItem, 2)
            }
            21 -> {
                val controller = this.listener as TabFolderController
                val actionListener = this.param as UserActionListener
                val adapter = controller.adapter
                val folder = adapter.folder
                // If the adapter currently has no folder, nothing happens, including the report.
                if (folder != null) {
                    controller.tabFolderBottomSheet.closeWithoutCleanup()
                    val tabListObserver = adapter.tabListObserver
                    // Tab moves caused by closing the folder happen while skipMoveCallback is
                    // true, so the observer's move callback is skipped for them, and the flag is
                    // set back to false right after. The bottom sheet is closed before this, and
                    // the report comes last.
                    tabListObserver.skipMoveCallback = true
                    actionListener.onFolderClosed(folder.tabs)
                    tabListObserver.skipMoveCallback = false
                    controller.reporter.reportFolderClosed(1)
                }
            }
            22 -> {
                val obtainAutofill = this.listener as TurboAppAutofillCallback
                val onAutofill = this.param as com.yandex.browser.popup.PopupWindow

                // Kinds 22 to 25 run their callback first and then dismiss the popup with false,
                // so the popup stays open while the callback runs.
                obtainAutofill.invoke()
                onAutofill.dismiss(false)
            }
            23 -> {
                val logoutAutofill = this.listener as TurboAppAutofillCallback
                val onAutofill = this.param as com.yandex.browser.popup.PopupWindow

                logoutAutofill.invoke()
                onAutofill.dismiss(false)
            }
            24 -> {
                val updateApp = this.listener as ResponderRunnable
                val onUpdate = this.param as com.yandex.browser.popup.PopupWindow

                updateApp.run()
                onUpdate.dismiss(false)
            }
            25 -> {
                val later = this.listener as ResponderRunnable
                val onUpdate = this.param as com.yandex.browser.popup.PopupWindow

                later.run()
                onUpdate.dismiss(false)
            }
            26 -> {
                val provider = this.listener as CollapsedTeaserViewProvider
                val button = this.param as View
                (provider.bottomBarViewProvider as TutorialFinalizer).finish(3)
                val page = provider.divContextProvider as TutorialPage
                val buttonActionUri = page.buttonActionUri
                if (buttonActionUri != null) {
                    val intent = makeInternalViewIntent(button.context, buttonActionUri.toString())
                    val context = button.context
                    LibBroStatics.getEntryActivityClass()
                    // The intent is pointed at MainActivity, and FLAG_ACTIVITY_CLEAR_TOP is added
                    // on top of its existing flags, so activities above an existing instance in
                    // the task are closed.
                    intent.setClass(context, MainActivity::class.java)
                    intent.flags = intent.flags or Intent.FLAG_ACTIVITY_CLEAR_TOP
                    tryStartActivityNewTask(button.context, intent)
                }
                val id = page.id
                // The tap is reported whether or not a URI was set; with a null URI, toString
                // yields the text "null".
                TutorialReporter.onActionButtonTap("TutorialFragment", page.buttonActionUri.toString(), id)
            }
            27 -> {
                val itemClick = this.listener as (Int) -> Any?
                val viewHolder = this.param as `SubtitlesLanguageListAdapter$ViewHolder`

                // Kinds 27 and 28 pass the holder's current adapter position to the item-click
                // lambda and ignore its return value; the position is not checked for -1 here.
                itemClick.invoke(viewHolder.bindingAdapterPosition)
            }
            28 -> {
                val itemClick = this.listener as (Int) -> Any?
                val viewHolder = this.param as `VideoTranslateLanguageListAdapter$ViewHolder`

                itemClick.invoke(viewHolder.bindingAdapterPosition)
            }
            else -> {
                val state = this.listener as OmniboxMenuItemViewState
                val popupWindow: PopupWindow = this.param as SafePopupWindow
                // Unlike kind 11, the click action runs before the popup is dismissed.
                state.onClick.invoke()
                popupWindow.dismiss()
            }
        }
    }
}
