/*
 * An activity that runs one portal login flow and reports its outcome to a result handler and to
 * the activity's own result. A static flag, set by the launch methods and cleared on save, destroy
 * and completion, drops new launches while a flow is marked as running. onCreate reads launch
 * parameters from the intent or the saved state. On a fresh start it builds login parameters and
 * starts login on the controller. After recreation it re-creates a login process and either
 * installs it or attaches its callback to a matching running process, replaying past events.
 */
package com.yandex.auth.browser.launcher.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;

import androidx.activity.result.ActivityResultLauncher;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.room.util.DBUtilApp;

import com.google.android.play.core.splitcompat.SplitCompat;
import com.yandex.android.common.logger.Log;
import com.yandex.asm.context.AsmContextWrapperChain;
import com.yandex.auth.browser.api.PassportUiTheme;
import com.yandex.auth.browser.api.account.AccountUid;
import com.yandex.auth.browser.launcher.activity.di.PortalLoginFlowActivityComponent;
import com.yandex.browser.MainApplicationComponent;
import com.yandex.browser.Yatagan$YazekaAppMainApplicationComponent;
import com.yandex.browser.Yatagan$YazekaAppMainApplicationComponent$PortalLoginFlowActivityComponentImpl;
import com.yandex.browser.ComponentsUsage;
import com.yandex.browser.activity.ComponentBasedActivity;
import com.yandex.browser.portal.auth.api.PortalLoginFlowResult$Cancelled;
import com.yandex.browser.portal.auth.api.PortalLoginFlowResult$Failure;
import com.yandex.browser.portal.auth.api.PortalLoginFlowResult$Success;
import com.yandex.browser.portal.auth.api.login.PortalLoginFlowController;
import com.yandex.browser.portal.auth.api.login.activity.PortalLoginFlowActivityLaunchParams;
import com.yandex.browser.portal.auth.api.login.activity.PortalLoginFlowActivityResultHandler;
import com.yandex.browser.portal.auth.impl.login.LoginFlowAuthorizerFactory;
import com.yandex.browser.portal.auth.impl.login.LoginFlowProcess;
import com.yandex.browser.portal.auth.impl.login.PortalLoginFlowControllerImpl;
import com.yandex.browser.portal.auth.impl.login.PortalLoginFlowSingletonControllerImpl;
import com.yandex.browser.root.MainRoot;
import com.yandex.browser.utils.DaggerKt;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class PortalLoginFlowActivity extends ComponentBasedActivity<PortalLoginFlowActivityComponent> {
    // Только 1 mode activity для обеспечения синхро процесса логина.
    private static boolean sHasLaunchedAccountManager = false;
    /**
     * Fetched once at construction and later cast to the concrete application component to reach
     * its accessors.
     */
    private final MainApplicationComponent mAppComponent = MainRoot.INSTANCE.getComponent();

    /**
     * The flag is set before the activity is started, so any later call returns early until the
     * flag is cleared. The empty lambda is the error handler, so an exception from the start
     * attempt is ignored.
     */
    public static void launch(@NonNull Context context, @NonNull PortalLoginFlowActivityLaunchParams launchParams) {
        if (sHasLaunchedAccountManager) {return;}
        sHasLaunchedAccountManager = true;
        DaggerKt.tryStartActivityNewTask(
            context,
            AccountManagerLaunchUtils.toIntent(launchParams, context),
            (ex) -> {}
        );
    }

    /**
     * Same gate as launch, but the launcher delivers the result that the login callback sets with
     * setResult.
     */
    public static void launchForResult(ActivityResultLauncher<PortalLoginFlowActivityLaunchParams> resultLauncher, PortalLoginFlowActivityLaunchParams launchParams) {
        if (sHasLaunchedAccountManager) {return;}
        sHasLaunchedAccountManager = true;
        resultLauncher.launch(launchParams);
    }

    @Override
    public void attachBaseContext(Context newBase) {
        // The base context is wrapped before it reaches super, and SplitCompat is installed after
        // it so the activity can use split-installed code and resources.
        super.attachBaseContext(AsmContextWrapperChain.wrapContext(newBase));
        SplitCompat.installActivity(this);
    }

    @NonNull
    @Override
    public PortalLoginFlowActivityComponent create() {
        // The cast assumes the application component has this concrete type; any other type throws
        // ClassCastException here.
        return new Yatagan$YazekaAppMainApplicationComponent$PortalLoginFlowActivityComponentImpl(
            (Yatagan$YazekaAppMainApplicationComponent) mAppComponent, this);
    }

    @Override
    public boolean dispatchKeyEvent(@NonNull KeyEvent event) {
        return super.dispatchKeyEvent(event);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        ComponentsUsage.setComponentsUsed();
        super.onCreate(savedInstanceState);

        // A non-null saved state marks a recreation. It decides both where the parameters come
        // from and whether login is started or re-attached.
        boolean isRestoredState = savedInstanceState != null;

        //При пересоздании активити параметры восстанавливаем из savedState
        PortalLoginFlowActivityLaunchParams launchParams;
        if (isRestoredState) {
            launchParams = AccountManagerLaunchUtils.fromSavedState(savedInstanceState);
        } else {
            launchParams = AccountManagerLaunchUtils.fromIntent(getIntent());
        }

        // Without parameters nothing is started and finish is not called.
        if (launchParams == null) {return;}

        PortalLoginFlowController portalLoginFlowController = getComponent().portalLoginFlowController();
        // Built in both branches so that the current instance, not a destroyed one, receives the
        // result and handles the redirect.
        PortalLoginFlowController.LoginCallback loginCallback = createLoginCallback(launchParams.getRedirectUrl());
        PortalLoginFlowController.LoginParams loginParams;
        if (!isRestoredState) {
            // The stored state maps 0 to light, 1 to dark and 2 to follow system. Any other value
            // falls through to light after the assertsAreIgnored call.
            int themeState = ((Yatagan$YazekaAppMainApplicationComponent) mAppComponent).accessDarkThemeStateController().state;
            PassportUiTheme passportTheme;
            switch (themeState) {
                case 0:
                    passportTheme = PassportUiTheme.LIGHT;
                    break;
                case 1:
                    passportTheme = PassportUiTheme.DARK;
                    break;
                case 2:
                    passportTheme = PassportUiTheme.FOLLOW_SYSTEM;
                    break;
                default:
                    DBUtilApp.assertsAreIgnored();
                    passportTheme = PassportUiTheme.LIGHT;
                    break;
            }
            // Source, phone, theme and both always-flags come from the launch parameters or the
            // computed theme before the controller implementation starts the login.
            loginParams = new PortalLoginFlowController.LoginParams(launchParams.getSource());
            loginParams.setLoginCallback(loginCallback);
            loginParams.setPhone(launchParams.getPhone());
            loginParams.setTheme(passportTheme);
            loginParams.setAlwaysShowUi(launchParams.getAlwaysShowUi());
            loginParams.setAlwaysAuthorizeWeb(launchParams.getAlwaysAuthorizeWeb());
            ((PortalLoginFlowControllerImpl) portalLoginFlowController).startLogin(loginParams);
        } else {
            // Attach the recreated activity's callback to the login process
            PortalLoginFlowControllerImpl controllerImpl = (PortalLoginFlowControllerImpl) portalLoginFlowController;
            // The tld list is built from the provider's current tld with a null second argument,
            // and the same tld is passed as the process's own tld.
            String tld = controllerImpl.portalUrlsProvider.getTld();
            List<String> tlds = controllerImpl.buildTlds(tld, null);
            LoginFlowProcess process = new LoginFlowProcess(
                tlds,
                tld,
                new LoginFlowAuthorizerFactory.BackgroundAuthorizer(controllerImpl.authorizerFactory, false),
                loginCallback,
                (finishedProcess, result) -> {
                    // Forwards completion to the controller. Unit.INSTANCE is returned because the
                    // lambda implements a Kotlin function type.
                    controllerImpl.onLoginProcessFinished(finishedProcess, result);
                    return Unit.INSTANCE;
                }
            );
            LoginFlowProcess loginProcess = controllerImpl.loginProcess;
            // With no process in the controller, the new one becomes the controller's process, and
            // the result handler is registered as an observer of the auth launcher's handlers.
            if (loginProcess == null) {
                controllerImpl.loginProcess = process;
                controllerImpl.authLauncher.handlers.addObserver(controllerImpl.amActivityResultHandler);
            } else {
                if (Log.isEnabled()) {
                    loginProcess.isSimilarTo(process);
                }
                // The callback is attached only when the running process is similar to the new
                // one; otherwise the recreated activity gets no events from it.
                if (loginProcess.isSimilarTo(process)) {
                    loginProcess.callbacks.add(loginCallback);
                    // Replay already recorded callback events to the new callback
                    ArrayList<?> callbackActions = loginProcess.callbackActions;
                    // Recorded actions run in the order they were stored, so the new callback
                    // catches up on events it missed while the activity was being recreated.
                    int size = callbackActions.size();
                    for (int i = 0; i < size; i++) {
                        ((Function1) callbackActions.get(i)).invoke(loginCallback);
                    }
                }
            }
        }

    }
    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        // The intent's parameters are copied into the bundle so fromSavedState can read them back
        // after recreation.
        AccountManagerLaunchUtils.saveFromIntent(getIntent(), outState);
        sHasLaunchedAccountManager = false;
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onDestroy() {
        // The flag is cleared before anything else so a new launch is allowed. Then, if the
        // controller still holds a login process, the handler is told the flow was cancelled.
        sHasLaunchedAccountManager = false;
        super.onDestroy();
        // Если activity не сконфигурировалась, то в контроллере не будет loginProcess
        PortalLoginFlowControllerImpl controller = (PortalLoginFlowControllerImpl) getComponent().portalLoginFlowController();
        if (controller.loginProcess != null) {
            PortalLoginFlowActivityResultHandler handler = getComponent().portalLoginFlowActivityResultHandler();
            ((PortalLoginFlowSingletonControllerImpl) handler).handleResult(PortalLoginFlowResult$Cancelled.INSTANCE);
        }
    }

    @NonNull
    private PortalLoginFlowController.LoginCallback createLoginCallback(String redirectUrl) {
        // Of the four callbacks only onBaseTldAuthorizationResult acts; the others ignore their
        // events.
        return new PortalLoginFlowController.LoginCallback() {
            @Override
            public void onAmActivityResult(int resultCode) {
                // not used
            }

            @Override
            public void onAmInterfaceShown() {
                // not used
            }

            @Override
            public void onAuthorizationOnTldResult(@NonNull Map map) {
                // not used
            }

            @Override
            public void onBaseTldAuthorizationResult(int result, @Nullable AccountUid accountUid) {
                // The handler is told first. Only code 3 with a non-null uid produces RESULT_OK
                // with the uid in the extras, after an optional redirect. For example, code 3 with
                // a null uid gives the handler a Failure and the caller RESULT_CANCELED. In every
                // case the activity finishes and the flag is cleared.
                passResultToHandler(result, accountUid);
                // 3 means a successful login
                if (result == 3 && accountUid != null) {
                    redirectIfNeeded(redirectUrl);
                    Intent resultIntent = new Intent();
                    Bundle bundle = new Bundle();
                    ((Yatagan$YazekaAppMainApplicationComponent) mAppComponent)
                        .accessInternalAccountUidFactory()
                        .putToExtras(accountUid, bundle);
                    resultIntent.putExtras(bundle);
                    setResult(Activity.RESULT_OK, resultIntent);
                } else {
                    setResult(Activity.RESULT_CANCELED);
                }
                finish();
                sHasLaunchedAccountManager = false;
            }
        };
    }

    private void redirectIfNeeded(String redirectUrl) {
        // A null redirect skips navigation. Otherwise the URL goes to the open-URL handler with
        // this activity as its context.
        if (redirectUrl == null) {
            return;
        }
        ((Yatagan$YazekaAppMainApplicationComponent) mAppComponent)
            .cachePassportOpenUrlAppHandlerSearchAppImpl()
            .handleOpenUrl(redirectUrl, PortalLoginFlowActivity.this);
    }

    private void passResultToHandler(int resultCode, @Nullable AccountUid uid) {
        PortalLoginFlowSingletonControllerImpl handler =
            (PortalLoginFlowSingletonControllerImpl) getComponent().portalLoginFlowActivityResultHandler();
        // Codes 1 and 2 become Cancelled, 0 a generic Failure, and 3 a Success, or a Failure when
        // the uid is null. Any other code, for example 7, becomes a Failure with the message
        // "Unknown login result: 7".
        switch (resultCode) {
            // cancelled
            case 1:
            case 2:
                handler.handleResult(PortalLoginFlowResult$Cancelled.INSTANCE);
                break;
            // failed
            case 0:
                handler.handleResult(
                    new PortalLoginFlowResult$Failure(
                        new Throwable("Login failed")
                    )
                );
                break;
            // success
            case 3:
                if (uid != null) {
                    handler.handleResult(
                        new PortalLoginFlowResult$Success(uid)
                    );
                } else {
                    handler.handleResult(
                        new PortalLoginFlowResult$Failure(
                            new NullPointerException("AccountUid is null on login success")
                        )
                    );
                }
                break;
            default:
                handler.handleResult(
                    new PortalLoginFlowResult$Failure(
                        new IllegalArgumentException("Unknown login result: " + resultCode)
                    )
                );
                break;
        }
    }

}
