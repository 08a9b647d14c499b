/*
 * Measures the total CPU ticks of all app processes that ActivityManager reports as running by
 * summing each process's stat reading. It returns -1, which the recorder treats as no reading,
 * when the process list is null or the system server has died. Any other runtime failure
 * propagates.
 */
package com.yandex.browser.cpuusage;

import android.app.ActivityManager;
import android.os.DeadSystemException;


import java.util.List;

public final class MultiProcessMeasurement implements Measurement {
    public final ActivityManager mActivityManager;

    public MultiProcessMeasurement(ActivityManager activityManager) {
        mActivityManager = activityManager;
    }

    @Override
    public long measure(ProcStat procStat) {
        List<ActivityManager.RunningAppProcessInfo> processInfos;
        try {
            processInfos = mActivityManager.getRunningAppProcesses();
            if (processInfos == null) {
                return -1;
            }
        } catch (RuntimeException e) {
            if (!(e.getCause() instanceof DeadSystemException)) {
                throw e;
            }
            return -1;
        }

        long sum = 0;

        for (ActivityManager.RunningAppProcessInfo processInfo : processInfos) {
            StatReading reading = procStat.readStat(processInfo.pid);
            // Processes whose stat cannot be read are skipped, so they add nothing to the sum.
            if (reading != null) {
                sum += reading.getTotalCpuTicks();
            }
        }

        return sum;
    }
}
