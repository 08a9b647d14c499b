package com.yandex.browser.overlaywindow.pip;

/**
 * Empty abstract base that declares no members.
 */
public abstract class YandexPictureInPictureController$RenderViewObserver {
}
