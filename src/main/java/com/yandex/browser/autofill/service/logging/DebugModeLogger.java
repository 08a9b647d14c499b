/*
 * Collects debug text for the autofill service and hands it in batches to a background task, and
 * can prepare the log file under the app's external files directory. writeString and writeError
 * queue strings. processPendingStrings passes the whole queue to one task on the low-priority
 * executor and then clears it. While a task is active, new strings stay queued until a later call
 * finds mActiveWriteTask null again. createLogFile ensures the Logs directory and the file exist,
 * replacing anything of the wrong kind.
 */
package com.yandex.browser.autofill.service.logging;

import com.yandex.browser.base.lazy.LazyProvider;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.facebook.GraphRequestAsyncTask;
import com.yandex.browser.about.LogoAnimator$$ExternalSyntheticLambda0;
import com.yandex.browser.base.utils.ExecutorsProvider;
import com.yandex.browser.base.utils.YaExecutor;
import com.yandex.browser.flexntp.FlexNtpPreloaderSupplier;

import flex.engine.event.tracker.Event;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;

public final class DebugModeLogger {

    @NonNull
    public final Context mContext;
    @NonNull
    public final ExecutorsProvider mExecutorsProvider;
    /**
     * Set when a batch is submitted; processPendingStrings starts no new batch while this is
     * non-null.
     */
    @Nullable
    public GraphRequestAsyncTask mActiveWriteTask;
    @NonNull
    public final ArrayList mPendingLogStrings = new ArrayList();
    @Nullable
    public Path mLogFile;

    public DebugModeLogger(@NonNull Context context, @NonNull ExecutorsProvider executorsProvider) {
        mContext = context;
        mExecutorsProvider = executorsProvider;
    }

    @Nullable
    public final Path createLogFile() throws IOException {
        // Returns null when no external files directory is available, and callers must handle
        // that.
        File externalFilesDir = Event.getExternalFilesDirSafely(mContext, null);
        if (externalFilesDir == null) {
            return null;
        }
        String absolutePath = externalFilesDir.getAbsolutePath();
        Path logFile = Paths.get(absolutePath, "Logs", "autofill_service_debug_mode.log");
        Path logFileParent = logFile.getParent();
        // Replace anything that is in the way of the log directory or the log file.
        if (Files.exists(logFileParent) && !Files.isDirectory(logFileParent)) {
            Files.delete(logFileParent);
        }
        if (Files.notExists(logFileParent)) {
            // createDirectory makes only one level, so its parent, the external files dir, must
            // already exist, or an IOException is thrown.
            Files.createDirectory(logFileParent);
        }
        if (Files.exists(logFile) && !Files.isRegularFile(logFile)) {
            // A non-empty directory here makes Files.delete throw DirectoryNotEmptyException,
            // which reaches the caller as an IOException.
            Files.delete(logFile);
        }
        if (Files.notExists(logFile)) {
            // An existing regular file is kept as is, so earlier log content is not truncated
            // here.
            Files.createFile(logFile);
        }
        return logFile;
    }

    public final void processPendingStrings() {
        // At most one write task runs at a time, and if one is active the strings simply stay
        // queued.
        if (mActiveWriteTask == null && !mPendingLogStrings.isEmpty()) {
            // Snapshot the queue into an array so the task gets a fixed batch while the list is
            // cleared and refilled.
            String[] pendingStrings = (String[]) mPendingLogStrings.toArray(new String[0]);
            mActiveWriteTask = new GraphRequestAsyncTask(1, LazyProvider.lazy(new FlexNtpPreloaderSupplier(this, 2)), new LogoAnimator$$ExternalSyntheticLambda0(this, 11));
            // Throws NullPointerException if the provider is null; the executor itself comes from
            // the static YaExecutor field.
            mExecutorsProvider.getClass();
            mActiveWriteTask.executeOnExecutor(YaExecutor.LOW_PRIORITY_EXECUTOR, pendingStrings);
            // Clearing right after submission keeps any string from being sent in two batches.
            mPendingLogStrings.clear();
        }
    }

    public final void writeError(String error) {
        // Wraps the message as a tagged block, e.g. writeError("x") queues "[ERROR]\nx\n".
        writeString("[ERROR]\n" + error + "\n");
    }

    public final void writeString(String str) {
        // Queues first, then tries to start a write; if a task is running, the string waits for
        // the next batch.
        mPendingLogStrings.add(str);
        processPendingStrings();
    }
}
