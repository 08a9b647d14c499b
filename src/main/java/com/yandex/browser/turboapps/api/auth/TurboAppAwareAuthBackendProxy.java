/*
 * Puts a gate in front of AuthBackend requests, using the turbo-app scope and the splash screen's
 * visibility to decide what happens to each one. Each of authorize, getCurrentUserId, identify and
 * updateUserInfo wraps its arguments in an action object first. Out of scope, a request with
 * isEnabledOutsideScope false is answered at once with an error. In scope, a request is queued in
 * delayedList while the splash is visible; otherwise it runs at once. The constructor subscribes
 * to the splash controller and reads its current state, and onVisibilityChanged drains the queue
 * in order when the splash hides. close unsubscribes before closing the target.
 */
package com.yandex.browser.turboapps.api.auth;

import com.yandex.browser.tabs.turboapps.TurboAppTabController;
import com.yandex.browser.turboapps.NativeTurboAppHelper;
import com.yandex.browser.turboapps.api.mojom.AuthBackend;
import com.yandex.browser.turboapps.api.mojom.AuthBackend_Internal$AuthBackendIdentifyResponseParamsProxyToResponder;
import com.yandex.browser.turboapps.api.mojom.AuthResult;
import com.yandex.browser.turboapps.wow.WowFacade;
import com.yandex.browser.turboapps.wow.splash.HiddenState;
import com.yandex.browser.turboapps.wow.splash.WowSplash2Controller;
import com.yandex.browser.turboapps.wow.splash.WowSplashState;
import com.yandex.music.view.RealStrategy$$ExternalSyntheticLambda0;

import java.util.ArrayList;

import kotlin.jvm.functions.Function0;

import org.chromium.content_public.browser.WebContents;
import org.chromium.mojo.system.MojoException;

public final class TurboAppAwareAuthBackendProxy implements AuthBackend {
    public final AuthBackendImpl target;
    public final WebContents webContents;
    /**
     * Decides what happens to requests from outside the turbo-app scope: if true they run at once,
     * with no splash gating; if false they get an error reply.
     */
    public final boolean isEnabledOutsideScope;

    /**
     * May be null; then the proxy never subscribes to splash changes, isSplashVisible stays false,
     * and in-scope requests always run at once.
     */
    public final TurboAppTabController tabController;

    // Requests postponed while the splash screen is shown.
    public final ArrayList delayedList;
    /**
     * Only onVisibilityChanged sets this; it is read solely on the in-scope branch of each request
     * method.
     */
    public boolean isSplashVisible;

    public TurboAppAwareAuthBackendProxy(AuthBackendImpl authBackendImpl, WebContents webContents, boolean isEnabledOutsideScope) {
        this.target = authBackendImpl;
        this.webContents = webContents;
        this.isEnabledOutsideScope = isEnabledOutsideScope;
        TurboAppTabController turboAppTabControllerFromWebContents = TurboAppTabController.fromWebContents(webContents);
        this.tabController = turboAppTabControllerFromWebContents;
        this.delayedList = new ArrayList();
        if (turboAppTabControllerFromWebContents != null) {
            WowFacade wowFacade = turboAppTabControllerFromWebContents.mWowFacade;
            if (wowFacade != null) {
                WowSplash2Controller wowSplash2Controller = wowFacade.splashController;
                wowSplash2Controller.observers.addObserver(this);
                WowSplashState wowSplashState = wowSplash2Controller.state;
                // The splash counts as visible only when a state exists and is not a HiddenState,
                // so a null state reads as hidden; this seeds the flag before the first request
                // arrives.
                onVisibilityChanged(!(wowSplashState instanceof HiddenState) && wowSplashState != null);
            }
        }
    }

