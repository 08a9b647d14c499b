/*
 * Holds a ContextAliceDelegate in a public final field for callers, and has no logic of its own.
 */
package com.yandex.browser.alice;

public final class AlicePageChatBridgeActivityHelper {
    public final ContextAliceDelegate contextAliceDelegate;

    public AlicePageChatBridgeActivityHelper(ContextAliceDelegate contextAliceDelegate) {
        this.contextAliceDelegate = contextAliceDelegate;
    }
}
