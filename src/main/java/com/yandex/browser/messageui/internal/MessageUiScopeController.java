package com.yandex.browser.messageui.internal;

import java.util.HashMap;
import java.util.Map;

/**
 * Keeps one web-contents observer per message scope, so the scope's messages end with it.
 */
public final class MessageUiScopeController {
    public final Map<MessageScope, MessageUiScopeController$WebContentsScopeObserver> observers = new HashMap<>();
}
