/*
 * Relays LiveData changes to many unrelated receivers: each instance holds one receiver object and
 * an integer key, and onChanged switches on that key to cast the receiver and the new value to the
 * types that branch expects before updating it. Branches share no state with each other; each
 * reads and writes fields of its own receiver plus global helpers such as CommonPreferences,
 * Features and ConfigCore. The key and receiver passed to the constructor must agree with the
 * casts in the matching branch, or the first delivered change throws ClassCastException. A key
 * with no branch of its own falls into the final else branch, which treats the receiver as an
 * attachments orchestrator.
 */
package androidx.camera.view

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.TextView
import androidx.camera.core.impl.CameraPresenceProvider
import androidx.lifecycle.CoroutineLiveData
import androidx.lifecycle.Observer
import coil.util._Collections
import com.yandex.attachments.activity.ChooserActivity
import com.yandex.attachments.base.FileInfo
import com.yandex.attachments.chooser.`AttachAdapter$Tile`
import com.yandex.attachments.chooser.AttachGalleryController
import com.yandex.attachments.chooser.AttachViewPresenter
import com.yandex.attachments.chooser.camera.AttachCameraController
import com.yandex.attachments.chooser.permissions.`PermissionsModel$Simple`
import com.yandex.attachments.common.LoaderController
import com.yandex.browser.accessibility.utils.gainAccessibilityFocus
import com.yandex.browser.activator.ActivationEntry
import com.yandex.browser.activator.Activator
import com.yandex.browser.base.utils.preferences.CommonPreferences
import com.yandex.browser.books.library.list.adapter.RecentBooksAdapter
import com.yandex.browser.books.theme.BooksTheme
import com.yandex.browser.commonmenu.widgets.WidgetsContainerViewHolder
import com.yandex.browser.config.ConfigCore
import com.yandex.browser.config.Features
import com.yandex.browser.config.di.isTabGroupSyncUiEnabled
import com.yandex.browser.div.profile.extension.passport.DivPassportAccountInfo
import com.yandex.browser.div.profile.extension.passport.PassportDivExtensionHandlerImpl
import com.yandex.browser.divntp.TabGroupActivationUpdater
import com.yandex.browser.lib.tab.params.group.TabGroupId
import com.yandex.browser.omnibar.bars.address.tray.icons.SummarizationReaderIcon
import com.yandex.browser.omnibar.bars.address.tray.icons.TrayIconWithPromoDrawable
import com.yandex.browser.omnibar.bars.tool.ToolbarViewController
import com.yandex.browser.omnibar.bars.tool.TopToolbar
import com.yandex.browser.popup.div.DivPopupUi
import com.yandex.browser.speech.alice.SpotterController
import com.yandex.browser.speech.alice.player.BookReaderMusicBarController
import com.yandex.browser.stories.StoriesInsets
import com.yandex.browser.stories.story.StoryViewController
import com.yandex.browser.summarization.SummarizationReaderControllerImpl
import com.yandex.browser.summarization.data.model.SummarizationStateModel
import com.yandex.browser.tablist.view.TabsViewController
import com.yandex.browser.tabs.SearchTabArgs
import com.yandex.browser.tabs.alicereader.tray.TrayIconAliceReaderDelegate
import com.yandex.browser.tabs.fab.container.FabContainerViewController
import com.yandex.browser.tabs.group.TabGroupTitleController
import com.yandex.browser.tabs.navigation.TabNavigationController
import com.yandex.browser.tabs.navigation.TabGroupSwitch
import com.yandex.browser.tabs.tablist.TabListController
import com.yandex.browser.tabs.videotranslator.VideoTranslateStatusMessagesSwitchController
import com.yandex.browser.ui.StatusBarTabColorObserver
import com.yandex.browser.yazeka.attachments.data.YazekaAttachmentsUploadQueue
import com.yandex.browser.yazeka.attachments.data.YazekaSsdkOmniboxCaptureCacheDirProvider
import com.yandex.browser.yazeka.attachments.domain.model.`PageContentExtractState$Idle`
import com.yandex.browser.yazeka.attachments.domain.model.`PageContentExtractState$Success`
import com.yandex.browser.yazeka.attachments.domain.model.YazekaOmniboxAttachmentUploadState
import com.yandex.browser.yazeka.attachments.domain.model.YazekaOmniboxUploadableAttachment
import com.yandex.browser.yazeka.attachments.domain.model.YazekaSsdkOmniboxAttachment
import com.yandex.browser.yazeka.attachments.presentation.YazekaAttachmentsOrchestrator
import com.yandex.browser.yazeka.attachments.presentation.YazekaOmniboxAttachmentsCustomFeature
import com.yandex.images.ImagesLogger
import com.yandex.suggest.attachments.SsdkOmniboxCaptureCacheDirProvider
import com.yandex.yazeka.R
import ru.yandex.searchplugin.browser.ntp.StandaloneMordaViewControllerProvider
import ru.yandex.searchplugin.morda.SearchAppSsdkOmniboxActionStyleUpdater
import ru.yandex.searchplugin.morda.standalone.suggest.api.StandaloneSuggestViewControllerProvider
import ru.yandex.searchplugin.navigation.suggest.`SuggestViewSuggestSdkController$1`
import java.io.File
import java.io.IOException

