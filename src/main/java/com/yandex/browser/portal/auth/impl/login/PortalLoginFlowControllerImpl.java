/*
 * Runs at most one portal login process at a time. startLogin builds a LoginFlowProcess from a tld
 * list and a background authorizer, rejects it if a process is already stored, and otherwise
 * either authorizes directly, finishes with the current account or launches the passport activity
 * through PortalAuthLauncher. createForegroundProcess builds a process with a foreground
 * authorizer tied to a redirect URL and tab, but it does not store that process. The stored
 * process is written to the saved instance state and rebuilt in onActivityCreate. Each process is
 * given a finish callback naming onLoginProcessFinished, which clears the stored process and
 * notifies this controller's listeners and the Alice web UI login monitors held by the singleton
 * controller.
 */
package com.yandex.browser.portal.auth.impl.login;

import android.content.Intent;
import android.os.Bundle;

import androidx.room.util.DBUtilApp;

import com.galraro.mvi.Store$wireWith$3;
import com.yandex.alice.io.sdk.IOSdkClientConnection;
import com.yandex.auth.browser.api.PassportUiTheme;
import com.yandex.auth.browser.api.account.AccountListShowMode;
import com.yandex.auth.browser.api.account.AccountUid;
import com.yandex.auth.browser.api.result.LazyPassportResultLauncherRegistry;
import com.yandex.auth.browser.api.result.LazyPassportResultRegistrar;
import com.yandex.auth.browser.api.result.LoginProperties;
import com.yandex.browser.Yatagan$YazekaAppMainApplicationComponent$YazekaBrowserMainActivityComponentImpl$LibBroAliceWebUiComponentImpl;
import com.yandex.browser.alice.webui.AliceWebUiController;
import com.yandex.browser.alice.webui.auth.AliceWebUiForegroundLoginMonitor;
import com.yandex.browser.alice.webui.auth.AliceWebUiForegroundLoginMonitor$loginListener$1;
import com.yandex.browser.alice.webui.webview.AliceWebViewController;
import com.yandex.browser.base.lifecycle.ActivityCreate;
import com.yandex.browser.config.di.CompositeConditions;
import com.yandex.browser.div.DivErrorsReporterImpl;
import com.yandex.browser.loader.BrowserLoadingController;
import com.yandex.browser.newfavorites.WebViewActivityDestroy;
import com.yandex.browser.portal.auth.api.PortalAccountInfo;
import com.yandex.browser.portal.auth.api.login.PortalLoginFlowController;

import com.yandex.browser.portal.auth.impl.PortalAccountFacadeImpl;
import com.yandex.browser.portal.auth.impl.PortalUrlsProviderImpl;
import com.yandex.browser.push.inapp.data.InAppPushData$$ExternalSyntheticLambda0;
import com.yandex.browser.session.tab.TabDataCollector$$ExternalSyntheticLambda1;
import com.yandex.ioc.ActivityCallbackDispatcher;
import com.yandex.ioc.ActivitySaveInstanceState;
import com.yandex.passport.sloth.ui.SlothSlab$$ExternalSyntheticLambda7;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.UUID;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.collections.CollectionsKt;

import org.chromium.base.ObserverList;
import kotlin.LazyThreadSafetyMode;

/**
 * Login flow implementation with AM. Only one login process runs at a time: a new login request is cancelled
 * while another login process is in progress.
 */
public final class PortalLoginFlowControllerImpl implements PortalLoginFlowController, ActivityCreate {
    public final com.yandex.yatagan.Lazy singletonController;
    public final com.yandex.yatagan.Lazy portalAccountProvider;
    public final PortalUrlsProviderImpl portalUrlsProvider;
    public final PortalAuthLauncher authLauncher;
    public final DivErrorsReporterImpl authorizerFactory;
    /**
     * One shared instance is added to the launcher's handlers by startAmActivity and by
     * onActivityCreate after a restore.
     */
    public final SlothSlab$$ExternalSyntheticLambda7 amActivityResultHandler = new SlothSlab$$ExternalSyntheticLambda7(
            this,
            9
    );
    /**
     * Each listener receives the process result code from _access$onLoginProcessFinished.
     */
    public final ObserverList loginListeners = new ObserverList();
    public final IOSdkClientConnection afterNativeExecutor;
    /**
     * Computed on the first getValue in buildTlds and reused afterwards; LazyThreadSafetyMode.NONE
     * does no locking on that first access.
     */
    public final Lazy shouldForceLoginToRu = LazyKt.lazy(LazyThreadSafetyMode.NONE, new InAppPushData$$ExternalSyntheticLambda0(14));

    /**
     * The in-progress process; while it is non-null, startLogin rejects new requests. It is set by
     * startLogin and onActivityCreate and cleared in _access$onLoginProcessFinished.
     */
    public LoginFlowProcess loginProcess;

