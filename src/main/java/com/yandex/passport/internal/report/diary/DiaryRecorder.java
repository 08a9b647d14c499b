/*
 * Holds the collaborators a diary recorder works with: a flag repository, a clock, entity and
 * argument recorders, and a coroutine scope of its own. The scope is built once in the constructor
 * and kept for the object's whole lifetime.
 */
package com.yandex.passport.internal.report.diary;

import com.yandex.passport.common.Clock;
import com.yandex.passport.common.coroutine.CoroutineDispatchers;
import com.yandex.passport.common.coroutine.CoroutineDispatchersImpl;
import com.yandex.passport.internal.flags.FlagRepository;

import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineScope;

public final class DiaryRecorder {
    public final Clock clock;
    public final CoroutineScope coroutineScope;
    public final DiaryArgumentsRecorder argumentsRecorder;
    public final FlagRepository flagRepository;
    public final DiaryEntityRecorder entityRecorder;

    public DiaryRecorder(FlagRepository flagRepository, Clock clock, DiaryEntityRecorder diaryEntityRecorder, DiaryArgumentsRecorder diaryArgumentsRecorder, CoroutineDispatchers coroutineDispatchers) {
        this.flagRepository = flagRepository;
        this.clock = clock;
        this.entityRecorder = diaryEntityRecorder;
        this.argumentsRecorder = diaryArgumentsRecorder;
        // The dispatchers are cast to CoroutineDispatchersImpl to reach its cachedThreadPool, so
        // passing any other CoroutineDispatchers implementation throws ClassCastException at
        // construction.
        this.coroutineScope = CoroutineScopeKt.CoroutineScope(((CoroutineDispatchersImpl) coroutineDispatchers).cachedThreadPool);
    }
}
