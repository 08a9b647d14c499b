/*
 * Keeps a process-wide set of session strings in a static, shared collection.
 */
package com.yandex.passport.internal.core.accounts;

import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;

public abstract class RemoveAccountSessions {
    public static final Set sessions;

    static {
        // LinkedHashSet keeps insertion order. The synchronized wrapper makes single calls
        // thread-safe, but iterating still requires locking on the set.
        sessions = Collections.synchronizedSet(new LinkedHashSet());
    }

    public static void finishSession(String str) {
        // Removing a string that is not present leaves the set unchanged.
        sessions.remove(str);
    }
}
