/*
 * Declares an abstract base that implements Player.Listener and adds no members of its own.
 */
package ru.yandex.video.player.impl;

import com.google.android.exoplayer2.Player;

public abstract class PlayerEventListenerProxy implements Player.Listener {
}
