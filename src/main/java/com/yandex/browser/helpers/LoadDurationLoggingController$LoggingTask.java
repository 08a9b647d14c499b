/*
 * Runs in the background for non-warm starts to report the total load duration in seconds. For
 * non-first starts it also reads this process's start time and saves it to preferences. When the
 * log_load_time preference is on, it appends a line to LoadLogs.txt on external storage and
 * returns a message that onPostExecute shows as a toast. On cold starts onPostExecute compares the
 * saved and current process start times and, when they differ, records process init time up to
 * application creation.
 */
package com.yandex.browser.helpers;

import J.N;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Environment;
import android.util.Log;

import androidx.core.os.BundleCompatApp;

import coil.util._SvgUtils;

import com.yandex.browser.cpuusage.ProcStat;
import com.yandex.browser.assertionui.AssertionDialog;
import com.yandex.browser.base.traceevents.EventInterval;
import com.yandex.browser.base.traceevents.EventTimestamp;
import com.yandex.browser.base.traceevents.EventWriter;
import com.yandex.browser.base.utils.preferences.CommonPreferences;
import com.yandex.browser.cpuusage.StatReading;
import com.yandex.browser.datausage.DataUsageStorage;
import com.yandex.browser.lib.LibBroStatics;
import com.yandex.browser.lib.tab.TabSyncNewTabInfo;
import com.yandex.browser.passman.ActivityHolder;
import com.yandex.browser.root.CommonInitPreferences;
import com.yandex.browser.utils.Toast;
import com.yandex.yazeka.R;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.text.DateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Objects;

import com.yandex.browser.lib.app.commons.bridges.AppBridges;

import org.json.JSONException;
import org.json.JSONObject;

public final class LoadDurationLoggingController$LoggingTask extends AsyncTask {
    public final LoadDurationLoggingController owner;
    public final long mTotalLoadDuration;
    /**
     * -1 means the process start could not be read. mOldProcStartTime holds the stored value as
     * read before this task overwrites it.
     */
    public long mProcStartTime = -1L;
    public long mOldProcStartTime = -1L;

    public LoadDurationLoggingController$LoggingTask(LoadDurationLoggingController loadDurationLoggingController, long totalLoadDuration) {
        super();
        this.owner = loadDurationLoggingController;
        this.mTotalLoadDuration = totalLoadDuration;
    }

    /**
     * A null reading gives an empty object instead of failing.
     */
    public static JSONObject createStatObject(StatReading statReading) throws JSONException {
        JSONObject result = new JSONObject();
        if (statReading != null) {
            result.put("utime", statReading.uTime);
            result.put("stime", statReading.sTime);
            result.put("cutime", statReading.cuTime);
            result.put("cstime", statReading.csTime);
        }
        return result;
    }

