/*
 * Runs a write-speed test on the external cache directory and manages its lifecycle around the
 * hosting activity. The constructor subscribes to storage-state changes and activity callbacks.
 * startTest builds a measurement object that holds an observer list and the activity handler, then
 * launches a high-priority thread over the test directory. cancelTest interrupts that thread or
 * drops a deferred start, and pausing the activity also closes the progress dialog and releases
 * the orientation lock.
 */
package com.yandex.browser.externalcache;

import android.app.Activity;
import android.os.Handler;
import android.os.SystemClock;

import com.google.crypto.tink.Registry$1;
import com.yandex.browser.RootLayoutDimensions;
import com.yandex.browser.about.LogoAnimator$$ExternalSyntheticLambda0;
import com.yandex.browser.config.Features;
import com.yandex.browser.crashreports.MainReporterInstance$$ExternalSyntheticLambda0;
import com.yandex.browser.crashreports.Storage;
import com.yandex.browser.externalcache.measurement.MeasurementRunner$$ExternalSyntheticLambda1;
import com.yandex.browser.lib.tab.sync.UpdatedTabFactory;
import com.yandex.browser.popup.PopupWindow;
import com.yandex.browser.popup.PopupWindowsTracker;
import com.yandex.browser.popup.ProgressDialog;
import com.yandex.browser.report.GalleryReportManager;
import com.yandex.browser.ui.OrientationController;
import com.yandex.browser.utils.ActivityHandlerImpl;
import com.yandex.browser.utils.Toast;
import com.yandex.ioc.ActivityCallbackDispatcher;
import com.yandex.ioc.ActivityDestroy;
import com.yandex.ioc.ActivityPauseResume;
import com.yandex.report.ReportManager;
import com.yandex.yazeka.R;

import java.io.File;

import org.chromium.base.ObserverList;

import ru.yandex.searchlib.InstallManager;
import ru.yandex.searchlib.search.Cell;

import yads.mx$$ExternalSyntheticLambda0;
import yads.uy2;

public final class ExternalCacheSpeedTester implements ActivityPauseResume, ActivityDestroy {

  public final Activity mActivity;
  public final ActivityHandlerImpl mActivityHandler;
  public final ExternalCacheController mExternalCacheController;
  public final RootLayoutDimensions mRootLayoutDimensions;
  public final PopupWindowsTracker mPopupWindowsTracker;
  public final OrientationController mOrientationController;
  public final ExternalStorageStateObserver mExternalStorageStateObserver;
  public final ExternalCacheTestDirController mExternalCacheTestDirController;
  /**
   * cancelTest counts a pending deferred start as something it cancelled, then nulls it.
   */
  public Runnable mDeferredTestStartRunnable;
  /**
   * Non-null once startTest has built a run; cancelTest does not reset it, so startTest refuses
   * new runs while it is set.
   */
  public UpdatedTabFactory mCurrentMeasurement;
  public boolean mCardVerified;
  public InstallManager mProgressDialog;
  /**
   * Keeps repeated cancelTest calls from interrupting the thread again or showing another toast
   * for the same run.
   */
  public boolean mIsWaitingForTestCancel;

  public ExternalCacheSpeedTester(Activity activity,
                                  ActivityHandlerImpl activityHandler,
                                  ExternalCacheController externalCacheController,
                                  ExternalCacheTestDirController externalCacheTestDirController,
                                  ActivityCallbackDispatcher activityCallbackDispatcher,
                                  RootLayoutDimensions rootLayoutDimensions,
                                  PopupWindowsTracker popupWindowsTracker,
                                  GalleryReportManager galleryReportManager,
                                  Registry$1 perfSpecData,
                                  OrientationController orientationController) {
    mActivity = activity;
    mRootLayoutDimensions = rootLayoutDimensions;
    mPopupWindowsTracker = popupWindowsTracker;
    mOrientationController = orientationController;
    mActivityHandler = activityHandler;
    mExternalCacheController = externalCacheController;
    mExternalCacheTestDirController = externalCacheTestDirController;
    mExternalStorageStateObserver = new ExternalStorageStateObserver(
        this, 0);
    // Paired with the removal in onActivityDestroy.
    externalCacheController.addObserver(this.mExternalStorageStateObserver);
    activityCallbackDispatcher.addListener(this);
  }

  @Override
  public final void onActivityResume() {}

  @Override
  public final void onActivityPause() {
    // Any run in progress is stopped first, so a test never keeps going while the activity is
    // paused.
    cancelTest();
    if (mProgressDialog != null) {
      ((PopupWindow) mProgressDialog.mAppContext).dismiss(false);
      // The executor slot holds a Storage whose preferences field is the tester that locked
      // orientation; lock id 14 is released through it.
      Storage executor = (Storage) mProgressDialog.mExecutor;
      if (executor != null) {
        ((ExternalCacheSpeedTester) executor.mPreferences).mOrientationController.unlock(14);
      }
    }
  }

  @Override
  public final void onActivityDestroy() {
    mExternalCacheController.removeObserver(this.mExternalStorageStateObserver);
  }

