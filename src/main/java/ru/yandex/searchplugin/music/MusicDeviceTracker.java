/*
 * Holds process-wide static state: a coroutine scope on a supervisor job named
 * "musicDeviceTracker", and a lazy tracker built by the selector-0 provider. The static block runs
 * once, at class initialization.
 */
package ru.yandex.searchplugin.music;

import kotlin.LazyKt;
import kotlin.Lazy;

import kotlinx.coroutines.CoroutineName;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.SupervisorKt;

public abstract class MusicDeviceTracker {
    public static Job job;

    static {
        // A supervisor job keeps a failing child coroutine from cancelling its siblings or the
        // scope.
        scope = CoroutineScopeKt.CoroutineScope(SupervisorKt.SupervisorJob(null).plus(new CoroutineName("musicDeviceTracker")));
        tracker$delegate = LazyKt.lazy(new MusicDeviceTrackerProvider(0));
    }

    public static final CoroutineScope scope;
    public static final Lazy tracker$delegate;
}
