/*
 * Stateless action that reports the fixed action id 11 through its shared EVENT instance.
 */
package com.yandex.browser.inside.controller;

public final class InsideEvent$ScrolledToTop implements InsideAction {

    public static final InsideEvent$ScrolledToTop EVENT = new InsideEvent$ScrolledToTop();

    @Override
    public int getActionId() {
        return 11;
    }
}
