package com.yandex.quark.files.assets;

/**
 * Strategy that defines if or which assets should be unpacked.
 */
public interface UnpackAssetsStrategy {
}
