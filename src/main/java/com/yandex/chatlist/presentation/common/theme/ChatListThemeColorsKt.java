package com.yandex.chatlist.presentation.common.theme;

import androidx.compose.runtime.DynamicProvidableCompositionLocal;

import com.yandex.bubbles.PopupBubble$Builder$$ExternalSyntheticLambda0;

public abstract class ChatListThemeColorsKt {
    /**
     * Composables that read this without an enclosing provider get the default factory's value.
     * Being dynamic, a change recomposes only its readers.
     */
    public static final DynamicProvidableCompositionLocal LocalChatListThemeColors;

    static {
        // Default value factory for the composition local
        PopupBubble$Builder$$ExternalSyntheticLambda0 defaultFactory = new PopupBubble$Builder$$ExternalSyntheticLambda0(25);
        LocalChatListThemeColors = new DynamicProvidableCompositionLocal(defaultFactory);
    }
}
