/*
 * Marker type that groups connectivity actions and adds nothing to Action.
 */
package com.yandex.iot.connectivity.state;

import org.zaldaren.compound.Action;

public interface ConnectivityAction extends Action {
}
