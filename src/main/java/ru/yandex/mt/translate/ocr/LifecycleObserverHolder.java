/*
 * Pairs a DefaultLifecycleObserver with an integer classId, both fixed at construction and exposed
 * as public final fields.
 */
package ru.yandex.mt.translate.ocr;

import androidx.lifecycle.DefaultLifecycleObserver;

public final class LifecycleObserverHolder {

    public final int classId;
    public final DefaultLifecycleObserver observer;

    public LifecycleObserverHolder(final DefaultLifecycleObserver observer, final int i) {
        this.classId = i;
        this.observer = observer;
    }
}
