package ru.yandex.video.player.impl;

import android.view.Surface;
import android.view.SurfaceView;

import com.google.android.exoplayer2.ExoPlayer.VideoComponent;

/**
 * Forwards each surface call unchanged to the wrapped component and holds no state of its own, so
 * release() has nothing to free.
 */
public final class DefaultExoVideoComponent implements ExoVideoComponent, VideoComponent {

    public final VideoComponent baseVideoComponent;

    public DefaultExoVideoComponent(VideoComponent baseVideoComponent) {
        this.baseVideoComponent = baseVideoComponent;
    }

    @Override
    public void setVideoSurface(Surface surface) {
        baseVideoComponent.setVideoSurface(surface);
    }

    @Override
    public void clearVideoSurface(Surface surface) {
        baseVideoComponent.clearVideoSurface(surface);
    }

    @Override
    public void setVideoSurfaceView(SurfaceView surfaceView) {
        baseVideoComponent.setVideoSurfaceView(surfaceView);
    }

    @Override
    public void clearVideoSurfaceView(SurfaceView surfaceView) {
        baseVideoComponent.clearVideoSurfaceView(surfaceView);
    }

    @Override
    public void release() {
        // Nothing to release here.
    }
}
