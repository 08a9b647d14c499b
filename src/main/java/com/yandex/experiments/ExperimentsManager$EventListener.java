/*
 * Callbacks about the experiment config: applied at start-up with its timing, or a download that
 * failed or finished parsing; every method defaults to doing nothing.
 */
package com.yandex.experiments;

import com.yandex.browser.base.traceevents.EventInterval;

public interface ExperimentsManager$EventListener {
    default void onConfigurationApplied(EventInterval eventInterval) {}

    default void onParseFailed(Throwable error, boolean networkProblem) {}

    default void onParseFinished() {}
}
