/*
 * Builds a crash report when an uncaught exception is handed to it. It combines timing facts, a
 * recurrence flag and a crash counter with text sections collected into an ActivityHolder, then
 * passes that holder to each EmptyReportHandler. The sections cover Environment getters,
 * data-partition space, Global, Secure and System settings, every shared-preferences file, the
 * stack trace and thread details. onActivityCreated records the first activity's wall-clock and
 * elapsed times once; onUncaughtException reads them later, so a crash before any activity leaves
 * them null. The "lect" time and "rc" counter persist across process runs: a crash within 60 s of
 * process start stores its time and increments the counter, and any later crash resets the counter
 * to 0.
 */
package com.yandex.browser.crashreports;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Environment;
import android.os.StatFs;
import android.os.SystemClock;
import android.provider.Settings;
import android.util.Log;

import androidx.compose.ui.node.NodeChain;

import com.galraro.slab.SlabHooks;
import com.yandex.android.geo.PrefsProvider;
import com.yandex.browser.crashreporthandlers.EmptyReportHandler;
import com.yandex.browser.lib.tab.TabSyncNewTabInfo;
import com.yandex.browser.passman.ActivityHolder;
import com.yandex.browser.utils.SimpleActivityLifecycleCallbacks;

import java.io.File;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

public final class CrashReportMonitor extends SimpleActivityLifecycleCallbacks {

    public final Application mApplication;
    public final Storage mStorage;
    public final PrefsProvider mListener;
    /**
     * Wall-clock creation time of the process, passed unchanged into CrashInfo.
     */
    public final long mProcessCreationDate;
    /**
     * Subtracted from SystemClock.elapsedRealtime() to get the process age, so it must come from
     * that same clock.
     */
    public final long mProcessCreationTime;
    /**
     * Stays null until the first activity is created; the paired elapsed time below is set at the
     * same moment.
     */
    public Long mActivityCreationDate;
    public Long mActivityCreationTime;

    public CrashReportMonitor(final Application application, final Storage storage, final long processCreationDate, final long processCreationTime, final PrefsProvider listener) {
        this.mApplication = application;
        this.mStorage = storage;
        this.mProcessCreationDate = processCreationDate;
        this.mProcessCreationTime = processCreationTime;
        this.mListener = listener;
    }

    @Override
    public final void onActivityCreated(final Activity activity, final Bundle bundle) {
        // Only the first activity counts, so later activities and recreated ones never move these
        // times.
        if (this.mActivityCreationDate == null) {
            this.mActivityCreationDate = System.currentTimeMillis();
            this.mActivityCreationTime = SystemClock.elapsedRealtime();
        }
    }

