/*
 * Picks one ThreadingStrategy once, when the class initializes, and routes every RTM thread call
 * through it. The choice then holds for the life of the process.
 */
package com.yandex.browser.report.realtime.internal;

import com.yandex.browser.push.fcm.PushTokenHistograms;
import com.yandex.browser.startup.XmlStartupInfoParser;

import java.io.File;

import org.chromium.base.Log;

public abstract class RTMThreadUtils {


    /**
     * Set exactly once in the static block. RedirLogUploader reads it directly to choose its
     * executor.
     */
    public static final ThreadingStrategy threadingStrategy;

    static {
        // A marker file in the app's files dir switches the RTM lib to its own dedicated thread
        boolean allowOwnDedicatedProcess;
        // Any failure here, such as a null application context, selects the XmlStartupInfoParser
        // strategy instead of failing class initialization.
        try {
            File file = new File(
                    Log.sApplicationContext.getFilesDir(),
                    "allow_own_dedicated_process_for_rtm_lib"
            );
            allowOwnDedicatedProcess = file.exists();
        } catch (Throwable t) {
            allowOwnDedicatedProcess = false;
        }
        if (allowOwnDedicatedProcess) {
            threadingStrategy = new PushTokenHistograms(16);
        } else {
            threadingStrategy = new XmlStartupInfoParser();
        }
    }

    public static final void runOnRTMThread(final Runnable r) {
        threadingStrategy.runOnRTMThread(r);
    }

    public static final void assertOnRTMThread() {
        threadingStrategy.isOnRTMThread();
    }
}
