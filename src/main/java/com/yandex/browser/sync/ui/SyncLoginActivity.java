/*
 * Hosts the sync login flow. The activity builds its component from the main root component and
 * takes the controller cached on that component, or creates one. It copies the intent extras into
 * the controller and registers a Passport login launcher. On a fresh start it fetches accounts and
 * passes the controller and launcher to the completion callback. On a restart it reads the initial
 * account uids back from the saved bundle instead. On destroy it may show a sync snack bar.
 */
package com.yandex.browser.sync.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.google.android.play.core.splitcompat.SplitCompat;
import com.yandex.asm.context.AsmContextWrapperChain;
import com.yandex.auth.browser.api.AccountsUpdateSource;
import com.yandex.auth.browser.api.result.LoginProperties;
import com.yandex.auth.browser.api.result.PassportResultLauncher;
import com.yandex.browser.Yatagan$YazekaAppMainApplicationComponent;
import com.yandex.yatagan.Lazy;
import com.yandex.browser.Yatagan$YazekaAppMainApplicationComponent$SyncLoginActivityComponentImpl;
import com.yandex.browser.ComponentsUsage;
import com.yandex.browser.loader.BaseActivityWithLoader;
import com.yandex.browser.loader.BaseActivityWithLoaderComponent;
import com.yandex.browser.root.MainRoot;
import com.yandex.passport.sloth.ui.SlothSlab$$ExternalSyntheticLambda7;

import org.chromium.base.ApplicationStatus;

public class SyncLoginActivity extends BaseActivityWithLoader {

    /**
     * Set in onCreate and null before that, which is why the save-state and destroy paths check it
     * first.
     */
    public SyncLoginActivityController mController;

    public SyncLoginActivity() {
    }

    @Override
    public final void attachBaseContext(Context context) {
        // The incoming context is wrapped before it reaches super. SplitCompat.installActivity
        // then runs, so the activity can use content from installed split APKs.
        super.attachBaseContext(AsmContextWrapperChain.wrapContext(context));
        SplitCompat.installActivity(this);
    }

    @Override
    public final BaseActivityWithLoaderComponent create() {
        // Casts the root component to the Yatagan type. If MainRoot held any other type, this
        // would throw ClassCastException.
        Yatagan$YazekaAppMainApplicationComponent mainRootComponent =
                (Yatagan$YazekaAppMainApplicationComponent) MainRoot.INSTANCE.getComponent();
        return new Yatagan$YazekaAppMainApplicationComponent$SyncLoginActivityComponentImpl(mainRootComponent, this);
    }

    @Override
    public final void handleNotReadyOnSaveInstanceState(Bundle bundle) {
        // Writes under the same key as handleOnSaveInstanceStateWithNative, so onCreate can
        // restore the uids whether or not native had loaded.
        if (mController != null) {
            bundle.putLongArray("com.yandex.browser.sync.ui.INITIAL_ACCOUNTS", mController.mInitialAccountsUids);
        }
    }

    @Override
    public final void handleOnSaveInstanceStateWithNative(Bundle bundle) {
        if (mController != null) {
            bundle.putLongArray("com.yandex.browser.sync.ui.INITIAL_ACCOUNTS", mController.mInitialAccountsUids);
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        ComponentsUsage.setComponentsUsed();
        super.onCreate(bundle);

        // getComponent returns the object built in create(), so this cast matches it.
        Yatagan$YazekaAppMainApplicationComponent$SyncLoginActivityComponentImpl components =
                (Yatagan$YazekaAppMainApplicationComponent$SyncLoginActivityComponentImpl) getComponent();
        Yatagan$YazekaAppMainApplicationComponent mainComp = components.mYazekaAppMainApplicationComponent;
        SyncLoginActivityController controller = components.mSyncLoginActivityControllerInstance;

        // The controller is cached on the component and reused when present. It is built only when
        // the component has none yet.
        if (controller == null) {
            controller = new SyncLoginActivityController
                    (components.mActivity,
                            mainComp.cachePassportAccountsProviderJavaImpl(),
                            new Lazy(mainComp, 10, 0),
                            mainComp.cacheSynchronizationReporterImpl(),
                            mainComp.cachePassportApiFacadeJavaImpl(),
                            mainComp.cacheSyncSnackBarImpl(),
                            mainComp.cachePassportOpenUrlAppHandlerSearchAppImpl(),
                            mainComp.cacheBrowserLoadingController());
            components.mSyncLoginActivityControllerInstance = controller;
        }

        mController = controller;
        SyncLoginActivity activity = controller.mSyncActivity;
        Intent intent = activity.getIntent();
        String loginSource = intent.getStringExtra("com.yandex.browser.sync.ui.EXTRA_LOGIN_SOURCE");
        // A missing login-source extra leaves the controller's existing value in place. A missing
        // snack-bar extra turns the snack bar on.
        if (loginSource != null) {
            controller.mLoginSource = loginSource;
        }
        controller.mShouldShowSnackBar = intent.getBooleanExtra("com.yandex.browser.sync.ui.EXTRA_SHOW_SNACK_BAR", true);

        SlothSlab$$ExternalSyntheticLambda7 listener = new SlothSlab$$ExternalSyntheticLambda7(controller, 13);
        // The launcher is registered on every creation, restarts included, because the fetch
        // callback below needs it.
        PassportResultLauncher<LoginProperties> launcher =
                controller.mPassportApiFacade.createLoginRegistrar(listener).register(activity);

        // A null bundle means a first launch. Accounts are fetched with this activity's lifecycle,
        // and the return skips the restore step. On a restart no fetch runs, and the uids come
        // from the bundle.
        if (bundle == null) {
            controller.mAccountsProvider.getAccounts
                    (AccountsUpdateSource.SYNC_LOGIN_ACTIVITY_CREATE, activity.getLifecycle())
                    .whenComplete(new SyncLoginActivityController$$ExternalSyntheticLambda1(0, controller, launcher));
            return;
        }
        controller.mInitialAccountsUids = bundle.getLongArray("com.yandex.browser.sync.ui.INITIAL_ACCOUNTS");
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        if (mController != null) {
            SyncLoginActivityController controller = mController;
            // Both flags must be true. The snack bar is shown on ApplicationStatus.sActivity, not
            // on this activity, and only after super.onDestroy has run.
            if (controller.mWasAccountSet && controller.mShouldShowSnackBar) {
                controller.mSyncSnackBar.show(ApplicationStatus.sActivity);
            }
        }
    }
}
