/*
 * Single-method callback that takes one untyped value; implementers cast it.
 */
package ru.yandex.video.player.provider;

public interface Consumer {
    void accept(Object value);
}
