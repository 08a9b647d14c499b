/*
 * Stateless action that reports the fixed action id 18 through its shared EVENT instance.
 */
package com.yandex.browser.inside.controller;

public final class InsideEvent$BasePageTap implements InsideAction {

    public static final InsideEvent$BasePageTap EVENT = new InsideEvent$BasePageTap();

    @Override
    public int getActionId() {
        return 18;
    }
}
