/*
 * Drives an explicit sign-in started from a web page through the account manager screen, using a
 * small serializable state machine. The controller holds the current State in mState, and the
 * login callback built in the constructor and the portal auth hook forward events to it. Each
 * state reacts by building a successor, assigning mState and calling activate. The usual path runs
 * from IdleState to StartAuthState, which starts the login flow, then to AwaitAuthResultState,
 * which waits for per-TLD results, with RetryAuthState restarting the flow from the retry infobar.
 * The state is saved into the instance Bundle and, when the activity is re-created, reattached to
 * this controller and asked to restore itself.
 */
package com.yandex.browser.sync.signin.portal.account;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.camera.view.PendingValue$$ExternalSyntheticOutline0;
import androidx.room.util.DBUtilApp;

import com.yandex.android.common.logger.Log;
import com.yandex.auth.browser.api.PassportUiTheme;
import com.yandex.auth.browser.api.account.AccountListShowMode;
import com.yandex.browser.YandexBrowserMainActivity;
import com.yandex.browser.alicekit.AppInstallReferrerParamProvider;
import com.yandex.browser.base.lifecycle.ActivityCreateWithNative;
import com.yandex.browser.bootstrap.TabDependenciesCreateWithNative;
import com.yandex.browser.passman.infobars.SavePasswordSnackInfoBar;
import com.yandex.browser.portal.auth.api.login.PortalLoginFlowController;
import com.yandex.browser.portal.auth.impl.login.LoginFlowProcess;
import com.yandex.browser.portal.auth.impl.login.PortalAuthLauncher;
import com.yandex.browser.portal.auth.impl.login.PortalLoginFlowControllerImpl;
import com.yandex.browser.session.api.TabArguments;
import com.yandex.browser.sync.signin.portal.BrowserPortalSigninService;
import com.yandex.browser.tabs.ActiveWebContents;
import com.yandex.browser.tabs.ChromiumTab;
import com.yandex.ioc.ActivityCallbackDispatcher;
import com.yandex.ioc.ActivityDestroy;
import com.yandex.ioc.ActivitySaveInstanceStateWithNative;
import com.yandex.passport.sloth.ui.SlothSlab$$ExternalSyntheticLambda7;
import com.yandex.yazeka.R;


import java.io.Serializable;
import java.util.ArrayList;
import java.util.Map;
import java.util.Objects;
import java.util.UUID;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import org.chromium.chrome.browser.infobar.InfoBarContainer;
import org.chromium.content_public.browser.NavigationController;
import org.chromium.content_public.browser.WebContents;

