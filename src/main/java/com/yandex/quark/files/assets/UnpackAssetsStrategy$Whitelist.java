package com.yandex.quark.files.assets;

/**
 * Strategy that allows to select certain assets for unpack.
 */
public abstract class UnpackAssetsStrategy$Whitelist implements UnpackAssetsStrategy {}
