/*
 * Stateless action whose shared EVENT instance reports the fixed action id 3.
 */
package com.yandex.browser.inside.controller;

public final class InsideEvent$ScrollDown implements InsideAction {

    public static final InsideEvent$ScrollDown EVENT = new InsideEvent$ScrollDown();

    @Override
    public int getActionId() {
        return 3;
    }
}
