package com.yandex.browser.perf.startupdelayexp;

/**
 * Gives, for each startup phase, the number of delay blocks that StartupTimeDelayImpl passes to
 * Delay for the chosen start type.
 */
public interface StartupTimeDelayImpl$StartTypeDependentDelayValues {
    int getBrowserProcessBgDelayBlockCount();

    int getBrowserProcessFgDelayBlockCount();

    int getSessionRestoreBgDelayBlockCount();

    int getUiVisibleFgDelayBlockCount();

    int getWarmStartFgDelayBlockCount();
}
