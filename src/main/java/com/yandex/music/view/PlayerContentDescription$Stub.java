/*
 * A PlayerContentDescription whose four getters each return an empty string for close, next, pause
 * and play, never real text. It holds no state and callers share it through INSTANCE.
 */
package com.yandex.music.view;

public final class PlayerContentDescription$Stub implements PlayerContentDescription {
    public static final PlayerContentDescription$Stub INSTANCE = new PlayerContentDescription$Stub();

    @Override // com.yandex.music.view.PlayerContentDescription
    public final String getClose() {
        return "";
    }

    @Override // com.yandex.music.view.PlayerContentDescription
    public final String getNext() {
        return "";
    }

    @Override // com.yandex.music.view.PlayerContentDescription
    public final String getPause() {
        return "";
    }

    @Override // com.yandex.music.view.PlayerContentDescription
    public final String getPlay() {
        return "";
    }
}
