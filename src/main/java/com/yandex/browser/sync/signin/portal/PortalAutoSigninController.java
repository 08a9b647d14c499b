/*
 * Runs automatic sign-in to the web portal for one browser activity. On deferred start,
 * updateAuthentication waits for GDPR consent and then fetches Passport accounts asynchronously.
 * If accounts exist and the current portal TLD is neither already signed nor being signed, it
 * picks an account and starts a PortalAutoSigninUpdater, which requests the Session_id cookie.
 * Otherwise it watches for account changes and may try a smart-lock login. onAutoSignInFinished
 * records the outcome and schedules status tasks on registered popups, while the activity create
 * and destroy callbacks attach and tear down the auth observer, the updater and the cookie
 * helpers.
 */
package com.yandex.browser.sync.signin.portal;

import com.yandex.browser.tabs.TabLoadHandlerRunnable;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.lifecycle.Lifecycle;

import com.galraro.time.TimeKt;
import com.yandex.auth.browser.api.AccountsUpdateSource;
import com.yandex.auth.browser.api.account.AccountUid;
import com.yandex.auth.browser.api.account.PassportAccountInfo;
import com.yandex.auth.browser.api.java.PassportAccountsProviderJava;
import com.yandex.auth.browser.impl.PassportAccountsProviderJavaImpl;
import com.yandex.auth.browser.impl.account.InternalAccountUidFactory;
import com.yandex.auth.browser.utils.PassportAccountsProviderUtils;
import com.yandex.browser.base.idlehandler.ActivityIdleTaskScheduler;
import com.yandex.browser.base.lifecycle.ActivityCreateWithNative;
import com.yandex.browser.base.utils.Observable;
import com.yandex.browser.base.utils.UrlUtils;
import com.yandex.browser.config.ConfigCore;
import com.yandex.browser.config.Features;
import com.yandex.browser.config.PhoneFeature;
import com.yandex.browser.deferredstart.DeferredActivityStart;
import com.yandex.browser.gdpr.GdprObservable;
import com.yandex.browser.net.CookieHelperFactory;
import com.yandex.browser.popup.PopupWindowsTracker$$ExternalSyntheticLambda0;
import com.yandex.browser.portal.auth.impl.CookieResultCallback;
import com.yandex.browser.portal.auth.impl.PortalAccountFacadeImpl$$ExternalSyntheticLambda0;
import com.yandex.browser.portal.auth.impl.PortalUrlsProviderImpl;
import com.yandex.browser.portal.auth.impl.authentication.PortalAuthenticationControllerInternal;
import com.yandex.browser.portal.auth.impl.authentication.PortalAuthenticationControllerInternal$SignRequest;
import com.yandex.browser.root.ActivitiesInit;
import com.yandex.browser.sync.ReportEventBuilder;
import com.yandex.browser.sync.signin.portal.account.PortalAuthReporterImpl;
import com.yandex.browser.sync.signin.promotion.neophonish.FastNeophonishPromoPopup;
import com.yandex.browser.sync.signin.promotion.neophonish.FastNeophonishPromoPopup$StatusIdleTask;
import com.yandex.browser.sync.signin.promotion.neophonish.FastNeophonishPromoPopupSigninObserver;
import com.yandex.browser.utils.DataCleaner$RemoveTask$$ExternalSyntheticLambda1;
import com.yandex.chatlist.UtilsKt;
import com.yandex.clid.ClidIntentReporter;
import com.yandex.ioc.ActivityCallbackDispatcher;
import com.yandex.ioc.ActivityDestroy;
import com.yandex.report.AbstractReporter;
import com.yandex.report.ReportManager;
import com.yandex.yatagan.Lazy;
import com.yandex.yatagan.Optional;

import java.lang.ref.WeakReference;
import java.util.Iterator;
import java.util.List;

import kotlin.jvm.functions.Function0;

