package com.yandex.browser.lib.video.pip;

/**
 * The picture-in-picture activity's static link to its adapter: logger is the PipActivityAdapter,
 * vinsDirectiveKind the pending init state. Moved out of
 * com.yandex.alice.reminders.sync.PayloadRetriever (classId 25).
 */
public final class PipActivityAdapter$LifecycleDelegate {
    public Object vinsDirectiveKind;
    public Object logger;

    public PipActivityAdapter$LifecycleDelegate(PipActivityAdapter logger) {
        this.logger = logger;
    }
}