    @Override
    public final void authorize(
            String clientId,
            String[] scopes,
            AuthBackend_Internal$AuthBackendIdentifyResponseParamsProxyToResponder responder) {
        RealStrategy$$ExternalSyntheticLambda0 action = new RealStrategy$$ExternalSyntheticLambda0(this, clientId, scopes, responder, 7);
        // Scope is checked on every call rather than cached, so the same proxy can treat
        // consecutive requests differently as the page moves in or out of scope.
        if (NativeTurboAppHelper.isInTurboAppScope(this.webContents)) {
            if (this.isSplashVisible) {
                this.delayedList.add(action);
                return;
            }
        } else if (!this.isEnabledOutsideScope) {
            // The action is never run here; the responder gets error code 3 with a null result and
            // the request ends.
            responder.call(AuthErrorHelper.createError(3), (AuthResult) null);
            return;
        }
        action.invoke();
    }

    @Override
    public final void close() {
        // Undoes the constructor's subscription under the same null checks; queued actions in
        // delayedList are neither run nor answered here.
        TurboAppTabController turboAppTabController = this.tabController;
        if (turboAppTabController != null) {
            WowFacade wowFacade = turboAppTabController.mWowFacade;
            if (wowFacade != null) {
                wowFacade.splashController.observers.removeObserver(this);
            }
        }
        this.target.close();
    }

    @Override
    public final void getCurrentUserId(
            String clientId,
            AuthBackend_Internal$AuthBackendIdentifyResponseParamsProxyToResponder responder) {
        TurboAppAwareAuthBackendProxy$Action action = new TurboAppAwareAuthBackendProxy$Action(this, clientId, responder, 25);
        if (NativeTurboAppHelper.isInTurboAppScope(this.webContents)) {
            if (this.isSplashVisible) {
                this.delayedList.add(action);
                return;
            }
        } else if (!this.isEnabledOutsideScope) {
            responder.call(AuthErrorHelper.createError(3), (String) null);
            return;
        }
        action.invoke();
    }

    @Override
    public final void identify(
            String clientId,
            AuthBackend_Internal$AuthBackendIdentifyResponseParamsProxyToResponder responder) {
        TurboAppAwareAuthBackendProxy$Action action = new TurboAppAwareAuthBackendProxy$Action(this, clientId, responder, 24);
        if (NativeTurboAppHelper.isInTurboAppScope(this.webContents)) {
            if (this.isSplashVisible) {
                this.delayedList.add(action);
                return;
            }
        } else if (!this.isEnabledOutsideScope) {
            responder.call(AuthErrorHelper.createError(3), (String) null);
            return;
        }
        action.invoke();
    }

    @Override
    public final void onConnectionError(MojoException mojoException) {
        this.target.onConnectionError(mojoException);
    }

    /**
     * Showing the splash only sets the flag; hiding it runs every queued action in insertion order
     * and then empties the list.
     */
    public final void onVisibilityChanged(boolean isSplashVisible) {
        this.isSplashVisible = isSplashVisible;
        ArrayList arrayList = this.delayedList;
        if (!isSplashVisible) {
            // The size is read once before the loop, so exactly the entries queued before the
            // flush are invoked, and clear runs only after all of them have returned.
            int size = arrayList.size();
            int i = 0;
            while (i < size) {
                Object action = arrayList.get(i);
                i++;
                ((Function0) action).invoke();
            }
            arrayList.clear();
            return;
        }
        arrayList.isEmpty();
    }

    @Override
    public final void updateUserInfo(
            String clientId,
            AuthBackend_Internal$AuthBackendIdentifyResponseParamsProxyToResponder responder) {
        TurboAppAwareAuthBackendProxy$Action action = new TurboAppAwareAuthBackendProxy$Action(this, clientId, responder, 26);
        if (NativeTurboAppHelper.isInTurboAppScope(this.webContents)) {
            if (this.isSplashVisible) {
                this.delayedList.add(action);
                return;
            }
        } else if (!this.isEnabledOutsideScope) {
            responder.call(AuthErrorHelper.createError(3), (String) null);
            return;
        }
        action.invoke();
    }
}
