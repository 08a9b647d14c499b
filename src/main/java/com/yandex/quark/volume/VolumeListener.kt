package com.yandex.quark.volume

/**
 * Hears volume changes on behalf of the native layer.
 */
interface VolumeListener
