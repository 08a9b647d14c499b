/*
 * Decides when the total-sync popup trigger runs, based on the deferred popup queue and on account
 * changes. On deferred browser start it creates a TotalSyncHelper, then takes one of two paths. If
 * the popup manager has not selected a popup yet, it only registers a popup-manager listener.
 * Otherwise it fetches accounts, unless a popup was already shown, and subscribes to default
 * portal account changes. A fetch stores the passport accounts, reads the default portal account
 * on the portal provider's coroutine scope, and hands it to the popup trigger through a cancelable
 * callback. Activity destroy cancels that callback, removes both observers and releases the
 * helper's bridge.
 */
package com.yandex.browser.totalsync

import J.N
import android.text.TextUtils
import androidx.lifecycle.Lifecycle
import com.yandex.auth.browser.api.AccountsUpdateSource
import com.yandex.auth.browser.api.java.PassportAccountsProviderJava
import com.yandex.auth.browser.impl.PassportAccountsProviderJavaImpl
import com.yandex.browser.base.utils.preferences.CommonPreferencesWrapperImpl
import com.yandex.browser.config.ConfigCore
import com.yandex.browser.config.Features
import com.yandex.browser.config.TabletFeature
import com.yandex.browser.deferredstart.DeferredActivityStart
import com.yandex.browser.onboarding.trigger.TotalSyncPopupTrigger
import com.yandex.yatagan.Lazy
import com.yandex.browser.popup.DeferredShowPopupManager
import com.yandex.browser.popup.TotalSyncRuntimeConditions
import com.yandex.browser.portal.auth.api.PortalAccountInfo
import com.yandex.browser.portal.auth.api.PortalType
import com.yandex.browser.portal.auth.impl.PortalAccountFacadeImpl
import com.yandex.browser.root.ActivitiesInit
import com.yandex.browser.sync.SyncSignInSilentController
import com.yandex.browser.sync.signin.portal.BrowserPortalSigninService
import com.yandex.browser.utils.AlertDialogBuilder
import com.yandex.ioc.ActivityCallbackDispatcher
import com.yandex.ioc.ActivityDestroy
import com.yandex.pay.NucErrorHandlerImpl
import com.yandex.report.ReportBundle
import com.yandex.report.ReportManager
import com.yandex.yatagan.Optional
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import org.chromium.base.Callback
import org.chromium.base.CallbackController
import org.chromium.chrome.browser.profiles.ProfileManager
import com.yandex.browser.popup.balloon.`BalloonBehaviorController$PopupManagerListener`


/**
 * Two PortalAccountFacadeImpl instances are taken separately: the default-account read in
 * onAccountFetched goes through mPassportAccountOnPortalProvider, while observer registration and
 * removal go through mPortalAccountProvider.
 */
