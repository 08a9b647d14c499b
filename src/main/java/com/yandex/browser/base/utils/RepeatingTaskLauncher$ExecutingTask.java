package com.yandex.browser.base.utils;

import com.yandex.browser.base.utils.stateobservables.StateObserver;
import com.yandex.passport.sloth.SlothMetricaEvent;

public final class RepeatingTaskLauncher$ExecutingTask implements Runnable, StateObserver {
    public final RepeatingTaskLauncher$ExecutionValve mExecutionValve;
    public final SlothMetricaEvent mTask;

    public final /* synthetic */ RepeatingTaskLauncher this$0;

    @Override // com.yandex.browser.base.utils.stateobservables.StateObserver
    public final void onChange() {
        // Opening posts the task at once without the original delay; closing drops any pending
        // post of this task.
        if (this.mExecutionValve.mValue) {
            this.this$0.mHandler.post(this);
        } else {
            this.this$0.mHandler.removeCallbacks(this);
        }
    }

    @Override // java.lang.Runnable
    public final void run() {
        SlothMetricaEvent slothMetricaEvent = this.mTask;
        // The event's params point at this task while the event runs; removeFromQueue clears them.
        slothMetricaEvent.params = this;
        slothMetricaEvent.run();
    }

    public RepeatingTaskLauncher$ExecutingTask(RepeatingTaskLauncher repeatingTaskLauncher, SlothMetricaEvent slothMetricaEvent, RepeatingTaskLauncher$ExecutionValve executionValve) {
        this.this$0 = repeatingTaskLauncher;
        this.mTask = slothMetricaEvent;
        this.mExecutionValve = executionValve;
    }
}
