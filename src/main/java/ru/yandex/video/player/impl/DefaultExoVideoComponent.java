/*
 * Wraps an ExoPlayer video component and passes each surface, view, scaling, frame-rate, listener
 * and video-size call straight to it, returning its results unchanged. The wrapper keeps no state
 * besides the wrapped component, so callers see that component's behaviour exactly. Only release()
 * is not passed on: it does nothing, so the wrapped component is left as it was.
 */
package ru.yandex.video.player.impl;

import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.TextureView;

import com.google.android.exoplayer2.ExoPlayer.VideoComponent;
import com.google.android.exoplayer2.video.VideoFrameMetadataListener;
import com.google.android.exoplayer2.video.VideoSize;
import com.google.android.exoplayer2.video.spherical.CameraMotionListener;

public final class DefaultExoVideoComponent implements ExoVideoComponent, VideoComponent {

    /**
     * Final and set once in the constructor, so every call reaches the same component; if null is
     * passed in, each call throws NullPointerException.
     */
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

    /**
     * Unlike the overloads that take a surface, holder or view, this one clears whatever surface
     * the wrapped component currently has.
     */
    @Override
    public void clearVideoSurface() {
        baseVideoComponent.clearVideoSurface();
    }

    @Override
    public void setVideoSurfaceHolder(SurfaceHolder surfaceHolder) {
        baseVideoComponent.setVideoSurfaceHolder(surfaceHolder);
    }

    @Override
    public void clearVideoSurfaceHolder(SurfaceHolder surfaceHolder) {
        baseVideoComponent.clearVideoSurfaceHolder(surfaceHolder);
    }

    @Override
    public void setVideoTextureView(TextureView textureView) {
        baseVideoComponent.setVideoTextureView(textureView);
    }

    @Override
    public void clearVideoTextureView(TextureView textureView) {
        baseVideoComponent.clearVideoTextureView(textureView);
    }

    @Override
    public void setVideoScalingMode(int videoScalingMode) {
        baseVideoComponent.setVideoScalingMode(videoScalingMode);
    }

    /**
     * Reads the live value from the wrapped component, so it also shows changes made on that
     * component directly rather than through this wrapper.
     */
    @Override
    public int getVideoScalingMode() {
        return baseVideoComponent.getVideoScalingMode();
    }

    @Override
    public void setVideoChangeFrameRateStrategy(int videoChangeFrameRateStrategy) {
        baseVideoComponent.setVideoChangeFrameRateStrategy(videoChangeFrameRateStrategy);
    }

    @Override
    public int getVideoChangeFrameRateStrategy() {
        return baseVideoComponent.getVideoChangeFrameRateStrategy();
    }

    @Override
    public void setVideoFrameMetadataListener(VideoFrameMetadataListener listener) {
        baseVideoComponent.setVideoFrameMetadataListener(listener);
    }

    @Override
    public void clearVideoFrameMetadataListener(VideoFrameMetadataListener listener) {
        baseVideoComponent.clearVideoFrameMetadataListener(listener);
    }

    @Override
    public void setCameraMotionListener(CameraMotionListener listener) {
        baseVideoComponent.setCameraMotionListener(listener);
    }

    @Override
    public void clearCameraMotionListener(CameraMotionListener listener) {
        baseVideoComponent.clearCameraMotionListener(listener);
    }

    /**
     * The size comes from the wrapped component on each call, so it follows that component's
     * current video size.
     */
    @Override
    public VideoSize getVideoSize() {
        return baseVideoComponent.getVideoSize();
    }

    /**
     * Meets ExoVideoComponent's release() contract; calling it any number of times has no effect,
     * and the wrapped component stays usable afterwards.
     */
    @Override
    public void release() {
        // Nothing to release here.
    }
}
