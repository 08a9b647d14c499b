/*
 * Coroutine scope with two setups chosen by constructor. The tab constructor owns a fresh
 * supervisor job on the main dispatcher and registers a destroy listener with the tab lifecycle.
 * The DivSovetnik constructor derives its context from an activity scope, so it inherits that
 * scope's job. In that case the job field holds an ErrorReporterResolver rather than a job.
 */
package com.yandex.browser.lib.tab;

import com.yandex.browser.kotlin.ActivityCoroutineScope;
import com.yandex.browser.lib.slidepanel.di.DivSovetnikCoroutineScopeExceptionHandler;
import com.yandex.browser.lib.slidepanel.logging.ErrorReporterResolver;
import com.yandex.browser.lib.tab.impl.TabLifecycleImpl;
import com.yandex.browser.tabs.ChromiumTabLambda5;

import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.CoroutineName;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.SupervisorKt;

public final class TabCoroutineScope implements CoroutineScope {
    // Selects which scope this instance serves: 0 for a tab, 1 for DivSovetnik.
    public final int classId;
    public final CoroutineContext coroutineContext;
    public final Object job;

    public TabCoroutineScope(TabLifecycleImpl tabLifecycleImpl) {
        this.classId = 0;
        // A supervisor job keeps one failing child coroutine from cancelling its siblings in this
        // tab scope.
        this.job = SupervisorKt.SupervisorJob(null);
        this.coroutineContext = ((CoroutineContext) this.job).plus(Dispatchers.getMain());
        // The listener is registered at construction, so it holds this scope for as long as the
        // lifecycle keeps its destroy listeners.
        tabLifecycleImpl.addDestroyListener(new ChromiumTabLambda5(this, 2));
    }

    public TabCoroutineScope(ActivityCoroutineScope activityCoroutineScope, ErrorReporterResolver errorReporterResolver) {
        this.classId = 1;
        this.job = errorReporterResolver;
        // Later elements replace earlier ones with the same key. Here the Default dispatcher
        // overrides the activity's dispatcher, while the activity's Job carries through, tying
        // this scope's lifetime to the activity scope.
        this.coroutineContext = activityCoroutineScope.getCoroutineContext().plus(Dispatchers.getDefault()).plus(new DivSovetnikCoroutineScopeExceptionHandler(this)).plus(new CoroutineName("DivSovetnik"));
    }

    @Override // kotlinx.coroutines.CoroutineScope
    public final CoroutineContext getCoroutineContext() {
        return this.coroutineContext;
    }
}
