/*
 * On each activity resume, decides whether to show the Alice wake-up promo and then passes the
 * spotter setting to the wake-up service. onActivityCreate registers the controller as a listener
 * with the activity callback dispatcher. The resume path runs only for a FragmentActivity. It
 * checks wake-up support on the parallel executor, then returns to the UI thread to read
 * preferences, maybe show the promo dialog, and apply the spotter flag through a fresh
 * WakeupManager once that manager is initialized. The helper controller from the lazy provider
 * supplies every preference store and wake-up manager used on this path.
 */
package ru.yandex.searchplugin.alice;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;

import androidx.activity.compose.BackHandlerKt$$ExternalSyntheticLambda0;
import androidx.fragment.app.FragmentActivity;
import androidx.room.util.DBUtilApp;

import com.yandex.alice.huawei.AliceHuaweiPromoDialog;
import com.yandex.alice.huawei.AtomicWakeupManager;
import com.yandex.alice.huawei.WakeupManager;
import com.yandex.browser.YandexBrowserMainActivity;
import com.yandex.browser.base.lifecycle.ActivityCreate;
import com.yandex.browser.base.utils.YaExecutor;
import com.yandex.browser.turboapps.TurboAppActionMenuHelperKt$$ExternalSyntheticLambda1;
import com.yandex.ioc.ActivityCallbackDispatcher;
import com.yandex.ioc.ActivityPauseResume;
import com.yandex.pay.base.api.YPay;

import kotlin.Lazy;

import ru.yandex.searchplugin.morda.standalone.welcome.WelcomeScreenViewControllerImpl;

import ru.yandex.searchplugin.dialog.huawei.AliceHuaweiStartupController;
import ru.yandex.searchplugin.dialog.huawei.AliceHuaweiStartupController$$ExternalSyntheticLambda0;
import ru.yandex.searchplugin.settings.AppPreferencesManagerImpl;
import ru.yandex.searchplugin.settings.UserPreferencesManagerImpl;

public final class AliceStartupController implements ActivityCreate, ActivityPauseResume {
    public final Activity activity;
    public final com.yandex.yatagan.Lazy aliceStartupControllerProvider;
    public final ActivityCallbackDispatcher activityCallbackDispatcher;

    public AliceStartupController(YandexBrowserMainActivity activity, com.yandex.yatagan.Lazy aliceStartupControllerProvider, ActivityCallbackDispatcher activityCallbackDispatcher) {
        this.activity = activity;
        this.aliceStartupControllerProvider = aliceStartupControllerProvider;
        this.activityCallbackDispatcher = activityCallbackDispatcher;
    }

    @Override
    public final void onActivityCreate(Intent intent, Bundle bundle) {
        this.activityCallbackDispatcher.addListener(this);
    }

    @Override
    public final void onActivityResume() {
        Activity activity = this.activity;
        // Any other Activity type yields null and the whole resume step is skipped, since the
        // promo dialog and the welcome-screen check both take a FragmentActivity.
        final FragmentActivity fragmentActivity = activity instanceof FragmentActivity ? (FragmentActivity) activity : null;
        if (fragmentActivity != null) {
            // The helper is resolved on the calling thread before the executor hop, so the
            // background task only reads fields of an instance that was already obtained.
            final AliceHuaweiStartupController aliceHuaweiStartupController = (AliceHuaweiStartupController) this.aliceStartupControllerProvider.get();
            // The support check runs off the UI thread. Preference reads, the dialog and wake-up
            // setup follow only when it returns true.
            YaExecutor.PARALLEL_EXECUTOR.execute(new Runnable() {
                @Override
                public final void run() {
                    if (aliceHuaweiStartupController.wakeupManager.isSupported()) {
                        YPay.postOnUiThread(new Runnable() {
                            @Override
                            public final void run() {
                                com.yandex.yatagan.Lazy userPreferencesProvider = aliceHuaweiStartupController.userPreferencesManager;
                                Lazy preferences = aliceHuaweiStartupController.preferences$delegate;
                                com.yandex.yatagan.Lazy appPreferencesProvider = aliceHuaweiStartupController.preferencesManager;
                                AtomicWakeupManager atomicWakeupManager = aliceHuaweiStartupController.wakeupManager;
                                // Debug-only check that wake-up is supported.
                                if (!DBUtilApp.assertsAreIgnored()) {
                                    atomicWakeupManager.isSupported();
                                }
                                // Nothing happens on this resume while the welcome screen is
                                // showing or a GDPR notification is pending. The same check
                                // repeats on the next resume.
                                if (!WelcomeScreenViewControllerImpl.isWelcomeScreenShowing(fragmentActivity) && !((AppPreferencesManagerImpl) appPreferencesProvider.get()).shouldShowGdprNotification()) {
                                    boolean dialogEnabled = ((AppPreferencesManagerImpl) appPreferencesProvider.get()).isDialogEnabled();
                                    // The promo shows at most once. WasPromoShown defaults to
                                    // false and is set before the dialog is shown, so later
                                    // resumes skip this block even if the dialog never finishes.
                                    if (dialogEnabled && !((SharedPreferences) preferences.getValue()).getBoolean("WasPromoShown", false)) {
                                        ((UserPreferencesManagerImpl) userPreferencesProvider.get()).mSharedPreferences.edit()
                                                .putBoolean("spotter_enabled_v8.50", true).apply();
                                        SharedPreferences.Editor edit = ((SharedPreferences) preferences.getValue()).edit();
                                        edit.putBoolean("WasPromoShown", true);
                                        edit.apply();
                                        AliceHuaweiPromoDialog aliceHuaweiPromoDialog = new AliceHuaweiPromoDialog(fragmentActivity);
                                        aliceHuaweiPromoDialog.onShowAgreementListener = new AliceHuaweiStartupController$$ExternalSyntheticLambda0(aliceHuaweiStartupController, 1);
                                        aliceHuaweiPromoDialog.setOnDismissListener(new TurboAppActionMenuHelperKt$$ExternalSyntheticLambda1(4, aliceHuaweiPromoDialog, fragmentActivity));
                                        aliceHuaweiPromoDialog.show();
                                    }
                                    boolean spotterEnabled;
                                    // Example: with dialogEnabled false the result is false,
                                    // whatever the spotter setting is. With dialogEnabled true and
                                    // isSpotterEnabledFast true the result is true.
                                    if (dialogEnabled && ((UserPreferencesManagerImpl) userPreferencesProvider.get()).isSpotterEnabledFast()) {
                                        spotterEnabled = true;
                                    } else {
                                        spotterEnabled = false;
                                    }
                                    // A new WakeupManager is built from the shared manager's
                                    // context on every pass. The callback runs at once if its
                                    // proxy is already initialized; otherwise it waits as an
                                    // observer until initialization.
                                    WakeupManager wakeupManager = new WakeupManager(atomicWakeupManager.context);
                                    BackHandlerKt$$ExternalSyntheticLambda0 onInitialized = new BackHandlerKt$$ExternalSyntheticLambda0(wakeupManager, spotterEnabled, 2);
                                    if (wakeupManager.proxy.isInitialized()) {
                                        onInitialized.invoke();
                                    } else {
                                        wakeupManager.onInitializedListeners.addObserver(onInitialized);
                                    }
                                }
                            }
                        }, 7);
                    }
                }
            });
        }
    }
}