    public PortalLoginFlowControllerImpl(
            com.yandex.yatagan.Lazy singletonController,
            com.yandex.yatagan.Lazy portalAccountProvider,
            PortalUrlsProviderImpl portalUrlsProvider,
            PortalAuthLauncher authLauncher,
            DivErrorsReporterImpl authorizerFactory,
            BrowserLoadingController nativeController,
            ActivityCallbackDispatcher callbackDispatcher) {
        this.singletonController = singletonController;
        this.portalAccountProvider = portalAccountProvider;
        this.portalUrlsProvider = portalUrlsProvider;
        this.authLauncher = authLauncher;
        this.authorizerFactory = authorizerFactory;
        afterNativeExecutor = new IOSdkClientConnection(nativeController);

        callbackDispatcher.addListener(new WebViewActivityDestroy(this, 14));

        // Persists the tld list and the base tld, then lets the authorizer write its own fields.
        // onActivityCreate also reads the type, redirect URL, tab id and update-authorization
        // keys, which this method does not write, so restoring them depends on saveToBundle. The
        // login callback is not saved.
        callbackDispatcher.addListener(
                (ActivitySaveInstanceState) outState -> {
                    LoginFlowProcess process = loginProcess;
                    if (process == null) {
                        return;
                    }
                    // The saved list comes from the key set of authTldResults, not from the tld
                    // list the process was built with.
                    ArrayList<String> tlds = new ArrayList<String>(process.authTldResults.keySet());
                    outState.putStringArrayList("portal_login_flow_passport_tlds", tlds);
                    outState.putString("portal_login_flow_base_tld", process.baseTld);
                    process.authorize.saveToBundle(outState);
                }
        );
    }

    /**
     * Instance entry point named by the finish callbacks; it delegates to the static method.
     */
    public final void onLoginProcessFinished(LoginFlowProcess process, int result) {
        _access$onLoginProcessFinished(this, process, result);
    }

    /**
     * Clears the finished login process and notifies the login listeners and the foreground login monitors.
     */
    public static final void _access$onLoginProcessFinished(PortalLoginFlowControllerImpl flowController,
            LoginFlowProcess process, int result) {
        LoginFlowProcess loginProcess = flowController.loginProcess;
        // The equals check makes a finish from any process other than the stored one do nothing,
        // for example a process that startLogin rejected and never stored.
        if (loginProcess != null && loginProcess.equals(process)) {
            // Cleared before the listeners run, so a listener can start a new login from
            // onLoginResult without being rejected.
            flowController.loginProcess = null;
            Iterator listeners = flowController.loginListeners.iterator();
            while (listeners.hasNext()) {
                ((PortalLoginFlowController.LoginListener) listeners.next()).onLoginResult(result);
            }
            Iterator singletonListeners = ((PortalLoginFlowSingletonControllerImpl) flowController.singletonController
                    .get()).loginListeners.iterator();
            while (singletonListeners.hasNext()) {
                AliceWebUiForegroundLoginMonitor monitor =
                        ((AliceWebUiForegroundLoginMonitor$loginListener$1) singletonListeners.next()).this$0;
                monitor.visibilityObservable.isShowing();
                DBUtilApp.assertsAreIgnored();
                // Result 3 is the code startLogin passes to stop when it finishes with the current
                // account. The web UI then reloads its main URL with cleared history if it is
                // showing, or is destroyed if not; if no component exists, nothing happens.
                if (result == 3) {
                    AliceWebUiController uiController = monitor.uiController;
                    Yatagan$YazekaAppMainApplicationComponent$YazekaBrowserMainActivityComponentImpl$LibBroAliceWebUiComponentImpl component = uiController.component;
                    if (component != null) {
                        if (uiController.visibilityObservable.isShowing()) {
                            AliceWebViewController webViewController = component.cacheAliceWebViewController();
                            webViewController.onPageLoading();
                            webViewController.webViewPageApi.tryClearHistory();
                            webViewController.loadUrl(webViewController.client.getMainUrl());
                        } else {
                            uiController.destroy(null);
                        }
                    }
                }
                // Monitors move to state 1 here and to state 2 in startAmActivity; observers are
                // notified only when the state changes.
                if (monitor.state != 1) {
                    monitor.state = 1;
                    monitor.notifyObservers();
                }
            }
        }
    }

