/*
 * Zero-argument callback that looks up a handler on its ChatUiItem at call time and runs it: kind
 * 1 runs getOnClick, and every other kind runs getOnChangeMenuVisibility; it always returns Unit.
 */
package com.yandex.chatlist.presentation.common.views.chatitem;

import com.yandex.chatlist.presentation.common.models.chats.ChatUiItem;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ChatItemAction implements Function0 {
    public final int kind;
    public final ChatUiItem item;

    public ChatItemAction(ChatUiItem chatUiItem, int i) {
        this.kind = i;
        this.item = chatUiItem;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int i = this.kind;
        ChatUiItem chatUiItem = this.item;
        // Case 0 and default do the same thing, so kinds such as 2 or -1 also reach the
        // menu-visibility handler.
        switch (i) {
            case 0:
                chatUiItem.getOnChangeMenuVisibility().invoke();
                return Unit.INSTANCE;
            case 1:
                chatUiItem.getOnClick().invoke();
                return Unit.INSTANCE;
            default:
                chatUiItem.getOnChangeMenuVisibility().invoke();
                return Unit.INSTANCE;
        }
    }
}
