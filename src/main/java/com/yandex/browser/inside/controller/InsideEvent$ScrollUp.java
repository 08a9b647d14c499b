/*
 * Stateless action whose shared EVENT instance reports the fixed action id 4.
 */
package com.yandex.browser.inside.controller;

public final class InsideEvent$ScrollUp implements InsideAction {

    public static final InsideEvent$ScrollUp EVENT = new InsideEvent$ScrollUp();

    @Override
    public int getActionId() {
        return 4;
    }
}
