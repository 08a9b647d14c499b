/*
 * Holds a reference to its ActiveMordaModeVariableController, which registers this object as an
 * observer of the active mode observable.
 */
package com.yandex.browser.divntp.variables;

public final class ActiveMordaModeChangedListener {
    public final ActiveMordaModeVariableController controller;

    public ActiveMordaModeChangedListener(ActiveMordaModeVariableController activeMordaModeVariableController) {
        this.controller = activeMordaModeVariableController;
    }
}
