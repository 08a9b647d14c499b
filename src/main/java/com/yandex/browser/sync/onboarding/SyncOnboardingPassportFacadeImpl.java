/*
 * Picks the account shown during sync onboarding and forwards passport account observers to a
 * delegate. getAccount tries three sources in order: an account the user picked, then the optional
 * prefetcher's result once it has finished, then the portal account. It returns null when none of
 * them gives an account. The prefetch is never waited on, so a call made before it finishes moves
 * on to the portal account.
 */
package com.yandex.browser.sync.onboarding;

import com.yandex.auth.browser.api.account.AccountUid;
import com.yandex.auth.browser.api.account.PassportAccountInfo;
import com.yandex.yatagan.Lazy;
import com.yandex.browser.base.utils.Observable;
import com.yandex.browser.base.utils.ObservableDelegate;
import com.yandex.browser.base.utils.async.PrefetcherFutureTask;
import com.yandex.browser.kotlin.ActivityCoroutineScope;
import com.yandex.browser.kotlin.UiScope;
import com.yandex.browser.lib.sync.onboarding.AccountInfo;
import com.yandex.browser.lib.sync.onboarding.PassportAccountObserver;
import com.yandex.browser.portal.auth.api.PortalAccountInfo;
import com.yandex.browser.portal.auth.impl.PortalAccountFacadeImpl;
import com.yandex.browser.sync.signin.promotion.SigninHelperForActivity;
import com.yandex.yatagan.Optional;

import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import kotlin.collections.CollectionsKt;

public final class SyncOnboardingPassportFacadeImpl implements Observable {
    public final SigninHelperForActivity singinHelper;
    public final Lazy passport;
    public final PortalAccountFacadeImpl portalAccountProvider;
    public final Optional accountFetcher;
    public final ObservableDelegate observableDelegate;
    public final UiScope uiScope;
    /**
     * Whenever it is non-null, it takes precedence over every other source in getAccount.
     */
    public PassportAccountInfo userSelectedAccount;

    public SyncOnboardingPassportFacadeImpl(SigninHelperForActivity signinHelperForActivity, Lazy passportProvider, PortalAccountFacadeImpl portalAccountFacadeImpl, Optional optionalAccountFetcher, ObservableDelegate observableDelegate, ActivityCoroutineScope activityCoroutineScope) {
        singinHelper = signinHelperForActivity;
        passport = passportProvider;
        portalAccountProvider = portalAccountFacadeImpl;
        accountFetcher = optionalAccountFetcher;
        this.observableDelegate = observableDelegate;
        uiScope = activityCoroutineScope;
    }

    public final AccountInfo getAccount() {
        List accounts;
        Object obj;
        PassportAccountInfo passportAccountInfo = userSelectedAccount;
        if (passportAccountInfo != null) {
            return new AccountInfo(passportAccountInfo);
        }
        // When the fetcher is absent, the portal account is the only remaining source.
        if (accountFetcher.isPresent()) {
            SyncOnboardingAccountFetcher syncOnboardingAccountFetcher = (SyncOnboardingAccountFetcher) accountFetcher.get();
            PrefetcherFutureTask prefetcherFutureTask = syncOnboardingAccountFetcher.futureTask;
            List list = null;
            // Only a finished task is read, so the value lookup below does not wait for the
            // prefetch.
            if (prefetcherFutureTask == null || !prefetcherFutureTask.isDone()) {
                passportAccountInfo = null;
            } else {
                PrefetcherFutureTask prefetcherFutureTask2 = syncOnboardingAccountFetcher.futureTask;
                if (prefetcherFutureTask2 != null) {
                    list = (List) prefetcherFutureTask2.getWithMetrics().value;
                }
                if (list != null) {
                    Collection collection = list;
                    // An empty list counts as no result, so first() below is never called on an
                    // empty list.
                    if (collection.isEmpty()) {
                        accounts = null;
                    } else {
                        accounts = list;
                    }
                    if (accounts != null) {
                        // Prefer the browser account, otherwise take the first one.
                        Iterator it = accounts.iterator();
                        // When the loop ends, obj holds the first account marked as a browser
                        // account, or null if no account is marked so.
                        while (true) {
                            if (it.hasNext()) {
                                obj = it.next();
                                if (((PassportAccountInfo) obj).isBrowserAccount()) {
                                    break;
                                }
                            } else {
                                obj = null;
                                break;
                            }
                        }
                        PassportAccountInfo passportAccountInfo2 = (PassportAccountInfo) obj;
                        if (passportAccountInfo2 == null) {
                            // For example, with accounts [A, B] where only B is a browser account,
                            // B is chosen. If neither is one, A is chosen.
                            passportAccountInfo = (PassportAccountInfo) CollectionsKt.first(accounts);
                        } else {
                            passportAccountInfo = passportAccountInfo2;
                        }
                    }
                }
            }
            // The value is null here when the task is unfinished, gave no list or gave an empty
            // list, and control then falls to the portal account.
            if (passportAccountInfo != null) {
                return new AccountInfo(passportAccountInfo);
            }
        }
        PortalAccountInfo accountInfo = portalAccountProvider.getAccountInfo();
        if (accountInfo != null) {
            AccountUid accountUid = accountInfo.getAccountUid();
            String email = accountInfo.getEmail();
            String firstName = accountInfo.getFirstName();
            String lastName = accountInfo.getLastName();
            String displayName = accountInfo.getDisplayName();
            String avatarId = accountInfo.getAvatarId();
            // The passport-test environment maps to the mdst avatar host and any other value maps
            // to mds. The host and the avatar id fill the two placeholders of the format, which
            // always asks for the islands-300 size.
            String avatarHost = accountInfo.getPassportEnv().equals("passport-test") ? "mdst" : "mds";
            return new AccountInfo(accountUid, email, firstName, lastName, displayName, String.format(Locale.US, "https://avatars.%s.yandex.net/get-yapic/%s/islands-300", Arrays.copyOf(new Object[]{avatarHost, avatarId}, 2)), accountInfo.getHasPlus(), accountInfo.isChild());
        }
        // Null means that no source gave an account.
        return null;
    }

    /**
     * Opens the account chooser on the user's tap; the chosen account comes back through
     * onAccountSelected. How the chooser is launched is in no file.
     */
    public final void launch() {
        throw new IllegalStateException("body in no file");
    }

    @Override
    public final void addObserver(Object obj) {
        // Observers are cast to PassportAccountObserver, so an object of any other type fails here
        // with a ClassCastException.
        observableDelegate.addObserver((PassportAccountObserver) obj);
    }

    @Override
    public final void removeObserver(Object obj) {
        observableDelegate.removeObserver((PassportAccountObserver) obj);
    }
}
