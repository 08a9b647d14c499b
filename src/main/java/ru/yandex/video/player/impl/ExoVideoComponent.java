/*
 * Extends ExoPlayer's video component contract with a single release() method.
 */
package ru.yandex.video.player.impl;

import com.google.android.exoplayer2.ExoPlayer.VideoComponent;

public interface ExoVideoComponent extends VideoComponent {

    void release();

}
