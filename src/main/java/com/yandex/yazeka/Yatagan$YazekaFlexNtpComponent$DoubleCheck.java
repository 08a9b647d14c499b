/*
 * Fetches one value from a delegate component on the first call to get and keeps it in mValue, so
 * later calls return the stored value without locking. The id passed to the constructor decides
 * which type mDelegate is cast to and which field is read. The first check, the lock on this
 * instance and the second check make concurrent first callers store one value.
 */
package com.yandex.yazeka;

import com.yandex.alice.quark.capability.WebDirectivePerformer;
import com.yandex.yatagan.Lazy;

import ru.yandex.searchplugin.dialog.dagger.Yatagan$AliceApplicationComponent$AlarmWebComponentImpl;

// Lazily resolves and caches a value from the delegate; id selects which binding is served.
public final class Yatagan$YazekaFlexNtpComponent$DoubleCheck implements Lazy {
    /**
     * Null means nothing has been resolved yet. It is volatile so a value written inside the lock
     * is seen by callers that return without taking it. A source field that is itself null is
     * never cached, so each call repeats the lock.
     */
    public volatile Object mValue;
    public final int id;
    public final Object mDelegate;

    public Yatagan$YazekaFlexNtpComponent$DoubleCheck(Object delegate, int id) {
        this.id = id;
        mDelegate = delegate;
    }

    @Override
    public final Object get() {
        switch (id) {
            case 0: {
                Object result = mValue;
                if (result == null) {
                    synchronized (this) {
                        // Re-read under the monitor because another thread may have stored the
                        // value between the first check and acquiring the lock.
                        result = mValue;
                        if (result == null) {
                            result = ((Yatagan$YazekaFlexNtpComponent)mDelegate).mSearchappFlexNtpDependencies.documentLoader;
                            mValue = result;
                        }
                    }
                }
                return result;
            }
            // Every id other than 0 lands here and expects an AlarmWebComponentImpl delegate. Any
            // other delegate type throws ClassCastException on the cast.
            default: {
                WebDirectivePerformer result = (WebDirectivePerformer)mValue;
                if (result == null) {
                    synchronized (this) {
                        result = (WebDirectivePerformer)mValue;
                        if (result == null) {
                            result = ((Yatagan$AliceApplicationComponent$AlarmWebComponentImpl)mDelegate).mBindDirectivePerformer;
                            mValue = result;
                        }
                    }
                }
                return result;
            }
        }
    }
}
