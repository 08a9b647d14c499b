package com.yandex.browser.infobars.messageui;

import com.yandex.browser.messageui.MessageItemKey;
import com.yandex.browser.messageui.MessageKey;
import com.yandex.browser.messageui.internal.MessageScope;
import com.yandex.browser.messageui.internal.MessageUiScopeController;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

/**
 * The window's message dispatcher: each engine message it shows is an infobar made by the factory
 * and shown through the demonstrator. Bars are kept by message, and by the scope they live in.
 */
public final class MessageUiInfoBarDispatcher {
    public final MessageUiInfoBarFactory factory;

    public final Object demonstrator;

    public final Map<MessageKey, MessageUiInfoBar> messageItems = new HashMap<>();

    public final Map<MessageScope, Set<MessageItemKey>> scopedMessages = new HashMap<>();

    public final MessageUiScopeController scopeController = new MessageUiScopeController();

    public MessageUiInfoBarDispatcher(MessageUiInfoBarFactory factory, Object demonstrator) {
        this.factory = factory;
        this.demonstrator = demonstrator;
    }
}
