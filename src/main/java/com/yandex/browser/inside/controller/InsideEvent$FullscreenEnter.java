/*
 * Stateless action that reports the fixed action id 2 through its shared EVENT instance.
 */
package com.yandex.browser.inside.controller;

public final class InsideEvent$FullscreenEnter implements InsideAction {

    public static final InsideEvent$FullscreenEnter EVENT = new InsideEvent$FullscreenEnter();

    @Override
    public int getActionId() {
        return 2;
    }
}