  public final void cancelTest() {
    // Example: if a deferred start is pending but no measurement exists, this starts true and the
    // toast is still shown.
    boolean canceledSomething = mDeferredTestStartRunnable != null;
    mDeferredTestStartRunnable = null;
    if (mCurrentMeasurement != null && !mIsWaitingForTestCancel) {
      // The measurement keeps its worker thread in turboAppDataProvider; it may still be null if
      // the test directory could not be created.
      Thread measurementThread = (uy2) mCurrentMeasurement.turboAppDataProvider;
      if (measurementThread != null) {
        measurementThread.interrupt();
      }
      mIsWaitingForTestCancel = true;
      canceledSomething = true;
    }
    // The toast appears only when a deferred start or a live run was actually stopped, and never
    // for a repeat call while already waiting.
    if (canceledSomething) {
      Toast.makeText(mActivity,
          mActivity.getString(R.string.bro_sd_card_test_dialog_cancelled_toast), 1)
          .show();
    }
  }

  /**
   * The orientation lock id is passed into the dialog bundle unchanged.
   */
  public final ProgressDialog.Bundle createProgressBundle(int orientationLockId) {
    String progressDescription = mActivity.getString(
        R.string.bro_sd_card_test_dialog_progress_description);
    String progressTitle = mActivity.getString(
        R.string.bro_sd_card_test_dialog_progress_title);
    String progressButtonText = mActivity.getString(
        R.string.bro_sd_card_test_dialog_progress_button);
    int progressDrawableColor = mActivity.getResources().getColor(
        R.color.bro_sd_card_test_progress, null);
    LogoAnimator$$ExternalSyntheticLambda0 showCallback = new LogoAnimator$$ExternalSyntheticLambda0(
        this, 29);
    // The same callback instance serves as both the show and the close callback.
    LogoAnimator$$ExternalSyntheticLambda0 closeCallback = showCallback;
    ProgressDialog.Bundle progressDialogBundle = new ProgressDialog.Bundle(progressTitle,
        progressDescription, progressButtonText, progressDrawableColor, showCallback,
        closeCallback, orientationLockId, false);
    return (ProgressDialog.Bundle) progressDialogBundle;
  }

  public final void startTest(Runnable completedCallback) {
    // The guard keeps a second run from starting: the existing measurement is left untouched and
    // the message goes to m$2.
    if (mCurrentMeasurement != null) {
      mx$$ExternalSyntheticLambda0.m$2(
          "Already running");
    } else {
      Handler handler = mActivityHandler.mHandler;
      UpdatedTabFactory factory = new UpdatedTabFactory();
      factory.tabStatesFactory = new ObserverList();
      factory.tabFactory = handler;
      mCurrentMeasurement = factory;
      // Taken from the elapsed-realtime clock before the directory is checked, so the observer's
      // start time also covers directory creation.
      long measureStartTime = SystemClock.elapsedRealtime();
      ((ObserverList) mCurrentMeasurement.tabStatesFactory).addObserver(
          new ExternalCacheSpeedTesterMeasurementObserver(this, measureStartTime,
              completedCallback));
      // Set before getDirForTests is called, and it stays set in both the success and the failure
      // branch.
      mExternalCacheTestDirController.mCurrentlyTesting = true;
      UpdatedTabFactory measurement = mCurrentMeasurement;
      File testDirPath =
          mExternalCacheTestDirController.getDirForTests();
      // File size and cycle count come from WARN_ABOUT_SD_CACHE feature parameters, so a test run
      // can be tuned without changing this code.
      int numBytesToWrite = Features.WARN_ABOUT_SD_CACHE.getIntParam("test_file_size");
      int speedTestNumWriteCycles =
          Features.WARN_ABOUT_SD_CACHE.getIntParam("test_cycles");
      // This guard works per measurement object, while the earlier check works per tester.
      if ((uy2) measurement.turboAppDataProvider != null) {
        mx$$ExternalSyntheticLambda0.m$2(
            "Already was started");
      } else {
        // If the directory is missing and mkdirs fails, no thread is created; MeasurementRunner
        // lambda 0 is posted to the activity handler instead.
        if (!testDirPath.exists() && !testDirPath.mkdirs()) {
          ((Handler) measurement.tabFactory).post(new MeasurementRunner$$ExternalSyntheticLambda1(
              measurement, 0));
        } else {
          Cell cellTest = new Cell(testDirPath, numBytesToWrite, speedTestNumWriteCycles,
              new MainReporterInstance$$ExternalSyntheticLambda0(
              measurement, 8), 10);
          Thread measurementThread =
              new uy2(measurement, cellTest);
          measurement.turboAppDataProvider = measurementThread;
          // 10 equals Thread.MAX_PRIORITY.
          measurementThread.setPriority(10);
          ((uy2) measurement.turboAppDataProvider).start();
        }
        // Logged in both branches, including when the directory could not be created.
        ReportManager.getReporter("main").logEvent(
            "sdcard_measure_start");
      }
    }
  }
}