import org.chromium.base.ApplicationStatus;
import org.chromium.base.ObserverList;
import org.chromium.chrome.browser.yandex.UserCountryService;
import org.chromium.chrome.browser.yandex.cookie_helper.CookieHelper;
import org.chromium.chrome.browser.yandex.signin.PortalSigninService;

import ru.yandex.searchplugin.gdpr.Search2BroGdprObservable;

public final class PortalAutoSigninController implements DeferredActivityStart, ActivityDestroy, ActivityCreateWithNative, Observable {
    public final PortalAccountFacadeImpl$$ExternalSyntheticLambda0 mCountryChangeObserver;
    /**
     * Created only after a successful sign-in with trigger 0 while no activity is visible; kept in
     * a field so stopAuthentication can destroy it.
     */
    public CookieHelper mFlushStoreCookieHelper;
    public final PortalAuthenticationControllerInternal mPortalWebSignInController;
    public final Lazy mPortalSignInService;
    public final ClidIntentReporter mPortalAutoSigninUpdaterFactory;
    /**
     * 1 while an update is in progress, 2 when it finished without an account uid, 3 when it
     * finished with one.
     */
    public int mAutoSigninState;
    public final PassportAccountsProviderJava mAccountsProvider;
    public final CookieHelperFactory mCookieHelperFactory;
    public final Lifecycle mLifecycle;
    public final Optional mSmartLockAutoSigninController;
    public final GdprObservable mGdprObservable;
    public final Function0 mDismissListener;
    public final ObserverList mSigninObservers;
    /**
     * Non-null only while waiting for accounts to appear after a fetch returned none; at most one
     * is registered at a time.
     */
    public PassportAccountsProviderJava.Observer mAccountsUpdateObserver;
    /**
     * The current updater, if any; stopAuthentication destroys it before each new attempt, so two
     * never run together.
     */
    public PortalAutoSigninUpdater mPortalAutoSigninUpdater;
    public final PortalAuthReporterImpl mPortalAuthReporter;
    public final PortalAutoSigninController$PortalAuthObserver mAuthObserver;
    public final PortalUrlsProviderImpl mPortalUrlsProvider;
    public final InternalAccountUidFactory mAccountUidFactory;

    public PortalAutoSigninController(
        ActivityCallbackDispatcher dispatcher,
        PortalUrlsProviderImpl portalUrlsProvider,
        PassportAccountsProviderJavaImpl accountsProvider,
        InternalAccountUidFactory accountUidFactory,
        PortalAuthenticationControllerInternal portalWebSignInController,
        Lazy portalSignInService,
        CookieHelperFactory cookieHelperFactory,
        ClidIntentReporter portalAutoSigninUpdaterFactory,
        Optional smartLockAutoSigninController,
        Search2BroGdprObservable gdprObservable,
        PortalAuthReporterImpl portalAuthReporter,
        Lifecycle lifecycle) {
        this.mCountryChangeObserver = new PortalAccountFacadeImpl$$ExternalSyntheticLambda0(this, 2);
        this.mSigninObservers = new ObserverList();
        // The same instance must be passed to both addDismissListener and removeDismissListener,
        // so it is built once here rather than per call.
        this.mDismissListener = TimeKt.wrap(new TabLoadHandlerRunnable(this, 1));
        this.mPortalUrlsProvider = portalUrlsProvider;
        this.mAccountsProvider = accountsProvider;
        this.mAccountUidFactory = accountUidFactory;
        this.mPortalWebSignInController = portalWebSignInController;
        this.mPortalSignInService = portalSignInService;
        this.mCookieHelperFactory = cookieHelperFactory;
        this.mPortalAutoSigninUpdaterFactory = portalAutoSigninUpdaterFactory;
        this.mSmartLockAutoSigninController = smartLockAutoSigninController;
        this.mGdprObservable = gdprObservable;
        this.mPortalAuthReporter = portalAuthReporter;
        this.mLifecycle = lifecycle;
        this.mAuthObserver = new PortalAutoSigninController$PortalAuthObserver();
        // Registration makes the dispatcher deliver the destroy, create-with-native and
        // deferred-start callbacks below.
        dispatcher.addListener(this);
    }

