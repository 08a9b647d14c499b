/*
 * Implements the update operations on top of the Play Core app-update manager for the main
 * activity. checkUpdates and completeUpdate both read the manager's update service and connection.
 * With no connection they log error -9 and produce a failed task; otherwise they build a request,
 * wrap it in a remote task and post it to the connection. startUpdate registers the install-state
 * listener, maps the configured update type to a Play Core update type and launches the update
 * flow on the activity. It routes success to the caller's callback and failure back to this
 * controller. Service availability comes from a Play Services check instead of the base default.
 */
package com.yandex.browser.update.controller.google;

import android.app.Activity;
import android.util.Log;

import androidx.camera.camera2.internal.ZoomStateImpl$$ExternalSyntheticOutline0;
import androidx.tracing.TraceApp;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateOptions;
import com.google.android.play.core.appupdate.internal.zzx;
import com.google.android.play.core.appupdate.zzc;
import com.google.android.play.core.appupdate.zzg;
import com.google.android.play.core.appupdate.zzm;
import com.google.android.play.core.appupdate.zzr;
import com.google.android.play.core.review.ReviewException;
import com.yandex.browser.YandexBrowserMainActivity;
import com.yandex.browser.base.utils.ExecutorsProvider;
import com.yandex.browser.config.FeatureOverrideStorage;
import com.yandex.browser.dfm.session.ActiveSession$$ExternalSyntheticLambda2;
import com.yandex.browser.push.MetricaPushActionIntentHandler;
import com.yandex.browser.update.InAppUpdateLogHelperImpl;
import com.yandex.browser.update.controller.BaseInAppUpdateController;
import com.yandex.browser.utils.DataCleaner$$ExternalSyntheticLambda0;
import com.yandex.browser.utils.PackageUtils;
import com.yandex.browser.utils.UpdateCallback;
import com.yandex.iot.js.JsParsers;
import com.yandex.onboarding.PopupQueueManager$$ExternalSyntheticLambda4;
import com.yandex.passport.sloth.ui.SlothSlab$$ExternalSyntheticLambda10;
import com.yandex.xplat.xflags.Version;

import yads.bl0$$ExternalSyntheticLambda0;

public final class GoogleInAppUpdateController extends BaseInAppUpdateController {
    public final zzg appUpdateManager;
    public final Activity activity;
    /**
     * Same object passed to the superclass, kept here with its Google-specific type so that
     * updateType can be read.
     */
    public final GoogleInAppUpdateConfiguration inAppUpdateConfiguration;
    public final GoogleInAppUpdateController$installStateListener$1 installStateListener;
    /**
     * Only its context is used, for the Play Services availability check.
     */
    public final MetricaPushActionIntentHandler playServicesAvailabilityProvider;

    public GoogleInAppUpdateController(YandexBrowserMainActivity activity, PackageUtils packageUtils, ExecutorsProvider executorsProvider, InAppUpdateLogHelperImpl inAppUpdateLogHelper, FeatureOverrideStorage inAppUpdatePersistence, GoogleInAppUpdateConfiguration inAppUpdateConfiguration, zzg appUpdateManager, MetricaPushActionIntentHandler playServicesAvailabilityProvider) {
        super(inAppUpdatePersistence, packageUtils, executorsProvider, inAppUpdateConfiguration, inAppUpdateLogHelper);
        this.activity = activity;
        this.inAppUpdateConfiguration = inAppUpdateConfiguration;
        this.appUpdateManager = appUpdateManager;
        this.playServicesAvailabilityProvider = playServicesAvailabilityProvider;
        this.installStateListener = new GoogleInAppUpdateController$installStateListener$1(this);
    }

    @Override // com.yandex.browser.update.controller.BaseInAppUpdateController
    public final void checkUpdates(JsParsers updateInfoCallback) {
        zzg appUpdateManager = this.appUpdateManager;
        zzr updateService = appUpdateManager.zza;
        String packageName = appUpdateManager.zzc.getPackageName();
        zzx serviceConnection = updateService.zza;
        Task task;
        // With no connection the update info cannot be requested, so the result is a task that has
        // already failed with ReviewException(-9).
        if (serviceConnection == null) {
            Version logger = zzr.zzb;
            Object[] args = {-9};
            // Priority 6 is Log.ERROR; the message is formatted and written only when the PlayCore
            // tag is loggable at that level.
            if (Log.isLoggable("PlayCore", 6)) {
                Log.e("PlayCore", Version.formatMessage(logger.value, "onError(%d)", args));
            } else {
                logger.getClass();
            }
            task = Tasks.forException(new ReviewException(-9));
        } else {
            zzr.zzb.logWarning("requestUpdateInfo(%s)", packageName);
            TaskCompletionSource source = new TaskCompletionSource<>();
            zzm requestTask = new zzm(updateService, source, packageName, source);
            // The request is wrapped in a second task bound to the connection and posted to its
            // zzc() target; both are built with source, whose task the listener below waits on.
            zzm remoteTask = new zzm(serviceConnection, source, source, requestTask, 2);
            serviceConnection.zzc().post(remoteTask);
            task = source.getTask();
        }
        // Only a successful task reaches updateInfoCallback; on the no-connection path the task
        // has already failed, so the callback is never called.
        task.addOnSuccessListener(new SlothSlab$$ExternalSyntheticLambda10(new PopupQueueManager$$ExternalSyntheticLambda4(2, updateInfoCallback, this), 15));
    }

