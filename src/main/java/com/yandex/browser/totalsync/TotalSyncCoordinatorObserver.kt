/*
 * A single default-portal-account observer serves many unrelated owners. The integer kind picks a
 * branch, and that branch casts the untyped target to the owner type it expects, so a kind must
 * always be paired with a target of that type. Each branch reads the event's old and new account
 * and updates the owner's state, notifies the owner's observers, or calls one of its methods. Kind
 * 0 serves TotalSyncCoordinator and calls its fetchAccountsAndTrigger. Any kind outside 0 to 18
 * falls through to the last branch.
 */
package com.yandex.browser.totalsync

import androidx.room.util.DBUtilApp
import com.yandex.alice.reminders.sync.PayloadRetriever
import com.yandex.alicekit.core.auth.AccountInfo
import com.yandex.browser.alice.webui.auth.AliceWebUiBackgroundLoginMonitor
import com.yandex.browser.base.utils.preferences.CommonPreferences
import com.yandex.browser.config.ConfigCore
import com.yandex.browser.config.Features
import com.yandex.browser.config.TabletFeature
import com.yandex.browser.kidsmode.KidsModeFacade
import com.yandex.browser.kidsmode.internal.KidsModeFacadeImpl
import com.yandex.browser.lib.alice.account.AliceAccountInfoProviderImpl
import com.yandex.browser.passman.cardman.cardlist.personaldata.cashback.CashbackStatusModel
import com.yandex.browser.portal.auth.api.DefaultPortalAccountObserver
import com.yandex.browser.portal.auth.api.PortalAccountEvent
import com.yandex.browser.portal.auth.api.PortalAccountInfo
import com.yandex.browser.portal.auth.impl.PortalAccountFacadeImpl
import com.yandex.browser.portal.auth.impl.PortalAccountInfoHelper
import com.yandex.browser.portal.auth.impl.PortalDisplayInfoProviderImpl
import com.yandex.browser.profile.login.impl.internal.manageaccounts.viewmodel.ManageProfileAccountsAvailableAccountsState
import com.yandex.browser.profile.login.impl.internal.manageaccounts.viewmodel.ManageProfileAccountsViewModelImpl
import com.yandex.browser.rating.TabGridViewHolderFactory
import com.yandex.browser.reminders.sync.AliceRemindersAuthEventHandler
import com.yandex.browser.reminders.sync.AliceRemindersAuthEventObservable
import com.yandex.browser.sync.ReportEventBuilder
import com.yandex.browser.sync.signin.portal.PortalAuthSigninHelper
import com.yandex.browser.sync.signin.portal.account.PortalAuthenticationDivUpdatesProvider
import com.yandex.browser.turboapps.TurboAppAvatarCacheRemover
import com.yandex.feed.cart.items.CartItemsCount
import com.yandex.music.MusicLogger
import com.yandex.report.ReportManager
import com.yandex.searchapp.flexntp.market.CartCountProvider
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import org.chromium.base.ObserverList as ChromiumObserverList
import org.chromium.chrome.browser.yandex.signin.PortalSigninService
import ru.yandex.searchplugin.am.SearchAppPortalAccountChangeHandler
import ru.yandex.searchplugin.datasync.DatasyncAccountManagerImpl
import ru.yandex.searchplugin.event.morda.AuthTokenChangedEvent
import ru.yandex.searchplugin.menu.sheet.model.api.BottomSheetAccountApiImpl
import ru.yandex.searchplugin.morda.bender.profile.PortalDivBenderAccountStateProvider
import ru.yandex.searchplugin.settings.config.ConfigSaver
import yads.bg3
import com.yandex.browser.kidsmode.`KidsModeFacade$Observer`
import com.yandex.browser.profile.login.impl.internal.manageaccounts.viewmodel.`ManageProfileAccountsAvailableAccountsState$AvailableAccounts`
import com.yandex.browser.profile.login.impl.internal.manageaccounts.viewmodel.`ManageProfileAccountsAvailableAccountsState$Loading`


/** Account observer shared by several owners; [kind] selects the handler applied to [target]. */
class TotalSyncCoordinatorObserver(@JvmField val target: Any, @JvmField val kind: Int) : DefaultPortalAccountObserver {

