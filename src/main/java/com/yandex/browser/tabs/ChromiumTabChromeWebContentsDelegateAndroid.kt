/*
 * Adapts Chromium's web contents callbacks for one ChromiumTab, forwarding most of them to the
 * tab's delegate or reading flags and helpers stored on the tab. The tab is the shared state:
 * callbacks raise and clear its new-window flag, overrideReferrer stores a referrer that
 * addNewContents later consumes once, and loading callbacks update its progress state. A popup
 * passes through shouldCreateWebContents and then addNewContents, which may swap the supplied web
 * contents for preloaded ones before handing startup params to the tab delegate. Overlay,
 * picture-in-picture and repost-warning callbacks do nothing, or return false or zero, when the
 * tab's overlay manager, permission helper or activity is missing.
 */
package com.yandex.browser.tabs

import J.N

import android.content.Context
import android.app.AppOpsManager
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Rect
import android.net.Uri

import androidx.room.isOverlayViewPermissionGranted

import com.yandex.browser.YandexBrowserMainActivity
import com.yandex.yatagan.Lazy
import com.yandex.browser.config.Features
import com.yandex.browser.lib.tab.params.LoadUriParams
import com.yandex.browser.jetweb.WebPagePreloadScheduler
import com.yandex.browser.lib.tab.params.group.ActiveTabGroupId
import com.yandex.browser.lib.tab.params.group.DefaultTabGroupId
import com.yandex.browser.lib.tab.params.group.TabGroupId
import com.yandex.browser.pip.PipVideoPermissionHelperLambda
import com.yandex.browser.render.RenderView
import com.yandex.browser.session.api.TabArguments
import com.yandex.browser.tabs.components.WebTabStartupParams
import com.yandex.browser.ui.StatusBarTabColorTabObserver
import com.yandex.browser.webapi.contacts.ContactView
import com.yandex.iot.alice.di.AliceModule
import com.yandex.yazeka.R

import org.chromium.base.Log
import org.chromium.base.TraceEvent
import org.chromium.chrome.browser.app.ChromeActivity
import org.chromium.chrome.browser.infobar.InfoBarContainer
import org.chromium.chrome.browser.tab.TabWebContentsDelegateAndroid
import org.chromium.components.infobars.InfoBar
import org.chromium.content_public.browser.LoadUrlParams
import org.chromium.content_public.browser.WebContents
import org.chromium.ui.modaldialog.ModalDialogManager
import org.chromium.ui.modaldialog.ModalDialogProperties
import org.chromium.ui.modelutil.PropertyModel
import org.chromium.url.GURL

import org.chromium.content_public.common.Referrer

/**
 * Its only state of its own is the activity resolved at construction; every callback reads or
 * changes the wrapped tab.
 */
