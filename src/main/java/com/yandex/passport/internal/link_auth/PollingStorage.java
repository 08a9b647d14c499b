/*
 * Gathers what polling state needs: coroutine dispatchers, the flag repository, a clock and a
 * SharedPreferences file named polling. All four are fixed at construction and exposed as final
 * fields.
 */
package com.yandex.passport.internal.link_auth;

import android.content.Context;
import android.content.SharedPreferences;

import com.yandex.passport.common.Clock;
import com.yandex.passport.common.coroutine.CoroutineDispatchers;
import com.yandex.passport.internal.flags.FlagRepository;

public final class PollingStorage {
    public final CoroutineDispatchers coroutineDispatchers;
    public final FlagRepository flagRepository;
    public final SharedPreferences sharedPreferences;
    public final Clock clock;

    public PollingStorage(Context context, CoroutineDispatchers coroutineDispatchers, FlagRepository flagRepository, Clock clock) {
        this.coroutineDispatchers = coroutineDispatchers;
        this.flagRepository = flagRepository;
        this.clock = clock;
        // Mode 0 is Context.MODE_PRIVATE, so only this app can open the file; asking for the same
        // name again returns the same shared preferences instance.
        this.sharedPreferences = context.getSharedPreferences("polling", 0);
    }
}
