package com.yandex.iot.wakelock.state;

import org.zaldaren.compound.Action;

/**
 * Marker type for the wakelock actions; it holds the three lifecycle actions.
 */
public interface WakelockAction extends Action {
    // The lifecycle actions, one instance of the shared class each.
    WakelockAction$ActivityPause ActivityDestroy = WakelockAction$ActivityPause.TERTIARY_INSTANCE;
    WakelockAction$ActivityPause ActivityPause = WakelockAction$ActivityPause.INSTANCE;
    WakelockAction$ActivityPause ActivityResume = WakelockAction$ActivityPause.SECONDARY_INSTANCE;
}
