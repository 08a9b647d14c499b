/*
 * Stateless action that reports the fixed action id 29 through its shared EVENT instance.
 */
package com.yandex.browser.inside.controller;

public final class InsideEvent$ActiveTabSwitched implements InsideAction {

    public static final InsideEvent$ActiveTabSwitched EVENT = new InsideEvent$ActiveTabSwitched();

    @Override
    public int getActionId() {
        return 29;
    }
}
