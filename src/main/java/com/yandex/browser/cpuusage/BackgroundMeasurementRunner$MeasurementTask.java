/*
 * Runs a batch of Measurement reads off the main thread and turns the change in each reading into
 * a CPU usage histogram sample. doInBackground stamps the uptime and reads every measurement
 * through the ProcStat held in the shared PrefetchResult. onPostExecute then pairs result i with
 * recorder i, but only while the PrefetchResult's status still equals the generation this task was
 * built with. The same PrefetchResult carries the previous batch's timestamp in computeTimeNs,
 * which each batch uses as its start and then replaces.
 */
package com.yandex.browser.cpuusage;

import android.os.AsyncTask;
import android.os.SystemClock;

import com.yandex.browser.base.utils.async.PrefetchResult;
import com.yandex.browser.config.FeatureHelpersKt;

import ru.yandex.mt.collections.Lists;

public final class BackgroundMeasurementRunner$MeasurementTask extends AsyncTask<Measurement, Void, long[]> {
    public final int mMode;
    public long mMeasurementTimestamp;
    public final PrefetchResult owner;
    public final Recorder[] mRecorders;
    public final int mTaskGeneration;

    public BackgroundMeasurementRunner$MeasurementTask(PrefetchResult owner, Recorder[] recorders, int taskGeneration, int mode) {
        mMeasurementTimestamp = -1;
        this.owner = owner;
        mRecorders = recorders;
        mTaskGeneration = taskGeneration;
        mMode = mode;
    }

    @Override
    public final long[] doInBackground(Measurement... measurements) {
        int count = measurements.length;
        long[] values = new long[count];
        this.mMeasurementTimestamp = SystemClock.uptimeMillis();
        int i = 0;
        while (i < count) {
            values[i] = measurements[i].measure(((ProcStat) this.owner.value));
            i = i + 1;
        }
        return values;
    }

    @Override
    public final void onPostExecute(long[] values) {
        int i = 0;
        if (this.owner.status == this.mTaskGeneration) {
            long multiplier;
            // -1 means no earlier batch has finished, so there is no elapsed time yet and each
            // recorder only stores its reading.
            if (this.owner.computeTimeNs != -1) {
                multiplier = this.mMeasurementTimestamp - this.owner.computeTimeNs;
            } else {
                multiplier = -1;
            }
            long[] readings = values;
            int length = readings.length;
            while (i < length) {
                // The recorders array must be at least as long as the measurements, since index i
                // of the results feeds recorder i.
                setupRecorder(multiplier, readings[i], this.owner.awaitTimeNs, this.mMode, this.mRecorders[i]);
                i = i + 1;
            }
            this.owner.computeTimeNs = this.mMeasurementTimestamp;
        }
    }

    private void setupRecorder(long multiplier, long reading, long checkpointTook, int mode, Recorder recorder) {
        // A sample needs a previous reading, an elapsed time and a current reading. Multiplying
        // before the two divisions keeps integer precision: with an interval of 2000, a delta of
        // 30, awaitTimeNs of 100 and an elapsed time of 2000, the value is 2000*30000/100/2000 =
        // 300.
        if (!(recorder.mLastValue == -1 || multiplier == -1 || reading == -1)) {
            Lists.deprecatedRecordMediumTimesHistogram(
                    FeatureHelpersKt.getMeasurementIntervalMillis(mode) * ((reading - recorder.mLastValue) * 1000L) / checkpointTook / multiplier,
                    String.format("%s.%s", recorder.mHistogramNameSupplier.get(), getModeString(mode)));
        }
        // The reading is stored even when no sample was recorded, so the next batch has a base to
        // compare against.
        recorder.mLastValue = reading;
    }

    private String getModeString(int mode) {
        switch (mode) {
            case 1:
                return "Unknown";
            case 3:
                return "Background";
            case 2:
                return "Foreground";
        }
        throw null;
    }
}
