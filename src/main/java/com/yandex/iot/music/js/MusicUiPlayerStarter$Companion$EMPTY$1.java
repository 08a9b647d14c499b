/*
 * Empty player starter with no members; OpenMusicPlayerJsHandler takes this type.
 */
package com.yandex.iot.music.js;

public final class MusicUiPlayerStarter$Companion$EMPTY$1 implements MusicUiPlayerStarter {
}
