/*
 * Runs when an external-storage speed measurement stops without a result: classId 0 reports it as
 * failed, and any other value reports it as cancelled. Both branches walk every observer in the
 * list held by the factory and clear that observer's tester state. They then log an analytics
 * event with the configured test file size and cycle count. The failure branch also switches the
 * tester's progress dialog to a failure message, while the cancel branch instead logs the elapsed
 * time and runs any deferred test start.
 */
package com.yandex.browser.externalcache.measurement;

import android.os.SystemClock;

import com.yandex.browser.config.Features;
import com.yandex.browser.externalcache.ExternalCacheSpeedTester;
import com.yandex.browser.externalcache.ExternalCacheSpeedTesterMeasurementObserver;
import com.yandex.browser.lib.tab.sync.UpdatedTabFactory;
import com.yandex.browser.popup.ProgressDialog;
import com.yandex.report.ReportBundle;
import com.yandex.report.ReportManager;
import com.yandex.yazeka.R;

import java.util.Iterator;

import org.chromium.base.ObserverList;

public final class MeasurementAbortRunnable implements Runnable {
    // 0 reports a failed measurement, any other value a cancelled one.
    public final int classId;
    /**
     * Holds the observer list in its tabStatesFactory field, which run casts to ObserverList of
     * ExternalCacheSpeedTesterMeasurementObserver entries, so any other contents throw
     * ClassCastException.
     */
    public final UpdatedTabFactory factory;

    public MeasurementAbortRunnable(UpdatedTabFactory updatedTabFactory, int i) {
        this.classId = i;
        this.factory = updatedTabFactory;
    }

    @Override
    public void run() {
        String valueOf;
        switch (this.classId) {
            case 0:
                Iterator it = ((ObserverList) this.factory.tabStatesFactory).iterator();
                while (it.hasNext()) {
                    ExternalCacheSpeedTester externalCacheSpeedTester = ((ExternalCacheSpeedTesterMeasurementObserver) it.next()).tester;
                    // The tester is freed first, clearing the cancel wait, the test directory
                    // controller's testing flag and the current measurement, before any reporting
                    // or dialog work for this observer.
                    externalCacheSpeedTester.mIsWaitingForTestCancel = false;
                    externalCacheSpeedTester.mExternalCacheTestDirController.mCurrentlyTesting = false;
                    externalCacheSpeedTester.mCurrentMeasurement = null;
                    ReportBundle reportBundle = new ReportBundle();
                    // The single format argument for the failure description is the configured
                    // test file size, read again below from the same feature parameter that was
                    // logged.
                    Object[] objArr = new Object[1];
                    valueOf = String.valueOf(Features.WARN_ABOUT_SD_CACHE.getIntParam("test_file_size"));
                    reportBundle.put("file_size", valueOf);
                    valueOf = String.valueOf(Features.WARN_ABOUT_SD_CACHE.getIntParam("test_cycles"));
                    reportBundle.put("cycles_count", valueOf);
                    // The fail event goes to the reporter named main and, unlike the cancel event,
                    // carries no timing.
                    ReportManager.getReporter("main").logEvent("sdcard_measure_fail", reportBundle);
                    objArr[0] = String.valueOf(Features.WARN_ABOUT_SD_CACHE.getIntParam("test_file_size"));
                    // The dialog gets the failure title, description and button with the fail
                    // colour; both callback slots are null, and 100 and true are passed as the
                    // last two bundle arguments.
                    externalCacheSpeedTester.mProgressDialog.update(new ProgressDialog.Bundle(externalCacheSpeedTester.mActivity.getString(R.string.bro_sd_card_test_dialog_failed_title), String.format(externalCacheSpeedTester.mActivity.getString(R.string.bro_sd_card_test_dialog_failed_description), objArr), externalCacheSpeedTester.mActivity.getString(R.string.bro_sd_card_test_dialog_failed_button), externalCacheSpeedTester.mActivity.getResources().getColor(R.color.bro_sd_card_test_fail, null), null, null, 100, true));
                }
                break;
            default:
                Iterator it2 = ((ObserverList) this.factory.tabStatesFactory).iterator();
                while (it2.hasNext()) {
                    ExternalCacheSpeedTesterMeasurementObserver externalCacheSpeedTester$1 = (ExternalCacheSpeedTesterMeasurementObserver) it2.next();
                    ExternalCacheSpeedTester externalCacheSpeedTester2 = externalCacheSpeedTester$1.tester;
                    externalCacheSpeedTester2.mIsWaitingForTestCancel = false;
                    externalCacheSpeedTester2.mExternalCacheTestDirController.mCurrentlyTesting = false;
                    externalCacheSpeedTester2.mCurrentMeasurement = null;
                    // Elapsed time uses the monotonic elapsedRealtime clock in milliseconds since
                    // the observer's measureStart, so a start of 5000 and a current reading of
                    // 7500 log time 2500.
                    long elapsedRealtime = SystemClock.elapsedRealtime() - externalCacheSpeedTester$1.measureStart;
                    ReportBundle reportBundle2 = new ReportBundle();
                    reportBundle2.put("time", String.valueOf(elapsedRealtime));
                    valueOf = String.valueOf(Features.WARN_ABOUT_SD_CACHE.getIntParam("test_file_size"));
                    reportBundle2.put("file_size", valueOf);
                    valueOf = String.valueOf(Features.WARN_ABOUT_SD_CACHE.getIntParam("test_cycles"));
                    reportBundle2.put("cycles_count", valueOf);
                    ReportManager.getReporter("main").logEvent("sdcard_measure_cancel", reportBundle2);
                    // The deferred start runs only after the reset above, so it sees
                    // mCurrentMeasurement null and the testing flag false; when none is set the
                    // cancel just ends here.
                    if (externalCacheSpeedTester2.mDeferredTestStartRunnable != null) {
                        externalCacheSpeedTester2.mDeferredTestStartRunnable.run();
                    }
                }
                break;
        }
    }
}
