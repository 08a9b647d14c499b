package com.yandex.browser.overlaywindow.pip;

/**
 * Observer of a RenderView: told when it is ready to render and when its surface is destroyed.
 */
public abstract class YandexPictureInPictureController$RenderViewObserver {
    public abstract void onReadyToRender();

    public abstract void onSurfaceDestroyed();
}
