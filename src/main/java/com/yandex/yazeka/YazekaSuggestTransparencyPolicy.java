/*
 * Decides whether the suggest UI gets a transparent background. That happens only on the chat
 * screen type, and only when the optional new-chat state holder does not report a new chat.
 */
package com.yandex.yazeka;

import com.yandex.browser.yazeka.suggest.YazekaSuggestScreenType;
import com.yandex.browser.yazeka.suggest.newchat.YazekaNewChatStateHolder;
import com.yandex.suggest.SuggestTransparencyPolicy;
import com.yandex.yatagan.Optional;

import kotlin.jvm.internal.Reflection;

import ru.yandex.searchplugin.lib.ntp.suggest.SuggestScreenTypeHelper;

public final class YazekaSuggestTransparencyPolicy implements SuggestTransparencyPolicy {

    public final SuggestScreenTypeHelper suggestScreenTypeHelper;
    public final Optional yazekaNewChatStateHolder;

    public YazekaSuggestTransparencyPolicy(
            SuggestScreenTypeHelper suggestScreenTypeHelper,
            Optional yazekaNewChatStateHolder) {
        this.suggestScreenTypeHelper = suggestScreenTypeHelper;
        this.yazekaNewChatStateHolder = yazekaNewChatStateHolder;
    }

    public final boolean shouldUseTransparentBackground() {
        // An absent Optional yields a null value, which counts as not a new chat.
        YazekaNewChatStateHolder yazekaNewChatState = (YazekaNewChatStateHolder) yazekaNewChatStateHolder.value;
        boolean isNewChat =
                yazekaNewChatState != null ? yazekaNewChatState.isNewChat : false;
        // Both conditions must hold. A Chat screen with isNewChat false gives true, a Chat screen
        // with isNewChat true gives false, and any other screen type gives false.
        return Reflection.getOrCreateKotlinClass(YazekaSuggestScreenType.Chat.class)
                       .isInstance(suggestScreenTypeHelper.getCurrent()) &&
                !isNewChat;
    }
}
