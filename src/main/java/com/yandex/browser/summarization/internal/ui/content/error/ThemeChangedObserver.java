package com.yandex.browser.summarization.internal.ui.content.error;

/**
 * Only stores the controller and classId it is given.
 */
public final class ThemeChangedObserver {
    /** Selects the behaviour of this instance. */
    public final int classId;
    /** The captured owner. */
    public final Object controller;

    public ThemeChangedObserver(Object controller, int classId) {
        this.classId = classId;
        this.controller = controller;
    }
}
