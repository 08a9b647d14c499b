/*
 * Routes one-argument callbacks to one of many unrelated behaviours, chosen by the integer kind
 * fixed at construction. The target field holds the object a branch acts on, and value is the
 * argument passed to invoke. Each branch casts both to the types it expects, so a mismatch throws
 * ClassCastException before any work is done. Most branches act through side effects and then fall
 * through to return Unit. Kinds 4, 7, 10, 13 and 18 return a computed result instead, and kinds 12
 * and 15 return null when their input matches no case. Any kind without its own branch reaches the
 * final branch, which expects a tab-count provider.
 */
package com.yandex.browser.singletab

import J.N
import com.yandex.browser.standalonecloud.`StandaloneCloudPermissionManager$ActualRequestResult`
import com.yandex.alice.voice.`RecognizerState$Started`
import android.animation.Animator
import android.content.Context
import android.graphics.Rect
import android.os.Build
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.compose.foundation.gestures.AnchoredDraggableState
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.window.`AndroidPopup_androidKtApp$Popup$2$1$invoke$$inlined$onDispose$1` as `AndroidPopup_androidKt$Popup$2$1$invoke$$inlined$onDispose$1`
import androidx.lifecycle.ViewModelStore
import androidx.sqlite.SQLiteConnection
import com.yandex.alice.voice.RecognizerState
import com.yandex.auth.browser.api.AccountsUpdateSource
import com.yandex.auth.browser.api.account.AccountUid
import com.yandex.browser.StandaloneTabActivity
import com.yandex.browser.`Yatagan$YazekaAppMainApplicationComponent` as YazekaAppMainApplicationComponent
import com.yandex.browser.base.utils.preferences.CommonPreferences
import com.yandex.browser.config.ConfigCore
import com.yandex.browser.config.Features
import com.yandex.browser.config.TabletFeature
import com.yandex.browser.fonts.TypefaceUtils
import com.yandex.browser.lib.alice.web.AliceWebOpenSource
import com.yandex.browser.lib.slowvideo.menu.SlowVideoNotificationCloseType
import com.yandex.browser.lib.tab.params.LoadUriParams
import com.yandex.browser.lib.tab.params.group.TabGroup
import com.yandex.browser.lib_tablist.databinding.TabFolderTutorialBinding
import com.yandex.browser.tablist.view.grid.folder.TabFolderTutorialHolder
import com.yandex.browser.pilot.impl.di.`Yatagan$PilotServiceComponent$ProviderImpl`
import com.yandex.browser.popup.PopupViewController
import com.yandex.browser.preferences.fragments.AboutFragment
import com.yandex.browser.preferences.search.N21SearchController
import com.yandex.browser.profile.login.impl.internal.screen.viewmodel.common.suggest.ProfileLoginSuggestBalloonViewModelImpl
import com.yandex.browser.profiles.profilelogin.ProfileLoginBottomSheetCloser
import com.yandex.browser.profiles.profilelogin.closeWhenAccountChanged
import com.yandex.browser.push.inapp.data.InAppPushData
import com.yandex.browser.root.MainRoot
import com.yandex.browser.session.session2.`SessionService2Impl$RestoreCompleteRunnable`
import com.yandex.browser.session.session2.SessionService2Impl
import com.yandex.browser.session.tab.db.TabDao_Impl
import com.yandex.browser.session.tab.db.TabSessionEntity
import com.yandex.browser.session.tab.db.TabUuidConverters
import com.yandex.browser.slowvideo.SlowVideoDeterminerViewController
import com.yandex.browser.slowvideo.SlowVideoDeterminerViewControllerDelegate
import com.yandex.browser.speech.alice.SpotterController
import com.yandex.browser.speech.alice.preferences.InteractionOnLockScreenPreferenceController
import com.yandex.browser.standalonecloud.StandaloneCloudPermissionManager
import com.yandex.browser.startup.CallbackHolder
import com.yandex.browser.summarization.SummarizationBottomSheetAutoHideController
import com.yandex.browser.summarization.data.model.SummarizationStateModel
import com.yandex.browser.summarization.internal.core.video.SummarizationVideoActiveTabFacade
import com.yandex.browser.summarization.internal.ui.promo.article.SummarizationArticlePromoRestrictionManager
import com.yandex.browser.sync.SyncManagerImplAccountCallback
import com.yandex.browser.tablist.view.TabListResourceResolver
import com.yandex.browser.tabs.TabCountProviderWithGroup
import com.yandex.browser.theme.dark.popup.DarkThemePopupClickListener
import com.yandex.browser.utils.AlertDialogBuilder
import com.yandex.browser.utils.getString
import com.yandex.clid.GooglePlayReferrerReceiver
import com.yandex.divpro.ShowSource
import com.yandex.div.core.Div2Context
import com.yandex.div.data.Variable
import com.yandex.onboarding.view.CommonPopupViewHolder
import com.yandex.suggest.OmniboxErrorAlertClickListener
import com.yandex.yazeka.R
import flex.command.Command
import kotlinx.coroutines.launch
import okhttp3.internal.connection.RouteSelector
import org.chromium.base.Callback
import org.chromium.base.task.PostTask
import org.chromium.url.GURL
import ru.yandex.searchplugin.menu.ShowMenuAccess
import ru.yandex.searchplugin.settings.AppPreferencesManagerImpl
import ru.yandex.searchplugin.utils.DialogUtilsClickListener
import yads.UnmatchedBranchHandler
import kotlin.jvm.internal.Ref

