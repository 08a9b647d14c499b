/*
 * When onSentryDependenciesCreateWithNative is called, this registers an activation listener with
 * the Activator. If the activator is already active, it also queues one idle task on the activity
 * idle scheduler. The queued task is kept in idleTask, which stops a repeated call from queuing a
 * second one. The render view is kept in a field.
 */
package com.yandex.browser.neuroeditor;

import com.yandex.browser.activator.Activator;
import com.yandex.browser.base.idlehandler.ActivityIdleTaskScheduler;
import com.yandex.browser.bootstrap.SentryDependenciesCreateWithNative;
import com.yandex.browser.ntp.NtpObserverService$1;
import com.yandex.browser.offline.OfflinePageSaver$4;
import com.yandex.browser.render.RenderView;
import com.yandex.browser.render.UniRenderView;

public final class NeuroeditorPrerender implements SentryDependenciesCreateWithNative {
    public final Activator activator;
    public final ActivityIdleTaskScheduler idleTaskScheduler;
    public OfflinePageSaver$4 idleTask;
    public final RenderView renderView;

    public NeuroeditorPrerender(Activator activator, UniRenderView uniRenderView, ActivityIdleTaskScheduler activityIdleTaskScheduler) {
        this.activator = activator;
        this.renderView = uniRenderView;
        this.idleTaskScheduler = activityIdleTaskScheduler;
    }

    @Override // com.yandex.browser.bootstrap.SentryDependenciesCreateWithNative
    public final void onSentryDependenciesCreateWithNative() {
        NtpObserverService$1 ntpObserverService$1 = new NtpObserverService$1(this, 19);
        Activator activator = this.activator;
        activator.addActivationListener(ntpObserverService$1);
        // Returns early when the activator is inactive or a task is already queued; the listener
        // added above is still registered on every call.
        if (!activator.isActive() || this.idleTask != null) {
            return;
        }
        OfflinePageSaver$4 offlinePageSaver$4 = new OfflinePageSaver$4(this, 23);
        this.idleTaskScheduler.addTask(offlinePageSaver$4);
        this.idleTask = offlinePageSaver$4;
    }
}
