/*
 * Holds the shared upload configuration and two helpers: a stack-trace formatter that keeps the
 * head and root of a cause chain while trimming the middle, and a synchronous event upload. The
 * upload reads the static configuration once and runs the upload callable, under a traffic-stats
 * thread tag when a tag delegate is set. It turns any throwable into a failure result carrying an
 * error category.
 */
package com.yandex.browser.rtm;

import com.yandex.browser.report.MainReporter;
import android.net.TrafficStats;


import com.yandex.browser.rtm.android.JvmNetwork;

import java.io.IOException;
import java.io.StringWriter;
import java.util.Arrays;
import java.util.Locale;

import javax.net.ssl.SSLException;

import kotlin.text.StringsKt;

public abstract class Utils {

    /**
     * Volatile so that a replacement assigned on one thread is seen by later uploads; the upload
     * method copies it to a local once, so each call uses a single configuration.
     */
    public static volatile AppHostStatics appHostStatics;

    static {
        appHostStatics = new AppHostStatics("https://yandex.ru/clck/click", new JvmNetwork(null), null, null);
    }

    /**
     * Prints the first {@code shrinkFrames} throwables of the cause chain with at most {@code maxFrames} frames each,
     * skips the intermediate causes and prints the root cause in full. {@code -1} disables shrinking.
     */
    public static final String getShrunkStackTrace(Throwable th, int shrinkFrames, int maxFrames, int maxCauses) {
        // Counts the causes below th, so a chain of four throwables gives 3.
        int cause = -1;
        if ((-1) == shrinkFrames) {
            StringWriter writer = new StringWriter();
            th.printStackTrace(new StackTraceUtils$PrintWriterWrapper(writer, maxCauses));
            return writer.toString();
        }
        StringWriter writer2 = new StringWriter();
        StackTraceUtils$PrintWriterWrapper out = new StackTraceUtils$PrintWriterWrapper(writer2, maxCauses);
        Throwable current = th;
        while (current != null) {
            cause++;
            current = current.getCause();
        }
        // Capping at the cause count keeps the root out of the shrunk part: for chain A→B→C→D with
        // shrinkFrames 5, only A, B and C are shrunk and D prints in full.
        int maxCauses2 = Math.min(cause, shrinkFrames);
        if (maxFrames == -1) {
            maxFrames = Integer.MAX_VALUE;
        }
        Throwable t = th;
        int skippedCauses = 0;
        while (true) {
            if (t == null || maxCauses2 <= 0) {
                break;
            }
            out.println(t.toString());
            StackTraceElement[] stackTrace = t.getStackTrace();
            int length = stackTrace.length;
            if (length > maxFrames) {
                length = maxFrames;
            }
            for (int index = 0; index < length; index++) {
                out.println("\tat " + stackTrace[index]);
            }
            t = t.getCause();
            maxCauses2--;
            out.print("Caused by: ");
        }
        // Walks to the root, counting the throwables passed over; for A→B→C→D with shrinkFrames 1,
        // t starts at B, skips B and C, and prints "... 2 intermediate causes were omitted."
        // before D.
        while ((t == null ? null : t.getCause()) != null) {
            skippedCauses++;
            t = t.getCause();
        }
        if (skippedCauses != 0) {
            String format = String.format(Locale.US, "... %d intermediate causes were omitted.", Arrays.copyOf(new Object[]{Integer.valueOf(skippedCauses)}, 1));
            out.println(format);
        }
        if (t != null) {
            t.getCause();
            // t still equals th only when nothing was shrunk and th has no cause; it then prints
            // without the prefix.
            if (th != t) {
                out.print("Caused by: ");
            }
            t.printStackTrace(out);
        }
        String result = writer2.toString();
        out.close();
        return result;
    }

    /**
     * Null counts as blank, as do empty and whitespace-only strings.
     */
    public static final boolean isBlank(String str) {
        String string = str;
        return string == null || StringsKt.isBlank(str);
    }

    public static RTMUploadResult uploadEventAndWaitResult(String event) {
        AppHostStatics statics = appHostStatics;
        Throwable ex;
        try {
            String url = statics.uploadUrl;
            JvmNetwork network = statics.network;
            Object tagDelegate = statics.threadStatsTagDelegate;
            RTMUploadCallable worker = new RTMUploadCallable(url, event, network);
            // Without a tag delegate, the upload runs under whatever tag the calling thread
            // already has.
            if (tagDelegate == null) {
                return worker.call();
            }
            // The upload runs under thread stats tag 1; the previous tag is restored afterwards.
            int oldTag = 1;
            // oldTag starts at 1 so that, if reading the tag throws, the finally block leaves the
            // tag alone.
            try {
                oldTag = TrafficStats.getThreadStatsTag();
                if (1 != oldTag) {
                    TrafficStats.setThreadStatsTag(1);
                }
                return worker.call();
            } finally {
                if (1 != oldTag) {
                    TrafficStats.setThreadStatsTag(oldTag);
                }
            }
        } catch (Throwable ex2) {
            ex = ex2;
            // Logging depends only on whether a handler is configured; the handler object itself
            // is not called here.
            if (statics.uploadErrorHandler != null) {
                MainReporter.logError("ABRO-46048", "Unexpected upload exception", ex);
            }
            // SSLException is tested first because it is a subclass of IOException: SSL failures
            // map to 3, other I/O failures to 2, anything else to 1.
            int i = ex instanceof SSLException ? 3 : ex instanceof IOException ? 2 : 1;
            return new RTMUploadResult(-1, i);
        }
    }
}
