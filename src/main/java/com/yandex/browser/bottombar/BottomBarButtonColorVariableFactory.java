package com.yandex.browser.bottombar;

import com.yandex.div.data.Variable;

import kotlin.jvm.functions.Function0;

/**
 * Builds the "bottombar_button_color" variable holding the controller's current button color.
 */
final class BottomBarButtonColorVariableFactory implements Function0<Variable> {
    private final BottomBarButtonColorVariableController mController;

    BottomBarButtonColorVariableFactory(BottomBarButtonColorVariableController controller) {
        mController = controller;
    }

    @Override
    public Variable invoke() {
        return new Variable.ColorVariable("bottombar_button_color", mController._color.getValue());
    }
}
