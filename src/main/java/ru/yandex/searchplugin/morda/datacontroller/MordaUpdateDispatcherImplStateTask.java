/*
 * Runs one of two state changes on the dispatcher, chosen by a numeric selector and given a string
 * input. Selector 0 clears the wrapper cache with the input as its reason and stores a state copy
 * with no cached wrappers. Any other selector handles a change of input parameters and may reset
 * the state and force an update.
 */
package ru.yandex.searchplugin.morda.datacontroller;

import java.util.Collections;

import ru.yandex.searchplugin.morda.MordaUpdateCause;
import ru.yandex.searchplugin.morda.datacontroller.v2.MordaTaskDeleteData;
import ru.yandex.searchplugin.morda.datacontroller.v2.MordaUpdateDispatcherState;
import ru.yandex.searchplugin.morda.datacontroller.v2.MordaUpdateDispatcherState$Builder;

public final class MordaUpdateDispatcherImplStateTask implements Runnable {
    public final int classId;
    public final MordaUpdateDispatcherImpl dispatcher;
    public final String input;

    public MordaUpdateDispatcherImplStateTask(MordaUpdateDispatcherImpl mordaUpdateDispatcherImpl, String str, int i) {
        this.classId = i;
        this.dispatcher = mordaUpdateDispatcherImpl;
        this.input = str;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // The first branch copies the current state into a builder, so every field other than the
        // cached wrappers carries over. The state field is replaced by the rebuilt copy only after
        // the cache has been cleared.
        switch (this.classId) {
            case 0:
                MordaUpdateDispatcherImpl mordaUpdateDispatcherImpl2 = this.dispatcher;
                String str2 = this.input;
                MordaUpdateDispatcherState mordaUpdateDispatcherState = mordaUpdateDispatcherImpl2.mState;
                mordaUpdateDispatcherState.getClass();
                MordaUpdateDispatcherState$Builder mordaUpdateDispatcherState$Builder = new MordaUpdateDispatcherState$Builder(mordaUpdateDispatcherState);
                ((MordaTaskDeleteData) mordaUpdateDispatcherImpl2.mMordaTaskDeleteData.get()).mMordaTaskDeleteWrappers.mWrapperStorage.clearCache(str2);
                mordaUpdateDispatcherState$Builder.setCachedWrappers(Collections.EMPTY_LIST);
                mordaUpdateDispatcherImpl2.mState = mordaUpdateDispatcherState$Builder.build();
                return;
            default:
                MordaUpdateDispatcherImpl mordaUpdateDispatcherImpl3 = this.dispatcher;
                String str3 = this.input;
                // The pending-handling flag is cleared first, then the parameter values are
                // refreshed before the input is compared.
                mordaUpdateDispatcherImpl3.mIsInputParamsChangedEventHandlingScheduled = false;
                ((InputParamsHandler) mordaUpdateDispatcherImpl3.mInputParamsHandler.get()).updateValues();
                // Only when updateInputParamsAndClearData returns true does the state reset to
                // INITIAL and a forced update start. That update uses a cause built from the input
                // and is allowed an external request via TRUE. When it returns false, nothing else
                // happens.
                if (mordaUpdateDispatcherImpl3.updateInputParamsAndClearData(str3)) {
                    mordaUpdateDispatcherImpl3.mState = MordaUpdateDispatcherState.INITIAL;
                    MordaUpdateCause inputCause = MordaUpdateCause.inputCause(str3);
                    Boolean bool = Boolean.TRUE;
                    mordaUpdateDispatcherImpl3.forceUpdate(mordaUpdateDispatcherImpl3.useExternalRequestIfNeeded(inputCause, bool));
                    return;
                }
                return;
        }
    }
}
