/*
 * Declares histogram hooks for the multiple-Ybma fix flow: boolean outcomes for detection,
 * attempt, finish, success and launch, a timed launch sample, flushing, and saving before process
 * death.
 */
package com.yandex.browser.guard;

import java.io.IOException;

public interface MultipleYbmaGuardHistograms {
    void flush();

    void onFixAttempted(boolean attempted);

    void onFixFinished(boolean finished);

    void onFixWorked(boolean worked);

    void onFixedYbmaLaunched(long durationMs, boolean ybmaLaunched);

    void onMultipleYbmaExist(boolean multipleYbmaExist);

    void onYbmaLaunched(boolean launched);

    void preserveBeforeProcessDeath() throws IOException;
}
