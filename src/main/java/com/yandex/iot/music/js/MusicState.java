/*
 * Base type for player states such as Idle, NotInitialed and NotSupported.
 */
package com.yandex.iot.music.js;

public abstract class MusicState {
}
