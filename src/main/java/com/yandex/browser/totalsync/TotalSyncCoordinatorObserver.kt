/*
 * Turns default portal account changes into updates for many unrelated owners through one observer
 * type. The integer kind fixed at construction selects the branch, and the branch casts target to
 * the type it expects. So a kind paired with the wrong target throws ClassCastException on the
 * first event. Kind 0 drives TotalSyncCoordinator: after an auto sign-in it may skip once,
 * otherwise it refetches accounts. Other kinds push the new account, a login flag or a refresh
 * into their owners. Any kind without its own branch runs the Runnables of a
 * PortalDivBenderAccountStateProvider.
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
import com.yandex.browser.kidsmode.internal.KidsModeFacadeImpl
import com.yandex.browser.lib.alice.account.AliceAccountInfoProviderImpl
import com.yandex.browser.passman.cardman.cardlist.personaldata.cashback.CashbackStatusModel
import com.yandex.browser.portal.auth.api.DefaultPortalAccountObserver
import com.yandex.browser.portal.auth.api.PortalAccountEvent
import com.yandex.browser.portal.auth.api.PortalAccountInfo
import com.yandex.browser.portal.auth.impl.PortalAccountInfoHelper
import com.yandex.browser.portal.auth.impl.PortalDisplayInfoProviderImpl
import com.yandex.browser.reminders.sync.AliceRemindersAuthEventHandler
import com.yandex.browser.reminders.sync.AliceRemindersAuthEventObservable
import com.yandex.browser.sync.ReportEventBuilder
import com.yandex.browser.sync.signin.portal.account.PortalAuthenticationDivUpdatesProvider
import com.yandex.browser.turboapps.TurboAppAvatarCacheRemover
import com.yandex.report.ReportManager
import kotlinx.coroutines.channels.ProducerScope
import org.chromium.base.ObserverList as ChromiumObserverList
import org.chromium.chrome.browser.yandex.signin.PortalSigninService
import ru.yandex.searchplugin.am.SearchAppPortalAccountChangeHandler
import ru.yandex.searchplugin.datasync.DatasyncAccountManagerImpl
import ru.yandex.searchplugin.event.morda.AuthTokenChangedEvent
import ru.yandex.searchplugin.menu.sheet.model.api.BottomSheetAccountApiImpl
import ru.yandex.searchplugin.morda.bender.profile.PortalDivBenderAccountStateProvider
import ru.yandex.searchplugin.settings.config.ConfigSaver
import com.yandex.browser.kidsmode.`KidsModeFacade$Observer`

/** Account observer shared by several owners; [kind] selects the handler applied to [target]. */
class TotalSyncCoordinatorObserver(@JvmField val target: Any, @JvmField val kind: Int) : DefaultPortalAccountObserver {

