/*
 * Stateless action that reports the fixed action id 5 through its shared EVENT instance.
 */
package com.yandex.browser.inside.controller;

public final class InsideEvent$FullscreenExit implements InsideAction {

    public static final InsideEvent$FullscreenExit EVENT = new InsideEvent$FullscreenExit();

    @Override
    public int getActionId() {
        return 5;
    }
}
