/*
 * Stateless action whose shared EVENT instance reports the fixed action id 8.
 */
package com.yandex.browser.inside.controller;

public final class InsideEvent$PanelBarTap implements InsideAction {

    public static final InsideEvent$PanelBarTap EVENT = new InsideEvent$PanelBarTap();

    @Override
    public int getActionId() {
        return 8;
    }
}
