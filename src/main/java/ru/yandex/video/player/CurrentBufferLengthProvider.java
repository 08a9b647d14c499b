/*
 * Declares an empty interface, so implementers have no methods to supply.
 */
package ru.yandex.video.player;

public interface CurrentBufferLengthProvider {
}
