package com.yandex.iot.wakelock.state;

import org.zaldaren.compound.Action;

/**
 * Marker type for the wakelock actions. It declares nothing beyond Action.
 */
public interface WakelockAction extends Action {
}