    /**
     * Returns the list of tlds for the login process. Always puts baseTld first, then callTld if any, and adds "ru"
     * when login to the ru tld is forced.
     */
    public final List<String> buildTlds(String baseTld, String callTld) {
        List<String> tlds = CollectionsKt.createListBuilder();
        tlds.add(baseTld);
        if (callTld != null) {
            tlds.add(callTld);
        }
        // With baseTld "com", callTld "com.tr" and the flag set, the result is [com, com.tr, ru];
        // with baseTld "ru" it stays [ru]. Duplicates between baseTld and callTld are kept, so
        // base "ru" and call "ru" give [ru, ru].
        if ((Boolean) shouldForceLoginToRu.getValue() && !tlds.contains("ru")) {
            tlds.add("ru");
        }

        // CollectionsKt.build returns a read-only list.
        return CollectionsKt.build(tlds);
    }

    /**
     * The caller must store the returned process and register the result handler; this method does
     * neither.
     */
    public final LoginFlowProcess createForegroundProcess(
            String redirectUrl,
            PortalLoginFlowController.LoginCallback callback,
            String baseTld, UUID tabId) {
        String currentTld = portalUrlsProvider.getTld();
        // The baseTld argument affects only the tld list. For example, baseTld "kz" with current
        // tld "ru" gives tlds [kz], plus ru when forced, while the process's base tld is "ru".
        List<String> tlds = buildTlds(baseTld != null ? baseTld : currentTld, null);
        String finalBaseTld = portalUrlsProvider.getTld();
        DBUtilApp.assertsAreIgnored();
        LoginFlowAuthorizer authorizer = new LoginFlowAuthorizerFactory.ForegroundAuthorizer(authorizerFactory,
                redirectUrl, tabId);

        return new LoginFlowProcess(tlds, finalBaseTld, authorizer, callback,
                new Store$wireWith$3(2,
                        this, PortalLoginFlowControllerImpl.class,
                        "onLoginProcessFinished",
                        "onLoginProcessFinished(Lcom/yandex/browser/portal/auth/"
                                + "impl/login/LoginFlowProcess;I)V",
                        0, 21));
    }

    @Override
    public final void onActivityCreate(Intent intent, Bundle bundle) {
        // Restores only when no process is stored and a saved bundle exists. A missing tld list, a
        // missing base tld or an unknown type leaves nothing restored.
        if (this.loginProcess == null && bundle != null) {
            Store$wireWith$3 kFunction3 = new Store$wireWith$3(2,
                    PortalLoginFlowControllerImpl.this,
                    PortalLoginFlowControllerImpl.class,
                    "onLoginProcessFinished",
                    "onLoginProcessFinished(Lcom/yandex/browser/portal/auth/impl/login/LoginFlowProcess;I)V",
                    0,
                    22);
            ArrayList<String> passportTldsList = bundle.getStringArrayList("portal_login_flow_passport_tlds");
            if (passportTldsList != null) {
                String baseTld = bundle.getString("portal_login_flow_base_tld");
                if (baseTld != null) {
                    LoginFlowAuthorizer authorizer;
                    // Type 1 rebuilds a foreground authorizer and needs both a redirect URL and a
                    // tab id. Type 0 rebuilds a background authorizer, with update-authorization
                    // defaulting to false.
                    switch (bundle.getInt("portal_login_flow_type")) {
                        case 1:
                            String redirectUrl = bundle.getString("portal_login_flow_redirect_url");
                            String uuid = bundle.getString("portal_login_flow_tab_id");
                            // UUID.fromString throws IllegalArgumentException if the saved string
                            // is malformed.
                            UUID tabId = uuid != null ? UUID.fromString(uuid) : null;
                            if (redirectUrl == null || tabId == null) {
                                authorizer = null;
                                break;
                            }
                            authorizer = new LoginFlowAuthorizerFactory.ForegroundAuthorizer(authorizerFactory,
                                    redirectUrl, tabId);
                            break;
                        case 0:
                            boolean alwaysAuthorizeWeb = bundle.getBoolean(
                                    "portal_login_flow_update_authorization", false);
                            authorizer = new LoginFlowAuthorizerFactory.BackgroundAuthorizer(authorizerFactory,
                                    alwaysAuthorizeWeb);
                            break;
                        default:
                            authorizer = null;
                            break;
                    }
                    if (authorizer != null) {
                        // The restored process gets a null login callback, so the caller that
                        // started the flow before recreation is not called back.
                        loginProcess = new LoginFlowProcess(passportTldsList, baseTld, authorizer, null, kFunction3);
                    }
                }
            }
            if (loginProcess != null) {
                // Re-adds the result handler, just as startAmActivity does before launching, so
                // the restored process is wired to the passport result.
                authLauncher.handlers.addObserver(amActivityResultHandler);
            }
        }
    }

