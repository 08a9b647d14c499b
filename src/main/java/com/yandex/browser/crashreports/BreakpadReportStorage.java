/*
 * Starts the resolve task on the parallel executor when it is constructed, so tidying of the
 * processed list begins at once.
 */
package com.yandex.browser.crashreports;

import android.app.Application;
import android.content.Context;

import com.yandex.browser.BrowserProvider$1;
import com.yandex.browser.base.utils.YaExecutor;

import java.util.HashSet;
import java.util.regex.Pattern;

public final class BreakpadReportStorage {
    /**
     * Captures the digits of a trailing ".try" suffix; "x.dmp.try2" gives 2.
     */
    public static final Pattern TRY_COUNT_PATTERN = Pattern.compile("\\.try(\\d+)$");
    public final Context mContext;
    public HashSet<String> mProcessedReports;
    public final BreakpadDataResolveTask mBreakpadDataTask;

    public BreakpadReportStorage(Application app) {
        this.mContext = app;
        this.mBreakpadDataTask = new BreakpadDataResolveTask(this.mContext);
        YaExecutor.PARALLEL_EXECUTOR.execute(new BrowserProvider$1(this.mBreakpadDataTask, 16));
    }
}