    @Override // com.yandex.ioc.ActivityDestroy
    public final void onActivityDestroy() {
        // The observer is removed before being nulled so a later account change cannot re-run
        // updateAuthentication on a destroyed activity.
        if (this.mAccountsUpdateObserver != null) {
            this.mAccountsProvider.removeObserver(this.mAccountsUpdateObserver);
            this.mAccountsUpdateObserver = null;
        }
        UserCountryService.removeObserver(this.mCountryChangeObserver);
        // Destroys the updater and the flush helper so their cookie callbacks cannot reach this
        // controller after destruction.
        stopAuthentication();
        this.mPortalWebSignInController.removeObserver(this.mAuthObserver);
    }

    @Override // com.yandex.browser.base.lifecycle.ActivityCreateWithNative
    public final void onActivityCreateWithNative(Bundle bundle) {
        this.mPortalWebSignInController.addObserver(this.mAuthObserver);
    }

    public final void onAutoSignInFinished(int i, AccountUid accountUid) {
        // A null uid maps to state 2 and any uid to state 3.
        this.mAutoSigninState = accountUid == null ? 2 : 3;
        // Flushing happens only for a successful sign-in (state 3) started with trigger 0, the
        // account-change path, when no activity is visible, so the new cookies are written out of
        // the store; a deferred start passes 1 and never flushes.
        if (this.mAutoSigninState == 3 && i == 0 && !ApplicationStatus.hasVisibleActivities()) {
            this.mFlushStoreCookieHelper = CookieHelperFactory.makeCookieHelper();
            this.mFlushStoreCookieHelper.flushStore(new DataCleaner$RemoveTask$$ExternalSyntheticLambda1(this, 10));
        }
        Iterator iterator = this.mSigninObservers.iterator();
        while (iterator.hasNext()) {
            FastNeophonishPromoPopup popup = ((FastNeophonishPromoPopupSigninObserver) iterator.next()).popup;
            // Schedule a delayed status notification for each popup that has none pending.
            if (popup.notifyStatusTask != null) {
                continue;
            }
            // The task is tracked weakly in the scheduler's list and queued as an expirable idle
            // task with a 1000 ms delay. If the scheduler is already destroyed, nothing is queued,
            // yet the task is still stored, so that popup gets no further task here.
            FastNeophonishPromoPopup$StatusIdleTask task = new FastNeophonishPromoPopup$StatusIdleTask(popup);
            ActivityIdleTaskScheduler scheduler = popup.idleTaskScheduler;
            if (!scheduler.getDestroyed()) {
                scheduler.allTasks.add(new WeakReference(task));
                scheduler.idleTaskScheduler.addExpirableTask(task, 1000L);
            }
            popup.notifyStatusTask = task;
        }
    }

    @Override // com.yandex.browser.deferredstart.DeferredActivityStart
    public final void onDeferredBrowserStart() {
        // Deferred start uses trigger 1; the accounts observer uses 0, which onAutoSignInFinished
        // checks before flushing cookies.
        updateAuthentication(1);
    }

    @Override // com.yandex.browser.base.utils.Observable
    public final void addObserver(Object observer) {
        // Any observer that is not a FastNeophonishPromoPopupSigninObserver fails the cast with a
        // ClassCastException.
        this.mSigninObservers.addObserver((FastNeophonishPromoPopupSigninObserver) observer);
    }

    @Override // com.yandex.browser.base.utils.Observable
    public final void removeObserver(Object observer) {
        this.mSigninObservers.removeObserver((FastNeophonishPromoPopupSigninObserver) observer);
    }

