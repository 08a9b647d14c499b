package com.yandex.browser.cpuusage;

import java.util.ArrayList;

/**
 * The native browser thread ids once they are known (null before), and the population tasks that
 * wait for them.
 */
public final class NativeBrowserThreadsState {
    public NativeThreadIds startStopController;
    public final ArrayList<RecorderBundle$PopulationTask$1> client = new ArrayList<>();
}
