/*
 * Stateless action whose shared EVENT instance reports the fixed action id 9.
 */
package com.yandex.browser.inside.controller;

public final class InsideEvent$BackPressed implements InsideAction {

    public static final InsideEvent$BackPressed EVENT = new InsideEvent$BackPressed();

    @Override
    public int getActionId() {
        return 9;
    }
}