/**
 * Observer that dispatches each change to one of several callbacks, selected by [observerClass].
 */
class `ForwardingLiveData$$ExternalSyntheticLambda0`(
    val observer: Any,
    val observerClass: Int,
) : Observer<Any?> {

    /**
     * The value arrives as Any?, and several branches cast it to generic types such as
     * List<FileInfo> or Map<String, ...> whose type arguments can't be checked at runtime, hence
     * the suppression.
     */
    @Suppress("UNCHECKED_CAST")
    override fun onChanged(value: Any?) {
        // Receiver and value are cast on every delivery, not at construction, so a mismatched key
        // and receiver only fails when a change is first observed.
        when (observerClass) {
            // Copies each emitted value into another LiveData, so this instance chains one
            // LiveData into a second one; LiveData calls onChanged on the main thread, which
            // setting value requires.
            0 -> (observer as CoroutineLiveData<Any?>).value = value
            // Ids 1 and 2 were CameraX's camera-presence observer and a library's observer map:
            // they read those libraries' private state and no app code builds them, so they are
            // dropped, as they can't compile.
            3 -> (observer as (Any?) -> Unit).invoke(value)
            4 -> {
                val chooserActivity = observer as ChooserActivity
                // Only the CLOSED state reports the event and finishes the activity; every other
                // state, and a null value, leaves the chooser open.
                if (value as LoaderController.State? == LoaderController.State.CLOSED) {
                    chooserActivity.mMetrica.appMetrica?.reportEvent("upload not selected")
                    chooserActivity.finish()
                }
            }
            // Ids 5, 9, 12 and 20 (the attachments camera tile, a sticky list's step, the SERP sheet's
            // state and the book player's data) are created by no file: cut.
            6 -> {
                val controller = observer as AttachGalleryController
                val simple = value as `PermissionsModel$Simple`
                val permissionManager = controller.mPermissionManager
                // The permissions observer is removed and cleared before the result is used, so
                // this branch reacts to a single permissions result; later changes reach it only
                // if a new observer is registered.
                permissionManager.removeObserver(controller.mPermissionsObserver)
                controller.mPermissionsObserver = null
                // The blocked message is requested only when storage permission is missing and the
                // manifest declares read-storage permission; with either condition false nothing
                // is shown.
                if (!simple.hasStoragePermission() &&
                    ImagesLogger.hasReadStoragePermissionInManifest(controller.mContext)
                ) {
                    permissionManager.showBlockedMessageIfNeeded(4)
                }
            }
            7 -> {
                val presenter = observer as AttachViewPresenter
                val list = value as List<FileInfo>
                val attachView = presenter.mAttachView
                if (attachView != null) {
                    val attachAdapter = attachView.controller.mAttachAdapter
                    // Captured before clearing so that a Tile(2, null) that was present before the
                    // rebuild is put back at index 0.
                    val hasCameraTile = attachAdapter.hasCameraTile()
                    val tiles = attachAdapter.mTiles
                    // Clearing and notifying first gives the adapter an empty list before the
                    // first tile and the new file tiles are added.
                    tiles.clear()
                    attachAdapter.notifyDataSetChanged()
                    if (hasCameraTile && !attachAdapter.hasCameraTile()) {
                        tiles.add(0, `AttachAdapter$Tile`(2, null))
                        attachAdapter.notifyItemInserted(0)
                    }
                    // Each FileInfo adds exactly one entry, and a file that is neither image nor
                    // video adds null, so positions stay aligned with the list; for example [image
                    // a, video b, other c] yields [Tile(2), Tile(1, a), Tile(3, b), null].
                    for (info in list) {
                        tiles.add(
                            if (info.isImage) {
                                `AttachAdapter$Tile`(1, info)
                            } else if (info.isVideo) {
                                `AttachAdapter$Tile`(3, info)
                            } else {
                                null
                            },
                        )
                    }
                    attachAdapter.notifyDataSetChanged()
                    // The previously checked set is reapplied to the rebuilt tiles, so selection
                    // survives a reload.
                    val checked = attachAdapter.mChecked
                    if (checked != null) {
                        attachAdapter.setCheckedImages(checked)
                    }
                    if (list.isEmpty()) {
                        // mAttachView is read again here rather than reusing the attachView local.
                        presenter.mAttachView.showAttachmentsStub()
                    }
                    // Second check after the rebuild: if no Tile(2, null) was present before
                    // clearing, it is inserted now, so by the end of this block index 0 holds that
                    // tile either way.
                    val currentAttachView = presenter.mAttachView
                    if (currentAttachView != null) {
                        val currentAdapter = currentAttachView.controller.mAttachAdapter
                        // The camera tile is always kept first.
                        if (!currentAdapter.hasCameraTile()) {
                            currentAdapter.mTiles.add(0, `AttachAdapter$Tile`(2, null))
                            currentAdapter.notifyItemInserted(0)
                        }
                    }
                    // Selection and confirm UI are refreshed last, after the tile list is final.
                    presenter.onImageCheckedStateChanged()
                    presenter.updateConfirmUi()
                }
            }
            8 -> {
                val controller = observer as AttachCameraController
                val permissionsModel = value as `PermissionsModel$Simple`
                val permissionManager = controller.mPermissionManager
                // As in the gallery branch, the observer is detached first, so only one
                // permissions result is handled.
                permissionManager.removeObserver(controller.mPermissionsObserver)
                controller.mPermissionsObserver = null
                // The camera opens only when both camera and storage permissions are granted.
                if (permissionsModel.mHasCameraPermission && permissionsModel.hasStoragePermission()) {
                    controller.showCamera()
                } else {
                    // Message code traced: camera denied gives 2; camera granted with storage
                    // denied gives 4 if the manifest declares read-storage permission, otherwise
                    // 0.
                    val blockedMessage = when {
                        !permissionsModel.mHasCameraPermission -> 2
                        permissionsModel.hasStoragePermission() ||
                            !ImagesLogger.hasReadStoragePermissionInManifest(controller.mContext) -> 0
                        else -> 4
                    }
                    permissionManager.showBlockedMessageIfNeeded(blockedMessage)
                }
            }
            10 -> {
                val viewHolder = observer as RecentBooksAdapter.ViewHolder
                val theme = value as BooksTheme
                val books = viewHolder.views
                _Collections.setTextColorRes(books.title, theme.textIconPrimary)
                _Collections.setTextColorRes(books.author, theme.textIconSecondary)
                // The reading-progress view is cast to TextView; its text gets the primary color
                // and its background comes from the theme, alongside the title and author colors
                // set above.
                val tvProgress = viewHolder.readingProgress.ypayCardBindingLayout as TextView
                _Collections.setTextColorRes(tvProgress, theme.textIconPrimary)
                _Collections.setBackgroundDrawableRes(tvProgress, theme.readingProgressBackground)
            }
            11 -> (observer as WidgetsContainerViewHolder).updateState()
            13 -> {
                val handler = observer as PassportDivExtensionHandlerImpl
                val passportDivAccountInfo = value as DivPassportAccountInfo?
                if (handler.currentAccount != passportDivAccountInfo) {
                    // The update flag is set only when switching from one non-null account to
                    // another; signing in from null or signing out does not set it.
                    if (handler.currentAccount != null && passportDivAccountInfo != null) {
                        CommonPreferences.setBoolean("is_update_required", true)
                    }
                    handler.currentAccount = passportDivAccountInfo
                    handler.onStateChanged()
                }
            }
            14 -> {
                val updater = observer as TabGroupActivationUpdater
                val tabGroupId = value as TabGroupId
                val activatorLazy = updater.activatorLazy
                // Activation is attempted only while the activator is active and not in the middle
                // of deactivating; otherwise the new group is ignored.
                if ((activatorLazy.get() as Activator).isActive &&
                    !(activatorLazy.get() as Activator).mIsDeactivationInProgress
                ) {
                    if ((activatorLazy.get() as Activator).isActive) {
                        val currentActivation = (activatorLazy.get() as Activator).mCurrentActivation
                        // Returning here leaves onChanged entirely, so an activation already
                        // showing this group is not restarted.
                        if (currentActivation?.mTabGroupId == tabGroupId) {
                            return
                        }
                    }
                    (activatorLazy.get() as Activator).activate(ActivationEntry.NEW_TAB_GROUPS_BOTTOM_SHEET, tabGroupId)
                }
            }
            15 -> {
                val toolbarViewController = observer as ToolbarViewController
                val tabGroupId = value as TabGroupId
                val toolbar = toolbarViewController.mTopToolbar
                // All view work is gated on the view being prepared, while the controller fields
                // and bar colors further down are updated regardless.
                if (toolbar.mTopToolbarViewProvider.isViewPrepared) {
                    toolbar.view.tryToCollapseSearchView()
                }
                if (toolbar.mTopToolbarViewProvider.isViewPrepared) {
                    val toolbarView = toolbar.view
                    val incognitoToggle = toolbarView.mTopToolbarIncognitoToggle
                    if (incognitoToggle != null) {
                        val incognito = tabGroupId.isIncognito
                        // The toggle's refreshing flag holds its last incognito state, so the
                        // image is swapped only when that state actually changes.
                        if (incognitoToggle.refreshing != incognito) {
                            incognitoToggle.refreshing = incognito
                            val imageRes = if (incognito) {
                                R.drawable.bro_top_toolbar_toggle_incognito_active
                            } else {
                                R.drawable.bro_top_toolbar_toggle_incognito
                            }
                            (incognitoToggle.shared as ImageButton).setImageResource(imageRes)
                        }
                    }
                    val tabListSwitcher = toolbarView.mTabListSwitcher
                    // The tab list is switched only when the switcher shows a different group,
                    // which avoids redundant switches on repeated emissions.
                    if (tabListSwitcher != null && tabGroupId != tabListSwitcher.mTabGroupId) {
                        tabListSwitcher.switchTabList(tabGroupId)
                    }
                    // Incognito groups hide the promo; normal groups let it show again.
                    if (tabGroupId.isIncognito) {
                        toolbarView.mTopToolbarPromoController.hidePromo()
                    } else {
                        toolbarView.unhidePromo()
                    }
                    toolbar.updateDeleteButtonVisibility()
                }
                toolbarViewController.mTabGroupId = tabGroupId
                // The initial group is overwritten only while the activator is active.
                if (toolbarViewController.mActivator.isActive) {
                    toolbarViewController.mInitialTabGroupId = tabGroupId
                }
                toolbarViewController.switchBarsColor(tabGroupId.isIncognito)
                toolbarViewController.updateButtons(tabGroupId.isIncognito)
            }
            16 -> {
                val topToolbar = observer as TopToolbar
                // Only true moves accessibility focus to the search button; false has no effect.
                val shouldGetFocus = value as Boolean
                if (shouldGetFocus) {
                    topToolbar.view.mSearchViewButton.gainAccessibilityFocus()
                }
            }
            17 -> {
                val popupUi = observer as DivPopupUi
                val isOffline = value as Boolean
                // The offline flag is written to the div variable as the strings 1 or 0; with no
                // div view attached the change is dropped.
                popupUi.divView?.setVariable("install_language_is_offline", if (isOffline) "1" else "0")
            }
            18 -> {
                val spotterController = observer as SpotterController
                // The flag is stored before recomputing, so updateSpottingState sees the new
                // visibility.
                spotterController.mIotFragmentVisible = value as Boolean
                spotterController.updateSpottingState()
            }
            19 -> {
                val musicBarController = observer as BookReaderMusicBarController
                val playing = value as Boolean
                // The listener is told on every true value, even if already playing, and before
                // the playing field changes, so it still sees the old value.
                if (playing) {
                    musicBarController.playbackStateListener?.onPlaybackStarted()
                }
                musicBarController.playing = playing
            }
            21 -> {
                val storyViewController = observer as StoryViewController
                val top = (value as StoriesInsets).top
                val progressFadeView = storyViewController.progressFade
                val appearance = storyViewController.appearance
                // Missing layout params on the fade view throw, while the progress bar below is
                // skipped when its params are not MarginLayoutParams.
                val layoutParams = progressFadeView.layoutParams
                    ?: throw NullPointerException(
                        "null cannot be cast to non-null type android.view.ViewGroup.LayoutParams",
                    )
                // The fade grows by the top inset; for example fadeHeight 40 with top 24 gives a
                // height of 64.
                layoutParams.height = appearance.fadeHeight + top
                progressFadeView.layoutParams = layoutParams
                val progressBar = storyViewController.progressBar
                (progressBar.layoutParams as? ViewGroup.MarginLayoutParams)?.let {
                    val enabled = Features.YAZEKA_STORY_ONBOARDING.isEnabled
                    val topMargin = appearance.topMargin
                    // With the onboarding feature off the inset is added to the margin (16 plus 24
                    // gives 40); with it on the margin stays at topMargin alone.
                    it.topMargin = if (!enabled) topMargin + top else topMargin
                    progressBar.layoutParams = it
                }
            }
            22 -> {
                val controllerImpl = observer as SummarizationReaderControllerImpl
                val isShown = (value as SummarizationStateModel.State).isShown
                val traySummarizationReaderIcon = controllerImpl.traySummarizationReaderIcon
                // While the summary is shown, the tray icon is asked to hide, if one exists.
                if (isShown) {
                    (traySummarizationReaderIcon.value as SummarizationReaderIcon?)?.requestHide()
                } else {
                    val icon = traySummarizationReaderIcon.value as SummarizationReaderIcon?
                    if (icon != null) {
                        // In the Playing state the reader delegate is reset, the icon shown if
                        // hidden, and its drawable set activated; in any other state the drawable
                        // is reset and the icon hidden; with no icon nothing happens.
                        if (controllerImpl.currentState is SummarizationReaderControllerImpl.Playing) {
                            (controllerImpl.aliceReaderTrayIconDelegate.value as TrayIconAliceReaderDelegate?)?.reset()
                            if (!icon.mIsShown) {
                                icon.requestShow()
                            }
                            (icon.drawable as TrayIconWithPromoDrawable).setActivated()
                            icon.invalidateIfShown()
                        } else {
                            (icon.drawable as TrayIconWithPromoDrawable).setDefaultConfigure()
                            icon.invalidateIfShown()
                            icon.requestHide()
                        }
                    }
                }
            }
            23 -> (observer as FabContainerViewController).updateContainerVisibility()
            24 -> {
                val tabGroupTitleController = observer as TabGroupTitleController
                // The emitted value is ignored; the title is rebuilt from activeTabGroup.value
                // each time.
                val titleView = tabGroupTitleController.tabGroupTitleViewProvider.view as TextView
                val displayTitleFormatter = tabGroupTitleController.displayTitleFormatter
                val activeTabGroup = tabGroupTitleController.activeTabGroup.value
                val context: Context = displayTitleFormatter.startStopController as Activity
                var title = activeTabGroup.title
                // An empty group title is replaced by the formatter's client string.
                if (title.length == 0) {
                    title = displayTitleFormatter.client as String
                }
                val homeInfo = activeTabGroup.homeInfo
                // The phone title template wraps the title only when sync UI is disabled, and then
                // only for a default group without home info or for home info with device type 6
                // or 7.
                if (homeInfo == null) {
                    if (activeTabGroup.id.isDefault && !isTabGroupSyncUiEnabled) {
                        title = context.getString(R.string.tab_group_phone_display_title_template, title)
                    }
                } else {
                    val deviceType = homeInfo.deviceType
                    if ((deviceType == 6 || deviceType == 7) && !isTabGroupSyncUiEnabled) {
                        title = context.getString(R.string.tab_group_phone_display_title_template, title)
                    }
                }
                titleView.text = title
            }
            25 -> {
                val tabNavigationController = observer as TabNavigationController
                val switchTabGroup = value as TabGroupId
                val tabMap = tabNavigationController.mTabMap
                // The target is the active tab of the emitted group; a group with no active tab
                // goes through updateActiveController instead of switching tabs.
                val activeTab = tabMap.getTabList(switchTabGroup).mActiveTab
                val switchInfo = TabGroupSwitch(switchTabGroup, true)
                val args = SearchTabArgs.EMPTY
                if (activeTab == null) {
                    tabNavigationController.updateActiveController(switchInfo, args)
                } else {
                    // Reference comparison: hideOnClose is true only when this exact tab object is
                    // the one its group marks for hide-on-close.
                    val hideOnClose = tabMap.getTabList(activeTab.groupId).mHideOnCloseTab === activeTab
                    tabNavigationController.switchToTab(activeTab, hideOnClose, args, switchInfo)
                }
            }
            26 -> {
                val tabGroupId = value as TabGroupId
                val tabListController = observer as TabListController
                (tabListController.mViewController as TabsViewController?)?.onActiveTabListSwitched(tabGroupId)
            }
            27 -> {
                val switchController = observer as VideoTranslateStatusMessagesSwitchController
                // The value is ignored; the controller is re-derived, and the old one is hidden
                // before being replaced, while the new one is not shown here.
                val determineCurrentController = switchController.determineCurrentController()
                if (switchController.currentController != determineCurrentController) {
                    switchController.currentController.hide()
                    switchController.currentController = determineCurrentController
                }
            }
            28 -> (observer as StatusBarTabColorObserver).updateStatusBarColor()
            else -> {
                val yazekaAttachmentsOrchestrator = observer as YazekaAttachmentsOrchestrator
                val attachments = value as Map<String, YazekaSsdkOmniboxAttachment>
                val attachmentsViewModel = yazekaAttachmentsOrchestrator.attachmentsViewModel
                val uploadedAttachmentsStateHolder = yazekaAttachmentsOrchestrator.uploadedAttachmentsStateHolder

                // Keeps the uploaded attachments in sync with the current set.
                val uploadedSequence = attachments.values.toList().asSequence()
                    .filterIsInstance<YazekaOmniboxUploadableAttachment>()
                    .mapNotNull { attachment ->
                        (attachment.uploadState as? YazekaOmniboxAttachmentUploadState.Success)?.let {
                            // Only uploadable attachments whose state is Success contribute a pair
                            // of attachment id and uploaded attachment.
                            attachment.attachmentId to it.uploadedAttachment
                        }
                    }
                // The sequence is lazy and built over a list copy of the values, so it is
                // evaluated again by the loop below against the same snapshot.
                uploadedAttachmentsStateHolder.uploadedAttachments = uploadedSequence.toMap()
                val remoteIds = LinkedHashMap<String, Any?>()
                for ((attachmentId, uploadedAttachment) in uploadedSequence) {
                    remoteIds[attachmentId] = uploadedAttachment.remoteId
                }

                // The job keys are copied before uploads start, so jobs started in the next loop
                // are not seen by the cancel loop, and removing entries doesn't disturb iteration.
                val uploadingSet = attachmentsViewModel.uploadingAttachmentJobs.keys.toSet()
                for (attachment in attachments.values) {
                    if (attachment !is YazekaOmniboxUploadableAttachment) {
                        continue
                    }
                    // An upload starts only for an Idle attachment with no job yet; an AskPage
                    // also needs content extraction in Success, so for example an Idle AskPage
                    // still extracting is skipped.
                    if (uploadingSet.contains(attachment.attachmentId) ||
                        attachment.uploadState !is YazekaOmniboxAttachmentUploadState.Idle ||
                        attachment is YazekaSsdkOmniboxAttachment.AskPage &&
                        attachment.contentExtractState !is `PageContentExtractState$Success`
                    ) {
                        continue
                    }
                    attachmentsViewModel.startUpload(attachment)
                }
                for (id in uploadingSet) {
                    // A job whose id is no longer in the map is removed and cancelled, and the
                    // same id is cancelled in the upload queue.
                    if (!attachments.containsKey(id)) {
                        attachmentsViewModel.uploadingAttachmentJobs.remove(id)?.cancel(null)
                        (attachmentsViewModel.cancelAttachmentUploadUseCase.reporterLazy as YazekaAttachmentsUploadQueue)
                            .cancel(id)
                    }
                }

                val yazekaAskPageController = yazekaAttachmentsOrchestrator.yazekaAskPageController
                // The AskPage is looked up by a fixed key; a value of another type under that key
                // counts as absent because of the as? cast.
                val askPageAttachment = attachments["AskPageAttachment"] as? YazekaSsdkOmniboxAttachment.AskPage
                val yazekaAskPageStateHolder = yazekaAskPageController.askPageStateHolder
                val askPageStateObservable = yazekaAskPageStateHolder.observable
                // The holder flag is written on every change, but the observable flips and its
                // listeners reconfigure the omnibox hint only when the active state actually
                // changes.
                if (askPageAttachment != null) {
                    yazekaAskPageStateHolder.askPageIsActive = true
                    if (!askPageStateObservable.isAskPageActive) {
                        askPageStateObservable.isAskPageActive = true
                        for (listener in askPageStateObservable.observableDelegate.observers) {
                            (listener as `SuggestViewSuggestSdkController$1`).`this$0`.reconfigureOmniboxHint()
                        }
                    }
                } else {
                    yazekaAskPageStateHolder.askPageIsActive = false
                    if (askPageStateObservable.isAskPageActive) {
                        askPageStateObservable.isAskPageActive = false
                        for (listener in askPageStateObservable.observableDelegate.observers) {
                            (listener as `SuggestViewSuggestSdkController$1`).`this$0`.reconfigureOmniboxHint()
                        }
                    }
                }
                // Extraction starts only while the AskPage's extraction is Idle, so later
                // emissions during or after extraction do not restart it.
                if (askPageAttachment?.contentExtractState is `PageContentExtractState$Idle`) {
                    yazekaAskPageController.attachmentsViewModel.startContentExtract()
                }

                // Temporary files that are not uploaded yet must survive the cache cleanup.
                val files = attachments.values.mapNotNull { it as? YazekaSsdkOmniboxAttachment.File }
                // Kept names are titles of temporary file attachments not yet uploaded; uploaded
                // or non-temporary files are not protected from deletion.
                val activeFileAttachments = files.filter { it.isTemporary }
                val notUploadedFiles = activeFileAttachments.filter {
                    it.uploadState !is YazekaOmniboxAttachmentUploadState.Success
                }
                val fileNames = notUploadedFiles.map { it.title }
                val cacheDirProvider = yazekaAttachmentsOrchestrator.temporaryAttachmentFilesCleaner.cacheDirProvider
                    .value as SsdkOmniboxCaptureCacheDirProvider?
                val cacheDir = if (cacheDirProvider != null) {
                    val provider = cacheDirProvider as YazekaSsdkOmniboxCaptureCacheDirProvider
                    try {
                        File(provider.activity.cacheDir, "yazeka_attachments").also { it.mkdirs() }
                    } catch (e: IOException) {
                        null
                    }
                } else {
                    null
                }
                if (cacheDir != null) {
                    // listFiles returns null when the path is not a readable directory, which also
                    // skips cleanup.
                    val foundFiles = cacheDir.listFiles()?.toList()
                    if (foundFiles != null) {
                        for (file in foundFiles) {
                            // Names are matched exactly against attachment titles; for example
                            // with kept names [a.jpg] and files a.jpg and b.jpg, only b.jpg is
                            // deleted.
                            if (!fileNames.contains(file.name)) {
                                try {
                                    file.delete()
                                } catch (e: IOException) {
                                }
                            }
                        }
                    }
                }

                val hasAskPageAttachment = attachments["AskPageAttachment"] is YazekaSsdkOmniboxAttachment.AskPage
                // The limit defaults to -1, and any value of zero or less disables it; with limit
                // 3, three attachments already count as exceeded.
                val attachmentsLimit = ConfigCore.getParam(Features.OMNIBOX_ATTACHMENTS, "attachments_max_count", -1)
                val isLimitExceeded = attachmentsLimit > 0 && attachments.size >= attachmentsLimit
                // The attach button is disabled and faded to 0.3 alpha while an AskPage is
                // attached or the limit is reached; otherwise it is enabled at full alpha.
                val isEnabled = !hasAskPageAttachment && !isLimitExceeded
                val customFeature = yazekaAttachmentsOrchestrator.yazekaOmniboxAttachmentsCustomFeature.get()
                    as YazekaOmniboxAttachmentsCustomFeature
                val view = customFeature.currentView?.get() as View?
                view?.let {
                    it.isEnabled = isEnabled
                    it.alpha = if (isEnabled) 1.0f else 0.3f
                }
                val styleUpdater = yazekaAttachmentsOrchestrator.ssdkOmniboxActionStyleUpdater
                    as SearchAppSsdkOmniboxActionStyleUpdater
                // Finally the suggest view's action button style is refreshed so it reflects the
                // new attachment set.
                val mordaViewControllerProvider = styleUpdater.mordaViewControllerProvider.get()
                    as StandaloneMordaViewControllerProvider
                (
                    mordaViewControllerProvider.mordaViewController.standaloneSuggestViewController
                        .missingCardReporter as StandaloneSuggestViewControllerProvider
                    ).get().updateActionButtonStyle()
            }
        }
    }

    constructor(provider: CameraPresenceProvider, arg: String) : this(provider, 1)
}
