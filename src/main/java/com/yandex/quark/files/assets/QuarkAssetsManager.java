package com.yandex.quark.files.assets;

/**
 * The assets manager can unpack static assets.
 */
public interface QuarkAssetsManager {

    /**
     * There is no return value, so callers learn nothing about what was unpacked.
     */
    void unpackAssets();
}
