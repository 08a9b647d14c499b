/*
 * An empty interface that MusicBarController implements as a marker, with nothing to override.
 */
package com.yandex.music;

public interface MusicListener {
}
