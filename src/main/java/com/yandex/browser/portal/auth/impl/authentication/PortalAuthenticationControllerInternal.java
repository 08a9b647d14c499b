/*
 * Serializes portal sign requests. mRequests is the queue, and mRunningSignRequest is the single
 * request being executed; it stays in the queue until onFinished removes it. addRequest applies
 * the preemption, priority and duplicate rules and starts the queue when idle. runPendingRequest
 * checks queued requests against the current portal account, cancels and removes those that no
 * longer apply, and starts the first that does. Requests reach shared services through this
 * controller's fields, and on success they update the signed-in TLDs of the observers registered
 * here.
 */
package com.yandex.browser.portal.auth.impl.authentication;

import com.yandex.browser.alicekit.AppInstallReferrerParamProvider;
import com.yandex.browser.base.utils.Observable;
import com.yandex.browser.morda.tab_stub.divkit.DivTabStubReporter;
import com.yandex.browser.portal.auth.api.PortalAccountInfo;
import com.yandex.browser.portal.auth.api.authentication.AuthenticationType;
import com.yandex.browser.portal.auth.impl.PortalAccountFacadeImpl;
import com.yandex.browser.portal.auth.impl.PortalUrlsProviderImpl;
import com.yandex.browser.sync.signin.portal.BrowserPortalSigninService;
import com.yandex.browser.sync.signin.portal.PortalAutoSigninController$PortalAuthObserver;

import java.util.Iterator;
import java.util.LinkedList;

import org.chromium.base.ObserverList;

import ru.rustore.sdk.pushclient.credentials.d;

public final class PortalAuthenticationControllerInternal implements Observable {
    /**
     * Null when idle. It is set only by runPendingRequest and cleared by addRequest on preemption
     * or by SignRequest.onFinished.
     */
    public PortalAuthenticationControllerInternal$SignRequest mRunningSignRequest;
    public final LinkedList<PortalAuthenticationControllerInternal$SignRequest> mRequests = new LinkedList<>();
    public final ObserverList<PortalAutoSigninController$PortalAuthObserver> mAuthObservers = new ObserverList<>();
    public final PortalUrlsProviderImpl mPortalUrlsProvider;
    public final d mPortalAuthenticatorFactory;
    public final PortalAccountFacadeImpl mPortalAccountProvider;
    public final BrowserPortalSigninService mPortalAuthService;
    public final AppInstallReferrerParamProvider mPortalAuthenticationRedirectUrlProvider;
    public final DivTabStubReporter mRedirLogReporter;

    public PortalAuthenticationControllerInternal(PortalUrlsProviderImpl portalUrlsProvider, d portalAuthenticatorFactory, PortalAccountFacadeImpl portalAccountProvider, BrowserPortalSigninService portalAuthService, AppInstallReferrerParamProvider portalAuthenticationRedirectUrlProvider, DivTabStubReporter redirLogReporter) {
        this.mPortalUrlsProvider = portalUrlsProvider;
        this.mPortalAuthenticatorFactory = portalAuthenticatorFactory;
        this.mPortalAccountProvider = portalAccountProvider;
        this.mPortalAuthService = portalAuthService;
        this.mPortalAuthenticationRedirectUrlProvider = portalAuthenticationRedirectUrlProvider;
        this.mRedirLogReporter = redirLogReporter;
    }

    @Override
    public final void addObserver(Object obj) {
        // The cast means any other object type throws ClassCastException; removeObserver casts the
        // same way.
        PortalAutoSigninController$PortalAuthObserver portalAuthObserver = (PortalAutoSigninController$PortalAuthObserver) obj;
        this.mAuthObservers.addObserver(portalAuthObserver);
    }

