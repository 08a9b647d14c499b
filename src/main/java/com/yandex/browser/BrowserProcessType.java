/*
 * Works out once per process which known process type the current process is, from the suffix
 * after ':' in its name, and caches the result for later calls. isMainProcess compares that cached
 * type with MAIN.
 */
package com.yandex.browser;

import android.app.Application;

import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

public abstract class BrowserProcessType {
    /**
     * Candidate types; MAIN and OTHER are never matched against a suffix and serve only as the
     * results for no suffix and for an unknown suffix.
     */
    public static final List sAllTypes = Arrays.asList("MAIN", "METRICA", "CLEARDATA", "RECOVERYSERVICE", "RESETSERVICE", "WHOCALLS", "WHOCALLSNOTIFICATIONLISTENER", "KEYBOARD", "MARKETPOPUP", "PASSPORT", "VOICEINTERACTION", "PAYSDK", "PLUSPAYSDK", "OTHER");
    public static String sCurrentProcType;
    /**
     * Volatile so that the double-checked read outside the lock sees sCurrentProcType written
     * before the flag.
     */
    public static volatile boolean sInitialized;
    public static final Object sLock;

    static {
        sLock = new Object();
    }

    public static String getBrowserProcessType() {
        if (!sInitialized) {
            synchronized (sLock) {
                // Rechecked under the lock so that only one thread computes the type.
                if (!sInitialized) {
                    // The process type is the upper-cased suffix after ':' in the process name.
                    String processName = Application.getProcessName();
                    int colonIndex = processName.indexOf(":");
                    // Examples: app:keyboard gives KEYBOARD, app gives MAIN, app: gives MAIN
                    // through the empty suffix, and app:main gives OTHER because MAIN is skipped.
                    String suffix = (colonIndex < 0 ? "" : processName.substring(colonIndex + 1)).toUpperCase(Locale.US);
                    String type;
                    if (!suffix.isEmpty()) {
                        type = "OTHER";
                        Iterator iterator = sAllTypes.iterator();
                        while (iterator.hasNext()) {
                            String candidate = (String) iterator.next();
                            if (candidate.equals("MAIN") || candidate.equals("OTHER")) {
                                continue;
                            }
                            if (candidate.equals(suffix)) {
                                type = candidate;
                                break;
                            }
                        }
                    } else {
                        type = "MAIN";
                    }
                    // The type is stored before the flag, so a reader that sees sInitialized as
                    // true also sees the type.
                    sCurrentProcType = type;
                    sInitialized = true;
                }
            }
        }
        return sCurrentProcType;
    }

    public static boolean isMainProcess() {
        return "MAIN".equals(BrowserProcessType.getBrowserProcessType());
    }
}