class ChromiumTabChromeWebContentsDelegateAndroid(private val tab: ChromiumTab) :
    TabWebContentsDelegateAndroid(tab) {
    /**
     * Resolved once, from the tab's window context. It is null when that context is gone or isn't
     * a ChromeActivity, and then the repost dialog is never shown.
     */
    val mActivity: ChromeActivity?

    init {
        // The context reference may already be cleared, so the cast allows null and the safe cast
        // below gives null rather than throwing.
        val activity = tab.mWindowAndroid.mContextRef
            .get() as Context?
        mActivity = Log.activityFromContext(activity) as? ChromeActivity
    }

    override fun activateContents() {
        val customTabInfo = tab.mPersistentTabInfo

        // Bring the tab's activity to front when the tab can't take user interaction.
        if (customTabInfo != null && !tab.isUserInteractable()) {
            // The controller is required on this path; if the lazy provider returns null, the
            // non-null assertion throws.
            val controller = tab.mActivityForegroundControllerLazy.get() as ActivityForegroundController?
            val backToTabIntent =
                controller!!.createBringToFrontIntent(
                    tab.mActivity,
                    customTabInfo.id
                )
            if (backToTabIntent != null) {
                // The intent is started from the application context rather than an activity,
                // which on Android needs FLAG_ACTIVITY_NEW_TASK.
                backToTabIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)

                // Marks the intent's origin under an extra key that the receiving side can read.
                backToTabIntent.putExtra("ybma_intent_source", "ChromiumTab")
                tab.mActivity.applicationContext.startActivity(backToTabIntent)
            }
        }
    }

    /**
     * Returns true on every path that doesn't throw, and the finally block resets the new-window
     * flag even if a delegate call throws.
     */
    override fun addNewContents(
        sourceContents: WebContents?,
        webContents: WebContents,
        url: GURL,
        disposition: Int,
        intialPosition: Rect?,
        userGesture: Boolean
    ): Boolean {
        // Raised for the whole group of delegate calls below and cleared only in the finally
        // block.
        tab.mInCreateNewWindow = true
        val delegate = tab.mWebPagePreloadScheduler
        val activeTabGroupId = tab.mActiveTabGroupId
        try {
            // The new tab joins the active tab group when one is set, otherwise the default group.
            var groupId: TabGroupId = DefaultTabGroupId.INSTANCE
            if (activeTabGroupId.isPresent) {
                groupId = (activeTabGroupId.get() as ActiveTabGroupId).value
            }
            val tabArguments = TabArguments.newTab(0)
            var params: WebTabStartupParams? = null
            // Preloaded contents are tried only when the feature flag is on and a preload
            // scheduler exists; a miss returns null and falls through to the supplied contents.
            if (Features.PRERENDER_FOR_HYPERLINK.isEnabled && delegate.isPresent) {
                val uri = Uri.parse(url.spec)
                val loadParams = LoadUriParams(0, uri)
                val result = (delegate.get() as WebPagePreloadScheduler).claimPreloadedContents(loadParams)
                if (result != null) {
                    params = WebTabStartupParams.withPreloadResult(
                        result, loadParams, tabArguments, groupId
                    )
                    // The supplied contents are destroyed once preloaded ones replace them, so
                    // they must not be used after this point.
                    webContents.destroy()
                }
            }
            if (params == null) {
                params = AliceModule.withReadyWebContents(
                    webContents, groupId, tabArguments, tab.mTabComponent
                )
            }
            val urlParams = LoadUrlParams(url.spec, 0)
            // A referrer set by overrideReferrer applies to one new tab only and is cleared after
            // use, so a later popup does not inherit it.
            val referrer: Referrer? = tab.mReferrerForNewTab
            if (referrer != null) {
                urlParams.mReferrer = referrer
                tab.mReferrerForNewTab = null
            }
            // The tab is added before the child-window notification is sent.
            tab.mTabDelegate.onAddNewTab(urlParams, params)
            tab.mTabDelegate.onChildWindowOpened(disposition, userGesture)
        } finally {
            tab.mInCreateNewWindow = false
        }
        return true
    }

    override fun browserControlsManagedByScroll(): Boolean {
        return tab.mBrowserControlsManagedByScroll
    }

    override fun browserControlsSwitchedToBottomMechanics(): Boolean {
        return tab.mBrowserControlsSwitchScrollMechanicsOnBottom
    }

    /**
     * Overlay mode is available exactly when the tab has an overlay mode manager.
     */
    override fun canUseOverlayMode(): Boolean {
        return (tab.mWebContentsOverlayModeManager != null)
    }

    override fun closeContents() {
        tab.mTabDelegate.onTabClosed(false)
    }

    /**
     * Offsets come from the render view's surface area. With no overlay manager both are 0; a
     * surface at left 12, top 40 reports 12 here and 40 for the Y offset.
     */
    override fun getXSurfaceOffset(): Int {
        val manager = tab.mWebContentsOverlayModeManager
        if (manager == null) return 0

        return (manager.delegate as RenderView).surfaceArea.left
    }

    override fun getYSurfaceOffset(): Int {
        val manager = tab.mWebContentsOverlayModeManager
        if (manager == null) return 0

        return (manager.delegate as RenderView).surfaceArea.top
    }

    /**
     * False when no PiP permission helper is present; otherwise it reports whether the helper's
     * activity has overlay-view permission.
     */
    override fun hasPictureInPicturePermissions(): Boolean {
        return if (!tab.mPipPermission.isPresent) {
            false
        } else {
            tab.mPipPermission.get().get().activity.isOverlayViewPermissionGranted()
        }
    }

    /**
     * Any activity other than the main browser activity class counts as a custom tab.
     */
    override fun isCustomTab(): Boolean {
        return tab.mActivity !is YandexBrowserMainActivity
    }

    override fun isDisplayingOverlayUi(): Boolean {
        return tab.mOverlayUiHelper.isDisplayingOverlayUi()
    }

    override fun isFullscreenForTabOrPending(): Boolean {
        return tab.mTabDelegate.isFullscreenForTabOrPending()
    }

    override fun isNightModeEnabled(): Boolean {
        return tab.mDarkTheme.isEnabledForWebContents()
    }

    /**
     * Checks in priority order. An explicit user-agent override wins. A disabled
     * desktop-by-default helper gives false. A page with a visible entry uses the tab's own
     * desktop setting. Only a navigation with no visible entry falls back to the helper's
     * per-source rule.
     */
    override fun isOverridingUserAgent(): Boolean {
        tab.mInCreateNewWindow = true

        try {
            val helper = tab.mDesktopModeByDefaultTabHelper
            if (tab.mUserAgentOverrideManager.userAgentOverrideInfo != null) {
                return true
            } else if (!((helper.mQuery as Lazy<*>).get() as DesktopModeByDefaultHelper).mIsEnabled) {
                return false
            } else if (tab.webContents?.getNavigationController()?.hasVisibleEntry() == true) {
                return tab.getUseDesktopUserAgent()
            } else {
                return ((helper.mQuery as Lazy<*>).get() as DesktopModeByDefaultHelper)
                    .shouldForceDesktopModeForSource(helper.mTarget as String?)
            }
        } finally {
            tab.mInCreateNewWindow = false
        }
    }

    /**
     * Needs three things: the main browser activity, the device's picture-in-picture feature, and
     * the app op allowed for this app's uid and package. If any of them is missing, the result is
     * false.
     */
    override fun isPictureInPictureEnabled(): Boolean {
        val activity = tab.mActivity
        return if (activity !is YandexBrowserMainActivity) {
            false
        } else {
            val appContext = activity.getApplicationContext()
            if (!appContext.getPackageManager()
                    .hasSystemFeature(PackageManager.FEATURE_PICTURE_IN_PICTURE)
            ) {
                false
            } else {
                // The trace scope covers the app-ops lookup and is closed by use even if the
                // lookup throws.
                val scopedEvent = TraceEvent.scoped("PictureInPicture::isEnabled", null)

                scopedEvent.use {
                    val appOpsManager =
                        appContext.getSystemService(Context.APP_OPS_SERVICE) as AppOpsManager
                    val mode = appOpsManager.checkOpNoThrow(
                        "android:picture_in_picture",
                        appContext.getApplicationInfo().uid,
                        appContext.getPackageName()
                    )
                    // Only MODE_ALLOWED counts; ignored, errored or default modes all give false.
                    mode == AppOpsManager.MODE_ALLOWED
                }
            }
        }
    }

    /**
     * Calls super first, then branches on a native query about the current web contents. With no
     * web contents, the stopped branch runs.
     */
    override fun loadingStateChanged(shouldShowLoadingUI: Boolean) {
        super.loadingStateChanged(shouldShowLoadingUI)
        val webContents = tab.webContents
        val isForTabStrip = webContents != null && N.MFl5QpfD(
            webContents
        )
        val state =
            tab.mLoadingProgressState

        if (isForTabStrip) {
            // Progress height is 1 while loading and 0 when stopped.
            state.height = 1
            tab.mTabDelegate.onLoadStarted(tab)

            // Dismiss Java-only infobars that expire on navigation.
            val container = tab.mInfoBarContainerHolder.infoBarContainer as InfoBarContainer?
            if (container != null) {
                // The bars are collected into a separate list before dismissing, so the
                // container's list isn't changed while it is being iterated.
                val expiredInfoBars: MutableList<InfoBar> = ArrayList<InfoBar>()
                for (infoBar in container.mInfoBars) {
                    if (infoBar.mExpireOnNavigation && infoBar.mIsJavaOnlyInfoBar) {
                        expiredInfoBars.add(infoBar)
                    }
                }

                for (infoBar in expiredInfoBars) {
                    infoBar.dismissJavaOnlyInfoBar()
                }
            }
        } else {
            state.height = 0
            tab.mTabDelegate.onLoadStopped(tab)
        }
    }

    override fun navigationStateChanged(flags: Int) {
        super.navigationStateChanged(flags)
        val url = tab.getUrl()
        // Forwards the URL only when it is valid or empty, the lowest bit of flags is set, and the
        // tab still has web contents.
        if ((url.mIsValid || url.mSpec.isEmpty())
            && (flags and 1) != 0 && tab.webContents != null
        ) {
            tab.mTabDelegate.onUpdateUrl(tab.getUrl().spec)
        }
    }

    override fun onUpdateUrl(url: GURL) {
        super.onUpdateUrl(url)
        tab.mTabDelegate.onUpdateUrl(url.spec)
    }

    /**
     * Stores the referrer for the next new tab only. addNewContents reads and clears it, and a
     * second call before then replaces the first.
     */
    override fun overrideReferrer(`val`: String, policy: Int) {
        val referrer =
            Referrer(`val`, policy)
        tab.mReferrerForNewTab = referrer
    }

    /**
     * Shows the permission popup only when a helper exists and overlay permission is missing. The
     * observer registered on the popup receives both the popup and the helper.
     */
    override fun requestPictureInPicturePermissions(forced: Boolean) {
        if (!tab.mPipPermission.isPresent) {
            return
        }
        var helper = tab.mPipPermission.get().get()
        if (!helper.activity.isOverlayViewPermissionGranted()) {
            var popup = helper.popup.get()
            popup.mListeners.addObserver(PipVideoPermissionHelperLambda(popup, helper))
            // Set before show, so the popup has the forced value when it is displayed.
            popup.mForced = forced
            popup.show(false)

        }
    }

    /**
     * Ignored when the tab has no overlay manager.
     */
    override fun setOverlayMode(useOverlayMode: Boolean) {
val overlayDelegate = tab.mWebContentsOverlayModeManager ?: return
(overlayDelegate.delegate as RenderView).setOverlayVideoMode(useOverlayMode)
    }

    /**
     * Asks the tab delegate whether the target URL may open a new tab, with the new-window flag
     * raised during the query.
     */
    override fun shouldCreateWebContents(targetUrl: GURL): Boolean {
        return try {
            tab.mInCreateNewWindow = true
            tab.mTabDelegate.shouldAddNewTab(targetUrl.spec)
        } finally {
            tab.mInCreateNewWindow = false
        }
    }

    override fun shouldDisableViewportMeta(): Boolean {
        tab.mInCreateNewWindow = true
        return try {
            tab.mTabDelegate.shouldDisableViewportMeta()
        } finally {
            tab.mInCreateNewWindow = false
        }
    }

    override fun shouldReuseWindow(targetUrl: String?): Boolean {
        return tab.mTabDelegate.shouldReuseWindow(targetUrl)
    }

    /**
     * While the tab's activity is paused, the pending reload is cancelled instead of warning.
     * Otherwise a modal dialog with resend and cancel buttons is built, and nothing is shown when
     * no ChromeActivity was resolved.
     */
    override fun showRepostFormWarningDialog() {
        if (tab.mActivityPaused) {
            tab.webContents?.navigationController?.cancelPendingReload()
        } else {
            super.showRepostFormWarningDialog()
            val activity: ChromeActivity?
            val mediator =
                StatusBarTabColorTabObserver(this)
            activity = mActivity
            if (activity != null) {
                // The mediator becomes a tab observer and gets the modal dialog manager before the
                // controller that wraps it is created.
                tab.addObserver(mediator)
                mediator.owner = activity.modalDialogManager
                val listener =
                    ContactView.DialogController(
                        mediator,
                        1
                    )
                val res = activity.getResources()
                val builder = PropertyModel.Builder(ModalDialogProperties.ALL_KEYS)
                builder.with(ModalDialogProperties.CONTROLLER, listener)
                builder.with(
                    ModalDialogProperties.TITLE,
                    res,
                    R.string.http_post_warning_title
                )
                val message = res.getString(R.string.http_post_warning)
                builder.with(ModalDialogProperties.MESSAGE_PARAGRAPH_1, message)
                builder.with(
                    ModalDialogProperties.POSITIVE_BUTTON_TEXT,
                    res,
                    R.string.http_post_warning_resend
                )
                builder.with(
                    ModalDialogProperties.NEGATIVE_BUTTON_TEXT,
                    res,
                    R.string.cancel
                )
                // A touch outside the dialog cancels it.
                builder.with(ModalDialogProperties.CANCEL_ON_TOUCH_OUTSIDE, true)
                val model: PropertyModel = builder.build()
                // The mediator keeps the model, and the dialog is shown through the manager the
                // mediator holds.
                mediator.listener = model
                (mediator.owner as ModalDialogManager).showDialog(model, 0, true)
            }
        }
    }
}
