/*
 * Holds the one shared EMPTY starter, created when the class loads.
 */
package com.yandex.iot.music.js;

public final class MusicUiPlayerStarter$Companion {

    public static final MusicUiPlayerStarter$Companion$EMPTY$1 EMPTY = new MusicUiPlayerStarter$Companion$EMPTY$1();
}
