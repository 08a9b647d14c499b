package com.yandex.browser.standalonecloud;

/**
 * The bridge between the browser and the standalone assistant cloud; StandaloneCloudBridgeImpl is
 * the one the app makes.
 */
public interface StandaloneCloudBridge {
}