    public final void stopAuthentication() {
        PortalAutoSigninUpdater portalAutoSigninUpdater = this.mPortalAutoSigninUpdater;
        if (portalAutoSigninUpdater != null) {
            ((CookieHelper) portalAutoSigninUpdater.mCookieHelper).destroy();
            // Clearing the updater's observer detaches its result callback from this controller in
            // addition to destroying its cookie helper.
            portalAutoSigninUpdater.mSigninObserver = null;
            this.mPortalAutoSigninUpdater = null;
        }
        CookieHelper cookieHelper = this.mFlushStoreCookieHelper;
        if (cookieHelper != null) {
            cookieHelper.destroy();
            this.mFlushStoreCookieHelper = null;
        }
    }

    public final void updateAuthentication(final int i) {
        // Without consent nothing starts and the state is left unchanged; the dismiss listener
        // lets the flow be retried later.
        if (!this.mGdprObservable.isAccepted()) {
            this.mGdprObservable.addDismissListener(this.mDismissListener);
            return;
        }
        // Once consent is accepted the listener is dropped so it cannot trigger a second run.
        this.mGdprObservable.removeDismissListener(this.mDismissListener);
        // The state is marked in progress and any earlier attempt is stopped before the new
        // asynchronous account fetch begins.
        this.mAutoSigninState = 1;
        stopAuthentication();
        // The callback runs when the fetch completes; if the fetch fails, the result is null and
        // the no-accounts branch runs.
        this.mAccountsProvider.getAccounts(AccountsUpdateSource.PORTAL_AUTO_SIGNIN, this.mLifecycle).whenComplete((result, error) -> {
            List accounts = (List) result;
            if (accounts != null && !accounts.isEmpty()) {
                // Accounts now exist, so the observer that waited for them is no longer needed.
                if (this.mAccountsUpdateObserver != null) {
                    this.mAccountsProvider.removeObserver(this.mAccountsUpdateObserver);
                    this.mAccountsUpdateObserver = null;
                }
                // The country observer is registered only while accounts exist and is removed in
                // the no-accounts branch.
                UserCountryService.addObserver(this.mCountryChangeObserver);
                Lazy lazy = this.mPortalSignInService;
                String tld = this.mPortalUrlsProvider.getTld();
                // A TLD counts as signed only when the auth observer stored true for it; a missing
                // entry counts as not signed.
                Boolean signedTld = (Boolean) this.mAuthObserver.mPortalSignedTlds.get(tld);
                boolean signedInBefore = signedTld != null && signedTld.booleanValue();
                if (!signedInBefore) {
                    // A sign-in for this TLD may already be running.
                    PortalAuthenticationControllerInternal$SignRequest runningRequest = this.mPortalWebSignInController.mRunningSignRequest;
                    // A running request of type 1 or 3 for the same TLD also counts, so no second
                    // sign-in is started for it. For example, with tld "ru" and a running type-1
                    // request whose mPassportTld is "ru", the attempt ends at once.
                    signedInBefore = runningRequest != null
                            && (runningRequest.mType == 3 || runningRequest.mType == 1)
                            && runningRequest.mPassportTld.equals(tld);
                }
                if (signedInBefore) {
                    // Ending with a null uid sets state 2 and still notifies the popups.
                    onAutoSignInFinished(i, null);
                    return;
                }
                BrowserPortalSigninService signinService = (BrowserPortalSigninService) lazy.get();
                String passportHost = UrlUtils.getYandexPassportHostForTld(
                        signinService.mPortalUrlsProvider.passportEnvironmentProvider.getEnvironmentSubdomain(), tld);
                // The portal's default account is used only if it is non-empty, parses to a uid
                // and matches a cached Passport account; otherwise ac stays null.
                String portalDefaultAccount = PortalSigninService.getPortalDefaultAccount(passportHost);
                AccountUid ac = null;
                if (!TextUtils.isEmpty(portalDefaultAccount)) {
                    AccountUid defaultUid = this.mAccountUidFactory.createOrNull(portalDefaultAccount);
                    if (defaultUid != null && PassportAccountsProviderUtils.cachedAccountExists(this.mAccountsProvider, defaultUid)) {
                        ac = defaultUid;
                    }
                }
                if (ac == null) {
                    PassportAccountInfo portalAccountInfo;
                    PhoneFeature phoneFeature = Features.PROFILE_LOGIN_BRO_SERVICE_PACK;
                    // With this config flag on, the first account that passes the filter is
                    // chosen, and the first account is used when none passes. accounts.get(0) is
                    // safe because the list was checked to be non-empty.
                    if (ConfigCore.getParam_gJ3kvFI(phoneFeature, "use_browser_account_for_autologin", false)) {
                        portalAccountInfo = (PassportAccountInfo)
                            accounts.stream().filter(new PopupWindowsTracker$$ExternalSyntheticLambda0(12)).findFirst().orElse((PassportAccountInfo) accounts.get(0));
                    } else {
                        portalAccountInfo = (PassportAccountInfo) accounts.get(0);
                    }
                    ac = portalAccountInfo.getUid();
                }
                // The migration is keyed by the chosen uid's value as a string.
                PortalSigninService.migrateAutoSigninPreferencesIfNeeded(String.valueOf(ac.getValue()));
                // The updater gets the trigger, TLD, chosen uid, sign-in controller, sign-in
                // service, cookie factory and a callback object built from this controller.
                this.mPortalAutoSigninUpdater = new PortalAutoSigninUpdater(i, tld, ac, this.mPortalWebSignInController,
                        (BrowserPortalSigninService) lazy.get(), this.mCookieHelperFactory, new ActivitiesInit(this));
                AbstractReporter reporter = ReportManager.getReporter("main");
                ReportEventBuilder reportEvent = new ReportEventBuilder(reporter, "portal auto login");
                reportEvent.addParameter("state", "started");
                reportEvent.send();
                PortalAutoSigninUpdater updater = this.mPortalAutoSigninUpdater;
                // The updater was just created, so the flag is false here; it is set right after
                // so that starting it again would trip the assertion.
                UtilsKt.assertFalse("PortalAutoSigninUpdater must be started only once", updater.mIsStarted);
                updater.mIsStarted = true;
                // The cookie is read from the https URL of the Yandex host for the updater's TLD,
                // and the result goes to the updater's CookieResultCallback.
                String url = "https://".concat(UrlUtils.getYandexHostForTld((String) updater.mPassportTld));
                ((CookieHelper) updater.mCookieHelper).getCookie(url, "Session_id", new CookieResultCallback(updater, 6));
            } else {
                UserCountryService.removeObserver(this.mCountryChangeObserver);
                // The observer is added only once; each account change re-runs the whole flow with
                // trigger 0.
                if (this.mAccountsUpdateObserver == null) {
                    PassportAccountsProviderJava.Observer observer = new PassportAccountsProviderJava.Observer() {
                        @Override
                        public void onAccountsChanged() {
                            PortalAutoSigninController.this.updateAuthentication(0);
                        }
                    };
                    this.mAccountsUpdateObserver = observer;
                    this.mAccountsProvider.addObserver(observer);
                }
                // The Optional's value holds a Lazy, so the smart-lock controller is created only
                // when present and used.
                Object smartLockValue = this.mSmartLockAutoSigninController.value;
                if (smartLockValue != null) {
                    SmartLockAutoSigninController smartLockAutoSigninController = (SmartLockAutoSigninController) ((Lazy) smartLockValue).get();
                    smartLockAutoSigninController.mPassportApiFacade.tryAutoLoginAsync();
                }
                // With no accounts the attempt ends with a null uid, so the state becomes 2 and
                // the popups are notified.
                onAutoSignInFinished(i, null);
            }
        });
    }
}