public final class PassportExplicitSigninDialogController implements ActivityDestroy, ActivityCreateWithNative,
        ActivitySaveInstanceStateWithNative, TabDependenciesCreateWithNative {

    /**
     * Resting state: it reacts only to a portal auth request and treats the three login-flow
     * events as impossible here by throwing.
     */
    public static final class IdleState extends State {
        public IdleState(PassportExplicitSigninDialogController passportExplicitSigninDialogController) {
            super(passportExplicitSigninDialogController);
        }

        @Override
        public final void activate() {
        }

        @Override
        public final void onPortalAuthRequested(@NonNull String passportTld, @NonNull WebContents webContents) {
            PassportExplicitSigninDialogController passportExplicitSigninDialogController = this.mParent;
            // Only a request from the web contents currently in front can start a sign-in;
            // requests from any other web contents are dropped and the machine stays idle.
            if (webContents.equals(passportExplicitSigninDialogController.mActiveWebContents.getActiveWebContents())) {
                ChromiumTab fromWebContents = ChromiumTab.fromWebContents(webContents);
                UUID uuid = null;
                // The tab's persistent id is what later states compare against to confirm the user
                // is still on the same tab; if there is no tab or no persisted info, no id is
                // found and the request is ignored.
                TabArguments persistentTabInfo = fromWebContents != null ? fromWebContents.mPersistentTabInfo : null;
                if (persistentTabInfo != null) {
                    uuid = persistentTabInfo.id;
                }
                if (uuid != null) {
                    StartAuthState startAuthState = new StartAuthState(passportExplicitSigninDialogController, webContents, uuid, passportTld);
                    passportExplicitSigninDialogController.mState = startAuthState;
                    startAuthState.activate();
                    return;
                }
            }
        }

        @Override
        public final void onAuthResult(@NonNull Map map) {
            throw new IllegalStateException();
        }

        @Override
        public final void onAmSuccessfullyClosed() {
            throw new IllegalStateException();
        }

        @Override
        public final void onRetryDismissed() {
            throw new IllegalStateException();
        }

        @Override
        public final void restore() {
        }
    }

    /**
     * Entered from the retry infobar's action after an attempt; it keeps only the tab id and TLD,
     * because StartAuthState recomputes the redirect URL and login source from the page.
     */
    public static final class RetryAuthState extends State {
        public final String mPassportTld;
        public final UUID mTabId;

        public RetryAuthState(PassportExplicitSigninDialogController passportExplicitSigninDialogController, UUID uuid, String passportTld) {
            super(passportExplicitSigninDialogController);
            this.mTabId = uuid;
            this.mPassportTld = passportTld;
        }

        @Override
        public final void activate() {
        }

        @Override
        public final void onRetryDismissed() {
            // Restarts the sign-in in the original tab if it is still the active, live one;
            // otherwise it falls back to idle.
            final PassportExplicitSigninDialogController passportExplicitSigninDialogController = this.mParent;
            final UUID uuid = this.mTabId;
            final String passportTld = this.mPassportTld;
            WebContents activeWebContents = passportExplicitSigninDialogController.mActiveWebContents.getActiveWebContents();
            // This is the tab check repeated across the states: the active contents must exist,
            // must not be destroyed, and must belong to a tab whose persistent id equals the
            // stored id; any mismatch clears webContents so that the idle branch is taken.
            WebContents webContents = (activeWebContents == null || activeWebContents.isDestroyed()) ? null : activeWebContents;
            ChromiumTab fromWebContents = webContents != null ? ChromiumTab.fromWebContents(webContents) : null;

            TabArguments persistentTabInfo = fromWebContents != null ? fromWebContents.mPersistentTabInfo : null;
            if (!Objects.equals(persistentTabInfo != null ? persistentTabInfo.id : null, uuid)) {
                webContents = null;
            }
            if (webContents == null) {
                IdleState idleState = new IdleState(passportExplicitSigninDialogController);
                passportExplicitSigninDialogController.mState = idleState;
                idleState.activate();
                return;
            }
            // StartAuthState is built from the tab's current page, so the redirect URL and login
            // source reflect whatever URL the tab shows now, not the URL of the first attempt.
            StartAuthState startAuthState = new StartAuthState(passportExplicitSigninDialogController, webContents, uuid, passportTld);
            passportExplicitSigninDialogController.mState = startAuthState;
            startAuthState.activate();
        }

        @Override
        public final void onPortalAuthRequested(String passportTld, WebContents webContents) {
        }

        @Override
        public final void restore() {
            // After the activity is re-created the retry goes ahead at once, through the same tab
            // check.
            onRetryDismissed();
        }

        @Override
        public final void onAmSuccessfullyClosed() {
            throw new IllegalStateException();
        }

        @Override
        public final void onAuthResult(Map map) {
            throw new IllegalStateException();
        }
    }

    /**
     * Captures what the login flow needs from the requesting page when it is constructed, then
     * hands off to the login flow controller in activate.
     */
    public static final class StartAuthState extends State {
        public final String mLoginSource;
        public final String mPassportTld;
        public final String mRedirectUrl;
        public final UUID mTabId;

        public StartAuthState(PassportExplicitSigninDialogController passportExplicitSigninDialogController, WebContents webContents, UUID uuid, String passportTld) {
            super(passportExplicitSigninDialogController);
            this.mTabId = uuid;
            this.mPassportTld = passportTld;

            // The visible URL is parsed, and the provider derives the redirect URL from that URI
            // and the TLD.
            Uri uri = Uri.parse(webContents.getVisibleUrl().getSpec());
            this.mRedirectUrl = passportExplicitSigninDialogController.mPortalAuthenticationRedirectUrlProvider.getRedirectUrl(uri, passportTld);
            // With no origin query parameter, or an empty one, the login source is the bare base
            // string; with origin=x it is built from the dotted base prefix and x.
            String origin = uri.getQueryParameter("origin");
            if (TextUtils.isEmpty(origin)) {
                this.mLoginSource = "browser_android_login_web_to_am";
                return;
            }
            this.mLoginSource = PendingValue$$ExternalSyntheticOutline0.m("browser_android_login_web_to_am.", origin);
        }

        @Override
        public final void activate() {
            final PassportExplicitSigninDialogController passportExplicitSigninDialogController = this.mParent;
            final UUID uuid = this.mTabId;
            // The tab is checked again because activate also runs from restore, when the active
            // tab may have changed since the request.
            WebContents activeWebContents = passportExplicitSigninDialogController.mActiveWebContents.getActiveWebContents();
            WebContents webContents = (activeWebContents == null || activeWebContents.isDestroyed()) ? null : activeWebContents;
            ChromiumTab fromWebContents = webContents != null ? ChromiumTab.fromWebContents(webContents) : null;
            TabArguments persistentTabInfo = fromWebContents != null ? fromWebContents.mPersistentTabInfo : null;
            if (!Objects.equals(persistentTabInfo != null ? persistentTabInfo.id : null, uuid)) {
                webContents = null;
            }

            if (webContents == null) {
                IdleState idleState = new IdleState(passportExplicitSigninDialogController);
                passportExplicitSigninDialogController.mState = idleState;
                idleState.activate();
                return;
            }
            // The tab is stepped back one history entry when it has one, moving it off the current
            // page before the account manager opens; a tab with no back history stays where it is.
            NavigationController navigationController = webContents.getNavigationController$1();
            if (navigationController != null && navigationController.canGoBack()) {
                navigationController.goBack();
            }
            final PortalLoginFlowControllerImpl portalLoginFlowControllerImpl = (PortalLoginFlowControllerImpl) passportExplicitSigninDialogController.mPortalLoginController;
            portalLoginFlowControllerImpl.getClass();
            final String redirectUrl = this.mRedirectUrl;
            final String passportTld = this.mPassportTld;
            final String loginSource = this.mLoginSource;
            // The controller keeps at most one login process. If one is already running, the new
            // process is stopped and StartAuthState stays current, so a later result map is
            // handled by onAuthResult below.
            LoginFlowProcess createForegroundProcess = portalLoginFlowControllerImpl.createForegroundProcess(redirectUrl, passportExplicitSigninDialogController.mAuthCallback, passportTld, uuid);
            LoginFlowProcess loginFlowProcess = portalLoginFlowControllerImpl.loginProcess;
            if (loginFlowProcess != null) {
                DBUtilApp.assertsAreIgnored();
                createForegroundProcess.stop(2, null);
            } else {
                portalLoginFlowControllerImpl.loginProcess = createForegroundProcess;

                // Opens the account manager full screen with the origin-derived login source and
                // leaves the other options unset, then waits for its result.
                portalLoginFlowControllerImpl.startAmActivity(loginSource, PassportUiTheme.UNSPECIFIED, null, null, null, AccountListShowMode.FULLSCREEN);

                AwaitAuthResultState awaitAuthResultState = new AwaitAuthResultState(passportExplicitSigninDialogController, passportTld, redirectUrl, uuid);
                passportExplicitSigninDialogController.mState = awaitAuthResultState;
                awaitAuthResultState.activate();
            }
        }

        @Override
        public final void onAuthResult(Map map) {
            // Results are keyed by passport TLD. A missing entry or the value 2 returns the
            // machine to idle, and any other value is rejected with an exception.
            Integer result = (Integer) map.get(this.mPassportTld);
            if (result == null) {
                PassportExplicitSigninDialogController passportExplicitSigninDialogController = this.mParent;
                IdleState idleState = new IdleState(passportExplicitSigninDialogController);
                passportExplicitSigninDialogController.mState = idleState;
                idleState.activate();
            } else if (result.intValue() != 2) {
                throw new IllegalStateException();
            } else {
                PassportExplicitSigninDialogController passportExplicitSigninDialogController = this.mParent;
                IdleState idleState = new IdleState(passportExplicitSigninDialogController);
                passportExplicitSigninDialogController.mState = idleState;
                idleState.activate();
            }
        }

        @Override
        public final void onAmSuccessfullyClosed() {
            throw new IllegalStateException();
        }

        @Override
        public final void onPortalAuthRequested(String passportTld, WebContents webContents) {
        }

        @Override
        public final void onRetryDismissed() {
            throw new IllegalStateException();
        }

        /**
         * Running activate again repeats the tab check, the back navigation and the start of the
         * flow after re-creation.
         */
        @Override
        public final void restore() {
            activate();
        }
    }

    /**
     * Waits for the account manager to close and for the per-TLD authorization result, showing a
     * progress dialog in between.
     */
    public static final class AwaitAuthResultState extends State {
        public final String mPassportTld;
        public final String mRedirectUrl;
        public final UUID mTabId;

        public AwaitAuthResultState(PassportExplicitSigninDialogController passportExplicitSigninDialogController, String passportTld, String redirectUrl, UUID uuid) {
            super(passportExplicitSigninDialogController);
            this.mPassportTld = passportTld;
            this.mRedirectUrl = redirectUrl;
            this.mTabId = uuid;
        }

        @Override
        public final void activate() {
        }

        @Override
        public final void onAuthResult(Map map) {
            PassportExplicitSigninDialogController passportExplicitSigninDialogController = this.mParent;
            // Any progress dialog from onAmSuccessfullyClosed is cancelled and cleared first,
            // whatever the result turns out to be.
            Dialog dialog = passportExplicitSigninDialogController.mProgressDialog;
            if (dialog != null) {
                dialog.cancel();
                passportExplicitSigninDialogController.mProgressDialog = null;
            }
            // For TLD t, a map with no t entry goes to idle, t mapped to 0 offers a retry infobar
            // on the original tab, and any other value goes to idle.
            Integer result = (Integer) map.get(this.mPassportTld);
            if (result == null) {
                IdleState idleState = new IdleState(passportExplicitSigninDialogController);
                passportExplicitSigninDialogController.mState = idleState;
                idleState.activate();
                return;
            } else if (result.intValue() == 0) {
                final UUID uuid = this.mTabId;
                WebContents activeWebContents = passportExplicitSigninDialogController.mActiveWebContents.getActiveWebContents();
                WebContents webContents = (activeWebContents == null || activeWebContents.isDestroyed()) ? null : activeWebContents;
                ChromiumTab fromWebContents = webContents != null ? ChromiumTab.fromWebContents(webContents) : null;
                TabArguments persistentTabInfo = fromWebContents != null ? fromWebContents.mPersistentTabInfo : null;
                if (!Objects.equals(persistentTabInfo != null ? persistentTabInfo.id : null, uuid)) {
                    webContents = null;
                }

                // If the user has left the original tab, no infobar is shown and the machine
                // returns to idle.
                if (webContents == null) {
                    IdleState idleState = new IdleState(passportExplicitSigninDialogController);
                    passportExplicitSigninDialogController.mState = idleState;
                    idleState.activate();
                    return;
                }
                // The tab is looked up again so its infobar container can receive the retry snack
                // bar; a missing tab ends in idle.
                ChromiumTab tab = ChromiumTab.fromWebContents(webContents);
                if (tab == null) {
                    IdleState idleState = new IdleState(passportExplicitSigninDialogController);
                    passportExplicitSigninDialogController.mState = idleState;
                    idleState.activate();
                    return;
                }
                Resources resources = passportExplicitSigninDialogController.mActivity.getResources();
                String message = resources.getString(R.string.bro_am_auth_failed_msg);
                String retryText = resources.getString(R.string.bro_am_auth_failed_retry);

                // Offer the user to retry the sign-in from the failed tab.
                ((InfoBarContainer) tab.mInfoBarContainerHolder.infoBarContainer).addInfoBar(new SavePasswordSnackInfoBar(this,
                        new Function0() {
                            @Override
                            public final Object invoke() {
                                // Choosing retry moves to RetryAuthState with this attempt's tab
                                // id and TLD; until then AwaitAuthResultState stays current, so
                                // this state's onRetryDismissed still applies.
                                PassportExplicitSigninDialogController parent = AwaitAuthResultState.this.mParent;
                                RetryAuthState retryAuthState = new RetryAuthState(parent, AwaitAuthResultState.this.mTabId, AwaitAuthResultState.this.mPassportTld);
                                parent.mState = retryAuthState;
                                retryAuthState.activate();
                                return Unit.INSTANCE;
                            }
                        },
                        message,
                        retryText));
                return;
            } else {
                IdleState idleState = new IdleState(passportExplicitSigninDialogController);
                passportExplicitSigninDialogController.mState = idleState;
                idleState.activate();
                return;
            }
        }

        @Override
        public final void onAmSuccessfullyClosed() {
            // Runs when the account manager reports result code 0; the dialog stays up until
            // onAuthResult cancels it.
            final PassportExplicitSigninDialogController passportExplicitSigninDialogController = this.mParent;
            ProgressDialog progressDialog = new ProgressDialog(passportExplicitSigninDialogController.mActivity);
            String message = passportExplicitSigninDialogController.mActivity.getResources().getString(R.string.bro_am_auth_signing_in);
            progressDialog.setMessage(message);
            // The dialog is kept on the controller rather than in the state, so that onAuthResult
            // can find and cancel it.
            passportExplicitSigninDialogController.mProgressDialog = progressDialog;

            progressDialog.show();
        }

        @Override
        public final void onPortalAuthRequested(String passportTld, WebContents webContents) {
        }

        @Override
        public final void onRetryDismissed() {
            // Dismissing the retry offer while this state is current ends the attempt in idle.
            PassportExplicitSigninDialogController passportExplicitSigninDialogController = this.mParent;
            IdleState idleState = new IdleState(passportExplicitSigninDialogController);
            passportExplicitSigninDialogController.mState = idleState;
            idleState.activate();
        }

        @Override
        public final void restore() {
            // Reconnects to the login flow after re-creation without relaunching the account
            // manager, first building a process from the stored redirect URL, TLD and tab id with
            // the shared callback.
            final PassportExplicitSigninDialogController passportExplicitSigninDialogController = this.mParent;
            final PortalLoginFlowController.LoginCallback loginCallback = passportExplicitSigninDialogController.mAuthCallback;
            final PortalLoginFlowControllerImpl portalLoginFlowControllerImpl = (PortalLoginFlowControllerImpl) passportExplicitSigninDialogController.mPortalLoginController;
            portalLoginFlowControllerImpl.getClass();
            final String redirectUrl = this.mRedirectUrl;
            final String passportTld = this.mPassportTld;
            final UUID uuid = this.mTabId;
            LoginFlowProcess createForegroundProcess = portalLoginFlowControllerImpl.createForegroundProcess(redirectUrl, loginCallback, passportTld, uuid);
            LoginFlowProcess loginFlowProcess = portalLoginFlowControllerImpl.loginProcess;
            // When no process is running, the new one is installed and the controller's result
            // handler is added as an observer of the launcher's handlers; the account manager is
            // not started again.
            if (loginFlowProcess == null) {
                portalLoginFlowControllerImpl.loginProcess = createForegroundProcess;
                PortalAuthLauncher portalAuthLauncher = portalLoginFlowControllerImpl.authLauncher;
                SlothSlab$$ExternalSyntheticLambda7 amActivityResultHandler = portalLoginFlowControllerImpl.amActivityResultHandler;
                portalAuthLauncher.handlers.addObserver(amActivityResultHandler);
                return;
            }

            if (Log.isEnabled()) {
                loginFlowProcess.isSimilarTo(createForegroundProcess);
            }
            // Similarity decides whether the saved attempt can continue. If it can, each action
            // recorded in callbackActions is invoked on the callback in list order, which can move
            // the machine to its next state during restore. If it cannot, the attempt is abandoned
            // and the machine drops to idle.
            if (loginFlowProcess.isSimilarTo(createForegroundProcess)) {
                // Reattach to the running login flow and replay its pending callbacks.
                loginFlowProcess.callbacks.add(loginCallback);
                ArrayList callbackActions = loginFlowProcess.callbackActions;
                int size = callbackActions.size();
                int i = 0;
                while (i < size) {
                    Object action = callbackActions.get(i);
                    i++;
                    ((Function1) action).invoke(loginCallback);
                }
            } else {
                IdleState idleState = new IdleState(passportExplicitSigninDialogController);
                passportExplicitSigninDialogController.mState = idleState;
                idleState.activate();
            }
        }
    }

    /**
     * Base of all states. It is Serializable so that the current state can be put in the Bundle.
     * mParent is transient, so it has to be set again before restore runs. activate runs on
     * entering a state, restore runs after re-creation, and the other methods are the events the
     * controller forwards.
     */
    public abstract static class State implements Serializable {
        public transient PassportExplicitSigninDialogController mParent;

        public abstract void activate();

        public abstract void onAmSuccessfullyClosed();

        public abstract void onAuthResult(Map map);

        public abstract void onPortalAuthRequested(String passportTld, WebContents webContents);

        public abstract void onRetryDismissed();

        public abstract void restore();

        public State(PassportExplicitSigninDialogController passportExplicitSigninDialogController) {
            this.mParent = passportExplicitSigninDialogController;
        }
    }

    public final Activity mActivity;
    public final ActiveWebContents mActiveWebContents;
    /**
     * One callback is shared by every login process, so results always reach whichever state is
     * current at the time they arrive.
     */
    public final PortalLoginFlowController.LoginCallback mAuthCallback;
    public final BrowserPortalSigninService mPortalSigninService;
    /**
     * Set when the account manager closes and cleared by the next auth result.
     */
    public ProgressDialog mProgressDialog;
    public final PortalLoginFlowController mPortalLoginController;
    /**
     * Used only to compute the redirect URL in StartAuthState.
     */
    public final AppInstallReferrerParamProvider mPortalAuthenticationRedirectUrlProvider;
    /**
     * The current state, to which every event is routed; only the states themselves and
     * restoration replace it.
     */
    public State mState;

    @Override
    public final void onActivityDestroy() {
        // Removes the observer registration made in the constructor.
        this.mPortalSigninService.mAuthorizingObservers.removeObserver(this);
    }

    @Override
    public final void onSaveInstanceStateWithNative(Bundle bundle) {
        // This key must match the one read in onActivityCreateWithNative. The controller reference
        // inside the state is transient and is not written.
        bundle.putSerializable("PassportExplicitSigninDialogController.state", this.mState);
    }

    @Override
    public final void onTabDependenciesCreateWithNative() {
    }

    /** Makes the state current, then activates it, as every transition of this machine does. */
    public final void setState(State state) {
        this.mState = state;
        state.activate();
    }

    /**
     * Starts idle and builds the login callback. The callback reads mState each time it is called,
     * so state changes never require re-registering it. Account manager result codes other than 0
     * are ignored.
     */
    public PassportExplicitSigninDialogController(YandexBrowserMainActivity yandexBrowserMainActivity, ActivityCallbackDispatcher activityCallbackDispatcher, BrowserPortalSigninService browserPortalSigninService, PortalLoginFlowControllerImpl portalLoginFlowControllerImpl, AppInstallReferrerParamProvider appInstallReferrerParamProvider, ActiveWebContents activeWebContents) {
        super();
        final PassportExplicitSigninDialogController passportExplicitSigninDialogController = this;
        this.mActivity = yandexBrowserMainActivity;
        this.mPortalSigninService = browserPortalSigninService;
        this.mPortalLoginController = portalLoginFlowControllerImpl;
        this.mPortalAuthenticationRedirectUrlProvider = appInstallReferrerParamProvider;
        this.mActiveWebContents = activeWebContents;
        this.mState = new IdleState(passportExplicitSigninDialogController);
        this.mAuthCallback = new PortalLoginFlowController.LoginCallback() {
            @Override
            public final void onAmActivityResult(int resultCode) {
                if (resultCode == 0) {
                    PassportExplicitSigninDialogController.this.mState.onAmSuccessfullyClosed();
                }
            }

            @Override
            public final void onAuthorizationOnTldResult(Map result) {
                PassportExplicitSigninDialogController.this.mState.onAuthResult(result);
            }
        };
        // Subscribes to the sign-in service's authorizing observers, undone in onActivityDestroy,
        // and joins the dispatcher so the activity lifecycle callbacks implemented here are
        // delivered.
        browserPortalSigninService.mAuthorizingObservers.addObserver(passportExplicitSigninDialogController);
        activityCallbackDispatcher.addListener(passportExplicitSigninDialogController);
    }

    @Override
    public final void onActivityCreateWithNative(Bundle bundle) {
        // On a fresh start the bundle is null and the machine keeps the IdleState created in the
        // constructor. On re-creation the saved state replaces it, and mParent is set before
        // restore because that field is transient.
        if (bundle != null) {
            State state = (State) bundle.getSerializable("PassportExplicitSigninDialogController.state");
            if (state != null) {
                this.mState = state;
                state.mParent = this;
                this.mState.restore();
            }
        }
    }
}
