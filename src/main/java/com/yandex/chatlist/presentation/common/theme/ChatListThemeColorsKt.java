/*
 * Declares the composition local through which chat list theme colors pass down the Compose tree,
 * falling back to a value built by the factory when no provider sets one.
 */
package com.yandex.chatlist.presentation.common.theme;

import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.runtime.SnapshotStateKt;

import com.yandex.bubbles.PopupBubble$Builder$$ExternalSyntheticLambda0;

import kotlin.jvm.functions.Function0;

@SuppressWarnings("unchecked")
public abstract class ChatListThemeColorsKt {
    public static final ProvidableCompositionLocal<ChatListThemeColors> LocalChatListThemeColors;

    static {
        // Default value factory for the composition local
        PopupBubble$Builder$$ExternalSyntheticLambda0 defaultFactory = new PopupBubble$Builder$$ExternalSyntheticLambda0(25);
        // Under structural equality, providing a colors object equal to the current one does not
        // recompose its readers.
        LocalChatListThemeColors = CompositionLocalKt.compositionLocalOf(SnapshotStateKt.structuralEqualityPolicy(), (Function0) defaultFactory);
    }
}
