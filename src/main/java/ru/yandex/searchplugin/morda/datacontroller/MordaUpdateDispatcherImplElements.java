/*
 * Getter bound to a dispatcher that chooses between two of its element collections by a numeric
 * selector fixed at construction. Each call reads the dispatcher afresh, so the collection
 * returned reflects the dispatcher's state at call time.
 */
package ru.yandex.searchplugin.morda.datacontroller;

import java.util.Collection;

public final class MordaUpdateDispatcherImplElements implements MordaUpdateDispatcherImpl$ElementsGetter {
    public final int classId;
    public final MordaUpdateDispatcherImpl dispatcher;

    public MordaUpdateDispatcherImplElements(MordaUpdateDispatcherImpl mordaUpdateDispatcherImpl, int i) {
        this.classId = i;
        this.dispatcher = mordaUpdateDispatcherImpl;
    }

    @Override // ru.yandex.searchplugin.morda.datacontroller.MordaUpdateDispatcherImpl$ElementsGetter
    public final Collection get() {
        // A selector of 0 returns the cached layout elements of the dispatcher's current state.
        // Any other value returns the outdated elements from getOutdatedInfo.
        switch (this.classId) {
            case 0:
                return this.dispatcher.mState.mCachedLayoutElements;
            default:
                return this.dispatcher.getOutdatedInfo().outdatedElements;
        }
    }
}