    override fun onDefaultAccountStateChanged(event: PortalAccountEvent) {
        when (kind) {
            // Only events with a new account are handled, so a logout (new account null) never
            // triggers a total-sync fetch.
            0 -> {
                val coordinator = target as TotalSyncCoordinator
                if (event.newAccount != null) {
                    val skipped: Boolean
                    // The skip flag defaults to true and is set to false on first read. For
                    // example, the first auto sign-in reads true, writes false and is skipped; a
                    // later auto sign-in reads false and fetches. Non-auto sign-ins never skip and
                    // leave the flag untouched.
                    if (PortalSigninService.isLastAutoSignIn()) {
                        skipped = CommonPreferences.getBoolean(TotalSyncCoordinator.TOTAL_SYNC_SHOULD_SKIP_ON_AUTOLOGIN, true)
                        CommonPreferences.setBoolean(TotalSyncCoordinator.TOTAL_SYNC_SHOULD_SKIP_ON_AUTOLOGIN, false)
                    } else {
                        skipped = false
                    }
                    if (!skipped) {
                        // Marks the fetch as caused by an account change rather than by startup,
                        // before fetchAccountsAndTrigger starts it.
                        coordinator.mOnStart = false
                        coordinator.fetchAccountsAndTrigger()
                    } else {
                        val feature: TabletFeature = Features.SYNCHRONIZATION_RETURN
                        if (ConfigCore.getParam(feature, TotalSyncCoordinator.TOTAL_SYNC_LOGGING_KEY, false)) {
                            // The skip is reported with reason "autologin" only when total-sync
                            // logging is enabled.
                            val builder = ReportEventBuilder(ReportManager.getReporter("main"), "total sync skipped")
                            builder.addParameter("reason", "autologin")
                            builder.send()
                        }
                    }
                }
            }
            // On every event, whatever the accounts, the monitor's UI controller is destroyed with
            // a null argument.
            1 -> {
                val monitor = target as AliceWebUiBackgroundLoginMonitor
                monitor.visibilityObservable.isShowing()
                DBUtilApp.assertsAreIgnored()
                monitor.uiController.destroy(null)
            }
            2 -> {
                val impl = target as KidsModeFacadeImpl
                val newAccount = event.newAccount
                // Kids mode is on only for a present child account; a logout or an adult account
                // turns it off.
                val enabled = newAccount != null && newAccount.isChild
                // Observers hear only real switches: a child account replaced by another child
                // account leaves enabled true and notifies nobody.
                val changed = impl.enabled != enabled
                impl.enabled = enabled
                if (changed) {
                    for (observer in impl.observers) {
                        (observer as `KidsModeFacade$Observer`).onKidsModeSwitched()
                    }
                }
            }
            3 -> {
                val impl = target as AliceAccountInfoProviderImpl
                val newAccount = event.newAccount
                // A logout becomes null, and every observer gets the converted value even when the
                // account did not change.
                val info: AccountInfo? = if (newAccount != null) impl.toAliceAccount(newAccount) else null
                for (observer in impl.observers) {
                    @Suppress("UNCHECKED_CAST")
                    (observer as (AccountInfo?) -> Unit).invoke(info)
                }
            }
            4 -> {
                val model = target as CashbackStatusModel
                // Visibility comes from the provider's current login state, not from the event's
                // accounts.
                model._visibilityState.value = model.portalAccountProvider.isLoggedIn()
            }
            5 -> (target as PortalAccountInfoHelper).sendUpdateAccountInfo(event.newAccount)
            6 -> (target as PortalDisplayInfoProviderImpl).updateDisplayInfo(event.oldAccount, event.newAccount)
            7 -> {
                @Suppress("UNCHECKED_CAST")
                val scope = target as ProducerScope<PortalAccountInfo?>
                // trySend never suspends, so this callback is not held up by a slow collector of
                // the flow.
                scope.trySend(event.newAccount)
            }
            // Kind 8 (the manage-accounts selection update, whose state types do not match) is created by no file: cut.
            9 -> {
                val observable = target as AliceRemindersAuthEventObservable
                val aliceEnabledStateHolder = observable.aliceEnabledStateHolder as PayloadRetriever
                val observers = observable.observers as ChromiumObserverList<*>
                // Reminders handlers hear about auth changes only while the Boolean in the lazy
                // value is true.
                if ((aliceEnabledStateHolder.logger as Lazy<*>).value as Boolean) {
                    val oldAccount = event.oldAccount
                    val newAccount = event.newAccount
                    // Old present and new null is a logout for the old uid. Any new account,
                    // including a switch from A to B, reports only userLogin for B, with no
                    // userLogout for A.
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
            // Kind 10 (the portal sign-in helper, over TotalSyncCoordinator lambdas that do not resolve) is created by no file: cut.
            // Kind 11 (the obfuscated yads.bg3 account holder, which no file has) is created by no file: cut.
            12 -> {
                val provider = target as PortalAuthenticationDivUpdatesProvider
                val newAccount = event.newAccount
                // The comparison uses equals, so an event carrying an equal account changes
                // nothing. The callback receives true for logged in and false for logged out.
                if (provider.currentAccount != newAccount) {
                    provider.currentAccount = newAccount
                    val authChangedCallback = provider.authChangedCallback
                    if (authChangedCallback != null) {
                        authChangedCallback.invoke(newAccount != null)
                    }
                }
            }
            13 -> {
                val remover = target as TurboAppAvatarCacheRemover
                val oldAccount = event.oldAccount
                val newAccount = event.newAccount
                // The cache is cleared unless both accounts exist with the same uid and avatarId.
                // So a login, a logout, an account switch or an avatar change clears it, and an
                // event with both accounts null also clears it.
                if (newAccount == null || oldAccount == null || newAccount.uid != oldAccount.uid
                        || newAccount.avatarId != oldAccount.avatarId) {
                    remover.isPending = true
                    remover.clearIfNeeded()
                }
            }
            // Kind 14 (CartCountProvider.fetchCartCount, which no file has) is created by no file: cut.
            // Every event notifies token observers, even when the account is unchanged.
            15 -> (target as SearchAppPortalAccountChangeHandler).authTokenTracker
                    .notifyObservers(AuthTokenChangedEvent("Account changed"))
            // The new account, or null on logout, replaces the datasync account info.
            16 -> (target as DatasyncAccountManagerImpl).setAccountInfo(event.newAccount)
            // The bottom sheet shows the new account, or null after a logout.
            17 -> (target as BottomSheetAccountApiImpl).displayAccount(event.newAccount)
            // ConfigSaver gets only a logged-in flag, derived from whether a new account exists.
            18 -> (target as ConfigSaver).onLoginStatusChanged(event.newAccount != null)
            else -> {
                // Fallback for every kind without its own branch: each Runnable runs on each
                // event, with no account data passed.
                for (observer in (target as PortalDivBenderAccountStateProvider).observableDelegate.observers) {
                    (observer as Runnable).run()
                }
            }
        }
    }
}
