package com.yandex.pulse.metrics;

import android.system.Os;
import android.system.OsConstants;

/**
 * The kernel's clock ticks per second, the unit of the CPU times in /proc; read on first use.
 */
public final class SysUtils$TicksPerSecondHolder {
    public static final long ticksPerSecond = Os.sysconf(OsConstants._SC_CLK_TCK);

    private SysUtils$TicksPerSecondHolder() {}
}
