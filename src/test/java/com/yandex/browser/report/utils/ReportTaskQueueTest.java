/*
 * Checks ReportTaskQueue, which starts the tasks added to it and, once all of them have completed,
 * gives the callback passed to execute one merged bundle of their results. Check is a task that
 * keeps its callback and completes only when the test calls finish, so the test decides the order
 * in which tasks complete. reports collects each delivered map in the order it arrives.
 */
package com.yandex.browser.report.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.yandex.report.ReportBundle;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

// A plain Application until the app's own one is in the build list.
@Config(application = android.app.Application.class)
@RunWith(RobolectricTestRunner.class)
public class ReportTaskQueueTest {

    private final List<Map<String, Object>> reports = new ArrayList<>();
    private final ReportTask$Callback collect = params -> reports.add(params.mParams);

    /** A start-status check that finishes later, when its callback is called. */
    private static final class Check implements ReportTask {
        /**
         * Set by execute. finish completes through it, so finish must only be called after the
         * queue has executed this task.
         */
        ReportTask$Callback callback;
        /**
         * Returned from execute; setting it to false makes the task refuse to start.
         */
        boolean accepts = true;
        /**
         * Counts cancel calls, so the tests can see which tasks the queue cancelled.
         */
        int cancels;

        @Override
        public boolean execute(ReportTask$Callback callback) {
            this.callback = callback;
            return accepts;
        }

        @Override
        public void cancel() {
            cancels++;
        }

        /**
         * Each call completes the task with a new one-entry bundle. One test calls it twice on the
         * same task to show the second completion is ignored.
         */
        void finish(String key, String value) {
            ReportBundle bundle = new ReportBundle();
            bundle.put(key, value);
            callback.onCompleted(bundle);
        }
    }

    @Test
    public void theStartStatusIsReportedOnceWithEveryChecksResult() {
        ReportTaskQueue queue = new ReportTaskQueue();
        Check emulator = new Check();
        Check developer = new Check();
        queue.addTask(emulator);
        queue.addTask(developer);

        // execute returns true when the run starts.
        assertTrue(queue.execute(collect));
        developer.finish("developer options", "off");
        // A second completion of the same task does not replace its first result, which stays
        // "off".
        developer.finish("developer options", "on");
        // Nothing is reported while emulator is still pending.
        assertEquals(List.of(), reports);
        emulator.finish("emulator", "no");

        // One report merges both tasks' entries and keeps developer's first value.
        assertEquals(List.of(Map.of("developer options", "off", "emulator", "no")), reports);
    }

    @Test
    public void aRunningQueueRefusesNewWorkAndARefusingTaskStopsTheRun() {
        ReportTaskQueue queue = new ReportTaskQueue();
        Check first = new Check();
        queue.addTask(first);
        queue.execute(collect);
        // Added while the run is going. The single report below holds only first's entry, so this
        // task is not part of the run.
        queue.addTask(new Check());
        // A second execute during a run returns false, and its callback gets no report.
        assertFalse(queue.execute(params -> reports.add(null)));
        queue.cancel();
        assertEquals(1, first.cancels);
        // cancel reached the running task once, yet its later completion still reports to the
        // first callback.
        first.finish("a", "1");
        assertEquals(List.of(Map.of("a", "1")), reports);

        ReportTaskQueue failing = new ReportTaskQueue();
        Check started = new Check();
        Check refusing = new Check();
        refusing.accepts = false;
        failing.addTask(started);
        failing.addTask(refusing);
        // The run still starts and execute returns true, even though the second task refuses.
        assertTrue(failing.execute(collect));
        // started completes, but the report count stays at one, so the refused task ended the run
        // without a report.
        started.finish("late", "x");
        failing.cancel();
        // cancel after the stopped run does not reach started.
        assertEquals(0, started.cancels);
        assertEquals(1, reports.size());
        // The same queue can run again after that.
        assertTrue(failing.execute(collect));
    }
}
