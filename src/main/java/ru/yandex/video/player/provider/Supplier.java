/*
 * Single-method source that returns one untyped value; callers cast the result.
 */
package ru.yandex.video.player.provider;

public interface Supplier {
    Object get();
}
