package com.yandex.quark.volume

/**
 * Controls the device volume for the native layer, which is its only caller.
 */
interface VolumeManager
