package com.yandex.browser.rating

import J.N
import android.net.Uri
import android.os.RemoteException
import android.os.SystemClock
import androidx.browser.customtabs.CustomTabsSessionToken
import androidx.lifecycle.Lifecycle
import com.yandex.browser.activator.sessionness.SessionnessInWebController
import com.yandex.browser.alice.web.AliceFileAttachmentsController
import com.yandex.browser.base.utils.preferences.CommonPreferences
import com.yandex.browser.config.ConfigCore
import com.yandex.browser.config.Features
import com.yandex.browser.config.NativePretendingSitesUrlHelper
import com.yandex.browser.contextsearch.HostContextMenuTracker
import com.yandex.browser.contextsearch.SerpBottomSheetOnTabController
import com.yandex.browser.infobars.InfoBarAccessibilityController
import com.yandex.browser.lib.alice.prerender.AlicePrerenderMatcher
import com.yandex.browser.lib.contextsearch.BottomSheetStateChangeReason
import com.yandex.browser.lib.contextsearch.CommonBottomSheetStateChangeReason
import com.yandex.browser.lib.contextsearch.ContextSearchBottomSheetStateChangeReason
import com.yandex.browser.lib.pay.stickybutton.PayStickyButtonBackendImpl
import com.yandex.browser.lib.tab.impl.InfoBarContainerHolder
import com.yandex.browser.omnibar.bars.address.theme.NativePretendingPaintDataProvider
import com.yandex.browser.omnibar.bars.address.tray.icons.MenuAwareIconStateHolder
import com.yandex.browser.passman.infobars.SavePasswordSnackInfoBarController
import com.yandex.browser.render.fullscreen.`FullscreenTransitions$WaitFrameExitingState` as WaitFrameExitingState
import com.yandex.browser.sentry.panels.field.attachments.AttachFile
import com.yandex.browser.singletab.StandaloneTabStripModelObserver
import com.yandex.browser.tabs.AbstractWebPageContextMenuFaviconController
import com.yandex.browser.tabs.BaseAndroidViewsTabController
import com.yandex.browser.tabs.ChromiumTab
import com.yandex.browser.tabs.TabControllerFragmentBasedLayout
import com.yandex.browser.tabs.TabIconHelper
import com.yandex.browser.tabs.TabRedirectHandler
import com.yandex.browser.tabs.controls.TabTypeController
import com.yandex.browser.tabs.search2bro.`InfobarsViewController$Listener`
import com.yandex.browser.tabs.controls.`TabTypeController$TabType` as TabType
import com.yandex.yatagan.Lazy
import java.util.Collections
import kotlin.jvm.internal.TypeIntrinsics
import org.chromium.base.`Promise$$ExternalSyntheticLambda1`
import org.chromium.chrome.browser.infobar.InfoBarContainer
import org.chromium.chrome.browser.tab.EmptyTabObserver
import org.chromium.chrome.browser.tab.Tab
import org.chromium.content_public.browser.NavigationHandle
import org.chromium.content_public.browser.WebContents
import org.chromium.url.GURL

/**
 * Tab observer shared by several owners; [classId] selects the behaviour and
 * [owner] is the object it acts on.
 */