    @Override // com.yandex.browser.update.controller.BaseInAppUpdateController
    public final void completeUpdate() {
        zzg appUpdateManager = this.appUpdateManager;
        zzr updateService = appUpdateManager.zza;
        String packageName = appUpdateManager.zzc.getPackageName();
        zzx serviceConnection = updateService.zza;
        if (serviceConnection == null) {
            Version logger = zzr.zzb;
            Object[] args = {-9};
            if (Log.isLoggable("PlayCore", 6)) {
                Log.e("PlayCore", Version.formatMessage(logger.value, "onError(%d)", args));
            } else {
                logger.getClass();
            }
            // The failed task is created but not kept, so the method returns with nothing posted
            // and nothing reported to the caller.
            Tasks.forException(new ReviewException(-9));
            return;
        }
        zzr.zzb.logWarning("completeUpdate(%s)", packageName);
        TaskCompletionSource source = new TaskCompletionSource<>();
        // Built like the request in checkUpdates, but the source's task is never read here.
        zzm completeTask = new zzm(updateService, source, source, packageName, 1);
        zzm remoteTask = new zzm(serviceConnection, source, source, completeTask, 2);
        serviceConnection.zzc().post(remoteTask);
    }

    @Override // com.yandex.browser.update.controller.BaseInAppUpdateController
    public final void finishActivity() {
        this.activity.finish();
    }

    @Override // com.yandex.browser.update.controller.BaseInAppUpdateController
    public final boolean isInAppUpdateFailed(int resultCode) {
        // Only resultCode 1 counts as a failure; for example, 0 or -1 return false.
        return resultCode == 1;
    }

    @Override // com.yandex.browser.update.controller.BaseInAppUpdateController
    public final boolean isUpdateServiceAvailable() {
        return TraceApp.getAreGooglePlayServicesAvailable(this.playServicesAvailabilityProvider.context);
    }

    @Override // com.yandex.browser.update.controller.BaseInAppUpdateController
    public final void startUpdate(Object appUpdateInfo, UpdateCallback errorCallback) {
        // The cast throws ClassCastException unless the caller passes an AppUpdateInfo.
        AppUpdateInfo appUpdateInfo2 = (AppUpdateInfo) appUpdateInfo;
        zzg appUpdateManager = this.appUpdateManager;
        GoogleInAppUpdateController$installStateListener$1 listener = this.installStateListener;
        // Registers the install state listener with the update manager's listener registry
        synchronized (appUpdateManager) {
            // Locks are taken on the manager first and then on the registry; any other code that
            // takes both must keep this order to avoid deadlock.
            zzc listenerRegistry = appUpdateManager.zzb;
            synchronized (listenerRegistry) {
                Version logger = listenerRegistry.zza;
                logger.logWarning("registerListener");
                if (listener == null) {
                    throw new NullPointerException("Registered Play Core listener should not be null.");
                }
                listenerRegistry.zzb.add(listener);
                // zze() runs after the add while the registry lock is still held.
                listenerRegistry.zze();
            }
        }
        // The listener stays registered even when the update type is unsupported and the method
        // returns below.
        zzg updateManager = this.appUpdateManager;
        Activity activity = this.activity;
        int ordinal = ZoomStateImpl$$ExternalSyntheticOutline0.ordinal(this.inAppUpdateConfiguration.updateType);
        int appUpdateType = 1;
        // Example: ordinal 0 gives type 0 (Play Core FLEXIBLE), ordinal 1 keeps 1 (IMMEDIATE), and
        // any other ordinal calls bl0$$ExternalSyntheticLambda0.m() and returns without starting a
        // flow.
        if (ordinal == 0) {
            appUpdateType = 0;
        } else if (ordinal != 1) {
            bl0$$ExternalSyntheticLambda0.m();
            return;
        }
        Task startUpdateFlow = updateManager.startUpdateFlow(appUpdateInfo2, activity, AppUpdateOptions.defaultOptions(appUpdateType));
        DataCleaner$$ExternalSyntheticLambda0 successCallback = new DataCleaner$$ExternalSyntheticLambda0(errorCallback, 19);
        // Success goes to a wrapper around errorCallback and failure to a listener bound to this
        // controller; neither is invoked synchronously here.
        startUpdateFlow.addOnSuccessListener(new SlothSlab$$ExternalSyntheticLambda10(successCallback, 16)).addOnFailureListener(new ActiveSession$$ExternalSyntheticLambda2(this, 4));
    }
}