    /**
     * Called by UncaughtExceptionMonitor while its lock is held. Values read from Storage here
     * reflect the previous crash, because the updates for this crash are written only at the end.
     */
    public final void onUncaughtException(final Thread thread, final Throwable throwable) {
        final long currentTimeMillis = System.currentTimeMillis();
        final long elapsedRealtime = SystemClock.elapsedRealtime();
        // Process age in ms, for example a start at 10_000 and a crash at 55_000 give 45_000,
        // which is under 60_000, so this counts as an early crash.
        final long n = elapsedRealtime - this.mProcessCreationTime;
        final boolean b = n < 60000L;
        final Storage mStorage = this.mStorage;
        long long1;
        if (b) {
            // The last early-crash time matters only for an early crash; otherwise 0 makes the
            // recurrence check below false.
            long1 = ((SharedPreferences)mStorage.mPreferences).getLong("lect", 0L);
        }
        else {
            long1 = 0L;
        }
        // A recurrent crash is an early crash whose previous early crash was under 180 s ago on
        // the wall clock, for example a stored 1_000_000 and now 1_100_000 differ by 100_000. A
        // stored 0 means no earlier one.
        final boolean b2 = b && long1 != 0L && currentTimeMillis - long1 < 180000L;
        final Long mActivityCreationDate = this.mActivityCreationDate;
        final Boolean value = b;
        final Boolean value2 = b2;
        final int int1 = mStorage.getInt("rc");
        final SharedPreferences sharedPreferences = (SharedPreferences)mStorage.mPreferences;
        final Integer n4 = int1;
        final Long mActivityCreationTime = this.mActivityCreationTime;
        Long value3;
        if (mActivityCreationTime != null) {
            // Time since the first activity was created, or null when no activity was ever
            // created.
            value3 = elapsedRealtime - mActivityCreationTime;
        }
        else {
            value3 = null;
        }
        final long n2 = this.mProcessCreationDate;
        final long n3 = n;
        final CrashInfo crashInfo = new CrashInfo(mActivityCreationDate, currentTimeMillis, value, value2, n2, n4, value3, n3);
        final PrefsProvider mListener = this.mListener;
        mListener.getClass();
        final TreeMap treeMap = new TreeMap();
        final NodeChain prefs = (NodeChain)mListener.prefs;
        final ArrayList<EmptyReportHandler> outerCoordinator = (ArrayList<EmptyReportHandler>)prefs.outerCoordinator;
        final TabSyncNewTabInfo tabSyncNewTabInfo = (TabSyncNewTabInfo)prefs.tail;
        for (final EmptyReportHandler emptyReportHandler : outerCoordinator) {
            try {
                emptyReportHandler.getClass();
            }
            catch (Throwable e) {}
        }
        final ActivityHolder activityHolder = new ActivityHolder(2);
        final TreeMap treeMap2 = (TreeMap)activityHolder.mActivityClass;
        final StringBuilder sb = new StringBuilder();
        for (final Map.Entry entry : (Set<Map.Entry>)treeMap.entrySet()) {
            sb.append((String)entry.getKey()).append("=").append((String)entry.getValue()).append('\n');
        }
        treeMap2.put("crash_custom_data", sb.toString());
        final Set set = (Set)tabSyncNewTabInfo.state;
        final Context context = (Context)tabSyncNewTabInfo.syncId;
        final StringBuilder sb2 = new StringBuilder();
        // Calls each public no-argument get* or is* method of Environment with a null receiver. A
        // call that throws is logged and skipped, so one failing getter doesn't drop the whole
        // section.
        for (final Method method : Environment.class.getMethods()) {
            if (method.getParameterTypes().length == 0 && (method.getName().startsWith("get") || method.getName().startsWith("is")) && !"getClass".equals(method.getName())) {
                try {
                    sb2.append(method.getName()).append('=').append(method.invoke(null, (Object[])null)).append('\n');
                }
                catch (Throwable e) {
                    Log.e("Ya:CrashReports", "Error while retrieving static getter result: " + method.getName(), e);
                }
            }
        }
        treeMap2.put("environment", sb2.toString().toString());
        String lastFragment = "initial_custom_data";
        activityHolder.addField((ActivityHolder)prefs.buffer, lastFragment);
        treeMap2.put("is_deferred", Boolean.FALSE.toString());
        treeMap2.put("is_native", Boolean.FALSE.toString());
        // Despite the "mem" key names, these figures are bytes on the data partition: block size
        // times block count, for example 4096 × 1_000 available blocks gives 4_096_000.
        final StatFs statFs = new StatFs(Environment.getDataDirectory().getPath());
        final long blockSizeLong = statFs.getBlockSizeLong();
        treeMap2.put("memory_details", ("available_mem_size=" + blockSizeLong * statFs.getAvailableBlocksLong() + "\ntotal_mem_size=" + blockSizeLong * statFs.getBlockCountLong() + "\n").toString());
        StringBuilder sb3 = new StringBuilder();
        // Each public String constant of Settings.Global holds a setting key. Keys found in the
        // state set are skipped, settings with no value are omitted, and each line is written as
        // constant name=value.
        for (final Field field : Settings.Global.class.getFields()) {
            if (field.getType() == String.class) {
                try {
                    String value4 = (String)field.get(null);
                    if (set.contains(value4)) {
                        value4 = null;
                    }
                    if (value4 != null) {
                        final String string = Settings.Global.getString(context.getContentResolver(), value4);
                        if (string != null) {
                            sb3.append(field.getName()).append('=').append(string).append('\n');
                        }
                    }
                }
                catch (Exception e) {
                    Log.e("Ya:CrashReports", "Error while reading global settings", e);
                }
            }
        }
        treeMap2.put("settings_global", sb3.toString().toString());
        sb3 = new StringBuilder();
        // Same scheme as the Global section, applied to Settings.Secure.
        for (final Field field2 : Settings.Secure.class.getFields()) {
            if (field2.getType() == String.class) {
                try {
                    String value5 = (String)field2.get(null);
                    if (set.contains(value5)) {
                        value5 = null;
                    }
                    if (value5 != null) {
                        final String string2 = Settings.Secure.getString(context.getContentResolver(), value5);
                        if (string2 != null) {
                            sb3.append(field2.getName()).append('=').append(string2).append('\n');
                        }
                    }
                }
                catch (Exception e) {
                    Log.e("Ya:CrashReports", "Error while reading secure settings", e);
                }
            }
        }
        treeMap2.put("settings_secure", sb3.toString().toString());
        sb3 = new StringBuilder();
        // Same scheme again, applied to Settings.System.
        for (final Field field2 : Settings.System.class.getFields()) {
            if (field2.getType() == String.class) {
                try {
                    String value6 = (String)field2.get(null);
                    if (set.contains(value6)) {
                        value6 = null;
                    }
                    if (value6 != null) {
                        final String string3 = Settings.System.getString(context.getContentResolver(), value6);
                        if (string3 != null) {
                            sb3.append(field2.getName()).append('=').append(string3).append('\n');
                        }
                    }
                }
                catch (Exception e) {
                    Log.e("Ya:CrashReports", "Error while reading system settings", e);
                }
            }
        }
        treeMap2.put("settings_system", sb3.toString().toString());
        final TreeMap treeMap3 = new TreeMap();
        final File dataDir = SlabHooks.getSharedPrefsDir(context);
        if (dataDir != null) {
            final String[] list = dataDir.list();
            if (list != null) {
                for (final String s : list) {
                    // Strip the file extension to get the preferences name
                    String name = s;
                    // The name is cut at the last '.', so "settings.xml" becomes "settings". A
                    // leading dot at index 0 is kept, so ".bak" stays whole.
                    final int n5 = s.lastIndexOf(46);
                    if (n5 > 0) {
                        name = s.substring(0, n5);
                    }
                    treeMap3.put(name, context.getSharedPreferences(name, 0));
                }
            }
        }
        else {
            // Without a shared-preferences directory, only the app's default preferences are
            // dumped.
            treeMap3.put("default", (SharedPreferences)org.chromium.base.Log.getAppSharedPreferences());
        }
        final String s2 = "null";
        final StringBuilder sb5 = new StringBuilder();
        // The TreeMap orders files by name. Each file is written as a "[name]" header, then
        // key=value lines, with null values shown as "null", and ends with a blank line.
        final Iterator iterator2 = treeMap3.entrySet().iterator();
        while (iterator2.hasNext()) {
            final Map.Entry entry2 = (Map.Entry)iterator2.next();
            final String s3 = (String)entry2.getKey();
            final Map<String, ?> value7 = ((SharedPreferences)entry2.getValue()).getAll();
            sb5.append('[').append(s3).append("]\n");
            int n6 = 0;
            for (final Map.Entry<String, ?> entry3 : value7.entrySet()) {
                final Object value8 = entry3.getValue();
                sb5.append(entry3.getKey()).append('=');
                String string4;
                if (value8 != null) {
                    string4 = value8.toString();
                }
                else {
                    string4 = s2;
                }
                sb5.append(string4).append('\n');
                // At most 500 entries per preferences file
                n6++;
                // Stops after 500 entries per file to bound the report size; the remaining entries
                // of that file are dropped.
                if (n6 >= 500) {
                    break;
                }
            }
            sb5.append('\n');
        }
        treeMap2.put("shared_preferences", sb5.toString().toString());
        final StringWriter stringWriter = new StringWriter();
        final PrintWriter printWriter = new PrintWriter(stringWriter);
        // Prints the throwable and then each cause in turn into one buffer, one printStackTrace
        // output after another.
        for (Throwable cause = throwable; cause != null; cause = cause.getCause()) {
            cause.printStackTrace(printWriter);
        }
        lastFragment = stringWriter.toString();
        printWriter.close();
        activityHolder.addField((String)lastFragment, "stack_trace");
        sb3 = new StringBuilder();
        // Lines follow a thread-dump style, for example "main", then "  | prio=5", tid, group, and
        // state.
        sb3.append("\"").append(thread.getName()).append("\"\n");
        sb3.append("  | prio=").append(thread.getPriority()).append("\n");
        sb3.append("  | tid=").append(thread.getId()).append("\n");
        sb3.append("  | group=");
        final ThreadGroup threadGroup = thread.getThreadGroup();
        if (threadGroup != null) {
            lastFragment = "\"" + threadGroup.getName() + "\"";
        }
        else {
            // A thread with no group, which can happen once it has terminated, is shown as "null".
            lastFragment = s2;
        }
        treeMap2.put("thread_details", sb3.append((String)lastFragment).append("\n").append("  | state=").append(thread.getState()).append('\n').toString().toString());
        // CrashInfo is merged in last, after every text section is in place.
        NodeChain.collectCrashInfo(crashInfo, activityHolder);
        for (final EmptyReportHandler emptyReportHandler2 : outerCoordinator) {
            try {
                // A handler that throws is ignored so the remaining handlers still receive the
                // report.
                emptyReportHandler2.processCrashReport(activityHolder);
            }
            catch (Throwable e) {}
        }
        if (b) {
            // commit() writes synchronously, which matters because the process may end right after
            // this handler returns.
            sharedPreferences.edit().putLong("lect", currentTimeMillis).commit();
        }
        int int2;
        if (b) {
            // An early crash increments the counter, for example 2 becomes 3. A later crash resets
            // it to 0, so the counter tracks consecutive early crashes.
            int2 = this.mStorage.getInt("rc") + 1;
        }
        else {
            int2 = 0;
        }
        sharedPreferences.edit().putInt("rc", int2).commit();
    }
}
