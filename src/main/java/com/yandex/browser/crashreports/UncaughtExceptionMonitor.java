/*
 * Acts as a process-wide uncaught exception handler. Under a lock, it takes the errors buffered by
 * IllegalStateReporter, attaches them to the crash as suppressed exceptions, and notifies each
 * registered CrashReportMonitor. It then hands the crash to the previously installed default
 * handler. The lock makes crashes on different threads reach the listeners one at a time.
 */
package com.yandex.browser.crashreports;

import androidx.compose.ui.node.NodeChain;

import com.yandex.report.BufferedError;
import com.yandex.report.IllegalStateReporter;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.locks.ReentrantLock;

public final class UncaughtExceptionMonitor implements Thread.UncaughtExceptionHandler {
    public volatile Thread.UncaughtExceptionHandler mDefaultExceptionHandler;
    public final ReentrantLock mLock = new ReentrantLock();
    public final ArrayList mListeners = new ArrayList();

    @Override
    public final void uncaughtException(Thread thread, Throwable throwable) {
        List list;
        this.mLock.lock();
        try {
            IllegalStateReporter illegalStateReporter = IllegalStateReporter.INSTANCE;
            // Setting the buffer to null while holding the reporter's monitor means each buffered
            // error is attached to only one crash. An empty buffer is treated like no buffer.
            synchronized (illegalStateReporter) {
                list = illegalStateReporter.mErrorsBuffer;
                illegalStateReporter.mErrorsBuffer = null;
                if (list == null || list.isEmpty()) {
                    list = null;
                }
            }
            if (list != null) {
                for (BufferedError buffer : (List<BufferedError>) list) {
                    throwable.addSuppressed(buffer.exception);
                }
            }
            Iterator it = this.mListeners.iterator();
            while (it.hasNext()) {
                CrashReportMonitor monitor = (CrashReportMonitor) it.next();
                try {
                    // If a listener throws, the error goes to the handler list reached through its
                    // mListener, and the loop goes on to the remaining listeners.
                    monitor.onUncaughtException(thread, throwable);
                } catch (Throwable e) {
                    MainCrashReports.handleInternalError((ArrayList) ((NodeChain) monitor.mListener.prefs).outerCoordinator, e);
                }
            }
        } finally {
            this.mLock.unlock();
        }
        // The volatile field is read once into a local so a concurrent change cannot make the null
        // check and the call see different handlers. The call comes after unlock, so the lock is
        // not held while the delegate runs.
        Thread.UncaughtExceptionHandler uncaughtExceptionHandler = this.mDefaultExceptionHandler;
        if (uncaughtExceptionHandler != null) {
            uncaughtExceptionHandler.uncaughtException(thread, throwable);
        }
    }
}
