/*
 * Stateless action that reports the fixed action id 12 through its shared EVENT instance.
 */
package com.yandex.browser.inside.controller;

public final class InsideEvent$ScrolledToBottom implements InsideAction {

    public static final InsideEvent$ScrolledToBottom EVENT = new InsideEvent$ScrolledToBottom();

    @Override
    public int getActionId() {
        return 12;
    }
}
