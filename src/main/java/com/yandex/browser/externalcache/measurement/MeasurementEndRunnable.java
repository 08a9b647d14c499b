/*
 * Reports a finished external-storage speed measurement when classId is 0, and logs a player seek
 * for any other classId. For a measurement, target is a factory whose observer list is walked.
 * Each tester's state is reset, firstValue and secondValue are checked as write and read speeds
 * against the configured limits, and a full analytics event is logged. The progress dialog then
 * shows a good or bad verdict. For a seek, target is a player engine observer and the two values
 * are the seek's from and to positions, written to its logger only while a global flag is on.
 */
package com.yandex.browser.externalcache.measurement;

import android.os.SystemClock;

import com.yandex.browser.config.Feature;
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

import ru.yandex.mt.image_tracker.FrameMeta;
import ru.yandex.searchlib.InstallManager;
import ru.yandex.video.list_player_manager.impl.ListYandexPlayerImpl;
import ru.yandex.video.list_player_manager.model.MediaData;
import ru.yandex.videoplayer.multiplatform.utils.Signal;

public final class MeasurementEndRunnable implements Runnable {
    // 0 reports a finished measurement, any other value logs a player seek.
    public final int classId;
    /**
     * Its type depends on classId: run casts it to UpdatedTabFactory for 0 and to
     * ListYandexPlayerImpl.EngineObserver otherwise, so a mismatched pair throws
     * ClassCastException.
     */
    public final Object target;
    /**
     * Write speed for a measurement, or the position a seek started from.
     */
    public final long firstValue;
    /**
     * Read speed for a measurement, or the position a seek went to.
     */
    public final long secondValue;

    /**
     * The argument order differs from the field order: the first long comes before target and the
     * second after it.
     */
    public MeasurementEndRunnable(long j, Object obj, long j2, int i) {
        this.classId = i;
        this.target = obj;
        this.firstValue = j;
        this.secondValue = j2;
    }

    @Override
    public void run() {
        String valueOf;
        switch (this.classId) {
            case 0:
                Iterator it = ((ObserverList) ((UpdatedTabFactory) this.target).tabStatesFactory).iterator();
                while (it.hasNext()) {
                    ExternalCacheSpeedTesterMeasurementObserver externalCacheSpeedTester$1 = (ExternalCacheSpeedTesterMeasurementObserver) it.next();
                    ExternalCacheSpeedTester externalCacheSpeedTester = externalCacheSpeedTester$1.tester;
                    externalCacheSpeedTester.mIsWaitingForTestCancel = false;
                    externalCacheSpeedTester.mExternalCacheTestDirController.mCurrentlyTesting = false;
                    externalCacheSpeedTester.mCurrentMeasurement = null;
                    Feature feature = Features.WARN_ABOUT_SD_CACHE;
                    // The card passes only if both write and read speeds exceed their limits.
                    boolean z2 = this.firstValue > ((long) feature.getIntParam("write_speed_limit")) && this.secondValue > ((long) feature.getIntParam("read_speed_limit"));
                    // The comparison is strict, so a speed equal to its limit fails; write 10 with
                    // a write_speed_limit of 10 gives false whatever the read speed is. Only a
                    // pass sets mCardVerified, and a fail leaves an earlier true in place.
                    if (z2) {
                        externalCacheSpeedTester.mCardVerified = true;
                    }
                    // Measured in milliseconds on the monotonic clock from the observer's
                    // measureStart, so a start of 2000 and a current reading of 9000 log time
                    // 7000.
                    long elapsedRealtime = SystemClock.elapsedRealtime() - externalCacheSpeedTester$1.measureStart;
                    ReportBundle reportBundle = new ReportBundle();
                    reportBundle.put("write_speed", String.valueOf(this.firstValue));
                    reportBundle.put("read_speed", String.valueOf(this.secondValue));
                    valueOf = String.valueOf(feature.getIntParam("write_speed_limit"));
                    reportBundle.put("write_speed_limit", valueOf);
                    valueOf = String.valueOf(feature.getIntParam("read_speed_limit"));
                    reportBundle.put("read_speed_limit", valueOf);
                    valueOf = String.valueOf(z2);
                    reportBundle.put("passed", valueOf);
                    valueOf = String.valueOf(elapsedRealtime);
                    reportBundle.put("time", valueOf);
                    valueOf = String.valueOf(feature.getIntParam("test_file_size"));
                    reportBundle.put("file_size", valueOf);
                    valueOf = String.valueOf(feature.getIntParam("test_cycles"));
                    reportBundle.put("cycles_count", valueOf);
                    // The end event carries both measured speeds, both limits, the verdict, the
                    // elapsed time and the test file size and cycle count, all as strings.
                    ReportManager.getReporter("main").logEvent("sdcard_measure_end", reportBundle);
                    InstallManager installManager = externalCacheSpeedTester.mProgressDialog;
                    // The description format receives the write speed first and then the read
                    // speed.
                    Object[] objArr = new Object[2];
                    objArr[0] = Long.valueOf(this.firstValue);
                    objArr[1] = Long.valueOf(this.secondValue);
                    // The verdict picks different description and button strings. The observer's
                    // proceedCallback fills both callback slots only on a pass, so a failing
                    // card's dialog gets no callbacks.
                    installManager.update(new ProgressDialog.Bundle(externalCacheSpeedTester.mActivity.getString(R.string.bro_sd_card_test_dialog_ended_title), String.format(externalCacheSpeedTester.mActivity.getString(z2 ? R.string.bro_sd_card_test_dialog_ended_description_sd_good : R.string.bro_sd_card_test_dialog_ended_description_sd_bad), objArr), externalCacheSpeedTester.mActivity.getString(z2 ? R.string.bro_sd_card_test_dialog_ended_button_good : R.string.bro_sd_card_test_dialog_ended_button_bad), externalCacheSpeedTester.mActivity.getResources().getColor(R.color.bro_sd_card_test_end, null), z2 ? externalCacheSpeedTester$1.proceedCallback : null, z2 ? externalCacheSpeedTester$1.proceedCallback : null, 100, true));
                }
                return;
            default:
                Signal signal = ((ListYandexPlayerImpl.EngineObserver) this.target).playerLogger;
                // The seek is logged only while FrameMeta.enabled is set; otherwise run returns
                // without doing anything.
                if (FrameMeta.enabled) {
                    String str = ((ListYandexPlayerImpl.EngineObserver) this.target).TAG;
                    StringBuilder stringBuilder = new StringBuilder();
                    MediaData item = ((ListYandexPlayerImpl.EngineObserver) this.target).feedYandexPlayerImpl.getItem();
                    // A missing current item prints as null instead of throwing, giving a message
                    // such as "null from=1000 to=5000".
                    signal.verbose(str, "onSeek", stringBuilder.append(item != null ? item.getUuid() : null).append(" from=").append(this.firstValue).append(" to=").append(this.secondValue).toString());
                    return;
                }
                return;
        }
    }
}
