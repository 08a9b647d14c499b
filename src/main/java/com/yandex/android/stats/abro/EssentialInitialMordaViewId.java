/*
 * Names the three views whose first pre-draw and draw the watcher waits for.
 */
package com.yandex.android.stats.abro;

public enum EssentialInitialMordaViewId
{
    BENDER,
    START_ROOT_VIEW,
    FLEX_NTP_ROOT_VIEW;

    private EssentialInitialMordaViewId()
    {
    }

}
