/*
 * Re-invokes one ChatUiItem composable with the stored item and modifier, picked by kind: 0 calls
 * ChatItemIcon, 1 calls ChatItemDescriptionText and any other value calls ChatItemTail. Every
 * branch passes the Composer given to invoke and changed flags computed from the stored flags with
 * bit 0 set, then returns Unit.
 */
package com.yandex.chatlist.presentation.common.views.chatitem;

import androidx.compose.runtime.AnchoredGroupPathApp;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.work.Operation;

import coil.decode.DecodeUtils;

import com.yandex.chatlist.presentation.common.models.chats.ChatUiItem;

import flex.utils.android.DimensionKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ChatItemIconContent implements Function2 {
    public final int kind;
    public final ChatUiItem item;
    public final Modifier modifier;
    public final int flags;

    public ChatItemIconContent(ChatUiItem chatUiItem, Modifier modifier, int i, int i2) {
        // The argument order differs from the field order: i2 becomes kind and i becomes flags.
        this.kind = i2;
        this.item = chatUiItem;
        this.modifier = modifier;
        this.flags = i;
    }


    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // i is always 1, so each case sets bit 0 of flags before updateChangedFlags; stored flags
        // of 6 become 7, and 7 stays 7.
        int i = 1;
        int i2 = this.kind;
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        switch (i2) {
            case 0:
                // ChatItemIcon
                final int updateChangedFlags = AnchoredGroupPathApp.updateChangedFlags(this.flags | i);
                ChatUiItem chatUiItem = this.item;
                final Modifier modifier = this.modifier;
                DimensionKt.ChatItemIcon(chatUiItem, modifier, composer, updateChangedFlags);
                return Unit.INSTANCE;
            case 1:
                // ChatItemDescriptionText
                final int updateChangedFlags2 = AnchoredGroupPathApp.updateChangedFlags(this.flags | i);
                ChatUiItem chatUiItem2 = this.item;
                final Modifier modifier2 = this.modifier;
                Operation.State.ChatItemDescriptionText(chatUiItem2, modifier2, composer, updateChangedFlags2);
                return Unit.INSTANCE;
            default:
                // ChatItemTail
                final int updateChangedFlags3 = AnchoredGroupPathApp.updateChangedFlags(this.flags | i);
                ChatUiItem chatUiItem3 = this.item;
                final Modifier modifier3 = this.modifier;
                DecodeUtils.ChatItemTail(chatUiItem3, modifier3, composer, updateChangedFlags3);
                return Unit.INSTANCE;
        }
    }
}