    /**
     * Steps run in a fixed order: preempt the running request, drop conflicting queued ones,
     * reject duplicates, enqueue, then start if idle.
     */
    public final void addRequest(PortalAuthenticationControllerInternal$SignRequest signRequest) {
        AuthenticationType mAuthType = signRequest.mAuthType;
        PortalAuthenticationControllerInternal$SignRequest mRunningSignRequest = this.mRunningSignRequest;
        LinkedList<PortalAuthenticationControllerInternal$SignRequest> linkedList = this.mRequests;
        if (mRunningSignRequest != null && signRequest.shouldCancelRunning(mRunningSignRequest)) {
            // The authenticator is destroyed and nulled before onCancelled, so onCancelled takes
            // its not-started path and only notifies the callback, without re-entering onFinished.
            PortalAuthenticator portalAuthenticator = mRunningSignRequest.mPortalAuthenticator;
            if (portalAuthenticator != null) {
                portalAuthenticator.destroy();
                mRunningSignRequest.mPortalAuthenticator = null;
            }
            linkedList.remove(mRunningSignRequest);
            this.mRunningSignRequest = null;
            mRunningSignRequest.onCancelled();
        }
        // With an empty queue, none of the conflict or duplicate checks run.
        if (!linkedList.isEmpty()) {
            String mPassportTld = signRequest.mPassportTld;
            // A manual request drops the queued automatic ones for the same TLD.
            if (mAuthType == AuthenticationType.MANUAL) {
                Iterator<PortalAuthenticationControllerInternal$SignRequest> iterator = linkedList.iterator();
                while (iterator.hasNext()) {
                    PortalAuthenticationControllerInternal$SignRequest pendingRequest = iterator.next();
                    if (pendingRequest.mAuthType == AuthenticationType.AUTO && pendingRequest.mPassportTld.equals(mPassportTld)) {
                        iterator.remove();
                        // A running AUTO request that matches is removed from the queue but keeps
                        // running; only the ones not running are cancelled.
                        if (pendingRequest != this.mRunningSignRequest) {
                            pendingRequest.onCancelled();
                        }
                    }
                }
            }
            // An automatic request is dropped while a manual one for the same TLD is queued.
            if (mAuthType == AuthenticationType.AUTO) {
                // This loop also sees the running request, so a running MANUAL request for the TLD
                // also blocks new AUTO ones.
                for (PortalAuthenticationControllerInternal$SignRequest pendingRequest : linkedList) {
                    if (pendingRequest.mAuthType == AuthenticationType.MANUAL && pendingRequest.mPassportTld.equals(mPassportTld)) {
                        signRequest.onCancelled();
                        return;
                    }
                }
            }
            // Uses SignRequest.equals; for example, a second AUTO background sign-in for the same
            // uid, TLD and environment is cancelled here.
            if (linkedList.contains(signRequest)) {
                signRequest.onCancelled();
                return;
            }
        }
        // Foreground sign-ins (type 3) go ahead of everything queued; other types wait in arrival
        // order.
        if (signRequest.mType == 3) {
            linkedList.addFirst(signRequest);
        } else {
            linkedList.addLast(signRequest);
        }
        // If a request is already running, the new one waits until onFinished calls
        // runPendingRequest.
        if (this.mRunningSignRequest == null) {
            runPendingRequest();
        }
    }

    public final String passportTldOrDefault(String str) {
        // Null falls back to the URL provider's TLD; any other value is returned unchanged.
        if (str == null) {
            return this.mPortalUrlsProvider.getTld();
        }
        return str;
    }

    @Override
    public final void removeObserver(Object obj) {
        PortalAutoSigninController$PortalAuthObserver portalAuthObserver = (PortalAutoSigninController$PortalAuthObserver) obj;
        this.mAuthObservers.removeObserver(portalAuthObserver);
    }

    /**
     * Account info is read once for the whole scan. Example: the queue holds a foreground sign-out
     * for uid 7 on ru, then a background sign-in for uid 7 on ru, and there is no account. The
     * sign-out fails shouldBeRunFor and is cancelled and removed, and the sign-in starts and stays
     * in the queue. If nothing qualifies, the queue ends up empty.
     */
    public final void runPendingRequest() {
        Iterator<PortalAuthenticationControllerInternal$SignRequest> iterator = this.mRequests.iterator();
        PortalAccountInfo accountInfo = this.mPortalAccountProvider.getAccountInfo();
        while (iterator.hasNext()) {
            PortalAuthenticationControllerInternal$SignRequest next = iterator.next();
            if (next.shouldBeRunFor(accountInfo)) {
                this.mRunningSignRequest = next;
                next.start();
                return;
            }
            // Skipped requests have not started, so onCancelled only posts to their callback.
            next.onCancelled();
            iterator.remove();
        }
    }
}
