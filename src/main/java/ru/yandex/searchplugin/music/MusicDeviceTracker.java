package ru.yandex.searchplugin.music;

import kotlin.LazyKt__LazyJVMKt;
import kotlin.SynchronizedLazyImpl;
import kotlin.coroutines.CoroutineContext$DefaultImpls;

import kotlinx.coroutines.CoroutineName;
import kotlinx.coroutines.JobKt;
import kotlinx.coroutines.StandaloneCoroutine;
import kotlinx.coroutines.internal.ContextScope;

public abstract class MusicDeviceTracker {
    public static StandaloneCoroutine job;

    static {
        // A supervisor job keeps one failed child coroutine from cancelling the scope or its
        // siblings. The name labels these coroutines in debugging output.
        scope = JobKt.CoroutineScope(CoroutineContext$DefaultImpls.plus(JobKt.SupervisorJob$default(), new CoroutineName("musicDeviceTracker")));
        // The tracker is built on first access to the lazy, using provider index 0, and is then
        // reused.
        tracker$delegate = LazyKt__LazyJVMKt.lazy(new MusicDeviceTrackerProvider(0));
    }

    public static final ContextScope scope;
    public static final SynchronizedLazyImpl tracker$delegate;
}