// Function shared by several call sites; [kind] selects the behaviour.
class DispatchingFunction(
    val target: Any?,
    val kind: Int,
) : (Any?) -> Any? {

    /**
     * Dispatches on kind. A branch that does not return early ends at the shared Unit return at
     * the bottom.
     */
    override fun invoke(value: Any?): Any? {
        when (kind) {
            0 -> {
                // Kind 0 ignores value and forwards to the activity's back handling.
                val activity = target as StandaloneTabActivity
                activity.onBackPressed()
            }

            1 -> {
                val fragment = target as AboutFragment
                // The Context passed as value builds the dialog, while the fragment supplies the
                // activity for referrer migration and is handed to the copy listener.
                val context = value as Context

                val builder = AlertDialogBuilder(context)
                val component = MainRoot.component as YazekaAppMainApplicationComponent
                // This cast throws if the global component is of another type. The clid provider
                // supplies each clid value shown in the message.
                val cacheMetricaClidProvider = component.cacheMetricaClidProvider()

                val manufacturer = Build.MANUFACTURER
                val model = Build.MODEL
                // Migration is called before each referrer read, so both preference reads happen
                // after it has run.
                GooglePlayReferrerReceiver.tryToMigrateToPermanentUserSettings(fragment.activity)
                val firstInstallReferrer: String? = getString("FIRST_INSTALL_REFERRER", null)
                GooglePlayReferrerReceiver.tryToMigrateToPermanentUserSettings(fragment.activity)
                val lastInstallReferrer: String? = getString("LAST_INSTALL_REFERRER", null)

                // Concatenation turns a null referrer or clid into the literal text null. For
                // example, a missing last referrer shows as "Last install referrer: null" rather
                // than failing.
                val message = "Manufacturer: " + manufacturer +
                        "\nModel: " + model +
                        "\nFirst install referrer: " + firstInstallReferrer +
                        "\nLast install referrer: " + lastInstallReferrer +
                        "\nClids: " +
                        " clid1: " + cacheMetricaClidProvider.getClid("clid1") +
                        " clid4: " + cacheMetricaClidProvider.getClid("clid4") +
                        " clid6: " + cacheMetricaClidProvider.getClid("clid6") +
                        " clid7: " + cacheMetricaClidProvider.getClid("clid7") +
                        " clid10: " + cacheMetricaClidProvider.getClid("clid10") +
                        " clid21: " + cacheMetricaClidProvider.getClid("clid21") +
                        " clid1002: " + cacheMetricaClidProvider.getClid("clid1002") +
                        " clid1003: " + cacheMetricaClidProvider.getClid("clid1003") +
                        " clid1010: " + cacheMetricaClidProvider.getClid("clid1010")

                // The title and both buttons are set on the platform builder directly, while the
                // message goes through the wrapper.
                val alertDialogBuilder = builder.alertDialogBuilder as AlertDialog.Builder
                // The typeface is resolved from the AlertDialog style against the builder's own
                // context and applied only to the title text.
                val typeface = TypefaceUtils.getFontFromStyle(
                    alertDialogBuilder.getContext(), R.style.AlertDialog
                )
                alertDialogBuilder.setTitle(TypefaceUtils.getString("Information", typeface))

                builder.setMessage(message)
                // The copy button's listener receives both the fragment and the exact message text
                // built above. The cancel button gets a listener of its own.
                alertDialogBuilder.setPositiveButton(
                    android.R.string.copy, DialogUtilsClickListener(1, fragment, message)
                )
                alertDialogBuilder.setNegativeButton(
                    android.R.string.cancel, OmniboxErrorAlertClickListener(9)
                )

                // The dialog is created through the wrapper and shown; no reference to it is kept.
                builder.create().show()
            }

            2 -> {
                val controller = target as N21SearchController
                val animator = value as Animator
                // Kind 2 ignores the Animator argument and shows search whenever it is called.
                controller.showSearch()
            }

            3 -> {
                val impl = target as ProfileLoginSuggestBalloonViewModelImpl
                val e = value as Throwable
                // Kind 3 does not inspect the Throwable; it only clears the stored sign-in job
                // reference.
                impl.signInJob = null
            }

            4 -> {
                val store = target as ViewModelStore
                val scope = value as DisposableEffectScope
                // Kind 4 returns a dispose handle built around the ViewModelStore; the
                // DisposableEffectScope argument is not used.
                return `AndroidPopup_androidKt$Popup$2$1$invoke$$inlined$onDispose$1`(store, 15)
            }

            5 -> {
                val closer = target as ProfileLoginBottomSheetCloser
                val menuState = value as ShowMenuAccess.ShowMenuState
                // Only the PROFILE menu state starts the account-change job in the closer's
                // coroutine scope. Every other state cancels any stored job and clears the
                // reference.
                if (menuState == ShowMenuAccess.ShowMenuState.PROFILE) {
                    closer.accountUpdateJob = closer.singletonCoroutineScope.launch {
                        closer.closeWhenAccountChanged()
                    }
                } else {
                    // The safe call makes this a no-op when no job is stored, and null is passed
                    // as the cancellation cause.
                    closer.accountUpdateJob?.cancel(null)
                    closer.accountUpdateJob = null
                }
            }

            // Kind 6 (the relogin popup's avatar job, SessionService2ImplDeleteLambda) is cut: no file creates it, and that class is in no file.

            7 -> {
                val data = target as InAppPushData
                val other = value as InAppPushData
                // Kind 7 compares two pushes by pushId alone, so pushes that differ only in other
                // fields count as equal.
                return other.pushId == data.pushId
            }

            // Kind 8 (the RTM reporter's experiments setter, RTMLibRTReporter) is cut: no file creates it, and that class is in no file.

            9 -> {
                val impl = target as SessionService2Impl
                val isReady = value as Boolean
                // The flag is stored for every value, but the restore-complete task is scheduled
                // only when the flag is true.
                impl.isReady = isReady
                if (impl.isReady) {
                    val task = `SessionService2Impl$RestoreCompleteRunnable`(impl)
                    // PostTask.runOrPostTask may run the task at once, depending on the calling
                    // thread, or post it for later.
                    PostTask.runOrPostTask(task, 8)
                }
            }

            10 -> {
                val impl = target as TabDao_Impl
                // Kind 10 reads at most one row of the session table and returns a
                // TabSessionEntity or null.
                val _sql = "SELECT * FROM session LIMIT 1"
                val _stmt = (value as SQLiteConnection).prepare(_sql)
                try {
                    // This throws if the result has no active_tab column, before any row is read.
                    val _tmpId = Command.getColumnIndexOrThrow(_stmt, "active_tab")
                    // A false result from step means the table is empty, and the branch returns
                    // null rather than an entity.
                    return if (_stmt.step()) {
                        impl.__tabUuidConverters()
                        // A SQL NULL blob, or a blob the converter turns into null, raises
                        // IllegalStateException, so no entity is ever built without a UUID.
                        val uuid = TabUuidConverters().blobToUuid(
                            if (_stmt.isNull(_tmpId)) null else
                                _stmt.getBlob(_tmpId)
                        ) ?: throw IllegalStateException("Expected NON-NULL 'java.util.UUID', but it was NULL.")
                        TabSessionEntity(uuid)
                    } else {
                        null
                    }
                } finally {
                    // The statement is closed on every path, including the column lookup and
                    // null-UUID exceptions.
                    _stmt.close()
                }
            }

            11 -> {
                val controller = target as StandaloneTabActivityTabOffsetsController
                val view = value as View
                val windowRect = Rect()
                // Kind 11 fills windowRect with the view's visible window frame. Its top edge
                // becomes the single-tab layout's top margin; a frame top of 63 px gives a 63 px
                // margin.
                view.getWindowVisibleDisplayFrame(windowRect)
                (controller.singleTabLayoutView as SingleTabLayoutView)
                    .setTopMargin(windowRect.top)
            }

            12 -> {
                val delegate: SlowVideoDeterminerViewControllerDelegate =
                    target as SlowVideoDeterminerViewController
                val closeType = value as SlowVideoNotificationCloseType
                val userReaction: Int

                // Enum ordinals 0, 1 and 2 map to the same-numbered reactions. Any other ordinal
                // reports an unmatched branch and returns null without calling native code.
                when (closeType.ordinal) {
                    0 -> {
                        userReaction = 0
                    }

                    1 -> {
                        userReaction = 1
                    }

                    2 -> {
                        userReaction = 2
                    }

                    else -> {
                        UnmatchedBranchHandler.onUnmatched()
                        return null
                    }
                }

                val nativePtr = delegate.mNativePtr
                // The native call is skipped when the delegate's pointer is zero.
                if (nativePtr != 0L) N.M14HPaf4(nativePtr, userReaction)
            }

            13 -> {
                val state = target as AnchoredDraggableState<*>
                val density = value as Density
                // Kind 13 ignores density and returns no horizontal offset. The anchored vertical
                // offset is truncated toward zero, so 120.7 becomes 120. requireOffset throws if
                // the offset has not been initialized yet.
                return IntOffset(
                    0,
                    state.requireOffset().toInt()
                )
            }

            14 -> {
                val ref = target as Ref.IntRef
                val i = value as Int
                // Kind 14 writes the incoming Int into the shared IntRef, so whoever holds the ref
                // sees the new value.
                ref.element = i
            }

            15 -> {
                val source = target as AliceWebOpenSource
                val params = value as LoadUriParams
                // The isOknyx check runs first, so any source it accepts gets the alice.oknyx
                // source even if that source also appears in the lists below.
                if (ShowSource.isOknyx(source)) {
                    params.mSource = "alice.oknyx"
                } else if (AliceWebOpenSource.Assistant == source ||
                    source is AliceWebOpenSource.BackNavigation ||
                    AliceWebOpenSource.Oknyx == source ||
                    AliceWebOpenSource.OknyxSerp == source ||
                    AliceWebOpenSource.OknyxSite == source ||
                    AliceWebOpenSource.Other == source ||
                    AliceWebOpenSource.Spotter == source ||
                    AliceWebOpenSource.Suggest == source ||
                    AliceWebOpenSource.Omnibox == source ||
                    AliceWebOpenSource.ContextSearch == source ||
                    AliceWebOpenSource.Cloud == source
                ) {
                    // These sources keep the parameters unchanged.
                } else if (source is AliceWebOpenSource.External ||
                    AliceWebOpenSource.Shortcut == source ||
                    AliceWebOpenSource.Widget == source
                ) {
                    // Kind 15 handles external, shortcut and widget sources. The OR keeps bits
                    // already set in mTransitionType and adds those of 0xd00, while
                    // mExtendedTransition is overwritten outright.
                    params.mSource = "open_url.external"
                    params.mTransitionType = params.mTransitionType or 0xd00
                    params.mExtendedTransition = 9984
                } else {
                    // A source in none of the lists reports an unmatched branch and returns null,
                    // leaving params unchanged.
                    UnmatchedBranchHandler.onUnmatched()
                    return null
                }
            }

            16 -> {
                val controller = target as SpotterController
                val state = value as RecognizerState

                val isVoiceSearchEnabled = state is `RecognizerState$Started`
                // Only the Started state counts as enabled. The spotting state is updated only
                // when the flag actually changes, so repeated states of the same kind do nothing.
                if (controller.mIsVoiceSearchEnabled != isVoiceSearchEnabled) {
                    controller.mIsVoiceSearchEnabled = isVoiceSearchEnabled
                    controller.updateSpottingState()
                }
            }

            17 -> {
                val controller = target as InteractionOnLockScreenPreferenceController
                val isAvailable = value as Boolean
                // The && short-circuits, so the dialog preference is read only when the feature is
                // available. Visibility needs both conditions to be true.
                val isVisible = isAvailable && ((controller.aliceDialogState.`this$0` as AppPreferencesManagerImpl).isDialogEnabled())

                controller.isVisible = isVisible
            }

            18 -> {
                val result = target as `StandaloneCloudPermissionManager$ActualRequestResult`
                val permission = value as String
                val check = run {
                    // Kind 18 returns false for a permission that is not in the request.
                    val permissionIndex = result.permissions.indexOf(permission)
                    if (permissionIndex == -1) {
                        false
                    } else {
                        val deniedWithDontAsk = result.deniedWithDontAsk
                        // The permission list and the denial list are matched by index. If their
                        // sizes differ, the result is false. For example, with permissions [A, B]
                        // and deniedWithDontAsk [false, true], asking about B gives index 1 and
                        // returns true.
                        if (result.permissions.size == deniedWithDontAsk.size) {
                            deniedWithDontAsk[permissionIndex]
                        } else {
                            false
                        }
                    }
                }
                return check
            }

            19 -> {
                val controller = target as SummarizationBottomSheetAutoHideController
                // All three listeners and their sources are read from the controller, so add and
                // remove always use the same instances.
                val activeTabListener = controller.activeTabListener
                val activeTab = controller.activeTab
                val tabListVisibilityListener = controller.tabListVisibilityListener
                val tabListVisibilityMonitor = controller.tabListVisibilityMonitor
                val activationListener = controller.activationListener
                val state = value as SummarizationStateModel.State
                val activator = controller.activator

                // Kind 19 registers all three listeners when the summary is shown and removes the
                // same three when it is hidden.
                if (state.isShown) {
                    activator.addActivationListener(activationListener)
                    tabListVisibilityMonitor.addListener(tabListVisibilityListener)
                    activeTab.addObserver(activeTabListener)
                } else {
                    activator.removeActivationListener(activationListener)
                    tabListVisibilityMonitor.removeListener(tabListVisibilityListener)
                    activeTab.removeObserver(activeTabListener)
                }
            }

            // Kind 20 (SyncInfoServiceImplCallback's code callback) is cut: no file creates it, and that class is in no file.

            21 -> {
                val facade = target as SummarizationVideoActiveTabFacade
                val isSummarized = value as Boolean
                // Kind 21 skips the notification silently if any link is missing: request,
                // videoId, tab helper or core bridge.
                val request = facade.dataModel.getRequest()
                if (request != null) {
                    val videoId = request.videoId
                    if (videoId != null) {
                        val videoTabHelper = facade.activeTabProvider.videoTabHelper
                        if (videoTabHelper != null) {
                            val coreBridge = videoTabHelper.coreBridge
                            if (coreBridge != null) {
                                val webContents = videoTabHelper.webContents
                                // The assertion runs before the native call, which receives the
                                // bridge pointer, the tab's web contents, the video id and the
                                // summarized flag.
                                coreBridge.assertNotDestroyed("Trying to notify after destruction")
                                N.MrGAM0n5(coreBridge.mNativePtr, webContents, videoId, isSummarized)
                            }
                        }
                    }
                }
            }

            22 -> {
                val impl = target as `Yatagan$PilotServiceComponent$ProviderImpl`
                val url = value as GURL
                // Kind 22 obtains the promo restriction manager from the provider. The GURL passed
                // as value is the page that was summarized.
                val manager = impl.get() as SummarizationArticlePromoRestrictionManager
                val persistentState = manager.persistentState
                val isDialogShown = persistentState.summarizationPreferences.wasPromoPopupShown

                // Once the promo has been shown and the omnibox animation flag is set, the stored
                // URL set is removed and the branch returns without recording the URL.
                if (isDialogShown && CommonPreferences.getBoolean("summarization_animation_omnibox_shown", false)) {
                    CommonPreferences.remove("summarization_summarized_urls")
                    return Unit
                }

                if (!GURL.isEmptyOrInvalid(url)) {
                    var finalUrl = url.host
                    val parsed = url.mParsed
                    val pathBegin = parsed.mPathBegin
                    val pathLength = parsed.mPathLength
                    if (pathLength > 0) finalUrl = finalUrl + url.mSpec.substring(pathBegin, pathLength + pathBegin)

                    val summarizedUrls = CommonPreferences.getStringSet("summarization_summarized_urls")
                    val preferences = persistentState.summarizationPreferences

                    // A URL key already in the set changes nothing, so repeat visits never move
                    // the counts.
                    if (!summarizedUrls.contains(finalUrl)) {
                        // The count is taken before the new key is added, so count + 1 includes
                        // it. With a threshold of 3 and 2 stored keys, 2 + 1 >= 3 sets the promo
                        // flag.
                        val summarizedUrlsCount = CommonPreferences.getStringSet("summarization_summarized_urls").size
                        if (!preferences.wasPromoPopupShown && summarizedUrlsCount + 1 >=
                            SummarizationArticlePromoRestrictionManager.getSummarizedUrlsCountToSkipPromo()
                        ) {
                            CommonPreferences.setBoolean("summarization_promo_popup_shown", true)
                        }

                        if (!CommonPreferences.getBoolean("summarization_animation_omnibox_shown", false)) {
                            val feature: TabletFeature = Features.SUMMARIZATION
                            val countToSkipAnimation =
                                ConfigCore.getParam(feature, "urls_count_to_skip_animation_in_omnibox", 0)
                            if (summarizedUrlsCount + 1 >= countToSkipAnimation) {
                                CommonPreferences.setBoolean("summarization_animation_omnibox_shown", true)
                            }
                        }

                        // The set is read again and the new key appended, so the stored set grows
                        // by one distinct key per new URL.
                        CommonPreferences.setStringSet(
                            "summarization_summarized_urls",
                            CommonPreferences.getStringSet("summarization_summarized_urls") + finalUrl,
                        )
                    }
                }
            }

            23 -> {
                val uid = target as AccountUid
                val callback = value as Callback<*>
                val component = MainRoot.component as YazekaAppMainApplicationComponent
                val impl = component.cacheSyncManagerImpl()
                val source = AccountsUpdateSource.SYNC_RELOGIN_BACKGROUND_TASK

                // Kind 23 looks up the account asynchronously. The Callback given as value is
                // handed to the completion listener together with the relogin background-task
                // source, and it runs there rather than here.
                impl.mPassportAccountsProvider.getAccountByUid(impl.mLifecycle, uid)
                    .whenComplete(SyncManagerImplAccountCallback(impl, callback, source))
            }

            24 -> {
                val callback = target as CallbackHolder
                val isAuthenticated = value as Boolean
                // Kind 24 publishes the auth flag as the DivKit variable is_authenticated.
                // putOrUpdate either creates the variable or replaces its value.
                val variable = Variable.BooleanVariable(
                    "is_authenticated",
                    isAuthenticated,
                )
                val div2Context =
                    (callback.callback as `Yatagan$PilotServiceComponent$ProviderImpl`).get() as Div2Context
                div2Context.div2Component.mDivVariableController.putOrUpdate(variable)
            }

            25 -> {
                val controller = target as PopupViewController
                val holder = value as CommonPopupViewHolder

                // Kind 25 gives each of the three popup controls its own listener instance of the
                // same class, told apart by the integer passed in.
                holder.actionButton.setOnClickListener(DarkThemePopupClickListener(controller, 7))
                holder.cancelButton.setOnClickListener(DarkThemePopupClickListener(controller, 8))
                holder.crossIcon.setOnClickListener(DarkThemePopupClickListener(controller, 9))
            }

            // Kind 26 (WakeupServiceCallback's trigger callback) is cut: no file creates it, and that class is in no file.

            27 -> {
                val selector = target as RouteSelector
                val resolver = value as TabListResourceResolver
                // Kind 27 ignores the resolver and only refreshes the background colour.
                selector.updateBackgroundColor()
            }

            28 -> {
                val parser = target as TabFolderTutorialHolder
                val resolver = value as TabListResourceResolver
                val lazy = parser.tutorial as Lazy<*>
                // Kind 28 recolours only when the lazy binding already exists, so a colour change
                // never forces the tutorial binding to be created.
                if (lazy.isInitialized()) parser.updateColors(lazy.value as TabFolderTutorialBinding)
            }

            else -> {
                // Every unmatched kind lands here, and target must be a TabCountProviderWithGroup
                // or the cast throws.
                val map = (target as TabCountProviderWithGroup).pendingMap
                @Suppress("UNCHECKED_CAST")
                val groups = value as List<TabGroup>
                groups.forEach { group ->
                    val groupId = group.id
                    // Only group ids missing from the pending map get a 0 entry. Existing counts
                    // are left as they are, and an id repeated in the list is added once.
                    if (!map.containsKey(groupId)) {
                        map.put(groupId, 0)
                    }
                }
            }
        }
        // Branches that act through side effects reach this shared return.
        return Unit
    }
}
