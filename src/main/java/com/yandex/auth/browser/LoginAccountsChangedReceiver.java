/*
 * Handles a broadcast about login accounts changing. When the intent's action is recognised as an
 * account removal, it schedules a sync sign-out task if Chromium sync is signed in. If the portal
 * account is logged in, it also records the removed account uid in preferences and schedules a
 * one-off cleanup task. Either way, it then notifies the app's internal passport account
 * observers. Everything is reached through the application component that MainRoot holds.
 */
package com.yandex.auth.browser;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.PersistableBundle;

import com.galraro.slab.SlabHooks;
import com.yandex.app.report.SearchAppLaunchReporter;
import com.yandex.auth.browser.api.AccountsUpdateSource;
import com.yandex.auth.browser.api.account.AccountUid;
import com.yandex.auth.browser.impl.PassportActionsHandlerImpl;
import com.yandex.browser.MainApplicationComponent;
import com.yandex.browser.Yatagan$YazekaAppMainApplicationComponent;
import com.yandex.browser.ComponentsUsage;
import com.yandex.browser.base.utils.preferences.CommonPreferences;
import com.yandex.browser.root.MainRoot;
import com.yandex.report.LaunchReporter;

import java.util.HashSet;
import java.util.Objects;

import org.chromium.components.background_task_scheduler.BackgroundTaskScheduler;
import org.chromium.components.background_task_scheduler.TaskInfo;
import org.chromium.components.background_task_scheduler.TaskInfo$Builder;
import org.chromium.components.background_task_scheduler.TaskInfo$OneOffInfo;
import org.chromium.components.background_task_scheduler.internal.BackgroundTaskSchedulerImpl;
import org.chromium.components.signin.ChromeSigninController;

import ru.yandex.mt.java8.Optional;

import yads.OneOffTaskWindow;

public class LoginAccountsChangedReceiver extends BroadcastReceiver {

    /**
     * Fully qualified class name, passed to the launch reporter to tag launches that arrive
     * through this receiver.
     */
    private static final String BACKGROUND_LAUNCH_PATH = LoginAccountsChangedReceiver.class.getName();
    private final LaunchReporter mLaunchReporter;

    public LoginAccountsChangedReceiver() {
        SlabHooks.get();
        this.mLaunchReporter = SearchAppLaunchReporter.INSTANCE;
    }

    /**
     * Runs the sync check before the portal check; the two are independent, and each schedules its
     * own background task only when its own sign-in state holds.
     */
    private void handleAccountRemoved(MainApplicationComponent mainApplicationComponent,
                                      Context context,
                                      Intent intent) {
        signOutSynchronizationIfNeeded(context);
        signOutPortalIfNeeded(mainApplicationComponent, intent);
    }

    /**
     * Without extras the removed account's uid cannot be read, so nothing is recorded or
     * scheduled.
     */
    private void signOutPortalIfNeeded(MainApplicationComponent mainApplicationComponent, Intent intent) {
        Bundle extras = intent.getExtras();
        if (extras != null) {
            Yatagan$YazekaAppMainApplicationComponent component = (Yatagan$YazekaAppMainApplicationComponent) mainApplicationComponent;
            AccountUid uid = component.accessInternalAccountUidFactory().getFromPassportExtras(extras);
            if (component.cachePortalAccountFacadeImpl().isAccountLoggedIn()) {
                Application mApplication = component.mApplication;
                Objects.toString(uid);
                // The stored set is copied into a new HashSet before adding, so the preference is
                // written back as a fresh set rather than edited in place; a uid already present
                // leaves the set unchanged.
                HashSet<String> stringSet = new HashSet<>(CommonPreferences.getStringSet("extra_removed_am_accounts"));
                stringSet.add(String.valueOf(uid.getValue()));
                CommonPreferences.setStringSet("extra_removed_am_accounts", stringSet);
                BackgroundTaskScheduler backgroundTaskScheduler = Optional.getScheduler();
                // 86400000 ms is 24 hours, passed as the one-off task's time bound; the task is
                // the one expected to act on the uids collected under "extra_removed_am_accounts".
                TaskInfo$Builder requiredNetworkType = TaskInfo.createOneOffTask(200009, 86400000L);
                requiredNetworkType.mRequiredNetworkType = 1;
                // Persisted so the task survives a reboot, and update-current so repeated removals
                // replace the pending task with id 200009 instead of stacking copies.
                requiredNetworkType.mIsPersisted = true;
                requiredNetworkType.mUpdateCurrent = true;
                TaskInfo taskInfo = new TaskInfo(requiredNetworkType);
                ((BackgroundTaskSchedulerImpl) backgroundTaskScheduler).schedule(mApplication, taskInfo);
            }
        }
    }

    /**
     * Acts only if Chromium reports a signed-in sync account; the extras bundle carries the
     * command and validation options read by the sync worker task.
     */
    private void signOutSynchronizationIfNeeded(Context context) {
        ChromeSigninController chromeSigninController = ChromeSigninController.get();
        if (chromeSigninController.isSignedIn()) {
            PersistableBundle bundle = new PersistableBundle();
            bundle.putInt("sync_worker_task_command", 2);
            bundle.putInt("sync_worker_validation_reason", 1);
            bundle.putBoolean("sync_worker_validation_check_native_state", false);
            bundle.putBoolean("sync_worker_validation_check_account_existence", true);
            bundle.putBoolean("sync_worker_validation_migrate_sync_preferences", false);
            BackgroundTaskScheduler backgroundTaskScheduler = Optional.getScheduler();
            // A window start of 0 with the start constraint set lets the task become eligible as
            // soon as the scheduler allows.
            OneOffTaskWindow immediate = new OneOffTaskWindow(0);
            immediate.windowStartTimeMs = 0L;
            immediate.hasWindowStartTimeConstraint = true;
            TaskInfo$OneOffInfo oneOffInfo = new TaskInfo$OneOffInfo(immediate);
            TaskInfo$Builder builder = new TaskInfo$Builder(200003, oneOffInfo);
            // Replaces any pending task with id 200003, so a burst of removal broadcasts leaves a
            // single pending sync task.
            builder.mUpdateCurrent = true;
            builder.mExtras = bundle;
            TaskInfo taskInfo = new TaskInfo(builder);
            ((BackgroundTaskSchedulerImpl) backgroundTaskScheduler).schedule(context, taskInfo);
        }
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        ComponentsUsage.setComponentsUsed();
        // Reporting happens before any account handling, so every delivery is logged whatever its
        // action.
        this.mLaunchReporter.logAppLaunchBroadcastReceiverStatus(context, BACKGROUND_LAUNCH_PATH);
        MainApplicationComponent mainApplicationComponent = MainRoot.INSTANCE.getComponent();
        MainApplicationComponent mainApplicationComponent2 = mainApplicationComponent;
        PassportActionsHandlerImpl passportActionsHandlerImpl = new PassportActionsHandlerImpl();
        // Only removal actions trigger sign-out work; any other action still reaches the observer
        // notification below.
        if (passportActionsHandlerImpl.isAccountRemoved(intent.getAction())) {
            handleAccountRemoved(mainApplicationComponent2, context, intent);
        }
        ((Yatagan$YazekaAppMainApplicationComponent) mainApplicationComponent2).cacheInternalPassportAccountsObserveQueue().notifyObservers(AccountsUpdateSource.LOGIN_ACCOUNTS_CHANGED_RECEIVER, (Runnable) null);
    }
}
