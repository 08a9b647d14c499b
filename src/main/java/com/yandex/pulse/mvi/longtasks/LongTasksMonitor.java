/*
 * A long-task monitor that can be started, stopped and given an observer.
 */
package com.yandex.pulse.mvi.longtasks;

import com.yandex.pulse.metrics.MetricsService$$ExternalSyntheticLambda1;

public interface LongTasksMonitor {
    void setObserver(MetricsService$$ExternalSyntheticLambda1 observer);

    void start();

    void stop();
}