    public final void startAmActivity(String loginSource, PassportUiTheme theme, AccountUid uid,
                                      final String loginHint, String phone, AccountListShowMode showMode) {
        PortalAuthLauncher authenticator = authLauncher;
        ObserverList handlers = authenticator.handlers;
        LazyPassportResultRegistrar amResultLauncher = authenticator.passportResultRegistrar;
        LazyPassportResultLauncherRegistry passportResultLauncherFactory = authenticator.launchersProvider;
        // The handler is registered before launch so that it is in place when the result comes
        // back.
        handlers.addObserver(amActivityResultHandler);

        // When a phone is given, the uid, loginHint, theme and showMode arguments are ignored and
        // FULLSCREEN is forced. Otherwise the phone slot is null and the caller's values are used.
        if (phone != null) {
            AccountListShowMode fullscreenShowMode = AccountListShowMode.FULLSCREEN;
            passportResultLauncherFactory.get(amResultLauncher).launch(
                            new LoginProperties(loginSource, null, phone, null, null,
                                    false,
                                    false,
                                    false,
                                    !CompositeConditions.isProfileLoginEnabled(),
                                    fullscreenShowMode,
                                    null,
                                    1274,
                                    null));
        } else {
            passportResultLauncherFactory.get(amResultLauncher).launch(
                            new LoginProperties(loginSource, uid, null, loginHint, theme,
                                    false,
                                    false,
                                    false,
                                    !CompositeConditions.isProfileLoginEnabled(),
                                    showMode,
                                    null,
                                    1252,
                                    null));
        }

        LoginFlowProcess process = loginProcess;
        if (process != null) {
            // After launching, the stored process's callbacks are run with a fixed action, then
            // every Alice web UI monitor is moved to state 2.
            process.doForCallbacks(new TabDataCollector$$ExternalSyntheticLambda1(19));
        }

        Iterator listeners = ((PortalLoginFlowSingletonControllerImpl) singletonController.get()).loginListeners
                .iterator();
        while (listeners.hasNext()) {
            AliceWebUiForegroundLoginMonitor monitor =
                    ((AliceWebUiForegroundLoginMonitor$loginListener$1) listeners.next()).this$0;
            monitor.visibilityObservable.isShowing();
            DBUtilApp.assertsAreIgnored();
            if (monitor.state != 2) {
                monitor.state = 2;
                monitor.notifyObservers();
            }
        }
    }

    public final boolean startLogin(PortalLoginFlowController.LoginParams loginParams) {
        String requestedTld = loginParams.getTld();
        String baseTld = portalUrlsProvider.getTld();
        // The UI is shown whenever a specific tld is requested, even if alwaysShowUi is false.
        boolean shouldShowUi = loginParams.getAlwaysShowUi() || requestedTld != null;

        List<String> tlds = buildTlds(baseTld, requestedTld);

        // The process is built before the busy check, so a rejected request still gets its own
        // process, which is stopped with code 2 and no uid.
        LoginFlowProcess process = new LoginFlowProcess(
                tlds,
                baseTld,
                new LoginFlowAuthorizerFactory.BackgroundAuthorizer(authorizerFactory,
                        loginParams.getAlwaysAuthorizeWeb()),
                loginParams.getLoginCallback(),
                new Store$wireWith$3(2, this,
                        PortalLoginFlowControllerImpl.class, "onLoginProcessFinished",
                        "onLoginProcessFinished(Lcom/yandex/browser/portal/auth/impl/login/LoginFlowProcess;I)V",
                        0, 23)
        );

        if (loginProcess != null) {
            DBUtilApp.assertsAreIgnored();
            process.stop(2, null);
            // Returns false only on rejection; true means the process was stored, even if it then
            // finishes at once.
            return false;
        } else {
            loginProcess = process;
        }

        // Falls back to the current account when no uid is requested.
        PortalAccountInfo info = ((PortalAccountFacadeImpl) portalAccountProvider.get()).getAccountInfo();
        // The fallback uid is used only for the direct authorize branch; the passport activity
        // always receives loginParams.getUid().
        AccountUid uid = loginParams.getUid() != null ? loginParams.getUid() : (info != null ? info.getAccountUid() : null);

        // Without UI: if alwaysAuthorizeWeb is set and a uid is known, authorize that uid
        // directly; otherwise, if an account exists, finish with code 3 and the current account's
        // uid, even when a different uid was requested; with no account, fall back to the passport
        // activity.
        if (!shouldShowUi) {
            if (loginParams.getAlwaysAuthorizeWeb() && uid != null) {
                process.authorize(uid);
            } else if (info != null) {
                process.stop(3, info.getAccountUid());
            } else {
                startAmActivity(loginParams.getLoginSource(), loginParams.getTheme(), loginParams.getUid(), loginParams.getLoginHint(),
                        loginParams.getPhone(), loginParams.getShowMode());
            }
        } else {
            startAmActivity(loginParams.getLoginSource(), loginParams.getTheme(), loginParams.getUid(), loginParams.getLoginHint(),
                    loginParams.getPhone(), loginParams.getShowMode());
        }

        return true;
    }
}