class TotalSyncCoordinator(
        @JvmField val mSyncSignInSilentController: SyncSignInSilentController,
        mPassportAccountsProvider: PassportAccountsProviderJavaImpl,
        @JvmField val mLifecycle: Lifecycle,
        @JvmField val mPassportAccountOnPortalProvider: PortalAccountFacadeImpl,
        @JvmField val mPortalAccountProvider: PortalAccountFacadeImpl,
        @JvmField val mPortalSigninService: BrowserPortalSigninService,
        @JvmField val mDeferredShowPopupManager: Lazy<Any>,
        @JvmField val mPopupControllerDelegate: TotalSyncPopupTrigger,
        @JvmField val mReporter: NucErrorHandlerImpl,
        @JvmField val mCommonPreferencesWrapper: CommonPreferencesWrapperImpl,
        dispatcher: ActivityCallbackDispatcher,
        @JvmField val mSyncRuntimeConditions: TotalSyncRuntimeConditions,
) : DeferredActivityStart, ActivityDestroy {

    /**
     * Re-exposes the constructor argument under its PassportAccountsProviderJava interface type,
     * which is what fetchAccountsAndTrigger calls.
     */
    @JvmField
    val mPassportAccountsProvider: PassportAccountsProviderJava = mPassportAccountsProvider

    /**
     * Callbacks wrapped by makeCancelable stop delivering after destroy(), so an account lookup
     * that finishes after the activity is gone does not reach the popup trigger.
     */
    @JvmField
    val mCallbackController: CallbackController = CallbackController()

    /**
     * Holds the list from the latest passport fetch; it stays empty until the first fetch
     * completes.
     */
    @JvmField
    var mAmAccounts: List<*> = emptyList<Any?>()

    /**
     * True from construction; the kind-0 account observer sets it to false before it starts a
     * fetch caused by an account change.
     */
    @JvmField
    var mOnStart: Boolean = true

    /**
     * Non-null only after onDeferredBrowserStart registered it, which is how onActivityDestroy
     * knows whether to unregister.
     */
    @JvmField
    var mDeferredShowPopupListener: `BalloonBehaviorController$PopupManagerListener`? = null

    /**
     * Null until onDeferredBrowserStart runs, so a destroy before deferred start leaves the bridge
     * alone.
     */
    @JvmField
    var mTotalSyncHelper: TotalSyncHelper? = null

    /**
     * Assigned only in subscribeToShowByTrigger; destroy removes it from the same provider it was
     * added to.
     */
    @JvmField
    var mPortalAccountChangeObserver: TotalSyncCoordinatorObserver? = null

    /**
     * Always empty in this class.
     */
    @JvmField
    val mCorporatePoliciesApiFacade: Optional<*> = Optional.Empty

    init {
        // Registration here is what makes the dispatcher call onDeferredBrowserStart and
        // onActivityDestroy on this instance.
        dispatcher.addListener(this)
    }

    override fun onActivityDestroy() {
        // Cancels first, so a default-account result still in flight is dropped instead of
        // triggering the popup during teardown.
        mCallbackController.destroy()
        if (mPortalAccountChangeObserver != null) {
            mPortalAccountProvider.removeAccountObserver(mPortalAccountChangeObserver!!)
        }
        if (mDeferredShowPopupListener != null) {
            val manager = mDeferredShowPopupManager.get() as DeferredShowPopupManager
            manager.mListeners.removeObserver(mDeferredShowPopupListener)
        }
        if (mTotalSyncHelper != null) {
            val workerHandler = mTotalSyncHelper!!.bridge
            if (workerHandler != null) {
                // The native call runs only while the bridge still holds a nonzero native handle,
                // with the last used regular profile as its argument.
                if (workerHandler.mNativeTotalSyncBridge != 0L) {
                    N.M_j6HpuY(ProfileManager.getLastUsedRegularProfile())
                }
                // Clearing the bridge means a repeated destroy skips the native call.
                mTotalSyncHelper!!.bridge = null
            }
        }
    }

    /**
     * Path A, no popup selected yet: register a listener and return without fetching or
     * subscribing. Path B, a popup was already selected: fetch only if nothing was shown, then
     * subscribe either way.
     */
    override fun onDeferredBrowserStart() {
        // A callback on this coordinator: its role class (a merged name, not the PDF loader) is in no file.
        val loader: Any = this
        val builder = AlertDialogBuilder(this)
        val init = ActivitiesInit(this)
        mTotalSyncHelper = TotalSyncHelper(loader, builder, init)
        if (!(mDeferredShowPopupManager.get() as DeferredShowPopupManager).mIsPopupSelected) {
            mDeferredShowPopupListener = `BalloonBehaviorController$PopupManagerListener`(this, 1)
            val manager = mDeferredShowPopupManager.get() as DeferredShowPopupManager
            manager.mListeners.addObserver(mDeferredShowPopupListener)
            val feature: TabletFeature = Features.SYNCHRONIZATION_RETURN
            // Logging is gated by a feature parameter that defaults to false, so nothing is
            // reported unless the config enables it.
            if (ConfigCore.getParam(feature, TOTAL_SYNC_LOGGING_KEY, false)) {
                val reporter = ReportManager.getReporter("main")
                TextUtils.isEmpty("total sync subscribed to popup queue")
                reporter.logEvent("total sync subscribed to popup queue", null as ReportBundle?)
            }
            return
        }
        // When a popup was already shown, the start-time fetch is skipped, but the subscription
        // below still lets a later default-account change trigger a fetch.
        if (!(mDeferredShowPopupManager.get() as DeferredShowPopupManager).mPopupWasShown) {
            fetchAccountsAndTrigger()
        }
        subscribeToShowByTrigger()
    }

    /**
     * The observer is built with kind 0, which routes default-account events back to this
     * coordinator's fetch logic.
     */
    fun subscribeToShowByTrigger() {
        val observer = TotalSyncCoordinatorObserver(this, 0)
        mPortalAccountChangeObserver = observer
        mPortalAccountProvider.addAccountObserver(observer)
        val feature: TabletFeature = Features.SYNCHRONIZATION_RETURN
        if (ConfigCore.getParam(feature, TOTAL_SYNC_LOGGING_KEY, false)) {
            val reporter = ReportManager.getReporter("main")
            TextUtils.isEmpty("total sync subscribed to default account update")
            reporter.logEvent("total sync subscribed to default account update", null as ReportBundle?)
        }
    }

    /**
     * Only the accounts argument of whenComplete is used; the second (error) argument is ignored.
     */
    fun fetchAccountsAndTrigger() {
        mPassportAccountsProvider.getAccounts(AccountsUpdateSource.TOTAL_SYNC_COORDINATOR, mLifecycle)
                .whenComplete { accounts, _ -> onAccountFetched(accounts) }
    }

    fun onAccountFetched(amAccounts: List<*>) {
        mAmAccounts = amAccounts
        val type = PortalType.DEFAULT
        // The trigger receives the default portal account, or null if getAccount returns none;
        // after mCallbackController.destroy() the result is discarded.
        val callback = mCallbackController.makeCancelable(Callback<PortalAccountInfo?> { account ->
            mPopupControllerDelegate.trigger(account)
        })
        val scope = mPassportAccountOnPortalProvider.coroutineScopeProvider.get() as CoroutineScope
        scope.launch {
            // getAccount is called inside launch, so the read runs on the provider's coroutine
            // scope rather than on the thread that completed the passport fetch.
            callback.onResult(mPassportAccountOnPortalProvider.getAccount(type))
        }
    }

    companion object {
        /**
         * Read and reset by the kind-0 observer; an absent value counts as true.
         */
        internal const val TOTAL_SYNC_SHOULD_SKIP_ON_AUTOLOGIN: String = "total_sync_should_skip_on_autologin"
        /**
         * Feature parameter name that gates every total-sync log event in both classes.
         */
        internal const val TOTAL_SYNC_LOGGING_KEY: String = "total_sync_logging_enabled"
    }
}
