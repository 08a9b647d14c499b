/*
 * Handles ANR callbacks from AppMetrica in one of two modes fixed at construction. Mode 1 builds a
 * list holding a mode-0 reporter and a RedirLogAnrReporter, and on every ANR it calls each of them
 * in turn. Mode 0 runs only in the main process. It captures the main thread's stack as text and
 * passes it to N.Ms$nXa8A, but only when the topmost frame is a native method outside java.lang.
 * and the library loader is initialized.
 */
package com.yandex.browser.report.anr;

import J.N;

import android.os.Looper;

import com.yandex.browser.BrowserProcessType;
import com.yandex.browser.config.Config;
import com.yandex.chatlist.UtilsKt;

import io.appmetrica.analytics.AnrListener;

import java.util.List;

import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;

import org.chromium.base.library_loader.LibraryLoader;

public final class NativeAnrReporter implements AnrListener {

    // 0 reports the main thread stack to native code, 1 forwards to a list of reporters
    public final int variant;
    public final Object delegate;

    /**
     * Any variant other than 1 gets the shared NativeAnrReporterDelegate$Default instance as its
     * delegate.
     */
    public NativeAnrReporter(int variant) {
        this.variant = variant;
        switch (variant) {
            case 1:
                delegate = CollectionsKt.listOf(new AnrListener[] {new NativeAnrReporter(0),
                        new RedirLogAnrReporter()});
                break;
            default:
                delegate = NativeAnrReporterDelegate$Default.INSTANCE;
                break;
        }
    }

    @SuppressWarnings("unchecked")
    @Override
    public final void onAppNotResponding() {
        switch (variant) {
            case 0: {
                if (!BrowserProcessType.isMainProcess()) {
                    return;
                }

                if (Config.sConfigCore.getVersionTag() == 3) {
                    return;
                }

                UtilsKt.assertTrue("Should run only for the main process",
                        BrowserProcessType.isMainProcess());

                Looper looper = Looper.getMainLooper();
                Thread mainThread = looper.getThread();
                StackTraceElement[] stack = mainThread.getStackTrace();

                // The text is "[ANR] " followed by one frame per line in
                // StackTraceElement.toString form, so a two-frame stack gives "[ANR] " + frame1 +
                // "\n" + frame2 + "\n", keeping the trailing newline.
                StringBuilder out = new StringBuilder();
                out.append("[ANR] ");
                for (StackTraceElement element : stack) {
                    out.append(element);
                    out.append('\n');
                }
                String report = out.toString();

                // An empty stack gives null here and a Java top frame fails the native check, so
                // in both cases nothing is sent. A native top frame in a java.lang. class also
                // returns without sending.
                StackTraceElement topFrame = ArraysKt.firstOrNull(stack);
                if (topFrame != null && topFrame.isNativeMethod()) {
                    if (StringsKt.startsWith(topFrame.getClassName(),
                            "java.lang.", false)) {
                        return;
                    }
                    // The call is skipped until LibraryLoader reports that it is initialized, and
                    // an UnsatisfiedLinkError from the call is swallowed so the callback does not
                    // throw it.
                    try {
                        if (LibraryLoader.sInstance.isInitialized()) {
                            N.Ms$nXa8A(report);
                        }
                    } catch (UnsatisfiedLinkError ignored) {}
                }
                return;
            }
            default:
                // Calls the listed reporters in list order, so for variant 1 the native reporter
                // runs before the RedirLog one.
                for (AnrListener listener : (List<AnrListener>) delegate) {
                    listener.onAppNotResponding();
                }
                return;
        }
    }
}