    /**
     * Runs exactly one branch per event, chosen by kind; with a mismatched target the cast in that
     * branch throws ClassCastException.
     */
    override fun onDefaultAccountStateChanged(event: PortalAccountEvent) {
        when (kind) {
            // Kind 0 acts only when a new account exists; logouts are ignored.
            0 -> {
                val coordinator = target as TotalSyncCoordinator
                if (event.newAccount != null) {
                    val skipped: Boolean
                    // After an auto sign-in the flag is read with default true and then cleared.
                    // With fresh preferences the first auto sign-in reads true and is skipped, and
                    // the next auto sign-in reads false and fetches. A manual sign-in always
                    // fetches.
                    if (PortalSigninService.isLastAutoSignIn()) {
                        skipped = CommonPreferences.getBoolean(TotalSyncCoordinator.TOTAL_SYNC_SHOULD_SKIP_ON_AUTOLOGIN, true)
                        CommonPreferences.setBoolean(TotalSyncCoordinator.TOTAL_SYNC_SHOULD_SKIP_ON_AUTOLOGIN, false)
                    } else {
                        skipped = false
                    }
                    if (!skipped) {
                        // Clears mOnStart before the refetch, so the coordinator's later steps see
                        // that this fetch came from an account change.
                        coordinator.mOnStart = false
                        coordinator.fetchAccountsAndTrigger()
                    } else {
                        // The skip is reported with reason autologin only when logging is enabled
                        // in config.
                        val feature: TabletFeature = Features.SYNCHRONIZATION_RETURN
                        if (ConfigCore.getParam(feature, TotalSyncCoordinator.TOTAL_SYNC_LOGGING_KEY, false)) {
                            val builder = ReportEventBuilder(ReportManager.getReporter("main"), "total sync skipped")
                            builder.addParameter("reason", "autologin")
                            builder.send()
                        }
                    }
                }
            }
            // Kind 1 ignores the event contents; the isShowing result is discarded and the UI
            // controller is destroyed on every account change.
            1 -> {
                val monitor = target as AliceWebUiBackgroundLoginMonitor
                monitor.visibilityObservable.isShowing()
                DBUtilApp.assertsAreIgnored()
                monitor.uiController.destroy(null)
            }
            // Kind 2 turns kids mode on only for a present child account and notifies observers
            // only on a change. Example: enabled false and a child account arrives, so it becomes
            // true and observers are notified; a second child-account event changes nothing.
            2 -> {
                val impl = target as KidsModeFacadeImpl
                val newAccount = event.newAccount
                val enabled = newAccount != null && newAccount.isChild
                val changed = impl.enabled != enabled
                impl.enabled = enabled
                if (changed) {
                    for (observer in impl.observers) {
                        (observer as `KidsModeFacade$Observer`).onKidsModeSwitched()
                    }
                }
            }
            // Kind 3 converts the new account, or uses null after logout, and invokes every
            // observer on each event, even if the account did not change.
            3 -> {
                val impl = target as AliceAccountInfoProviderImpl
                val newAccount = event.newAccount
                val info: AccountInfo? = if (newAccount != null) impl.toAliceAccount(newAccount) else null
                for (observer in impl.observers) {
                    @Suppress("UNCHECKED_CAST")
                    (observer as (AccountInfo?) -> Unit).invoke(info)
                }
            }
            // Kind 4 ignores the event and takes visibility from the provider's current login
            // state.
            4 -> {
                val model = target as CashbackStatusModel
                model._visibilityState.value = model.portalAccountProvider.isLoggedIn()
            }
            // Kind 5 passes the new account, which is null after logout.
            5 -> (target as PortalAccountInfoHelper).sendUpdateAccountInfo(event.newAccount)
            6 -> (target as PortalDisplayInfoProviderImpl).updateDisplayInfo(event.oldAccount, event.newAccount)
            // Kind 7 forwards the new account without suspending; if the channel is closed or
            // full, trySend returns a failure and the value is dropped.
            7 -> {
                @Suppress("UNCHECKED_CAST")
                val scope = target as ProducerScope<PortalAccountInfo?>
                scope.trySend(event.newAccount)
            }
            // Kind 8 leaves a Loading state as it is. In AvailableAccounts it rebuilds every entry
            // so that only entries whose accountUid equals the new account's are selected; with no
            // new account, an entry stays selected only if its own accountUid is null.
            8 -> {
                val impl = target as ManageProfileAccountsViewModelImpl
                val newAccount = event.newAccount
                impl._availableAccountsState.update { state ->
                    when (state) {
                        is `ManageProfileAccountsAvailableAccountsState$AvailableAccounts` ->
                            `ManageProfileAccountsAvailableAccountsState$AvailableAccounts`(
                                    state.accounts.map { view ->
                                        view.copy(isSelected = view.accountUid == newAccount?.accountUid)
                                    }.toImmutableList())
                        is `ManageProfileAccountsAvailableAccountsState$Loading` -> state
                    }
                }
            }
            // Kind 9 does nothing unless the lazy flag evaluates to true. Logout is sent only for
            // an old account with no new one. Any event with a new account, including a switch
            // from uid 5 to uid 7, sends only userLogin for the new uid.
            9 -> {
                val observable = target as AliceRemindersAuthEventObservable
                val aliceEnabledStateHolder = observable.aliceEnabledStateHolder as PayloadRetriever
                val observers = observable.observers as ChromiumObserverList<*>
                if ((aliceEnabledStateHolder.logger as Lazy<*>).value as Boolean) {
                    val oldAccount = event.oldAccount
                    val newAccount = event.newAccount
                    if (oldAccount != null && newAccount == null) {
                        val uid = oldAccount.uid
                        for (handler in observers) {
                            (handler as AliceRemindersAuthEventHandler).userLogout(uid)
                        }
                    } else if (newAccount != null) {
                        val uid = newAccount.uid
                        for (handler in observers) {
                            (handler as AliceRemindersAuthEventHandler).userLogin(uid)
                        }
                    }
                }
            }
            // Kind 10 always records the received account but completes only once the
            // authorization request has finished. It first unregisters its own observer, so
            // onSuccess is called at most once through this path.
            10 -> {
                val helper = target as PortalAuthSigninHelper
                val newAccount = event.newAccount
                helper.mPortalAccountInfoReceived = newAccount
                if (newAccount != null && helper.mAuthorizationRequestComplete) {
                    val accountObserver = helper.mAccountObserver
                    if (accountObserver != null) {
                        helper.mPortalAccountProvider.removeAccountObserver(accountObserver)
                        helper.mAccountObserver = null
                    }
                    helper.mCallback.onSuccess(newAccount)
                }
            }
            // Kind 11 treats a missing account as uid 0. e becomes true on logout or when the uid
            // changes: old 5 to new 5 leaves e alone, and old 5 to new 7 sets it. Once d and e are
            // both true, the observer held in c is removed from a, c is cleared and call() runs.
            11 -> {
                val bg = target as bg3
                val oldUid = event.oldAccount?.uid ?: 0L
                val newAccount = event.newAccount
                val newUid = newAccount?.uid ?: 0L
                if (newAccount == null || oldUid != newUid) {
                    bg.e = true
                }
                if (bg.d && bg.e) {
                    val observer = bg.c as TotalSyncCoordinatorObserver?
                    if (observer != null) {
                        (bg.a as PortalAccountFacadeImpl).removeAccountObserver(observer)
                        bg.c = null
                    }
                    ((bg.b as MusicLogger).metricaReporter as TabGridViewHolderFactory).call()
                }
            }
            // Kind 12 updates and reports only when the account differs from the stored one; the
            // callback receives true for a login and false for a logout.
            12 -> {
                val provider = target as PortalAuthenticationDivUpdatesProvider
                val newAccount = event.newAccount
                if (provider.currentAccount != newAccount) {
                    provider.currentAccount = newAccount
                    val authChangedCallback = provider.authChangedCallback
                    if (authChangedCallback != null) {
                        authChangedCallback.invoke(newAccount != null)
                    }
                }
            }
            // Kind 13 marks the cache pending and clears it on login, on logout, or when the uid
            // or avatar id differs between the two accounts.
            13 -> {
                val remover = target as TurboAppAvatarCacheRemover
                val oldAccount = event.oldAccount
                val newAccount = event.newAccount
                if (newAccount == null || oldAccount == null || newAccount.uid != oldAccount.uid
                        || newAccount.avatarId != oldAccount.avatarId) {
                    remover.isPending = true
                    remover.clearIfNeeded()
                }
            }
            // Kind 14 compares nullable uids, so an event with the same uid on both sides does
            // nothing. A logout resets the count to 0, and a new uid launches a fetch on the
            // provider's scope.
            14 -> {
                val provider = target as CartCountProvider
                val oldUid: Long? = event.oldAccount?.uid
                val newUid: Long? = event.newAccount?.uid
                if (newUid != oldUid) {
                    if (newUid == null) {
                        provider._cartCount.value = CartItemsCount(0)
                    } else {
                        provider.scope.launch {
                            provider.fetchCartCount()
                        }
                    }
                }
            }
            // Kind 15 notifies token observers on every event, whatever the accounts are.
            15 -> (target as SearchAppPortalAccountChangeHandler).authTokenTracker
                    .notifyObservers(AuthTokenChangedEvent("Account changed"))
            // Kind 16 passes the new account, which is null after logout.
            16 -> (target as DatasyncAccountManagerImpl).setAccountInfo(event.newAccount)
            17 -> (target as BottomSheetAccountApiImpl).displayAccount(event.newAccount)
            // Kind 18 reports only whether any account is now logged in.
            18 -> (target as ConfigSaver).onLoginStatusChanged(event.newAccount != null)
            else -> {
                // Every kind not matched above, including negative values, lands here and runs
                // each Runnable observer of the delegate.
                for (observer in (target as PortalDivBenderAccountStateProvider).observableDelegate.observers) {
                    (observer as Runnable).run()
                }
            }
        }
    }
}
