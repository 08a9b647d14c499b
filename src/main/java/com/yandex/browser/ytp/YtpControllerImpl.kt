/*
 * Tracks the active tab and keeps two LiveData streams for the protection UI. mState holds the
 * current tab's page URL, incognito flag and vertical flag, and mDomainsState carries the tracker
 * domains. Construction registers a loading listener and an activity-destroy callback.
 * onActivityDestroy either unregisters that listener or, once it is gone, hands the native bridge
 * handle off and drops it. broadcastValue rebinds mState to the active tab's web contents whenever
 * they change, and showPopup builds a popup over both streams from the latest mState value.
 */
package com.yandex.browser.ytp

import J.N
import android.app.Activity
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.MutableLiveData
import com.yandex.browser.YandexBrowserMainActivity
import com.yandex.browser.base.utils.OneShotInvoker
import com.yandex.browser.config.Config
import com.yandex.browser.config.Features
import com.yandex.browser.loader.BrowserLoadingController
import com.yandex.browser.newfavorites.NavigationWaiter
import com.yandex.browser.passman.`StoreLockController$2` as LoadingStateListener
import com.yandex.yatagan.Lazy
import com.yandex.browser.popup.PopupWindow
import com.yandex.browser.popup.PopupWindowFactory
import com.yandex.browser.profiles.ProfileInfo
import com.yandex.browser.tabs.navigation.activetab.impl.ActiveTabHolder
import com.yandex.browser.ytp.ui.TrackerPopupListener
import com.yandex.browser.ytp.ui.YtpPopups
import com.yandex.browser.ytp.ui.`DomainsListPopup$QueuedClient`
import com.yandex.feedsdk.di.DoubleCheckProvider
import com.yandex.ioc.ActivityCallbackDispatcher
import com.yandex.ioc.ActivityDestroy
import com.yandex.browser.ytp.ui.YtpLiveDataSubscription
import com.yandex.yazeka.R
import org.chromium.chrome.browser.yandex.WebVerticalsUtils
import org.chromium.content_public.browser.WebContents
import com.yandex.browser.ytp.ui.`YtpPopups$DisabledProtectionConfirmationClientWrapper`
import com.yandex.browser.ytp.ui.`YtpPopups$ReportingClientWrapper`
import com.yandex.browser.ytp.`YtpController$State`
import com.yandex.browser.ytp.`YtpController$TrackersState`


/**
 * Dependencies arrive as Lazy or provider wrappers and are resolved with get() only at the point
 * of use.
 */