    @Override
    public final Object doInBackground(Object[] voids) {
        Log.i("[Y:LoadDurationLoggingController]", "activityLoadDuration = " + this.mTotalLoadDuration);
        // Milliseconds become seconds; for example, 1530 ms gives 1.53.
        double totalLoadDurationSec = this.mTotalLoadDuration / 1000.0;
        LoadDurationLoggingController loadDurationLoggingController = this.owner;
        boolean logActivityLoadTimeToFile = false;
        // First starts report under fstimep and skip both the process-start bookkeeping and the
        // file log; all other types report under satimep.
        if (loadDurationLoggingController.mStartupType == 0) {
            CommonInitPreferences.reportExactLoadTime(totalLoadDurationSec, CommonInitPreferences.roundToHalfSeconds(totalLoadDurationSec), "fstimep");
        } else {
            ActivityHolder activityHolder = loadDurationLoggingController.mStartTimeProvider;
            int myPid = android.os.Process.myPid();
            // A null reading leaves mProcStartTime at -1, so nothing is stored and no process init
            // time can be recorded later.
            StatReading readStat = ((ProcStat)activityHolder.mActivityClass).readStat(myPid);
            if (readStat == null) {
                this.mProcStartTime = -1L;
            } else {
                this.mProcStartTime = (readStat.startTime * 1000L) / N.MV6vtS6m();
            }
            LoadDurationLoggingController loadDurationLoggingController2 = this.owner;
            TabSyncNewTabInfo tabSyncNewTabInfo = loadDurationLoggingController2.mDurationLoggerPreferences;
            // The preferences are opened lazily and cached in state under the lock of the shared
            // TabSyncNewTabInfo, so both blocks use one instance.
            synchronized (tabSyncNewTabInfo) {
                if (((SharedPreferences)tabSyncNewTabInfo.state) == null) {
                    tabSyncNewTabInfo.state = ((Context)tabSyncNewTabInfo.syncId).getSharedPreferences("load_duration_logger_preferences", 0);
                }
                // The old value must be read before the new one is written below; otherwise
                // onPostExecute would always see the two as equal.
                this.mOldProcStartTime = ((SharedPreferences)tabSyncNewTabInfo.state).getLong("last_proc_init_time", -1L);
            }
            long procStartTime = this.mProcStartTime;
            if (procStartTime != -1L) {
                LoadDurationLoggingController loadDurationLoggingController3 = this.owner;
                TabSyncNewTabInfo tabSyncNewTabInfo2 = loadDurationLoggingController3.mDurationLoggerPreferences;
                synchronized (tabSyncNewTabInfo2) {
                    if (((SharedPreferences)tabSyncNewTabInfo2.state) == null) {
                        tabSyncNewTabInfo2.state = ((Context)tabSyncNewTabInfo2.syncId).getSharedPreferences("load_duration_logger_preferences", 0);
                    }
                    ((SharedPreferences)tabSyncNewTabInfo2.state).edit().putLong("last_proc_init_time", procStartTime).commit();
                }
            }
            CommonInitPreferences.reportExactLoadTime(totalLoadDurationSec, CommonInitPreferences.roundToHalfSeconds(totalLoadDurationSec), "satimep");
            // Only this preference turns on the file log and the toast; when it is false the task
            // returns null.
            logActivityLoadTimeToFile = CommonPreferences.getBoolean("log_load_time", false);
        }
        if (!logActivityLoadTimeToFile) {
            return null;
        }
        // If external storage is not mounted, the file is skipped but a message is still returned,
        // with the write-error text appended.
        boolean mounted = "mounted".equals(Environment.getExternalStorageState());
        if (mounted) {
            LoadDurationLoggingController loadDurationLoggingController4 = this.owner;
            String firstLaunch;
            if (loadDurationLoggingController4.mStartupType == 0) {
                firstLaunch = loadDurationLoggingController4.mContext.getString(R.string.bro_logs_first_launch_label);
            } else {
                firstLaunch = "";
            }
            String versionLabel = loadDurationLoggingController4.mContext.getString(R.string.bro_logs_browser_version_label);
            LibBroStatics.getApplicationInfo();
            // Locale.US keeps a decimal point in %f, so for example 1.53 is written as 1.530000.
            String logItem = String.format(
                Locale.US,
                "%s %s %f %s %s\n",
                versionLabel + " " + AppBridges.INSTANCE.mBuildConfig.getVersionName() + " " + loadDurationLoggingController4.mContext.getString(R.string.bro_logs_start_timestamp_label) + " " + DateFormat.getDateTimeInstance().format(new Date()),
                loadDurationLoggingController4.mContext.getString(R.string.bro_logs_activity_load_time_label),
                totalLoadDurationSec,
                loadDurationLoggingController4.mContext.getString(R.string.bro_logs_seconds_in_label),
                firstLaunch
            );
            // Lines are appended to LoadLogs.txt in a folder named after the package on external
            // storage; mkdirs creates the folder on first use.
            File loadLogsDir = new File(Environment.getExternalStorageDirectory(), loadDurationLoggingController4.mContext.getPackageName());
            loadLogsDir.mkdirs();
            File loadLogsFile = new File(loadLogsDir, "LoadLogs.txt");
            FileWriter fileWriter = null;
            try {
                fileWriter = new FileWriter(loadLogsFile, true);
                fileWriter.write(logItem);
            } catch (IOException unused) {
                Objects.toString(loadLogsFile);
            } finally {
                BundleCompatApp.closeSilently(fileWriter);
            }
        }
        LoadDurationLoggingController loadDurationLoggingController5 = this.owner;
        String activityLoadTime = loadDurationLoggingController5.mContext.getString(R.string.bro_logs_activity_load_time_label) + " " + Double.toString(totalLoadDurationSec);
        if (!mounted) {
            activityLoadTime = new StringBuilder()
                .append(activityLoadTime).append(loadDurationLoggingController5.mContext.getString(R.string.bro_logs_file_write_error))
                .toString();
        }
        // The message goes to onPostExecute, where a null result means no toast.
        return activityLoadTime;
    }

    @Override
    public final void onPostExecute(Object result) {
        // Runs on the main thread as AsyncTask's completion callback, after doInBackground has set
        // both process start fields.
        String logString = (String) result;
        LoadDurationLoggingController loadDurationLoggingController = this.owner;
        if (loadDurationLoggingController.mStartupType == 1) {
            long oldProcStartTime = this.mOldProcStartTime;
            long procStartTime = this.mProcStartTime;
            // Equal values mean this process start was already recorded, so process init is
            // recorded at most once per process start. A -1 start time never records.
            if (oldProcStartTime != procStartTime) {
                EventTimestamp applicationCreationStart = _SvgUtils.sApplicationCreationStart;
                long elapsedRealtime;
                if (applicationCreationStart != null) {
                    elapsedRealtime = applicationCreationStart.elapsedRealtime;
                } else {
                    elapsedRealtime = -1L;
                }
                // A negative elapsed realtime is treated as missing.
                if (elapsedRealtime < 0L) {
                    elapsedRealtime = -1L;
                }
                if (procStartTime != -1L && elapsedRealtime != -1L) {
                    AssertionDialog assertionDialog = loadDurationLoggingController.mLogger;
                    DataUsageStorage callbacks = (DataUsageStorage) assertionDialog.callbacks;
                    // For example, application creation at elapsed realtime 5400 with a process
                    // start of 5000 records 400. That value goes into both fields of an interval
                    // starting at zero, while the trace event gets the real endpoints.
                    long procInitDuration = elapsedRealtime - procStartTime;
                    callbacks.recordColdStartDurationHistogram(new EventInterval(new EventTimestamp(0L, 0L), new EventTimestamp(procInitDuration, procInitDuration)), "ABRO.StartupTime.Proc.Init");
                    ((EventWriter)assertionDialog.dialog).writeEvent(procStartTime, elapsedRealtime, "ABRO.StartupTime.Proc.Init");
                }
            }
        }
        // A non-null result is shown as a short toast.
        if (logString != null) {
            Toast.makeText(loadDurationLoggingController.mContext, logString, 0).show();
        }
    }
}
