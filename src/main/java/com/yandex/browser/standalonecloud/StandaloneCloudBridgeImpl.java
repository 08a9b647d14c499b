/*
 * Links the standalone cloud's visibility to voice components and sets up its Android interaction
 * services. The constructor enables or disables the two interaction services once per stored
 * component version, depending on whether a forced voice-interaction package exists and whether
 * this app is the active assistant. It then schedules an idle task holding this instance and
 * installs itself as the shared delegate unless an earlier instance already did.
 * onVisibilityChanged records the new state and tells each registered observer to pause or resume
 * listening.
 */
package com.yandex.browser.standalonecloud;

import android.app.Application;
import android.content.ComponentName;
import android.content.pm.PackageManager;

import androidx.annotation.NonNull;
import androidx.core.os.BundleCompatApp;

import com.yandex.alice.io.engine.IOAliceEngine;
import com.yandex.browser.base.idlehandler.IdleTaskScheduler;
import com.yandex.browser.base.utils.SingleIteratorObserverList;
import com.yandex.browser.base.utils.preferences.CommonPreferences;
import com.yandex.browser.pip.PipVideoOverlayHolderImpl$1;
import com.yandex.browser.preferences.PreferencesManager;
import com.yandex.browser.speech.alice.SpotterController;
import com.yandex.browser.speech.alice.StandaloneCloudVisibilityHolder;
import com.yandex.browser.standalonecloud.enter.StandaloneCloudInteractionService;
import com.yandex.clid.MetricaClidProvider;
import com.yandex.yatagan.Optional;

import java.util.Iterator;

import ru.yandex.searchplugin.dialog.AliceFragment;

public final class StandaloneCloudBridgeImpl implements StandaloneCloudBridge {
  public final @NonNull Application context;
  public final @NonNull PreferencesManager preferencesManager;
  public final @NonNull Optional componentBuilderProvider;
  public final @NonNull PipVideoOverlayHolderImpl$1 aliceDialogState;
  /**
   * Last value passed to onVisibilityChanged; false until the first call.
   */
  public boolean shown;
  public final @NonNull SingleIteratorObserverList observers;
  public final @NonNull StandaloneCloudHideRequestObservableImpl hideRequestObservable;
  public final @NonNull MetricaClidProvider clidProvider;

  public StandaloneCloudBridgeImpl(
    @NonNull Application context,
    @NonNull StandaloneCloudHideRequestObservableImpl hideRequestObservable,
    @NonNull IdleTaskScheduler scheduler,
    @NonNull PreferencesManager preferencesManager,
    @NonNull Optional componentBuilderProvider,
    @NonNull PipVideoOverlayHolderImpl$1 aliceDialogState,
    @NonNull MetricaClidProvider clidProvider
  ) {
    this.context = context;
    this.hideRequestObservable = hideRequestObservable;
    this.preferencesManager = preferencesManager;
    this.componentBuilderProvider = componentBuilderProvider;
    this.aliceDialogState = aliceDialogState;
    this.clidProvider = clidProvider;
    observers = new SingleIteratorObserverList();

    // A stored version of 0 means the component states were never set; this block then stores 1,
    // so the PackageManager calls run only while the stored value is below 1.
    int version = CommonPreferences.getInt("standalone_cloud_component_version", 0);
    if (version < 1) {
      if (version < 1) {
        if (BundleCompatApp.hasForceVoiceInteractionPackage()) {
          // With a forced voice-interaction package present, the services are disabled only when
          // this app is not the active assistant; otherwise their state is left as it is.
          if (!BundleCompatApp.isActiveAssistant(context)) {
            PackageManager pm = context.getPackageManager();
            // DONT_KILL_APP keeps the running process alive while the component state changes.
            pm.setComponentEnabledSetting(
              new ComponentName(context, StandaloneCloudInteractionService.class),
              PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
              PackageManager.DONT_KILL_APP
            );
            pm.setComponentEnabledSetting(
              new ComponentName(context, StandaloneCloudInteractionSessionService.class),
              PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
              PackageManager.DONT_KILL_APP
            );
          }
        } else {
          // Without a forced voice-interaction package, both services are enabled.
          PackageManager pm = context.getPackageManager();
          pm.setComponentEnabledSetting(
            new ComponentName(context, StandaloneCloudInteractionService.class),
            PackageManager.COMPONENT_ENABLED_STATE_ENABLED,
            PackageManager.DONT_KILL_APP
          );
          pm.setComponentEnabledSetting(
            new ComponentName(context, StandaloneCloudInteractionSessionService.class),
            PackageManager.COMPONENT_ENABLED_STATE_ENABLED,
            PackageManager.DONT_KILL_APP
          );
        }
      }
      CommonPreferences.setInt(1, "standalone_cloud_component_version");
    }
    scheduler.addTask(new StandaloneCloudBridgeImpl$ComponentsIdleTask(this));

    // Only the first constructed instance becomes the delegate; later instances still schedule
    // their idle task but leave the delegate unchanged.
    if (StandaloneCloudDelegates$Companion.isInitialized) {
      return;
    }
    StandaloneCloudDelegates$Companion.isInitialized = true;
    StandaloneCloudDelegates$Companion.delegate = this;
  }

  public final void onVisibilityChanged(boolean newShown) {
    shown = newShown;

    Iterator iterator = observers.iterator();
    while (iterator.hasNext()) {
      StandaloneCloudVisibilityHolder visibilityTarget = (StandaloneCloudVisibilityHolder) iterator.next();
      // The observer kind is chosen by class id: 0 wraps a spotter controller, and any other value
      // wraps an Alice fragment.
      switch (visibilityTarget.$r8$classId) {
      case 0:
        var spotterController = (SpotterController) visibilityTarget.this$0;
        // Spotting stops at once while the cloud is shown and is re-evaluated when it hides.
        if (!newShown) {
          spotterController.updateSpottingState();
        } else {
          spotterController.stopSpottingImmediately();
        }
        break;
      default:
        var aliceFragment = (AliceFragment) visibilityTarget.this$0;
        // Fragments that are not resumed are skipped, so their engine is neither paused nor
        // resumed from here.
        if (!aliceFragment.isResumed()) {
          continue;
        }
        IOAliceEngine mAliceEngine = aliceFragment.mAliceEngine;
        if (!newShown) {
          mAliceEngine.onResume();
        } else {
          mAliceEngine.getClass();
          // Showing the cloud pauses the fragment's engine; hiding it resumes the engine.
          mAliceEngine.onPause(true);
        }
        break;
      }
    }
  }
}