class YtpControllerImpl(
    activity: YandexBrowserMainActivity,
    activityCallbackDispatcher: ActivityCallbackDispatcher,
    loadingController: BrowserLoadingController,
    urlLoader: Lazy<Any>,
    tabManager: Lazy<Any>,
    activeTab: Lazy<Any>,
    popups: DoubleCheckProvider
) : ActivityDestroy {

    /**
     * Per-tab state published to observers. broadcastValue writes its fields and decides when a
     * send happens.
     */
    @JvmField
    val mState = StateLiveData()
    /**
     * Tracker domains for the current page. Each tab switch replaces this with a freshly
     * constructed TrackersState, and showPopup subscribes the popup to it.
     */
    @JvmField
    val mDomainsState = MutableLiveData<`YtpController$TrackersState`>()

    @JvmField
    val mActivity: Activity
    @JvmField
    val mUrlLoader: Lazy<Any>
    @JvmField
    val mTabManager: Lazy<Any>
    @JvmField
    val mActiveTab: Lazy<Any>
    @JvmField
    val mPopups: DoubleCheckProvider

    /**
     * Set in init and cleared through onActivityDestroy. While it is non-null, destroy only
     * unregisters it.
     */
    @JvmField
    var mNativeWaitingListener: LoadingStateListener? = null
    /**
     * Not assigned in this class. broadcastValue dereferences it with !!, so it must be set before
     * a tab change is broadcast, while showPopup and onActivityDestroy tolerate null.
     */
    @JvmField
    var mYtpControllerBridge: YtpControllerBridge? = null

    init {
        Features.BLOCK_3RD_PARTY_NEVER_VISITED.showYtpUi()
        mActivity = activity
        mUrlLoader = urlLoader
        mTabManager = tabManager
        mActiveTab = activeTab
        mPopups = popups
        // The listener keeps references to this controller and to loadingController, and
        // onActivityDestroy reads both back to unregister it.
        val nativeWaitingListener = LoadingStateListener(9, this, loadingController)
        mNativeWaitingListener = nativeWaitingListener
        loadingController.addLoadingListener(nativeWaitingListener)
        activityCallbackDispatcher.addListener(this)
    }

    /**
     * Example: switching from tab A to tab B detaches the observer from A, stores B's URL and
     * flags, and attaches a new NavigationWaiter. Calling again while B is still active returns at
     * the identity check without doing any work. With no active tab or no web contents,
     * updateState receives 0 and null instead.
     */
    fun broadcastValue() {
        val activeTabValue = (mActiveTab.get() as ActiveTabHolder).value
        val currentWebContents: WebContents? = activeTabValue?.webContents
        val currentState = mState
        if (currentWebContents != null) {
            val tabObserver = currentState.mTabObserver
            if (tabObserver != null) {
                val observedWebContents = tabObserver.mWebContents
                if (observedWebContents != null) {
                    // Already tracking this tab's web contents.
                    if (currentWebContents === observedWebContents) {
                        return
                    }
                    // Detaches the old tab's observer before a new one replaces it in
                    // mTabObserver.
                    tabObserver.observe(null)
                }
            }
            currentState.mPageUrl = currentWebContents.lastCommittedUrl
            currentState.mIsIncognito = currentWebContents.isIncognito
            val wasVertical = currentState.mIsVertical
            Config.isBrowser()
            currentState.mIsVertical = WebVerticalsUtils.isWebVertical(currentWebContents)
            System.identityHashCode(currentWebContents)
            currentState.mTabObserver = NavigationWaiter(currentState, currentWebContents, 24)
            // Only a change in the vertical flag forces an immediate send. For example, false
            // before and true now calls sendValue, while two non-vertical tabs in a row do not.
            if (currentState.mIsVertical != wasVertical) {
                currentState.sendValue()
            }

            // Throws if the bridge has not been set yet.
            N.MVD2trIH(mYtpControllerBridge!!.mNativeYtpControllerBridge, currentWebContents)

            // postValue delivers the new TrackersState to observers on the main thread later, so
            // they may see it after the state updates above.
            val trackersState = `YtpController$TrackersState`()
            mDomainsState.postValue(trackersState)
            return
        }
        currentState.updateState(0, null)
    }

    /**
     * While the loading listener exists, this clears its back-reference, removes it from the
     * loading controller and returns without touching the bridge. Otherwise the bridge handle goes
     * to a native call and the field is nulled, so a repeated destroy skips that call.
     */
    override fun onActivityDestroy() {
        val nativeWaitingListener = mNativeWaitingListener
        if (nativeWaitingListener != null) {
            (nativeWaitingListener.`this$0` as YtpControllerImpl).mNativeWaitingListener = null
            (nativeWaitingListener.`val$callback` as BrowserLoadingController).removeLoadingListener(nativeWaitingListener)
            return
        }
        val ytpControllerBridge = mYtpControllerBridge
        if (ytpControllerBridge != null) {
            N.M4OX6mMK(ytpControllerBridge.mNativeYtpControllerBridge)
            mYtpControllerBridge = null
        }
    }

    /**
     * Builds a popup only when mState already holds a value. Incognito pages get the confirmation
     * wrapper with no URL or reason, and other pages get the reporting wrapper carrying reason,
     * pageUrl and the domains stream.
     */
    fun showPopup(reason: String?) {
        val currentPopups = mPopups.get() as YtpPopups
        val invoker = OneShotInvoker(this, 26, 0.toByte())
        val currentState = mState
        val value = currentState.value as `YtpController$State`?
        val trackersState = mDomainsState
        if (value != null) {
            val wrapper = if (!value.isIncognito) {
                val pageUrl = value.pageUrl
                `YtpPopups$ReportingClientWrapper`(currentPopups, reason, pageUrl, trackersState, invoker)
            } else {
                `YtpPopups$DisabledProtectionConfirmationClientWrapper`(currentPopups, invoker)
            }
            val factory = currentPopups.mWindowFactory.get() as PopupWindowFactory
            val popupActivity = currentPopups.mActivity as AppCompatActivity
            // Two subscriptions tie the domains stream and the state stream to the popup activity.
            // Both are stored on info, which each TrackerPopupListener receives.
            val streamController = YtpLiveDataSubscription(popupActivity, trackersState)
            val module = YtpLiveDataSubscription(popupActivity, currentState)
            val action = `DomainsListPopup$QueuedClient`(wrapper)
            val info = ProfileInfo()
            // info.mLifecycle holds the window, which is cast back to PopupWindow when it is
            // shown.
            val window = factory.create()
            info.mLifecycle = window
            window.mContentLayout = R.layout.bro_ytp_popup
            window.mDimBackground = true
            window.mDimAmount = 0.7f
            window.mOnInflaterListener = TrackerPopupListener(info)
            window.mOnDismissListener = TrackerPopupListener(info)
            window.mReinflateOnHeightChanges = true
            info.mAccountChangeListener = streamController
            info.mObservers = module
            info.mPassportAccountsProvider = action
            (info.mLifecycle as PopupWindow).showAtLocation(80, 0, 0)
        }
        // Runs whether or not a popup was shown. If the domains stream has any active observer and
        // a bridge is present, the bridge handle goes to a native call.
        if (trackersState.hasActiveObservers()) {
            val ytpControllerBridge = mYtpControllerBridge
            if (ytpControllerBridge != null) {
                N.MpNFbfdM(ytpControllerBridge.mNativeYtpControllerBridge)
            }
        }
    }
}
