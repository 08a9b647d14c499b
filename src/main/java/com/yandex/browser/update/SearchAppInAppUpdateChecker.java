/*
 * Starts in-app update checks for the main activity's update controllers at two points: after the
 * deferred browser start, and after a permission result that involves the microphone permission.
 * The constructor resolves the lazy controller collection and gives every controller the same
 * popup-state listener built around this checker. Only after that wiring does it register with the
 * activity callback dispatcher, so callbacks cannot arrive before the listeners are set. Both
 * entry points submit one task per controller to the shared parallel executor. The deferred start
 * also requires the popup synchronizer to allow a popup and the microphone permission state to be
 * neither 2 nor 5.
 */
package com.yandex.browser.update;

import kotlin.collections.ArraysKt;
import android.app.Activity;

import com.yandex.android.permissions.PermissionHelper;
import com.yandex.browser.YandexBrowserMainActivity;
import com.yandex.browser.base.lifecycle.ActivityRequestPermissionResult;
import com.yandex.browser.base.utils.YaExecutor;
import com.yandex.browser.deferredstart.DeferredActivityStart;
import com.yandex.yatagan.Lazy;
import com.yandex.browser.update.controller.BaseInAppUpdateController;
import com.yandex.div.video.ExoDivPlayer$$ExternalSyntheticLambda0;
import com.yandex.ioc.ActivityCallbackDispatcher;
import com.yandex.ioc.ActivityPauseResume;


import org.threeten.bp.chrono.ChronoPeriodApp;

import ru.yandex.searchplugin.onboarding.PopupStateSynchronizer;

public final class SearchAppInAppUpdateChecker implements DeferredActivityStart, ActivityRequestPermissionResult, ActivityPauseResume {
    public final Activity activity;
    public final Lazy inAppUpdateProviders;
    public final PopupStateSynchronizer popupStateSynchronizer;

    public SearchAppInAppUpdateChecker(YandexBrowserMainActivity activity, Lazy inAppUpdateProviders, ActivityCallbackDispatcher activityCallbackDispatcher, PopupStateSynchronizer popupStateSynchronizer) {
        this.activity = activity;
        this.inAppUpdateProviders = inAppUpdateProviders;
        this.popupStateSynchronizer = popupStateSynchronizer;
        // One listener instance is shared by all controllers, so popup state reported by any of
        // them reaches this same checker.
        SearchAppInAppUpdateChecker$PopupStateListener popUpStateListener = new SearchAppInAppUpdateChecker$PopupStateListener(this);
        for (BaseInAppUpdateController baseInAppUpdateController : (Iterable<BaseInAppUpdateController>) inAppUpdateProviders.get()) {
            baseInAppUpdateController.popupStateListener = popUpStateListener;
        }
        activityCallbackDispatcher.addListener(this);
    }

    @Override // com.yandex.browser.base.lifecycle.ActivityRequestPermissionResult
    public final void onActivityRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Only the first entry of MICROPHONE is looked for, and requestCode and grantResults are
        // ignored, so a denial triggers the checks just as a grant does.
        if (ArraysKt.contains(permissions, ArraysKt.first(PermissionHelper.MICROPHONE))) {
            for (BaseInAppUpdateController baseInAppUpdateController : (Iterable<BaseInAppUpdateController>) this.inAppUpdateProviders.get()) {
                // Dereferencing executorsProvider throws NullPointerException if it is null,
                // before anything is queued for that controller.
                baseInAppUpdateController.executorsProvider.getClass();
                YaExecutor.PARALLEL_EXECUTOR.execute(new ExoDivPlayer$$ExternalSyntheticLambda0(baseInAppUpdateController, 7));
            }
        }
    }

    @Override // com.yandex.browser.deferredstart.DeferredActivityStart
    public final void onDeferredBrowserStart() {
        if (this.popupStateSynchronizer.canShowPopup()) {
            Activity activity = this.activity;
            int permissionsState = ChronoPeriodApp.getPermissionsState(activity, PermissionHelper.MICROPHONE);
            boolean skipCheck = true;
            // Example: a state of 2 or 5 keeps skipCheck true and returns with no checks, while a
            // state of 0 clears it and every controller gets a task.
            if (permissionsState != 2 && permissionsState != 5) {
                skipCheck = false;
            }
            if (skipCheck) {
                return;
            }
            for (BaseInAppUpdateController baseInAppUpdateController : (Iterable<BaseInAppUpdateController>) this.inAppUpdateProviders.get()) {
                baseInAppUpdateController.executorsProvider.getClass();
                YaExecutor.PARALLEL_EXECUTOR.execute(new ExoDivPlayer$$ExternalSyntheticLambda0(baseInAppUpdateController, 7));
            }
        }
    }
}
