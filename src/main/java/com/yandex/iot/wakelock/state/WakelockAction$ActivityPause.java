/*
 * Stateless action type that does not override equals, so its instances match only by reference
 * and code must compare against one specific instance.
 */
package com.yandex.iot.wakelock.state;

public final class WakelockAction$ActivityPause implements WakelockAction {
    // Three distinct singleton instances; identity differs between them.
    public static final WakelockAction$ActivityPause SECONDARY_INSTANCE = new WakelockAction$ActivityPause();

    public static final WakelockAction$ActivityPause INSTANCE = new WakelockAction$ActivityPause();

    public static final WakelockAction$ActivityPause TERTIARY_INSTANCE = new WakelockAction$ActivityPause();
}
