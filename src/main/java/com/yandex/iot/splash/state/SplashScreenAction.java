/*
 * Marker interface with no members; Show and Dismiss implement it as Action types.
 */
package com.yandex.iot.splash.state;

import org.zaldaren.compound.Action;

public interface SplashScreenAction extends Action {
}
