/*
 * Wraps one of five actions on a shared ProvidedValue as a Runnable so it can be handed to an
 * executor, with classId choosing the action. The actions start or stop the log through
 * internalSyncInitLog and internalSyncStopLog, append the current player state, or restart the
 * log's timer. They coordinate through the canOverride, isDynamic and explicitNull flags on that
 * same value.
 */
package ru.yandex.video.player.impl.tracking;

import androidx.compose.runtime.ProvidedValue;

import java.util.concurrent.ScheduledExecutorService;

import ru.yandex.video.player.impl.tracking.event.PlayerAliveState;

public final class PlayerAliveLogHolderRunnable implements Runnable {
    // Selects which action run() performs
    public final int classId;
    public final ProvidedValue value;

    public PlayerAliveLogHolderRunnable(ProvidedValue providedValue, int i) {
        this.classId = i;
        this.value = providedValue;
    }

    @Override
    public final void run() {
        switch (this.classId) {
            case 0:
                this.value.internalSyncInitLog();
                return;
            case 1:
                ProvidedValue providedValue = this.value;
                // Once action 3 has set canOverride, this action appends nothing.
                if (!providedValue.canOverride) {
                    // providedValue must hold a TrackingObserver here or the cast throws.
                    providedValue.getLog().append(PlayerAliveState.Companion.fromPlayerState(((TrackingObserver) providedValue.providedValue).stateProvider.getPlayerState()));
                    return;
                }
                return;
            case 2:
                this.value.internalSyncStopLog();
                return;
            case 3:
                ProvidedValue providedValue2 = this.value;
                // canOverride is set first so later runs of action 1 stop appending; the log is
                // stopped now only when isDynamic is false.
                providedValue2.canOverride = true;
                if (!providedValue2.isDynamic) {
                    providedValue2.internalSyncStopLog();
                    return;
                }
                return;
            default:
                ProvidedValue providedValue3 = this.value;
                // Init runs only while explicitNull is still false, and it sets the flag before
                // running.
                if (providedValue3.isDynamic && !providedValue3.explicitNull) {
                    providedValue3.explicitNull = true;
                    providedValue3.internalSyncInitLog();
                }
                providedValue3.isDynamic = false;
                // compositionLocal must hold a ScheduledExecutorService here or the cast throws
                // ClassCastException.
                providedValue3.getLog().restartTimer((ScheduledExecutorService) providedValue3.compositionLocal);
                return;
        }
    }
}
