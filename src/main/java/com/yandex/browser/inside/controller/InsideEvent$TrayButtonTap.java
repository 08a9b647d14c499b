/*
 * Stateless action that reports the fixed action id 28 through its shared EVENT instance.
 */
package com.yandex.browser.inside.controller;

public final class InsideEvent$TrayButtonTap implements InsideAction {

    public static final InsideEvent$TrayButtonTap EVENT = new InsideEvent$TrayButtonTap();

    @Override
    public int getActionId() {
        return 28;
    }
}
