/*
 * Marker interface with no members, implemented by the Start and Stop commands.
 */
package com.yandex.browser.pilot.impl.lifecycle;

public interface PilotServiceCommand {
}