class AliceFileAttachmentsTabObserver(
    val owner: Any, val classId: Int
) : EmptyTabObserver() {

    /**
     * The tab argument is ignored; this always builds class id 29 for the given controller.
     */
    constructor(
        tab: ChromiumTab?,
        controller: BaseAndroidViewsTabController
    ) : this(controller, 29)

    override fun onContentChanged(tab: Tab) {
        when (classId) {
            4 -> {
                (owner as SerpBottomSheetOnTabController).hideBottomSheet(ContextSearchBottomSheetStateChangeReason.CONTEXT_CHANGED,
                    true
                )
            }

        }
    }

    override fun onCrash(tab: Tab?) {
        when (classId) {
            18 -> {
                (owner as RateUsCheckHelper).mThereWereCrashedTabs =
                    true
            }

        }
    }

    override fun onDestroyed(tab: Tab) {
        when (classId) {
            8 -> {
                val controller = owner as InfoBarAccessibilityController
                val infoBarContainer =
                    (controller.infoBarContainerHolder as InfoBarContainerHolder).infoBarContainer as InfoBarContainer?
                if (infoBarContainer != null) {
                    val listener =
                        controller.listener as `InfobarsViewController$Listener`
                    infoBarContainer.mListeners.removeObserver(listener)
                }
            }

            27 -> {
                val controller = owner as AbstractWebPageContextMenuFaviconController
                val urlIconHelper = controller.urlIconHelper
                urlIconHelper?.destroy()
                // The helper is cleared after destroy, so a repeated destroy event does not
                // destroy it twice.
                controller.urlIconHelper = null
                val iconHelper = controller.tabIconHelper.value
                // The lazy icon helper may be null, in which case no listener is removed.
                if (iconHelper != null) {
                    (iconHelper as TabIconHelper).observers.remove(controller.tabIconUpdateListener)
                }
                controller.favicon = null
            }

            3 -> {
                val tracker = owner as HostContextMenuTracker
                tracker.isStarted = false
                tracker.chromiumTab.removeObserver(tracker.tabObserver)
                // Both observers this tracker added are removed when the tab goes away.
                tracker.bottomSheetState.state.removeObserver(tracker.observer)
            }

            9 -> {
                (owner as PayStickyButtonBackendImpl).close()
            }

            15 -> {
                (owner as MenuAwareIconStateHolder).state.remove(tab)
                // The tab's entry is removed before unregistering, so no later event re-adds it.
                tab.removeObserver(this)
            }
        }
    }

    override fun onDidFinishNavigationInPrimaryMainFrame(tab: Tab, navigation: NavigationHandle) {
        when (classId) {

            // Kind 28 (the scroll source's navigation reset) is cut: no file creates it, and its
            // owner class is in no file.
        }
    }

    override fun onDidStartNavigationInPrimaryMainFrame(tab: Tab, navigation: NavigationHandle) {
        when (classId) {
            9 -> {
                // Same-document navigations, such as fragment changes, keep the sticky button
                // open.
                if (navigation.mIsInPrimaryMainFrame && !navigation.mIsSameDocument) {
                    (owner as PayStickyButtonBackendImpl).close()
                }
            }

            16 -> {
                val controller = owner as SavePasswordSnackInfoBarController
                // While mRedirected is set, navigation leaves the save-password snackbar open.
                if (!controller.mRedirected) {
                    val savePasswordSnackInfoBar = controller.mSavePasswordSnackInfoBar
                    if (savePasswordSnackInfoBar != null) {
                        savePasswordSnackInfoBar.dismissJavaOnlyInfoBar()
                        controller.mSavePasswordSnackInfoBar = null
                    }
                }
            }


        }
    }

    override fun onFrameInfoUpdated(
        canGoBack: Boolean, topControlsShownRatio: Float, canGoForward: Boolean,
        bottomControlsShownRatio: Float, contentHeight: Int
    ) {
        when (classId) {
            20 -> {
                val state = owner as WaitFrameExitingState
                val transitions = state.mTransitions
                // An empty fullscreen size leaves nothing to compare against, so the state resets
                // at once.
                if (transitions.mFullscreenWcSize.isEmpty()) {
                    state.reset()
                } else {
                    val height = transitions.mFullscreenWcSize.height()
                    // Exit counts as done when the content is taller than the fullscreen size or
                    // within 10 px of it. With a height of 1000, content of 992 finishes and 985
                    // waits.
                    if (contentHeight > height || Math.abs(contentHeight - height) < 10) {
                        (state.mTab as ChromiumTab).removeObserver(state.mTabObserver as AliceFileAttachmentsTabObserver)
                        state.reset()
                    }
                }
            }


            21 -> {
                val state =
                    owner as WaitFrameExitingState
                // This resets when the pre-fullscreen size has a zero side, or content is shorter
                // than its height, or within 10 px of it. With a height of 2000, content of 1995
                // resets.
                if (state.mTransitions.mBeforeFullscreenWcSize.x == 0 || state.mTransitions.mBeforeFullscreenWcSize.y == 0 ||
                    contentHeight < state.mTransitions.mBeforeFullscreenWcSize.y ||
                    Math.abs(contentHeight - state.mTransitions.mBeforeFullscreenWcSize.y) < 10
                ) {
                    state.reset()
                }
            }
        }
    }

    override fun onHidden(tab: ChromiumTab, reason: Int) {
        when (classId) {
            1 -> {
                val controller =
                    owner as SessionnessInWebController
                val tabTypeController = controller.tabTypeController
                if (tabTypeController.isPresent) {
                    var isWeb = false
                    // Only a reason 1 hide of a tab whose active type is in this list marks it as
                    // web. Every other hide stores false.
                    if (reason == 1) {
                        val activeTabType =
                            ((tabTypeController.get() as Lazy<*>).get() as TabTypeController).mActiveTabType
                        if (activeTabType == TabType.SERP ||
                            activeTabType == TabType.TURBOAPP ||
                            activeTabType == TabType.SECTIONS ||
                            activeTabType == TabType.WEATHER_SECTIONS ||
                            activeTabType == TabType.RHYTHM ||
                            activeTabType == TabType.MARKET ||
                            activeTabType == TabType.ALICE ||
                            activeTabType == TabType.DEFAULT
                        ) {
                            isWeb = true
                        }
                    }
                    controller.isWebTabHiddenByActivity = isWeb
                    // The preference is written only when the app is already stopped. Nothing here
                    // ever clears it.
                    if (controller.isAppStopped && isWeb) {
                        CommonPreferences.setBoolean("session_ended_in_web", true)
                    }
                } else {
                    controller.isWebTabHiddenByActivity = false
                }
            }

            5 -> {
                notifyNavigationEvent(6)
            }


            29 -> {
                val controller = owner as BaseAndroidViewsTabController
                val orientationParams = controller.getOrientationParams()
                val orientationController = orientationParams.orientationController
                // This unlock pairs with the lock in onShown and uses the same lockReason.
                orientationController?.unlock(orientationParams.lockReason)
                val rootView = (controller.rootView as kotlin.Lazy<*>).value as TabControllerFragmentBasedLayout
                rootView.isFragmentResumed = false
                // While hidden, fragments are capped at STARTED and marked not resumed. onShown
                // calls resumeContent again.
                rootView.setMaxFragmentState(Lifecycle.State.STARTED)
            }

            4 -> {
                var reason2: BottomSheetStateChangeReason
                // Reason 0 hides the sheet as a context change, 1 as activity hidden, and anything
                // else as OTHER. The flag passed is false only for reason 0.
                when (reason) {
                    0 -> {
                        reason2 =
                            ContextSearchBottomSheetStateChangeReason.CONTEXT_CHANGED
                    }

                    1 -> {
                        reason2 = CommonBottomSheetStateChangeReason.ACTIVITY_HIDDEN
                    }

                    else -> {
                        reason2 = CommonBottomSheetStateChangeReason.OTHER
                    }
                }
                (owner as SerpBottomSheetOnTabController).hideBottomSheet(reason2,
                    reason != 0
                )
            }

            14 -> {
                (owner as NativePretendingPaintDataProvider).updateThemeColor()
            }

        }
    }

    override fun onPageLoadFailed(tab: Tab) {
        when (classId) {
            5 -> {
                notifyNavigationEvent(3)
            }

        }
    }

    override fun onPageLoadFinished(tab: Tab, url: GURL?) {
        when (classId) {
            5 -> {
                notifyNavigationEvent(2)
            }

            0 -> {
                val controller = owner as RateUsController
                // This is the same preference as in onTabDependenciesCreate. When it is set, both
                // the time gap and canShowRateUs are skipped.
                if (!CommonPreferences.getBoolean("always_show_rate_us", false)) {
                    val popupControllerHelper = controller.mPopupControllerHelper
                    // No popup within two minutes of the previous one.
                    if (SystemClock.elapsedRealtime() - popupControllerHelper.lastPopupShownTime < 120000L ||
                        !controller.mCheckHelper.canShowRateUs()
                    ) {
                        // elapsedRealtime keeps counting through sleep. A popup shown at 100000 ms
                        // blocks new ones until 220000 ms.
                        return
                    }
                }
                val infoBarContainer = controller.mNotificationController.getInfoBarContainer()
                val tabId = infoBarContainer.mTabId
                val popups = controller.mPopups
                // The popup is reused per tab id, so repeated page loads never build a second one
                // for the same tab.
                var popup: UserFeedbackPopup? = popups.get(tabId)
                if (popup == null) {
                    popup = UserFeedbackPopup(
                        controller.mCheckHelper, controller.mFeedbackHelper,
                        controller.mInAppReviewController, controller.mRateUsInfoBarLayout,
                        controller.mRateUsFeedbackInfoBarLayout
                    )
                    popup.mListener = controller.mDismissListener
                    popups.put(tabId, popup)
                }
                // This stops the same popup from being added again while it is still in the
                // container.
                if (!infoBarContainer.mInfoBars.contains(popup)) {
                    infoBarContainer.addInfoBar(popup)
                }
            }
        }
    }

    override fun onPageLoadStarted() {
        when (classId) {
            5 -> {
                notifyNavigationEvent(1)
            }
        }
    }

    override fun onShown(tab: Tab?) {
        when (classId) {
            29 -> {
                val controller = owner as BaseAndroidViewsTabController
                val orientationParams = controller.getOrientationParams()
                val orientationController = orientationParams.orientationController
                if (orientationController != null) {
                    orientationController.lock(orientationParams.lockReason, orientationParams.lockedOrientation)
                }
                controller.resumeContent()
            }

            1 -> {
                (owner as SessionnessInWebController).isWebTabHiddenByActivity = false
            }

            14 -> {
                (owner as NativePretendingPaintDataProvider).updateThemeColor()
            }

            5 -> {
                notifyNavigationEvent(5)
            }


            2 -> {
                val controller = owner as AliceFileAttachmentsController
                if (tab?.getWebContents() != null &&
                    NativePretendingSitesUrlHelper.isAliceUrl(tab.getUrl().spec)
                ) {
                    val matcher = controller.alicePrerenderMatcher.value as AlicePrerenderMatcher?
                    val matchedUrlForFileShare: String?
                    if (matcher != null) {
                        // The matched URL is consumed and cleared, so a later show falls back to
                        // the tab's own URL.
                        matchedUrlForFileShare = matcher.matchedUrlForFileShare
                        matcher.matchedUrlForFileShare = null
                    } else {
                        matchedUrlForFileShare = null
                    }
                    val aliceRequestInfoHolder = controller.aliceRequestInfoHolder
                    val attachmentUrl = matchedUrlForFileShare ?: tab.getUrl().spec
                    val queryParameter =
                        Uri.parse(attachmentUrl).getQueryParameter("alice_file_attachment_client_param")
                    // remove takes the entry out, so each attachment request is sent at most once.
                    // A URL without the query parameter looks up a null key.
                    val file = TypeIntrinsics.asMutableMap(aliceRequestInfoHolder.requestsInfo)
                        .remove(queryParameter) as AttachFile?
                    if (file != null) {
                        val webContents = tab.getWebContents()
                        val fileUri = file.fileUri
                        val fileUris = arrayOf(fileUri)
                        val fileName = file.fileName
                        val fileUriList = Collections.singletonList(fileUri)
                        val callback = `Promise$$ExternalSyntheticLambda1`(1, controller, fileUriList)
                        N.MhDov0yx(webContents, null, fileUris, arrayOf(fileName), callback)
                    }
                }
            }

        }
    }

    override fun onWebContentsSwapping(oldWc: WebContents?, newWc: WebContents?) {
        when (classId) {
            23 -> {
                ((owner as StandaloneTabStripModelObserver).mListener as TabRedirectHandler)
                    .onTabReplacedAt(oldWc, newWc, 0)
            }
        }
    }

    fun notifyNavigationEvent(navigationEvent: Int) {
        // Only class id 5 reaches here, so the owner must be a CustomTabsSessionToken. Codes sent
        // are 1 on load start, 2 on finish, 3 on failure, 5 when shown and 6 when hidden.
        val session = owner as CustomTabsSessionToken
        val callback = session.callback
        if (callback != null) {
            // The session's callback logs a RemoteException from a dead client. Any other
            // exception is dropped, so a tab event never fails because of the callback.
            try {
                callback.onNavigationEvent(navigationEvent, null)
            } catch (ignored: Exception) {
            }
        }
    }
}
